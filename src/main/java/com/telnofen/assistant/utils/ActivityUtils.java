/*
 * Static helpers used by activities: input dialogs and bottom popup lists, WebView cache clearing,
 * page and file-picker launches, lock-screen window flags, MIME lookup, installed-package checks,
 * storage permission requests, file sharing through FileProvider, and content URI streams and
 * persisted permissions. The methods keep no state. shareFile relies on getMimeType. persistUri
 * and uriIsValid work as a pair: one takes a persistable grant and the other checks for it.
 */
package com.telnofen.assistant.utils;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.common.objects.KeyValuePair;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.activity.ShowWebActivity;
import com.telnofen.assistant.adapter.CanDeletePopAdapter;
import com.telnofen.assistant.adapter.DeviationPopAdapter;
import com.telnofen.assistant.customview.BottomPopupwindow;
import com.telnofen.assistant.customview.CustomDialog;
import com.telnofen.assistant.customview.MyListView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Objects;

/**
 * 界面相关工具类
 * <p>
 */
public class ActivityUtils {

    /**
     * The dialog's edit field gets the given input type and starting text. The listener handles
     * the confirm action.
     */
    public static void showInputDialog(Context ctx, String hint, CustomDialog.OnConfirmClickListener clickListener, String txt, int type) {
        CustomDialog cd = new CustomDialog(ctx);
        final EditText editText = (EditText) cd.getEditText();
        editText.setInputType(type);

        cd.setTitle(hint);
        editText.setText(txt);
        //设置confirm监听器
        cd.setOnConfirmListener(clickListener);
        cd.show(); // 调用：显示dialog
    }

