/*
 * Keeps the language choice in default shared preferences and resolves it, turning the stored
 * system marker into the default locale's language. Applying a choice saves it and, half a second
 * later on a pool thread, starts the welcome screen in a fresh task and exits the process so every
 * context is rebuilt.
 */
package com.telnofen.assistant.language;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.common.utils.ThreadPool;
import com.telnofen.assistant.R;
import com.telnofen.assistant.activity.WelcomeActivity;

import java.util.Locale;

/**
 * 语言工具类
 *
 */
public class LanguageUtils {
    
    private static final String KEY_LANGUAGE = "app_language";
    public static final String FOLLOW_SYSTEM = "system";
    public static final String ENGLISH = "en";
    public static final String CHINESE = "zh";

    public static void saveLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(KEY_LANGUAGE, language)
                .apply();
    }

    public static String getLanguage(Context context) {
        // Nothing stored reads as the system marker, so a first launch follows the device
        // language.
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_LANGUAGE, FOLLOW_SYSTEM);
        if (lang.equals(FOLLOW_SYSTEM)) {
            return Locale.getDefault().getLanguage();
        }
        return lang;
    }

    public static String getLanguageName(Context context) {
        // Any code other than zh or en, such as fr from the system locale, is shown as the
        // follow-system entry.
        switch (getLanguage(context)) {
            case CHINESE: return context.getString(R.string.chinese);
            case ENGLISH: return context.getString(R.string.english);
            default: return context.getString(R.string.follow_system);
        }
    }

    public static void applyLanguage(Activity activity, String language) {
        saveLanguage(activity, language);
        restartActivity(activity);
    }

    private static void restartActivity(Activity activity) {
        ThreadPool.execute(() -> {
            Intent mStartActivity = new Intent(activity, WelcomeActivity.class);
            mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(mStartActivity);
            activity.finish();
            // Ends the process right after the new task is requested, so static state such as the
            // default locale and the MyApplication paths is rebuilt on the next start.
            Runtime.getRuntime().exit(0);
        }, 500);
    }
}
