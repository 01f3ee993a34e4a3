/*
 * Static string helpers for UI code: regex checks for email, mobile, landline and password input,
 * extraction and generation of six-digit codes, a weighted length that counts wide characters as
 * two and an EditText listener that enforces it, highlighting, size and date formatting, phone
 * masking and list joining. The methods are independent except that getEncryptionPhoneName uses
 * isMobilePhoneNum, isEquals uses isEmpty and inputCharacterNum uses getChineseLength.
 */
package com.telnofen.assistant.utils;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

import com.common.utils.LogUtils;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	private static String TAG="StringUtils-->";

	private static SimpleDateFormat sDateFormat;
	/************************
	 * url解码时默认编码
	 * 
	 ***************************/
	public static final String UTF_8="utf-8";
	public static final String Empty = "";

	/**
	 * 判断email格式是否正确
	 *
	 * @param email
	 * @return
	 */
	public static boolean checkEmail(String email) {
		boolean flag = false;
		try {
			String check = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
			Pattern regex = Pattern.compile(check);
			// A null email makes matcher throw, and the catch turns that into false.
			Matcher matcher = regex.matcher(email);
			flag = matcher.matches();
		} catch (Exception e) {
			flag = false;
		}
		return flag;
	}

	/**
	 * 验证手机号
	 *
	 * @param mobileNums
	 * @return
	 */
	public static boolean isMobilePhoneNum(String mobileNums) {
		Pattern pattern = Pattern
				.compile("^[1][3,4,5,8,7][0-9]{9}$");
		Matcher matcher = pattern.matcher(mobileNums);
		return matcher.matches();
	}

	/**
	 * 生成6位验证码
	 * @return
     */
	public static String CreateValidateCode() {
		// nextDouble is in [0,1), so the product lies in [100000,1000000) and its first six
		// characters are the integer digits; e.g. 0.5 gives 5.5*100000 = 550000.0, returned as
		// "550000".
		return String.valueOf((new SecureRandom().nextDouble() * 9 + 1) * 100000)
				.substring(0, 6);
	}
	/**
	 * 在一段文本中查找6位数字,返回最后一个
	 * @param msg
	 * @return
	 */
	public static String getDynamicPassword(String msg) {
		// Digits and dots are matched as one token, so "1234567.890123" is a single run that fails
		// both tests instead of yielding "890123".
		Pattern pattern = Pattern.compile("[0-9\\.]+");
		Matcher matcher = pattern.matcher(msg);
		String str = "";
		// Each qualifying token overwrites str, so the last six-digit run wins and none gives "";
		// e.g. "code 123456, old 654321" yields "654321", while "1234567" yields "" because its
		// run is seven long.
		while (matcher.find()) {
			if(matcher.group().length()==6 && !matcher.group().contains(".")) {
				str = matcher.group();
			}
		}
		return str;
	}

	/**
	 * password 是否符合规则
	 * @param msg
	 * @return
     */
	public static boolean isConformPswRegulation(String msg) {
		// matches() covers the whole string, so only 6 to 16 ASCII letters or digits pass;
		// "abc123" passes, "abc12" and "abc 123" fail.
		Pattern pattern = Pattern.compile("[a-zA-Z\\d]{6,16}");
		Matcher matcher = pattern.matcher(msg);
		return matcher.matches();
	}

	/**
	 * 验证固话号码
	 * @param telePhoneNum
	 * @return
     */
	public static boolean isTelePhoneNum(String telePhoneNum){
		Pattern p1 = Pattern.compile("^[0][1-9]{2,3}[0-9]{5,10}$"); //区号
		Pattern p2 = Pattern.compile("^[1-9]{1}[0-9]{5,8}$"); //直拨
		// Over nine characters the number needs a leading 0 and area code, e.g. "02112345678"
		// matches as 0, 21, 12345678; nine or fewer must be 6 to 9 digits not starting with 0.
		if(telePhoneNum.length() > 9)
		{
			Matcher m = p1.matcher(telePhoneNum);

			return(m.matches());
		}
		else
		{
			Matcher m = p2.matcher(telePhoneNum);
			return(m.matches());
		}
	}

	/**
	 * 输入带汉字的字符串,输入内容的最大字符数
	 *
	 */

	public static void inputCharacterNum(final EditText text, final int limitCharNum) {
		// On overflow the character at start+count-1, the last one inserted, is cut and the cursor
		// put there; setText fires this listener again with start 0 and count equal to the new
		// length, so while still over the limit each nested call drops the final character.
		text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, final int count) {
				if(StringUtils.getChineseLength(s.toString()) > (limitCharNum)){
					// the character just typed is taken out again
					String all = text.getText().toString();
					text.setText(all.substring(0, start + count - 1) + all.substring(start + count));
					text.setSelection(start + count - 1);
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}



			@Override
			public void beforeTextChanged(CharSequence s, int start, int before, int count) {

			}

		});
	}

	/**
	 * 解决EditText不能输入limitChina的汉字,根据汉字和字符的长度来控制
	 * @return int length 根据汉字和字符的长度来控制
     */
	public static int getChineseLength(String value) {
		char[] temp = value.toCharArray();
		int valueLength = 0;
		for (int i = 0; i < temp.length; i++) {
			// 获取一个字符
			String charTag = value.substring(i, i + 1);
			// 判断是否为中文字符
			if (charTag.matches("[\u0391-\uFFE5]")) {
				valueLength += 2;
			}else {
				valueLength += 1;
			}
		}
		return valueLength;
	}
	/**
	 * 判断字符串是否为null或全为空格
	 * @param value
	 * @return
	 */
	public static boolean isEmpty(String value){
		// Whitespace-only strings and the literal text "null" in any case also count as empty.
		if(value==null||"".equalsIgnoreCase(value.trim())||"null".equalsIgnoreCase(value.trim())){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 将double类型转为小数点n位
	 * @param d1
	 * @return 保留2位小数点的double
     */
	public static String getDecimal(double d1){
		return String.format("%.2f", d1);
	}
	 /**
     * 判断给定字符串数组中的值是否全部相同(判断传入的数值在数值里是否相等)
     * @return 有空值或不相同都返回false,全部相同返回true
     */
    public static boolean isEquals(String... agrs) {
        // Comparison ignores case and any blank or "null" element returns false at once; with no
        // arguments true is returned. E.g. ("a","A") is true, ("a","") false.
        String lastValue = null;
        for (String value : agrs){
        	if(isEmpty(value)){ return false; }
            if (lastValue != null && !value.equalsIgnoreCase(lastValue)){
            	 return false; 
            } else{
            	lastValue = value;
            }
        }
        return true;
    }
    
    /*******************
	 * 
	 * 将字符串中 start<=x<end 范围内的文字设为指定颜色 <p/>
	 * 
	 * 参数: 字符串 字符串颜色 字符串开始坐标 字符串结束坐标
	 * 
	 ******************/
	public static CharSequence getHighLightText(String content, int color,
			int start, int end) {
		if (TextUtils.isEmpty(content)) {
			return "";
          }else {
        	  //start及end处理，防止异常
			if (start<0) {
				start=0;
			}
			if (end>content.length()) {
				end=content.length();
			}
			//highlight
			SpannableString p = new SpannableString(content);
			p.setSpan(new ForegroundColorSpan(color), start, end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return p;
		}
	}
	/**
	 * 格式化单位
	 * 
	 * @param size
	 * @return
	 */
	public static String formatFileSize(long size) {
		return formatFileSize(size, false);
	}

	/**
	 * 格式化单位
	 * 
	 * @param size
	 * @param addZero
	 *            MB时是否用固定小数位格式
	 * @return
	 */
	public static String formatFileSize(long size, boolean addZero) {
		DecimalFormat df1 = new DecimalFormat("#.00");

		DecimalFormat df2 = new DecimalFormat("#.0");
		String fileSizeString = "";
		// Tiers keep fewer decimals as sizes grow by multiplying before the integer divisions and
		// dividing by a float after; e.g. 5000 gives 5000*100/1024 = 488, /100F = "4.88KB", 50000
		// gives "48.8KB" and 500000 gives "488KB".
		if (size < 1024)
			fileSizeString = size + "B";
		else if (size < 10 * 1024) {
			fileSizeString = String.valueOf(size * 100 / 1024 / 100F) + "KB";
		} else if (size < 100 * 1024) {
			fileSizeString = String.valueOf(size * 10 / 1024 / 10F) + "KB";
		} else if (size < 1024 * 1024)
			fileSizeString = String.valueOf(size / 1024) + "KB";
		else if (size < 10 * 1024 * 1024) {
			// addZero only affects the two MB tiers below 100 MB, where DecimalFormat keeps
			// trailing zeros: exactly 1048576 bytes gives 100/100F, shown as "1.00MB" with addZero
			// and "1.0MB" without.
			if (addZero) {
				fileSizeString = df1.format(size * 100 / 1024 / 1024 / 100F)
						+ "MB";
			} else {
				fileSizeString = String
						.valueOf(size * 100 / 1024 / 1024 / 100F) + "MB";
			}
		} else if (size < 100 * 1024 * 1024) {
			if (addZero) {
				fileSizeString = df2.format(size * 10 / 1024 / 1024 / 10F)
						+ "MB";
			} else {
				fileSizeString = String.valueOf(size * 10 / 1024 / 1024 / 10F)
						+ "MB";
			}
		} else if (size < 1024 * 1024 * 1024)
			fileSizeString = String.valueOf(size / 1024 / 1024) + "MB";
		else
			fileSizeString = String
					.valueOf(size * 100 / 1024 / 1024 / 1024 / 100F) + "GB";
		return fileSizeString;
	}

	/** 使用 yyyy-MM-dd HH:mm:ss 日期格式 **/
	public static String DateToStr(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return format.format(date);
	}

	public static Date StrToDate(String str) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			// Text that does not fit the pattern prints the stack trace and returns null.
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 按给定格式格式化时间
	 * 
	 * @param milliseconds
	 * @return
	 */
	public static String getFormatedDateTime(String pattern, long milliseconds) {
		// Uses the default locale and time zone; an invalid pattern makes the constructor throw
		// IllegalArgumentException.
		return new SimpleDateFormat(pattern).format(new Date(milliseconds));
	}

	/**
	 * 加密手机号(前3位后4为可见,中间为***)
	 * @param phone
	 * @return
	 */
	public static String getEncryptionPhoneName(String phone) {
		// Anything failing the mobile check comes back unchanged, unmasked.
		if (!isMobilePhoneNum(phone)) {
			LogUtils.e("不是手机号码,直接返回原串");
			return phone;
		}
		StringBuilder phoneName = new StringBuilder();
		phoneName.append(phone.substring(0, 3));
		phoneName.append("***");
		// substring(7, 11) is the last four digits; e.g. "13812345678" becomes "138***5678".
		phoneName.append(phone.substring(7, 3 + 8));
		return phoneName.toString();
	}


	public static String listToString(List<String> members) {
		// 添加数据
		StringBuilder str = new StringBuilder();
		// Null or empty lists give ""; otherwise elements are joined by commas without spaces,
		// e.g. [a, b] to "a,b", and null elements appear as "null".
		if(members!=null&&members.size()>0){
			for(int i=0;i<members.size();i++){
				if(i<members.size()-1){
					str.append(members.get(i)+",");
				}else{
					str.append(members.get(i));
				}
			}
		}
		return str.toString();
	}

}
