/*
 * Builds a context whose configuration uses a given language code, so resources load in that
 * language.
 */
package com.telnofen.assistant.language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * （语言）上下文包装
 *
 */
public class ContextWrapper extends android.content.ContextWrapper {

    public ContextWrapper(Context base) {
        super(base);
    }

    @SuppressWarnings("deprecation")
    public static ContextWrapper wrap(Context base, String language) {
        Configuration config = base.getResources().getConfiguration();
        Locale newLocale = new Locale(language);
        // Also changes the JVM-wide default locale, so later Locale.getDefault calls, including
        // LanguageUtils.getLanguage when following the system, return this language.
        Locale.setDefault(newLocale);
        config.setLocale(newLocale);
        Context ctx = base.createConfigurationContext(config);
        return new ContextWrapper(ctx);
    }

}
