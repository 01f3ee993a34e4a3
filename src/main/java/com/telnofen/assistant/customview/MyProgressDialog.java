package com.telnofen.assistant.customview;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The download progress dialog. setMax and setProgress may be called off the UI thread:
 * ProgressDialog hands them to its ProgressBar, which posts its refresh.
 */
public class MyProgressDialog extends ProgressDialog {
    public MyProgressDialog(Context context) {
        super(context);
    }
}