    /**
     * 清理webview缓存
     *
     * @param ctx
     */
    public static void clearWebViewCache(Context ctx) {
        try {
            // A temporary WebView is created only to clear the shared cache, including disk files,
            // and is destroyed at once. Any failure is printed and ignored.
            WebView webview = new WebView(ctx);
            //清理WebViewCache文件
            webview.clearCache(true);
            webview.clearHistory();
            webview.destroy();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 显示网页内容
     *
     * @param act
     * @param title
     * @param url
     */
    public static void showWeb(Activity act, String title, String url) {
        // The title and URL travel as the "title" and "url" extras.
        Intent itt = new Intent(act, ShowWebActivity.class);
        itt.putExtra("title", title);
        itt.putExtra("url", url);
        act.startActivity(itt);
    }

    /**
     * The flags show the activity over the lock screen, dismiss the keyguard, and turn the screen
     * on and keep it on. The KeyguardManager is returned for the caller to use.
     */
    public static KeyguardManager unlockScreen(Activity activity) {
        Window window = activity.getWindow();

        //锁屏界面上显示并解除键盘锁
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        //点亮并保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        return (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);

    }



    /**
     * 初始化底部弹出框
     *
     * @return
     */
    public static BottomPopupwindow initPopView(Activity mActivity, List<KeyValuePair<Integer, String>> lst, String title, final DeviationPopAdapter.OnListItemClickListener onclick) {
        // A bottom popup with a title and a list. An item click casts the clicked view's tag to a
        // KeyValuePair, so the adapter's views must carry that tag. The popup is dismissed after
        // the callback.
        final BottomPopupwindow mPopupWindow = new BottomPopupwindow(mActivity, R.layout.bottom_pop_mlistview,
                R.id.pop_content, R.id.cancel_tv, "textview");
        MyListView mlistview = mPopupWindow.MenuView.findViewById(R.id.mlistview);
        TextView tv_title = mPopupWindow.MenuView.findViewById(R.id.title_tv);
        tv_title.setText(title);
        mlistview.setAdapter(new DeviationPopAdapter(mActivity, lst));
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onclick.Click((KeyValuePair<Integer, String>) view.getTag());
                mPopupWindow.dismiss();
            }
        });
        return mPopupWindow;
    }

    /**
     * Like initPopView, but without a title and with an input box. Empty input shows a toast and
     * keeps the popup open. The popup closes only when confirmClick returns true.
     */
    public static BottomPopupwindow initPopCanInputView(Activity mActivity, List<KeyValuePair<Integer, String>> lst, final DeviationPopAdapter.OnListItemClickListener onclick, final DeviationPopAdapter.OnButtonClickListener confirmClick) {
        final BottomPopupwindow mPopupWindow = new BottomPopupwindow(mActivity, R.layout.bottom_pop_listviewandinput,
                R.id.pop_content, R.id.cancel_tv, "textview");

        final TextView btn_dropdown_confirm = mPopupWindow.MenuView.findViewById(R.id.btn_dropdown_confirm);//确认按钮
        final EditText ed_input = mPopupWindow.MenuView.findViewById(R.id.ed_input);
        MyListView mlistview = mPopupWindow.MenuView.findViewById(R.id.mlistview);
        mlistview.setAdapter(new DeviationPopAdapter(mActivity, lst));
        mlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onclick.Click((KeyValuePair<Integer, String>) view.getTag());
               mPopupWindow.dismiss();
            }
        });

        btn_dropdown_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String input_str = ed_input.getText().toString();
                if (TextUtils.isEmpty(input_str)) {
                    ToastUtils.show(mActivity, mActivity.getString(R.string.inputData));
                    return;
                }
                if (confirmClick.Click(input_str)) {
                    mPopupWindow.dismiss();
                }
            }
        });

        return mPopupWindow;
    }

    /**
     * 初始化底部弹出框
     *
     * @return
     */
    public static BottomPopupwindow initCanDelPopView(Activity mActivity, List<KeyValuePair<Integer, String>> lst, String title, final CanDeletePopAdapter.OnListItemClickListener onclick, final CanDeletePopAdapter.OnDeleteClickListener onDelclick) {
        // The popup and both listeners go to CanDeletePopAdapter. No item click listener is set on
        // the list here.
        final BottomPopupwindow mPopupWindow = new BottomPopupwindow(mActivity, R.layout.bottom_pop_mlistview,
                R.id.pop_content, R.id.cancel_tv, "textview");
        MyListView mlistview = mPopupWindow.MenuView.findViewById(R.id.mlistview);
        TextView tv_title = mPopupWindow.MenuView.findViewById(R.id.title_tv);
        tv_title.setText(title);
        CanDeletePopAdapter cdpa = new CanDeletePopAdapter(mActivity, lst, mPopupWindow, onclick, onDelclick);

        mlistview.setAdapter(cdpa);

        return mPopupWindow;
    }

    /**
     * Content URIs ask the ContentResolver. File URIs map the extension through MimeTypeMap. Any
     * other scheme, or an unknown type, returns null.
     */
    public static String getMimeType(Context context, Uri uri) {
        String mimeType = null;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else if (uri.getScheme().equals(ContentResolver.SCHEME_FILE)) {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (fileExtension != null) {
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);
            }
        }
        return mimeType;
    }

    /**
     * Scans every installed package and returns true if any name equals pack. The loop does not
     * stop early.
     */
    public static boolean isInstallApp(Context context, String pack) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        boolean isInstall = false;
        for (int i = 0; i < pinfo.size(); i++) {
            //当前应用包名
            if (pack.equals(pinfo.get(i).packageName))
                isInstall = true;
        }
        return isInstall;
    }
    /**
     * 请求存储权限
     */
    public static void RequestStorePermission(Activity activity, int requestCode) {
        // Storage Permissions
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // The request is made only when the permission is missing. The result comes back to
            // the activity's permission callback with requestCode.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},requestCode);
        }
    }


    /**
     * 分享文件
     */
    public static void shareFile(Context context, File file) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // The authority is the package name plus ".fileprovider", so a provider with that
        // authority must be declared. The read grant lets the chosen app open the stream.
        Uri shareFileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//必须加，否则无法读取数据流
        String mimeType = getMimeType(context, shareFileUri);  //设置分享文件类型
        // setType replaces the data set here, so the receiver gets the URI through EXTRA_STREAM.
        share.setDataAndType(shareFileUri, mimeType);
        share.setType(mimeType);
        share.putExtra(Intent.EXTRA_STREAM, shareFileUri);
        context.startActivity(Intent.createChooser(share, "Share File"));
    }

    /**
     * 按mimeType选择文件
     * @param activity
     * @param type
     * @param requestCode
     */
    public static  void selectFile(Activity activity,String type, int requestCode){
        // The picked document comes back through onActivityResult with requestCode.
        Intent intent= new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType(type);
        activity.startActivityForResult(intent, requestCode);
    }
    /**
     * Returns null when the intent or its data is null, or when opening fails. The caller must
     * close a returned stream.
     */
    public static InputStream readFile(Activity activity, Intent data) {
        InputStream fis = null;
        if (data != null) {
            Uri uri = data.getData();
            if(uri!=null){
                try {
                    fis = activity.getContentResolver().openInputStream(uri);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return  fis;
    }

    /**
     * Returns null if the stream cannot be opened. The caller closes it.
     */
    public static InputStream readFile(Activity activity,  Uri uri) {
        InputStream fis = null;
        try {
            fis = activity.getContentResolver().openInputStream(uri);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  fis;
    }

    /**
     * 持久化uri权限
     * @param ctx
     * @param uri
     * @param append 是否同时持久化写权限
     */
    public static void persistUri(Activity ctx,  Uri uri,boolean append) {

        // Read is always requested and write only when append is true. For example, append true
        // gives READ | WRITE. Failures are printed and ignored.
        int mode = (append ? Intent.FLAG_GRANT_WRITE_URI_PERMISSION : 0) | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        try {
            ctx.getContentResolver().takePersistableUriPermission(uri, mode);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A URI is valid only when a persisted permission matches its string exactly and a query on it
     * returns a cursor. The cursor is closed right away, because only its presence matters.
     */
    public static boolean uriIsValid(Activity ctx,  Uri uri) {
        String uirStr  = uri.toString();
        boolean succ = false;
        for(UriPermission permission :  ctx.getContentResolver().getPersistedUriPermissions()){
            if(Objects.equals(uirStr,permission.getUri().toString())){
                succ = true;
                break;
            }
        }
        if(succ) {
            Cursor cursor = ctx.getContentResolver().query(uri,  null, null, null);
            if(cursor == null){
                return false;
            }
            cursor.close();
        }
        return succ;
    }

}
