/*
 * Prepares the process at start: the base context gets the saved locale, then onCreate sets up the
 * xUtils library and logging, keeps this instance for static access, initialises the preference
 * helpers and fills the static path fields. The crash handler is set up afterwards on a pool
 * thread.
 */
package com.telnofen.assistant.global;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.common.utils.ConstantsUtil;
import com.common.utils.LogUtils;
import com.common.utils.MemoryUtils;
import com.common.utils.SharePrefUtil;
import com.common.utils.ThreadPool;
import com.telnofen.assistant.activity.MainActivity;
import com.telnofen.assistant.language.ContextWrapper;
import com.telnofen.assistant.language.LanguageUtils;

import org.xutils.x;

public class MyApplication extends Application {

    /* 应用下内部存储的根目录 /data/data/包名/ */
    public static String strInternalRootPath;

    /* 应用下内部存储的缓存目录
     * /data/data/包名/cache
     * 当应用卸载时会删除数据 */
    public static String strInternalCacheRootPath;

    public static String strSDCardCacheRootPath;
    public static String currentCacheRootPath;
    public static String strDownloadPath;



    /**
     * Public field, not assigned anywhere in this class; other code may keep the main screen here.
     */
    public MainActivity openactivity;


    public String strCurErrorLogPath;


    private static MyApplication application;


    /**
     * Same locale wrapping as the activity base classes, so application-level resources also use
     * the saved language.
     */
    @Override
    protected void attachBaseContext(Context base) {
        String language = LanguageUtils.getLanguage(base);
        ContextWrapper wrapper = ContextWrapper.wrap(base, language);
        super.attachBaseContext(wrapper);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        x.Ext.setDebug(false);
        LogUtils.setDebug(false);

        // instance() returns null until this line has run.
        application = this;
        Context ctx = this.getApplicationContext();
        SharePrefUtil.init(ctx);
        ConstantsUtil.init(ctx);
        // Runs last, after SharePrefUtil and ConstantsUtil already have the application context.
        performInit(ctx);
    }

    public static MyApplication instance() {
        return application;
    }

    public void performInit(final  Context context ) {
        // The paths are set before any screen starts, as ConstantValues.TempDir and
        // StoreDataProcessor.ReceiveDir are built from them once.
        initCachePath(context);
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on a pool thread, so the handler's init may not have finished when the
                // first screen starts.
                CrashHandler.getInstance().init(context);
            }
        });
    }
    /**
     * 初始化缓存路径
     */
    private void initCachePath(Context context) {

        // External storage gives a path ending in /xarc/, while the fallback cache dir has no
        // trailing slash; the suffixes below start with a slash either way, so the external case
        // yields paths such as .../xarc//download/.
        if(MemoryUtils.externalMemoryAvailable()) {
            strSDCardCacheRootPath = Environment.getExternalStorageDirectory().toString()+"/xarc/";
        }
        else {
            strSDCardCacheRootPath = context.getCacheDir().toString();
        }

        LogUtils.d("strSDCardCacheRootPath:====" + strSDCardCacheRootPath);

        strDownloadPath=strSDCardCacheRootPath+"/download/";
        currentCacheRootPath=strSDCardCacheRootPath+"/cache/";

        strInternalCacheRootPath = context.getCacheDir().toString();
        strInternalRootPath =context.getFilesDir().toString();
    }
}
