/*
 * Fills TextViews for display: empty text hides the view, and other text is shown with an optional
 * label prefix. Prices, counts, distances and minute spans become text, with fixed strings for
 * unknown or free values. HTML with remote images is parsed on a ThreadPool worker through a
 * shared image getter that scales pictures to ConstantsUtil.FullScreenWidth, and the result is
 * handed back through the view's queue. Two static NumberFormat instances are shared by all price
 * methods, and zodiac sign and age are derived from a Calendar.
 */
package com.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ViewUtils {

    /**
     * Null or empty text hides the view; otherwise a non-empty label is prepended before HTML
     * parsing, and label must not be null.
     */
    public static void setHtmlTextVisible(TextView textView, String label, String text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);
        textView.setText(Html.fromHtml(label.length() > 0 ? label + text : text));
    }

    /**
     * The image is fetched and decoded on the calling thread, which is why fromHtml runs on a pool
     * worker below; failures give null. Scaling keeps the aspect ratio with integer math: with a
     * full width of 1080, a 540 by 300 image gets bounds of 1080 by 300*1080/540 = 600.
     */
    private static Html.ImageGetter _imageGetter = new Html.ImageGetter() {

        public Drawable getDrawable(String source) {
            Drawable drawable;
            try {
                try (InputStream stream = new URL(source).openStream()) {
                    drawable = Drawable.createFromStream(stream, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            if (drawable == null)
                return null;
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getMinimumHeight();
            if (ConstantsUtil.FullScreenWidth == width) {
                drawable.setBounds(0, 0, width, height);
                return drawable;
            }
            // scale to full screen width, keeping the aspect ratio
            drawable.setBounds(0, 0, ConstantsUtil.FullScreenWidth,
                    height * ConstantsUtil.FullScreenWidth / width);
            return drawable;
        }
    };

    public static void setImageHtmlTextVisible(Context context, final TextView view, final String label, final String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        // The getter sizes images against this width, so it is initialised here if still zero.
        if (ConstantsUtil.FullScreenWidth == 0) {
            ConstantsUtil.init(context);
        }
        // images are downloaded in the background, the text is set on the UI thread
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final CharSequence html = Html.fromHtml(label.length() > 0 ? label + text : text, _imageGetter, null);
                // post runs setText on the view's thread, since the parsed text was built on a
                // worker.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.setText(html);
                    }
                });
            }
        });
    }

    public static void setTextVisible(TextView view, String label, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);
        view.setText(label.length() > 0 ? label + text : text);
    }

    /**
     * Null hides both the text and the line view; any other value is set without changing
     * visibility.
     */
    public static void isViewGone(TextView textView, View line, String value) {
        if (value == null) {
            textView.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        } else
            textView.setText(value);
    }

    /**
     * 设置标签组最低价格
     *
     * @param textView
     * @param price
     */
    public static void setBriefPriceText(TextView textView, String label, double price) {
        // Exactly 0.0 shows the free text; otherwise the price is rounded to a whole number, so
        // 12.6 gives label + '13起'.
        textView.setText(price == 0.0 ? "免费" : label + String.valueOf(Math.round(price)) + "起");
    }

    /**
     * These shared formatters are fixed at two and one fraction digits in the default locale, so 5
     * prints as '5.00' and grouping separators may appear.
     */
    public final static NumberFormat twoDigitsFormat = NumberFormat.getInstance();

    static {
        twoDigitsFormat.setMaximumFractionDigits(2);
        twoDigitsFormat.setMinimumFractionDigits(2);
    }

    public final static NumberFormat oneDigitsFormat = NumberFormat.getInstance();

    static {
        oneDigitsFormat.setMaximumFractionDigits(1);
        oneDigitsFormat.setMinimumFractionDigits(1);
    }

    public static void setPriceText(TextView textView, String label, double price) {
        textView.setText(price < 0.0 ? "未知" : label + twoDigitsFormat.format(price));
    }

    public static void setPriceText(TextView textView, String label, double minPrice,
                                    double maxPrice) {
        String result;
        // Cases in order: equal bounds show one price, a zero minimum shows the maximum, a zero
        // maximum shows the minimum with '起', and otherwise 10 and 25 give '10.00-25.00'.
        if (minPrice == maxPrice)
            result = label + twoDigitsFormat.format(minPrice);
        else if (minPrice == 0.0)
            result = label + twoDigitsFormat.format(maxPrice);
        else if (maxPrice == 0.0)
            result = label + twoDigitsFormat.format(minPrice) + "起";
        else
            result = label + twoDigitsFormat.format(minPrice) + "-"
                    + twoDigitsFormat.format(maxPrice);
        textView.setText(result);
    }

    public static void setCanHiddenPriceText(TextView textView, String label, double minPrice,
                                             double maxPrice) {
        String result;
        // Same case order as the range setPriceText, except that both bounds at 0.0 yield empty
        // text.
        if (minPrice == maxPrice) {
            if (minPrice == 0.0) {
                result = "";

            } else {
                result = label + twoDigitsFormat.format(minPrice);
            }

        } else if (minPrice == 0.0)
            result = label + twoDigitsFormat.format(maxPrice);
        else if (maxPrice == 0.0)
            result = label + twoDigitsFormat.format(minPrice) + "起";
        else
            result = label + twoDigitsFormat.format(minPrice) + "-"
                    + twoDigitsFormat.format(maxPrice);
        textView.setText(result);
    }

    public static void setNumberText(TextView textView, String label, int number, int maxNumber) {
        // The cap is checked first, so 120 with a maximum of 99 shows '99' plus label; negatives
        // show the unknown text.
        if (number > maxNumber)
            textView.setText(String.valueOf(maxNumber) + label);
        else if (number < 0)
            textView.setText("未知");
        else
            textView.setText(String.valueOf(number) + label);
    }

    /**
     * 设置均价文字
     *
     * @param textView
     * @param label
     * @param num
     */
    public static void setAvgPriceText(TextView textView, String label, Double num, String unit) {
        // num is unboxed here, so it must not be null.
        if (num >= 0)
            textView.setText(label + twoDigitsFormat.format(num) + unit);
        else if (num < 0)
            textView.setText("未知");
    }

    /**
     * 设置距离
     *
     * @param textView
     * @param distance
     */
    public static void SetDistanceOfKMeter(TextView textView, double distance) {
        textView.setText(getDistanceString(distance));
    }

    /**
     * 设置距离
     *
     * @param textView
     * @param label
     * @param distance
     */
    public static void SetDistanceOfKMeter(TextView textView, String label, double distance) {
        textView.setText(label + getDistanceString(distance));
    }

    /**
     * 得到格式化的距离 大于1000为km
     *
     * @param distance 距离
     * @return 距离
     */
    private static String getDistanceString(double distance) {
        // Negative gives the unknown text and below 1000 gives whole metres such as '850m'.
        // Otherwise kilometres are rounded but kept as a double, so 2600 gives Math.round(2.6) = 3
        // and '3.0km', and more than 10000 km gives '9999km+'.
        if (distance < 0)
            return "未知";
        String s;
        if (distance < 1000)
            s = String.valueOf(Math.round(distance)) + "m";
        else {
            double d = Math.round(distance / 1000);
            if (d > 10000.0)
                s = "9999km+";
            else
                s = String.valueOf(d) + "km";
        }
        return s;
    }

    public static void setTimeText(TextView view, String label, int min, int max) {
        String time = "";
        // Both zero gives empty text, and a zero maximum puts '最少' before the minimum.
        if (min == max) {
            if (min == 0) {
                time = "";
            } else {
                time = label + formatMinute(min);
            }
        } else if (min == 0) {
            time = label + formatMinute(max);
        } else if (max == 0) {
            time = label + "最少" + formatMinute(min);
        } else {
            time = label + formatMinute(min) + "-" + formatMinute(max);
        }
        view.setText(time);
    }

    public static String formatMinute(int minute) {
        String time = "";
        // Below 60 gives whole minutes, below 1440 hours and otherwise days, each passed to
        // StringUtils.double2Str with one digit; 90 passes 1.5 with the hour suffix.
        if (minute < 60) {
            time = String.valueOf(minute) + "分钟";
        } else if (minute < 60 * 24) {
            time = StringUtils.double2Str((double) minute / 60, 1) + "小时";
        } else {
            time = StringUtils.double2Str((double) minute / (24 * 60), 1) + "天";
        }
        return time;
    }

    public static String formatMinuteToString(int minute) {
        String time = "";
        if (minute < 60) {
            time = String.valueOf(minute) + "分钟";
        } else if (minute < 60 * 24) {
            time = minute / 60 + "小时" + minute % 60 + "分钟";
        } else {
            int day = minute / (24 * 60);
            // Integer breakdown: 1500 gives day 1, (1500 - 1440) / 60 = 1 hour and 1500 % 60 = 0
            // minutes, so '1天1小时0分钟'.
            time = day + "天" + (minute - day * 24 * 60) / 60 + "小时" + minute % 60 + "分钟";
        }
        return time;
    }

    public static void setDrawableRight(Context context, TextView view, int imageId) {
        Drawable rightAwayIcon = null;
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size; an id of 0 or less passes null and clears the right drawable.
        if (imageId > 0) {
            rightAwayIcon = context.getResources().getDrawable(imageId);
            rightAwayIcon.setBounds(0, 0, rightAwayIcon.getMinimumWidth(),
                    rightAwayIcon.getMinimumHeight());
        }
        view.setCompoundDrawables(null, null, rightAwayIcon, null);
    }


    public static String getAstro(Calendar calendar) {
        // Calendar.MONTH is zero-based, so 1 is added to match getAstro's 1 to 12 range.
        return getAstro(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static int getAge(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Only years are compared, so a birthday not yet reached this year still counts, and a
        // future year is clamped to 0.
        int age = Integer.valueOf(sdf.format(new Date())) - year;
        if (age < 0) {
            age = 0;
        }
        return age;
    }

    public static String getAstro(int month, int day) {
        String[] constellationArr = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
                "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座",
                "射手座", "摩羯座"};
        int[] constellationEdgeDay = {20, 19, 21, 21, 21, 22, 23, 23, 23, 23, 22, 22};
        String constellation = "";
        // Days before the month's edge day keep index month-1, and later days take index month.
        // The 13th entry repeats the first sign, so 12 and 25 gives index 12; a month outside 1 to
        // 12 throws.
        if (day < constellationEdgeDay[month - 1]) {
            constellation = constellationArr[month - 1];
        } else {
            constellation = constellationArr[month];
        }
        return constellation;
    }

}
