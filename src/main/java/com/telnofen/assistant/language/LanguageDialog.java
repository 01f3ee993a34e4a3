/*
 * Shows a single-choice dialog of three entries and, when the picked language differs from the
 * current one, saves it and restarts the app through LanguageUtils. Positions and codes map both
 * ways: 0 system, 1 zh, 2 en.
 */
package com.telnofen.assistant.language;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.telnofen.assistant.R;

/**
 * 语言选择对话框
 *
 */
public class LanguageDialog {


    public static void showLanguageDialog(Context context) {
        String current = LanguageUtils.getLanguage(context);
        // The current value is already resolved and is never "system", so a device following an
        // English system shows English checked rather than the follow-system entry.
        int checkedItem = getCheckedItem(current);

        new AlertDialog.Builder(context)
                .setTitle(R.string.select_language)
                .setSingleChoiceItems(new String[]{
                        context.getString(R.string.follow_system),
                        context.getString(R.string.chinese),
                        context.getString(R.string.english)
                }, checkedItem, (dialog, which) -> {
                    String newLang = getLanguageByPosition(which);
                    // Compared against the resolved code, so choosing Chinese while following a
                    // Chinese system counts as no change and the stored choice stays "system".
                    if (!newLang.equals(current)) {
                        changeAppLanguage(context, newLang);
                    }
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private static int getCheckedItem(String language) {
        switch (language) {
            case LanguageUtils.ENGLISH:
                return 2;
            case LanguageUtils.CHINESE:
                return 1;
            default:
                return 0;
        }
    }

    private static String getLanguageByPosition(int position) {
        switch (position) {
            case 1: return LanguageUtils.CHINESE;
            case 2: return LanguageUtils.ENGLISH;
            default: return LanguageUtils.FOLLOW_SYSTEM;
        }
    }

    private static void changeAppLanguage(Context context, String language) {
        // The cast requires the dialog to be opened with an Activity context; any other context
        // throws ClassCastException here.
        LanguageUtils.applyLanguage((Activity) context, language);
    }
}
