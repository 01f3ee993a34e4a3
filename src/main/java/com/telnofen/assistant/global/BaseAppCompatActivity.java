/*
 * Gives AppCompat screens the same locale wrapping as the plain Activity base: the stored language
 * is read and applied to the base context before it is attached.
 */
package com.telnofen.assistant.global;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.telnofen.assistant.language.ContextWrapper;
import com.telnofen.assistant.language.LanguageUtils;

public class BaseAppCompatActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context newBase) {
        String language = LanguageUtils.getLanguage(newBase);
        ContextWrapper wrapper = ContextWrapper.wrap(newBase, language);
        super.attachBaseContext(wrapper);
    }
}
