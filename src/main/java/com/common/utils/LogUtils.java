/*
 * Wraps android.util.Log with one static level threshold and tags built from each caller's stack
 * frame, plus a helper that writes a message line to a file. Each v, d, i, w and e call logs only
 * when CURRENT_LOG_LEVEL is above that method's level and its message or throwable is non-null,
 * and returns 0 otherwise. CURRENT_LOG_LEVEL starts at 0, so nothing is logged until
 * setDebug(true) is called or the field is set directly.
 */
package com.common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Locale;

public class LogUtils {
    private static final int LOG_LEVEL_DEBUG = 4;
    private static final int LOG_LEVEL_ERROR = 1;
    private static final int LOG_LEVEL_INFO = 3;
    private static final int LOG_LEVEL_VERBOSE = 5;
    private static final int LOG_LEVEL_WARN = 2;
    public static int CURRENT_LOG_LEVEL;
    public static String customTagPrefix = "skyline_log";

    /**
     * true gives 3 * 2 = 6, which exceeds the highest level constant (5), so every method logs;
     * false gives 1 - 1 = 0, which exceeds none, so even errors are silenced.
     */
    public static void setDebug(boolean isDebug) {
        if (isDebug) {
            CURRENT_LOG_LEVEL = LOG_LEVEL_INFO * 2;
        } else {
            CURRENT_LOG_LEVEL = LOG_LEVEL_ERROR - 1;
        }
    }

    private static String generateTag() {
        // Index 2 skips this method and the public log method that called it, naming the code that
        // called LogUtils; calling this from any other depth would name the wrong frame.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        // The package is cut off the class name, so a call from com.app.MainActivity.onCreate
        // gives a tag like "skyline_log:MainActivity.onCreate(L:42)".
        String tag = String.format(Locale.getDefault(), "%s.%s(L:%d)", caller.getClassName().substring(caller.getClassName().lastIndexOf(".") + 1), caller.getMethodName(), caller.getLineNumber());
        return !TextUtils.isEmpty(customTagPrefix) ? customTagPrefix + ":" + tag : tag;
    }

    public static int v(String msg) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_VERBOSE && msg != null) ? Log.v(generateTag(), msg)
                : 0;
    }

    public static int v(String msg, Throwable th) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_VERBOSE && msg != null) ? Log.v(generateTag(), msg,
                th) : 0;
    }

    public static int d(String msg) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_DEBUG && msg != null) ? Log.d(generateTag(), msg) : 0;
    }

    public static int d(String msg, Throwable th) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_DEBUG && msg != null) ? Log.d(generateTag(), msg, th)
                : 0;
    }

    public static int i(String msg) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_INFO && msg != null) ? Log.i(generateTag(), msg) : 0;
    }

    public static int i(String msg, Throwable th) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_INFO && msg != null) ? Log.i(generateTag(), msg, th)
                : 0;
    }

    public static int w(String msg) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_WARN && msg != null) ? Log.w(generateTag(), msg) : 0;
    }

    public static int w(String msg, Throwable th) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_WARN && msg != null) ? Log.w(generateTag(), msg, th)
                : 0;
    }

    public static int e(String msg) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_ERROR && msg != null) ? Log.e(generateTag(), msg) : 0;
    }

    public static int e(Throwable tr) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_ERROR && tr != null) ? Log.e(generateTag(),
                tr.toString()) : 0;
    }

    public static int e(String msg, Throwable th) {
        return (CURRENT_LOG_LEVEL > LOG_LEVEL_ERROR && msg != null) ? Log.e(generateTag(), msg, th)
                : 0;
    }

    /**
     * Write a log line to a file.
     *
     * @param path
     *            Log file path
     * @param msg
     *            Log message
     * @param isDaily
     *            true overwrites the file, false appends to it
     */
    public static void writeLogToFile(String path, String msg, boolean isDaily) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(msg))
            return;
        BufferedWriter bufferedWriter = null;
        try {
            // The append flag is the inverse of isDaily: true truncates the file before writing,
            // false adds to its end; either branch below then writes the message, followed by a
            // line separator.
            bufferedWriter = new BufferedWriter(new FileWriter(path, !isDaily));
            if (isDaily == false)
                bufferedWriter.append(msg);
            else
                bufferedWriter.write(msg);
            bufferedWriter.newLine();
        } catch (Exception e) {
            // Failures are reported through e(), so they show only when the level is above 1.
            e(e.toString());
        } finally {
            try {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.flush();
                    } finally {
                        bufferedWriter.close();
                    }
                }
            } catch (Exception e) {
                e(e.toString());
            }
        }
    }
}
