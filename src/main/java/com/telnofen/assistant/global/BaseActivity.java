/*
 * Wraps the incoming base context in one whose locale comes from the saved language choice, before
 * the framework attaches it, so each plain Activity built on this class loads resources in that
 * language.
 */
package com.telnofen.assistant.global;

import android.app.Activity;
import android.content.Context;

import com.telnofen.assistant.language.ContextWrapper;
import com.telnofen.assistant.language.LanguageUtils;

public class BaseActivity extends Activity {
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = LanguageUtils.getLanguage(newBase);
        ContextWrapper wrapper = ContextWrapper.wrap(newBase, language);
        super.attachBaseContext(wrapper);
    }
}
