/*
 * Wraps the activity_serial_port_normal layout: a LinearLayout root holding send and receive
 * panels, two EditText fields, two Switch controls, many TextViews and a nested title binding.
 * inflate builds the tree and passes it to bind, which looks up each required child by ID in a
 * fixed order and returns an instance only when all are present; the first absent ID is named in a
 * NullPointerException. topLayout is not looked up but is the root itself, so it and getRoot()
 * refer to the same view.
 */
package com.telnofen.assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telnofen.assistant.R;

/**
 * Every public field is final and non-null once bind returns, so code holding a binding from bind
 * or inflate can use them without null checks.
 */
public final class ActivitySerialPortNormalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Declared as plain View, as is rightview, so only View methods are available without a cast,
     * and any view class under this ID passes bind.
     */
    @NonNull
    public final View bottomView;

    @NonNull
    public final LinearLayout editlayout;

    @NonNull
    public final LinearLayout logLayout;

    @NonNull
    public final TextView porttypeName;

    /**
     * receiveContentEt and senderContentEt are the only EditText fields here, so they are the only
     * views whose text this binding exposes as editable.
     */
    @NonNull
    public final EditText receiveContentEt;

    /**
     * The framework android.widget.Switch, so the layout must declare that class or a subclass
     * under this ID, or bind throws ClassCastException.
     */
    @NonNull
    public final Switch receiveEncode;

    @NonNull
    public final TextView receiveHex;

    @NonNull
    public final LinearLayout receiveLayout;

    @NonNull
    public final RelativeLayout receiveconfgRelayout;

    @NonNull
    public final RelativeLayout receivetitleLayout;

    @NonNull
    public final View rightview;

    @NonNull
    public final LinearLayout sendLayout;

    @NonNull
    public final RelativeLayout sendconfgRelayout;

    @NonNull
    public final EditText senderContentEt;

    @NonNull
    public final Switch senderEncode;

    @NonNull
    public final TextView senderHex;

    @NonNull
    public final RelativeLayout sendtitleLayout;

    @NonNull
    public final RelativeLayout serialportRelayout;

    /**
     * A nested binding over the view with ID title; its inner views are reached through its own
     * fields, not through this class.
     */
    @NonNull
    public final LayoutTitleBinding title;

    /**
     * The same object as rootView; bind fills it by casting the root instead of by an ID lookup.
     */
    @NonNull
    public final LinearLayout topLayout;

    /**
     * Like the other tv_, tx_ and txt_ fields this is typed TextView, so a Button or any other
     * TextView subclass under the ID also passes bind.
     */
    @NonNull
    public final TextView tvClearRecevieData;

    @NonNull
    public final TextView tvClearSendData;

    @NonNull
    public final TextView tvForwardReceiveData;

    @NonNull
    public final TextView tvHistory;

    @NonNull
    public final TextView tvOpenPort;

    @NonNull
    public final TextView tvRecevieSetting;

    @NonNull
    public final TextView tvSendData;

    @NonNull
    public final TextView tvSendSetting;

    @NonNull
    public final TextView txSender;

    @NonNull
    public final TextView txSreceive;

    @NonNull
    public final TextView txtClear;

    @NonNull
    public final TextView txtRx;

    @NonNull
    public final TextView txtTx;

    /**
     * Private and called only from bind, after each looked-up argument has been checked for null;
     * rootView and topLayout are both the cast root.
     */
    private ActivitySerialPortNormalBinding(@NonNull LinearLayout rootView,
            @NonNull View bottomView, @NonNull LinearLayout editlayout,
            @NonNull LinearLayout logLayout, @NonNull TextView porttypeName,
            @NonNull EditText receiveContentEt, @NonNull Switch receiveEncode,
            @NonNull TextView receiveHex, @NonNull LinearLayout receiveLayout,
            @NonNull RelativeLayout receiveconfgRelayout,
            @NonNull RelativeLayout receivetitleLayout, @NonNull View rightview,
            @NonNull LinearLayout sendLayout, @NonNull RelativeLayout sendconfgRelayout,
            @NonNull EditText senderContentEt, @NonNull Switch senderEncode,
            @NonNull TextView senderHex, @NonNull RelativeLayout sendtitleLayout,
            @NonNull RelativeLayout serialportRelayout, @NonNull LayoutTitleBinding title,
            @NonNull LinearLayout topLayout, @NonNull TextView tvClearRecevieData,
            @NonNull TextView tvClearSendData, @NonNull TextView tvForwardReceiveData,
            @NonNull TextView tvHistory, @NonNull TextView tvOpenPort,
            @NonNull TextView tvRecevieSetting, @NonNull TextView tvSendData,
            @NonNull TextView tvSendSetting, @NonNull TextView txSender,
            @NonNull TextView txSreceive, @NonNull TextView txtClear, @NonNull TextView txtRx,
            @NonNull TextView txtTx) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.editlayout = editlayout;
        this.logLayout = logLayout;
        this.porttypeName = porttypeName;
        this.receiveContentEt = receiveContentEt;
        this.receiveEncode = receiveEncode;
        this.receiveHex = receiveHex;
        this.receiveLayout = receiveLayout;
        this.receiveconfgRelayout = receiveconfgRelayout;
        this.receivetitleLayout = receivetitleLayout;
        this.rightview = rightview;
        this.sendLayout = sendLayout;
        this.sendconfgRelayout = sendconfgRelayout;
        this.senderContentEt = senderContentEt;
        this.senderEncode = senderEncode;
        this.senderHex = senderHex;
        this.sendtitleLayout = sendtitleLayout;
        this.serialportRelayout = serialportRelayout;
        this.title = title;
        this.topLayout = topLayout;
        this.tvClearRecevieData = tvClearRecevieData;
        this.tvClearSendData = tvClearSendData;
        this.tvForwardReceiveData = tvForwardReceiveData;
        this.tvHistory = tvHistory;
        this.tvOpenPort = tvOpenPort;
        this.tvRecevieSetting = tvRecevieSetting;
        this.tvSendData = tvSendData;
        this.tvSendSetting = tvSendSetting;
        this.txSender = txSender;
        this.txSreceive = txSreceive;
        this.txtClear = txtClear;
        this.txtRx = txtRx;
        this.txtTx = txtTx;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySerialPortNormalBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container; the
        // three-argument form supplies them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySerialPortNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root rather than parent, and
        // bind needs that root.
        View root = inflater.inflate(R.layout.activity_serial_port_normal, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySerialPortNormalBinding bind(@NonNull View rootView) {
        // id holds the view being looked up so a missing one can be reported by name.
        int id;
        // Lookups run in field order and the first null breaks out with id still set. For example,
        // if the layout lacks tv_history, the title is bound, the three tv_ lookups before it
        // pass, and the message names tv_history.
        missingId: {
            id = R.id.bottom_view;
            // findChildViewById searches only the root's descendants, so an ID on the root itself
            // cannot be found this way; topLayout below comes from a cast instead.
            View bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.editlayout;
            LinearLayout editlayout = ViewBindings.findChildViewById(rootView, id);
            if (editlayout == null) {
                break missingId;
            }

            id = R.id.log_layout;
            LinearLayout logLayout = ViewBindings.findChildViewById(rootView, id);
            if (logLayout == null) {
                break missingId;
            }

            id = R.id.porttype_name;
            TextView porttypeName = ViewBindings.findChildViewById(rootView, id);
            if (porttypeName == null) {
                break missingId;
            }

            id = R.id.receive_content_et;
            EditText receiveContentEt = ViewBindings.findChildViewById(rootView, id);
            if (receiveContentEt == null) {
                break missingId;
            }

            id = R.id.receive_encode;
            Switch receiveEncode = ViewBindings.findChildViewById(rootView, id);
            if (receiveEncode == null) {
                break missingId;
            }

            id = R.id.receive_hex;
            TextView receiveHex = ViewBindings.findChildViewById(rootView, id);
            if (receiveHex == null) {
                break missingId;
            }

            id = R.id.receive_layout;
            LinearLayout receiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveLayout == null) {
                break missingId;
            }

            id = R.id.receiveconfg_relayout;
            RelativeLayout receiveconfgRelayout = ViewBindings.findChildViewById(rootView, id);
            if (receiveconfgRelayout == null) {
                break missingId;
            }

            id = R.id.receivetitle_layout;
            RelativeLayout receivetitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (receivetitleLayout == null) {
                break missingId;
            }

            id = R.id.rightview;
            View rightview = ViewBindings.findChildViewById(rootView, id);
            if (rightview == null) {
                break missingId;
            }

            id = R.id.send_layout;
            LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendLayout == null) {
                break missingId;
            }

            id = R.id.sendconfg_relayout;
            RelativeLayout sendconfgRelayout = ViewBindings.findChildViewById(rootView, id);
            if (sendconfgRelayout == null) {
                break missingId;
            }

            id = R.id.sender_content_et;
            EditText senderContentEt = ViewBindings.findChildViewById(rootView, id);
            if (senderContentEt == null) {
                break missingId;
            }

            id = R.id.sender_encode;
            Switch senderEncode = ViewBindings.findChildViewById(rootView, id);
            if (senderEncode == null) {
                break missingId;
            }

            id = R.id.sender_hex;
            TextView senderHex = ViewBindings.findChildViewById(rootView, id);
            if (senderHex == null) {
                break missingId;
            }

            id = R.id.sendtitle_layout;
            RelativeLayout sendtitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendtitleLayout == null) {
                break missingId;
            }

            id = R.id.serialport_relayout;
            RelativeLayout serialportRelayout = ViewBindings.findChildViewById(rootView, id);
            if (serialportRelayout == null) {
                break missingId;
            }

            id = R.id.title;
            // Kept as View because it is handed to LayoutTitleBinding.bind; any exception from
            // that call propagates before the lookups that follow.
            View title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            LayoutTitleBinding binding_title = LayoutTitleBinding.bind(title);

            // A cast, not a lookup, so it is non-null whenever rootView is; a root of another type
            // throws ClassCastException here, before the tv_ lookups below run.
            LinearLayout topLayout = (LinearLayout) rootView;

            id = R.id.tv_clearRecevieData;
            TextView tvClearRecevieData = ViewBindings.findChildViewById(rootView, id);
            if (tvClearRecevieData == null) {
                break missingId;
            }

            id = R.id.tv_clearSendData;
            TextView tvClearSendData = ViewBindings.findChildViewById(rootView, id);
            if (tvClearSendData == null) {
                break missingId;
            }

            id = R.id.tv_forwardReceiveData;
            TextView tvForwardReceiveData = ViewBindings.findChildViewById(rootView, id);
            if (tvForwardReceiveData == null) {
                break missingId;
            }

            id = R.id.tv_history;
            TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
            if (tvHistory == null) {
                break missingId;
            }

            id = R.id.tv_openPort;
            TextView tvOpenPort = ViewBindings.findChildViewById(rootView, id);
            if (tvOpenPort == null) {
                break missingId;
            }

            id = R.id.tv_recevieSetting;
            TextView tvRecevieSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvRecevieSetting == null) {
                break missingId;
            }

            id = R.id.tv_sendData;
            TextView tvSendData = ViewBindings.findChildViewById(rootView, id);
            if (tvSendData == null) {
                break missingId;
            }

            id = R.id.tv_sendSetting;
            TextView tvSendSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSetting == null) {
                break missingId;
            }

            id = R.id.tx_sender;
            TextView txSender = ViewBindings.findChildViewById(rootView, id);
            if (txSender == null) {
                break missingId;
            }

            id = R.id.tx_sreceive;
            TextView txSreceive = ViewBindings.findChildViewById(rootView, id);
            if (txSreceive == null) {
                break missingId;
            }

            id = R.id.txt_clear;
            TextView txtClear = ViewBindings.findChildViewById(rootView, id);
            if (txtClear == null) {
                break missingId;
            }

            id = R.id.txt_rx;
            TextView txtRx = ViewBindings.findChildViewById(rootView, id);
            if (txtRx == null) {
                break missingId;
            }

            id = R.id.txt_tx;
            TextView txtTx = ViewBindings.findChildViewById(rootView, id);
            if (txtTx == null) {
                break missingId;
            }

            // rootView is cast again here; topLayout already holds the same reference, so
            // getRoot() and topLayout return one view.
            return new ActivitySerialPortNormalBinding((LinearLayout) rootView, bottomView,
                    editlayout, logLayout, porttypeName, receiveContentEt, receiveEncode,
                    receiveHex, receiveLayout, receiveconfgRelayout, receivetitleLayout, rightview,
                    sendLayout, sendconfgRelayout, senderContentEt, senderEncode, senderHex,
                    sendtitleLayout, serialportRelayout, binding_title, topLayout,
                    tvClearRecevieData, tvClearSendData, tvForwardReceiveData, tvHistory,
                    tvOpenPort, tvRecevieSetting, tvSendData, tvSendSetting, txSender, txSreceive,
                    txtClear, txtRx, txtTx);
        }
        // getResourceName gives the package:type/name form, so if only the last lookup fails the
        // message ends with txt_tx.
        String missingId = rootView.getResources().getResourceName(id);
        // Not caught here, so a layout missing any required ID fails when inflate or bind is
        // called instead of later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
