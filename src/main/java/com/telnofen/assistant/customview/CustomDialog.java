/*
 * Shows a non-cancelable input dialog with a title, one text field and confirm and cancel buttons.
 * The constructor inflates the layout once and wires the buttons. Callers set the title and an
 * OnConfirmClickListener, which gets the typed text and decides whether the dialog closes. The
 * public setContentView overrides do nothing, so the inflated view stays the content.
 */
package com.telnofen.assistant.customview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.telnofen.assistant.R;

public class CustomDialog extends Dialog {

    private TextView tv_title;
    private EditText editText;
    private TextView positiveButton, negativeButton;

    public CustomDialog(Context context) {
        super(context, R.style.DialogNoTitle);
        setCanceledOnTouchOutside(false);
        setCustomDialog();
        // Because the dialog is not cancelable, the back key is handled by the key listener below
        // rather than by the default cancel path.
        setCancelable(false);
    }

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.input_dialog, null);
        tv_title = mView.findViewById(R.id.title);
        editText = mView.findViewById(R.id.number);
        positiveButton = mView.findViewById(R.id.positiveButton);
        negativeButton = mView.findViewById(R.id.tv_cancel);
        setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_DOWN) {
                    dialog.dismiss();
                }
                // Returning false leaves the event to default handling after the dismiss.
                return false;
            }
        });

        final CustomDialog dialog = this;
        negativeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener must be set before confirm is tapped. True closes the dialog; false
                // keeps it open with the text intact.
                if (listener.onClick(editText.getText().toString())) {
                    dialog.dismiss();
                }
            }
        });
        // super is needed here because this class's own setContentView overrides are empty.
        super.setContentView(mView);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public View getEditText() {
        return editText;
    }

    OnConfirmClickListener listener;

    public void setOnConfirmListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onClick gets the field's text as a String and returns whether to dismiss the dialog.
     */
    public interface OnConfirmClickListener {
        boolean onClick(String editText);
    }

    @Override
    public void setContentView(int layoutResID) {
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    @Override
    public void setContentView(View view) {
    }
}
