/*
 * Installs one shared default handler for uncaught exceptions. init stores the Context and chains
 * in front of whatever handler was the default. When a crash arrives, the exception text is
 * written to a timestamped file under the cache's crash folder, and the path is left on the
 * application object. The exception is then passed to the earlier handler. init must run before
 * any crash, because the handler reads context from it.
 */
package com.telnofen.assistant.global;

import android.content.Context;

import com.common.utils.ConstantsUtil;
import com.common.utils.LogUtils;

import java.io.File;

/**
 * Writes every uncaught exception to a log file in the cache folder, keeps its path in
 * MyApplication.strCurErrorLogPath, then hands the exception on to the handler before it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler instance = new CrashHandler();
    /**
     * This is the default handler that was in place when init ran; it gets every exception after
     * the log is written.
     */
    private Thread.UncaughtExceptionHandler previousHandler;
    private Context context;

    public static CrashHandler getInstance() {
        return instance;
    }

    public void init(Context ctx) {
        context = ctx;
        // Without this guard, a second init would record this object as its own previous handler,
        // and each crash would recurse into itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        try {
            File dir = new File(context.getCacheDir(), "crash");
            dir.mkdirs();
            // The millisecond timestamp gives each crash its own file name.
            String path = new File(dir, "crash_" + System.currentTimeMillis() + ".log").getPath();
            LogUtils.writeLogToFile(path, ConstantsUtil.getExceptionInfo(e), true);
            MyApplication.instance().strCurErrorLogPath = path;
        } finally {
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, e);
            }
        }
    }
}
