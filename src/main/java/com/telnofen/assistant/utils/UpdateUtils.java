/*
 * Checks a remote JSON version file and, when the installed version name differs, offers to
 * download and install a new APK. checkVersion fetches the file with xUtils, saves the base URLs
 * it carries in shared preferences and passes the download URL to download, which validates it and
 * shows a confirmation dialog; confirming leads through downloadAPK to down, which shows a
 * progress dialog, fetches the file on a worker thread and hands it to installApk. Worker failures
 * reach the UI through handler. One instance holds the Activity used for every dialog and toast.
 */
package com.telnofen.assistant.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;

import com.common.utils.JsonUtils;
import com.common.utils.SharePrefUtil;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.bean.VersionInfo;
import com.telnofen.assistant.customview.MyProgressDialog;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.global.DownLoadManager;
import com.telnofen.assistant.global.MyApplication;

import java.io.File;
import java.util.Locale;

import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateUtils {
    private final static String TAG = "UpdateUtils";
    /**
     * The setting that holds the URL of the version file; unset, the vendor's URL is used.
     */
    public final static String VERSION_URL = "update_version_url";
    /**
     * Result codes of download: DEFAULT means the dialog was shown, the others name the check that
     * stopped it.
     */
    public final static int UPDATE_FLAG_DEFAULT = 1000;
    public final static int UPDATE_FLAG_URL_EMPTY = 1001;
    public final static int UPDATE_FLAG_URL_INVALID = 1002;
    public final static int UPDATE_FLAG_NETWORK_NO = 1003;
    public final static int UPDATE_FLAG_DOWNPATH_EMPTY = 1004;

    /**
     * Update kinds carried to the dialog; only PROVIDE and MUST start a download on confirm.
     */
    public final static int UPDATE_TYPE_PROVIDE = 1010;
    public final static int UPDATE_TYPE_MUST = 1011;
    public final static int UPDATE_TYPE_RESOURCE = 1012;

    public static String resourceVersion = null;
    private Activity mContext = null;
    private static UpdateUtils instance;

    /**
     * Message.what posted by the download thread when fetching or installing fails.
     */
    private final static int DOWN_ERROR = 1100;

    /**
     * Double-checked lazy singleton: the Activity from the first call is kept, and later arguments
     * ignored, until close() clears the instance.
     */
    public static UpdateUtils get(Activity activity) {
        if (instance == null) {
            synchronized (UpdateUtils.class) {
                if (instance == null) {
                    instance = new UpdateUtils(activity);
                }
            }
        }
        return instance;
    }

    public static void close() {
        instance = null;
    }

    /**
     * run gets true only when a differing version reached the download step; no network, request
     * error, cancel, same version or a parse failure give false.
     */
    public interface OnCheckedVersionListener {
        void run(boolean running);

        void handleMessage(Message message);
    }

    public void checkVersion(final OnCheckedVersionListener checkVersionListener) {
        // Without network the listener hears false at once and no request is made.
        if (!com.common.utils.NetUtils.isNetworkAvailable(mContext)) {
            checkVersionListener.run(false);
            return;
        }
        // The version file URL comes from the VERSION_URL preference, with a fixed default.
        RequestParams params = new RequestParams(SharePrefUtil.getString(VERSION_URL,
                "http://updates.example/download/assistant_version.json"));
        x.http().get(params, new org.xutils.common.Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {
                // Cancellation and errors show the exception message and report false.
                ToastUtils.show(mContext, cex.getMessage());
                checkVersionListener.run(false);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.show(mContext, ex.getMessage());
                checkVersionListener.run(false);

            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(String result) {
                boolean running = false;
                VersionInfo info = JsonUtils.fromJson(result,VersionInfo.class);
                if (info != null) {
                    try {
                        String hint = "";
                        // Each base URL is saved only when present, so a stored value survives a
                        // file that omits it.
                        if (!TextUtils.isEmpty(info.resourceUrl)) {
                            SharePrefUtil.putString(
                                    ConstantValues.LATEST_BASE_RESOURCE_URL,
                                    info.resourceUrl);
                        }
                        if (!TextUtils.isEmpty(info.shareShowUrl)) {
                            SharePrefUtil.putString(
                                    ConstantValues.LATEST_BASE_SHARE_URL,
                                    info.shareShowUrl);
                        }
                        if (!TextUtils.isEmpty(info.downloadUrl)) {
                            SharePrefUtil.putString(
                                    ConstantValues.LATEST_BASE_DOWNLOAD_URL,
                                    info.downloadUrl);
                        }

                        try {
                            String currentVersion = AppUtils
                                    .getAppVersionName(mContext);// 当前版本
                            // Any difference in the version name string counts as an update,
                            // including an older one; notes are English when the default language
                            // is "en", Chinese otherwise.
                            if (!currentVersion.equals(info.versionName)) {// 判断版本号是否变化
                                if (Locale.getDefault().getLanguage()
                                        .equals("en")) {
                                    hint = info.notes_en;
                                } else {
                                    hint = info.notes_zh;
                                }
                                // running becomes true whichever flag download returns.
                                if (info.requiredUpdate) {
                                    download(info.downloadUrl,
                                            info.versionName, hint,
                                            UPDATE_TYPE_MUST);
                                } else {
                                    download(info.downloadUrl,
                                            info.versionName, hint,
                                            UPDATE_TYPE_PROVIDE);
                                }
                                running = true;
                            } else {
                                ToastUtils.show(
                                        mContext,
                                        mContext.getString(R.string.nonewversion));
                            }
                        } catch (NumberFormatException e) {
                        }
                    } catch (Throwable e) {
                        // Throwables here are printed and leave running false, so the listener is
                        // still called.
                        e.printStackTrace();
                    }
                }
                checkVersionListener.run(running);
            }
        });
    }

    private UpdateUtils(Activity activity) {
        mContext = activity;
    }

    /**
     * Checks run in order: empty URL, malformed URL, then connectivity via the application
     * context; only when all pass is the dialog shown.
     */
    private int download(String downUrl, String version, String desc,
                         int updateType) {
        int flag = UPDATE_FLAG_DEFAULT;
        if (TextUtils.isEmpty(downUrl)) {
            flag = UPDATE_FLAG_URL_EMPTY;
        } else if (!URLUtil.isValidUrl(downUrl)) {
            flag = UPDATE_FLAG_URL_INVALID;
        } else if (com.common.utils.NetUtils.getNetworkType(MyApplication.instance()) == NetUtils.NETWORK_TYPE_NO) {
            flag = UPDATE_FLAG_NETWORK_NO;
        } else {
            showUpdateDialog(downUrl, version, desc, updateType);
        }
        return flag;
    }

    private void showUpdateDialog(final String downUrl, String version,
                                  String desc, final int updateType) {
        // Back and outside touches cannot close the dialog, so the user must pick update or
        // cancel.
        new AlertDialog.Builder(mContext)
                .setTitle(
                        mContext.getString(R.string.updateprompt) + version)
                .setMessage(desc)
                // 设置内容
                .setPositiveButton(mContext.getString(R.string.updatenow),
                        new DialogInterface.OnClickListener() {// 设置确定按钮
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // A RESOURCE type falls through the switch, so confirming only
                                // closes the dialog.
                                switch (updateType) {
                                    case UPDATE_TYPE_PROVIDE:
                                    case UPDATE_TYPE_MUST:
                                        downloadAPK(downUrl, updateType);
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton(mContext.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(false).create().show();
    }

    private boolean downloadAPK(String downUrl, int updateType) {
        // The local path is the cache root plus the URL's last segment with its slash, e.g.
        // ".../dl/app.apk" saves as root + "/app.apk".
        down(downUrl, MyApplication.strInternalCacheRootPath
                + downUrl.substring(downUrl.lastIndexOf("/")), updateType);
        return true;
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * this instance; the worker posts DOWN_ERROR here to dismiss the progress dialog and toast on
     * that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case DOWN_ERROR:
                    // 下载apk失败
                    MyProgressDialog fileDownloadDialog = (MyProgressDialog) msg.obj;
                    fileDownloadDialog.dismiss();
                    ToastUtils.show(mContext, mContext
                            .getString(R.string.downloadfail));
                    break;
            }

        }
    };

    /**
     * Any exception from the download, the pause or the install call becomes a DOWN_ERROR message
     * carrying the dialog.
     */
    protected void down(final String target, final String local,
                        final int updateType) {
        final MyProgressDialog fileDownloadDialog = new MyProgressDialog(
                mContext);
        fileDownloadDialog
                .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        fileDownloadDialog.setMessage("正在下载更新");
        fileDownloadDialog.setCancelable(false);
        fileDownloadDialog.show();
        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    File file = DownLoadManager.getFileFromServer(target,
                            fileDownloadDialog, local);
                    // Installation starts three seconds after the download returns, and the dialog
                    // closes only after the install intent is sent.
                    sleep(3000);
                    installApk(file);
                    fileDownloadDialog.dismiss();
                } catch (Exception e) {
                    Message msg = new Message();
                    msg.what = DOWN_ERROR;
                    msg.obj = fileDownloadDialog;
                    handler.sendMessage(msg);
                    e.printStackTrace();
                }
            }
        };
        thread.start();
    }

    // 安装apk
    protected void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, or getUriForFile throws IllegalArgumentException.
        Uri apkUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file);
        //添加这一句表示对目标应用临时授权该Uri所代表的文件
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // 由于没有在Activity环境下启动Activity,设置下面的标签
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

}
