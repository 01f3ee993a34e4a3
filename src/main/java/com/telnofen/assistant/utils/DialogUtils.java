/*
 * Builds the app's dialogs. One is a two-button dialog inflated from a layout, which cancels
 * itself and then reports which button was pressed. The other is a loading dialog kept in one
 * static field, so at most one is tracked at a time. The show*Dialog presets differ only in their
 * labels and outside-touch setting. They all use the dialogPrompt title and pass -1 so the sure
 * button keeps its layout color.
 */
package com.telnofen.assistant.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.telnofen.assistant.R;

public class DialogUtils {
    /**
     * Only the most recent loading dialog is tracked. It keeps the context from the last show
     * call.
     */
    private static Dialog mLoadingDialog;
    public interface DialogSingleBtnClickListener{
        void btnOKClick();
    }
    public interface DialogTwoBtnClickListener{
        void btnCancelClick();
        void btnSureClick();
    }
    public static void showSaveCancelDialog(Context context, String description, DialogTwoBtnClickListener listener){
        showBaseDialogWithTwoButton(context, context.getString(R.string.dialogPrompt),
                description, "取消", "保存",-1,listener, true, false);
    }
    public static void showConfirmDeleteDialog(Context context, String description, DialogTwoBtnClickListener listener){
        showBaseDialogWithTwoButton(context, context.getString(R.string.dialogPrompt),
                description, "取消", "确定",-1,listener, true, false);
    }
    /**
     * Unlike the other presets, this one can also be cancelled by touching outside the dialog.
     */
    public static void showUpdateDialog(Context context, String description, DialogTwoBtnClickListener listener){
        showBaseDialogWithTwoButton(context, context.getString(R.string.dialogPrompt),
                description, "稍后更新", "马上更新",-1,listener, true, true);
    }
    public static void showPhotoDeleteDialog(Context context, String description, DialogTwoBtnClickListener listener){
        showBaseDialogWithTwoButton(context, context.getString(R.string.dialogPrompt),
                description, "取消",
                "确定", -1, listener, true, false);
    }

    public static void showBaseDialogWithTwoButton(Context context,
                                                   String title,
                                                   String description,
                                                   String cancelStr,
                                                   String sureStr,
                                                   int btnSureColor,
                                                   final DialogTwoBtnClickListener listener,
                                                   boolean isCancelable,
                                                   boolean canceledOnTouchOutside) {
        final Dialog mDialog = new Dialog(context, R.style.dialog_no_title);
        View contentView = View.inflate(context, R.layout.base_dialog_with_two_button, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_base_dialog_title);
        TextView tvDescription = contentView.findViewById(R.id.tv_base_dialog_description);
        Button btnSureButton = contentView.findViewById(R.id.btn_base_dialog_sure);
        Button btnCancel = contentView.findViewById(R.id.btn_base_dialog_cancel);
        // An empty or null text keeps the layout default. The description view is made visible
        // only when text is given.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(description)) {
            tvDescription.setText(description);
            tvDescription.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(cancelStr)) {
            btnCancel.setText(cancelStr);
        }
        if (!TextUtils.isEmpty(sureStr)) {
            btnSureButton.setText(sureStr);
        }
        // -1 means "keep the layout color", so opaque white (0xFFFFFFFF, which equals -1) can't be
        // chosen here.
        if (btnSureColor != -1) {
            btnSureButton.setTextColor(btnSureColor);
        }
        btnSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is cancelled before the callback runs. A null listener just closes
                // the dialog.
                mDialog.cancel();
                if (listener != null) {
                    listener.btnSureClick();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.cancel();
                if (listener != null) {
                    listener.btnCancelClick();
                }
            }
        });
        mDialog.setContentView(contentView);
        mDialog.setCancelable(isCancelable);
        mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        mDialog.show();
    }
    public static void showSimpleLoadingDialog(Context context){
        showBaseLoadingDialog(context, true, false,null);
    }

    public static void showBaseLoadingDialog(Context context,
                                              boolean isCancelable,
                                              boolean isCanExitOutSide,
                                              DialogInterface.OnCancelListener dismissListener) {
        // Each call closes the dialog shown before, builds a new one and replaces the stored
        // reference.
        dismissLoadingDialog();
        mLoadingDialog = new Dialog(context, R.style.dialog_no_title);
        View contentView = View.inflate(context, R.layout.base_loading_dialog, null);
        View loadingView = contentView.findViewById(R.id.ll_loading_data_dialog);
        loadingView.setVisibility(View.VISIBLE);
        mLoadingDialog.setContentView(contentView);
        mLoadingDialog.setCancelable(isCancelable);
        mLoadingDialog.setCanceledOnTouchOutside(isCanExitOutSide);
        // The listener runs only on cancel, such as back or an outside touch when allowed, not on
        // dismissLoadingDialog.
        mLoadingDialog.setOnCancelListener(dismissListener);
        mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is not showing. The reference is kept after
     * dismissal.
     */
    public static void dismissLoadingDialog(){
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public interface SetAddOtherLister {
        void setAddOtherItemLister(AdapterView<?> parent, View view, int position, long id);
        void setOnClickLister(View view);
    }
}
