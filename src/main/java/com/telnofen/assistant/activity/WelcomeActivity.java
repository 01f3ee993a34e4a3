/*
 * Gates the app on privacy consent. A stored flag says whether consent was given; if so, onCreate
 * goes straight on to the home menu. Otherwise a dialog that can't be cancelled offers agree,
 * which stores the flag and goes on; disagree, which closes the app screen; and a link to the
 * policy page.
 */
package com.telnofen.assistant.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.common.utils.SharePrefUtil;
import com.telnofen.assistant.R;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.utils.ActivityUtils;

/**
 * The launcher. The first start asks for consent to the privacy policy; once it is given, every
 * start goes straight on to the home menu.
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // A missing flag counts as not accepted.
        if (SharePrefUtil.getBoolean(ConstantValues.AcceptedPrivacyPolicy, false)) {
            goOn();
        } else {
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_no_title);
        View view = View.inflate(this, R.layout.dialog_privacy, null);
        dialog.setContentView(view);
        // Only agree or disagree can close the dialog.
        dialog.setCancelable(false);
        view.findViewById(R.id.btn_agree).setOnClickListener(v -> {
            // The flag is stored before going on, so later starts skip the dialog.
            SharePrefUtil.putBoolean(ConstantValues.AcceptedPrivacyPolicy, true);
            dialog.dismiss();
            goOn();
        });
        view.findViewById(R.id.privacypolicy_text).setOnClickListener(v ->
                ActivityUtils.showWeb(this, getString(R.string.privacypolicy), ConstantValues.ServerUrl));
        // Nothing is stored, so the next start asks again.
        view.findViewById(R.id.btn_disagree).setOnClickListener(v -> {
            dialog.dismiss();
            finish();
        });
        dialog.show();
    }

    private void goOn() {
        startActivity(new Intent(this, MainActivity.class));
        // The welcome screen is finished so back from the home menu does not return to it.
        finish();
    }
}
