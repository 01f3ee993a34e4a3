/*
 * Drives a serial-port debugging screen. It loads the persisted device, send, receive, save and
 * file-send settings, builds two full-screen settings popups, and opens or closes a communicator
 * that a factory creates for the configured port type. Received data flows from that communicator
 * into a bridge layer, whose listener first offers it to the auto-acknowledge matcher and then to
 * the UI processor, which renders text and keeps counts. Outgoing data goes through sendBytes. It
 * is sent either once from the UI thread, or in a loop on a background thread that runs while the
 * volatile isSending flag stays true. The payload is either the editor text or packages read from
 * a chosen file. All settings and the send history are written back on stop and on destroy.
 */
package com.telnofen.assistant.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.common.objects.KeyValuePair;
import com.common.objects.ObjectPair;
import com.common.utils.LogUtils;
import com.common.utils.StringUtils;
import com.common.utils.ThreadPool;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.CanDeletePopAdapter;
import com.telnofen.assistant.adapter.DeviationPopAdapter;
import com.telnofen.assistant.autoack.MatchParserManager;
import com.telnofen.assistant.bean.DataReceiveConfig;
import com.telnofen.assistant.bean.DataSendConfig;
import com.telnofen.assistant.bean.FileSendConfig;
import com.telnofen.assistant.bean.SaveConfig;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
import com.telnofen.assistant.serialport.StoreDataProcessor;
import com.telnofen.assistant.serialport.UIDataProcessor;
import com.telnofen.assistant.utils.ActivityUtils;
import com.telnofen.assistant.utils.DialogUtils;
import com.telnofen.assistant.utils.ScreenUtils;
import com.telnofen.serialport.CachedItem;
import com.telnofen.serialport.ComunicatorFactory;
import com.telnofen.serialport.IConnectListenner;
import com.telnofen.serialport.ISendListenner;
import com.telnofen.serialport.ISerialPortComunicator;
import com.telnofen.serialport.ISeriaportConfig;
import com.telnofen.serialport.OnDataReceivedListener;
import com.telnofen.serialport.ReceiveDataBrigeLayer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The xUtils ContentView annotation supplies the layout. The inject call in onCreate fills every
 * ViewInject field and wires every Event method. Controls inside the two popups are found by hand
 * and routed through this class's onClick instead.
 */
@ContentView(R.layout.activity_serial_port_normal)
public class SerialPortNormalActivity extends BaseActivity
        implements View.OnClickListener {
    private static final int REQUEST_CODE = 1;
    /**
     * Request code for the auto-acknowledge editor. A RESULT_OK return under this code makes
     * onActivityResult reload the matcher rules.
     */
    private static final int REQUEST_CODE_AUTOACK = 101;
    /**
     * Device settings for the ptype passed in the intent. Its port type chooses the communicator
     * implementation, and its description parts fill the header line.
     */
    ISeriaportConfig serialPortP;
    /**
     * Stays null until the first open. openDevice closes any earlier instance before replacing it,
     * so at most one communicator is held at a time.
     */
    ISerialPortComunicator portComunicator = null;
    /**
     * Renders received and sent data into receive_content_et and keeps the TX and RX counts. It is
     * created in initUI and set to null in onDestroy.
     */
    UIDataProcessor etUtil = null;
    /**
     * Bridge handed to every communicator the factory creates. It is started once in initUI and
     * disposed in onDestroy.
     */
    ReceiveDataBrigeLayer dataProcessor;
    OnDataReceivedListener receivedListener;
    DataReceiveConfig receiveConfig;
    DataSendConfig sendConfig;
    /**
     * Non-null only while a store processor has been created through bindSaveFileListener.
     * unbindSaveFileListener detaches it from etUtil and sets it back to null.
     */
    StoreDataProcessor saveFileListener;
    SaveConfig saveConfig;
    /**
     * Built during field initialization, so the persisted send history is loaded before onCreate
     * runs.
     */
    SingleSendManager historyManager = new SingleSendManager();
    /**
     * Auto-acknowledge matcher. resetAutoAck reloads it on a pool thread, and it is offered every
     * received item while it reports itself enabled.
     */
    MatchParserManager matchManager = new MatchParserManager();
    FileSendConfig fileSendConfig;

    @ViewInject(R.id.bottom_view)
    private View bottom_view;

    @ViewInject(R.id.porttype_name)
    private TextView porttype_name;
    /**
     * Anchor under which both settings popups drop down.
     */
    @ViewInject(R.id.rightview)
    View rightview;

    @ViewInject(R.id.receive_content_et)
    private EditText receive_content_et;

    @ViewInject(R.id.sender_content_et)
    private EditText sender_content_et;

    @ViewInject(R.id.txt_tx)
    TextView txt_tx;

    @ViewInject(R.id.txt_rx)
    TextView txt_rx;

    @ViewInject(R.id.tv_recevieSetting)
    TextView tv_recevieSetting;
    @ViewInject(R.id.tv_sendSetting)
    TextView tv_sendSetting;
    @ViewInject(R.id.tv_forwardReceiveData)
    TextView forwardReceiveData;

    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;

    @ViewInject(R.id.tv_clearRecevieData)
    private TextView tv_clearRecevieData;

    @ViewInject(R.id.tv_clearSendData)
    private TextView tv_clearSendData;

    @ViewInject(R.id.tv_openPort)
    private TextView tv_openPort;

    @ViewInject(R.id.tv_sendData)
    private TextView tv_sendData;

    @ViewInject(R.id.iv_top_back)
    ImageView iv_top_back;
    @ViewInject(R.id.txt_clear)
    TextView txt_clear;
    @ViewInject(R.id.tv_top_title)
    TextView tv_top_title;
    @ViewInject(R.id.receive_encode)
    private Switch receive_encode;

    @ViewInject(R.id.sender_encode)
    private Switch sender_encode;

    private LinearLayout sendlayoutpop;//整个实现弹出添加的view
    private RelativeLayout layoutpop;//整个实现弹出添加的view
    /**
     * Full-screen receive-options popup. It is built once in initReceiveSettgingsPop and shown
     * again on each tap of tv_recevieSetting.
     */
    private PopupWindow receiveSettings;
    private PopupWindow sendSettings;
    ImageButton sw_hideData;
    ImageButton sw_lineFeed;
    ImageButton sw_saveFile;
    EditText fileName_et;
    Switch sw_saveType;
    ImageButton sw_logMode;
    TextView btn_recevie_cancel;
    TextView btn_send_cancel;
    ImageButton sw_sendfile;
    ImageButton sw_cycle;
    ImageButton sw_escapechar;
    EditText send_interval_et;
    RelativeLayout autoack_relayout;
    TextView autoack_name;
    RelativeLayout protocol_relayout;
    TextView protocol_name;
    EditText packagesize_et;
    EditText delayed_et;
    RelativeLayout selectFile_relayout;
    TextView selectFile_name;
    /**
     * Order matters: views are injected first, configs loaded second, and the UI built last,
     * because initUI reads both the views and the configs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ViewInject fields and Event handlers. initUI below dereferences those views,
        // so it cannot run before this call.
        x.view().inject(this);
        // Runs before initUI because UIDataProcessor and both popups read these config objects
        // when they are built.
        loadConfigs();
        initUI();
    }

    void loadConfigs() {
        // ptype falls back to 0 when the launching intent does not carry it.
        int ptype = getIntent().getIntExtra("ptype", 0);
        serialPortP = SerialPortUIHelper.getDeviceConfig(ConstantValues.SerialPort_Prefix_Normal, ptype);
        sendConfig = SerialPortUIHelper.getDataSendConfig(ConstantValues.SerialPort_Prefix_Normal);
        receiveConfig = SerialPortUIHelper.getDataRecevieConfig();
        saveConfig = SerialPortUIHelper.getSaveConfig();
        fileSendConfig = SerialPortUIHelper.getFileSendConfig(ConstantValues.SerialPort_Prefix_Normal);
    }

    private void initUI() {
        topLayout.setKeepScreenOn(true);
        iv_top_back.setVisibility(View.VISIBLE);
        tv_top_title.setText(getString(R.string.normaldebug));
        // Joins the description parts with two spaces for the header text.
        String description = String.join("  ", serialPortP.getDescription());
        porttype_name.setText(description);
        etUtil = new UIDataProcessor(this, receive_content_et, txt_rx, txt_tx, receiveConfig, sendConfig);
        dataProcessor = new ReceiveDataBrigeLayer();
        // Single listener through which the bridge reports data, clears, disposal, closure and
        // receive errors to this screen.
        receivedListener = new OnDataReceivedListener() {
            @Override
            public void onDataReceived(CachedItem item) {
                // The matcher gets the raw bytes before the item is handed to the display
                // processor.
                if (matchManager.isEnabled()) {
                    matchManager.autoAck(item.getData());
                }
                etUtil.receive(item);
            }

            @Override
            public void clear() {
                etUtil.clear();
            }

            @Override
            public void dispose() {
                etUtil.dispose();
            }

            @Override
            public void onClosed() {
                // A closure reported by the bridge goes through closeDevice, which also resets the
                // open button label and stops any running send.
                closeDevice();
            }

            @Override
            public void onReceeiveError(String errorMessage) {
                etUtil.sendLog(errorMessage);
            }
        };
        // The listener is bound before start, so the bridge already has its consumer when it
        // begins running.
        dataProcessor.bindListener(receivedListener);
        dataProcessor.start();

        // The popups are built after etUtil exists, because initReceiveSettgingsPop calls
        // bindSaveFileListener, which binds to etUtil.
        initReceiveSettgingsPop();
        initSendSettgingsPop();
        // Runs after the receive popup is built, since resetAutoAck writes its status into
        // autoack_name, a view from that popup.
        initAutoAck();
    }

    /**
     * Wires the matcher callbacks. Errors go to the log view, and each acknowledgement is sent
     * through ackBytes with its payload and hex flag. It then loads the rules once through
     * resetAutoAck.
     */
    void initAutoAck() {
        matchManager.setOnAutoAckLisstener(new MatchParserManager.OnAutoAckLisstener() {
            @Override
            public void onError(Throwable throwable) {
                etUtil.sendLog(throwable.getMessage());
            }

            @Override
            public void Ack(ObjectPair<byte[], Boolean> bytesContainer) {
                SerialPortNormalActivity.this.ackBytes(bytesContainer.first, bytesContainer.second);
            }
        });
        resetAutoAck();
    }

    /**
     * Reloads the matcher on the shared thread pool. It updates the enabled label on the UI
     * thread, then starts the matcher if it is enabled, or clears and stops it otherwise. Any
     * throwable is only written to the log view.
     */
    void resetAutoAck() {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    matchManager.reaload();
                    // Posted to the UI thread because this runnable runs on a pool thread and
                    // touches a view.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean enabled = matchManager.isEnabled();
                            autoack_name.setText(getString(enabled ? R.string.enabled : R.string.disabled));
                        }
                    });
                    // isEnabled is read again here on the pool thread, independently of the value
                    // shown by the posted label update.
                    if (matchManager.isEnabled()) {
                        matchManager.start();
                    } else {
                        matchManager.clear();
                        matchManager.stop();
                    }
                } catch (Throwable throwable) {
                    etUtil.sendLog(throwable.getMessage());
                }
            }
        }, 200);
    }

    /**
     * Inflates the receive-options popup and sizes its panel. It wires the toggles to onClick, and
     * the file-name and save-type controls to saveConfig. It then mirrors the loaded configs into
     * the controls and rebinds the store processor if saving was left on.
     */
    private void initReceiveSettgingsPop() {
        final LayoutInflater layoutInflater = (LayoutInflater)  getSystemService(LAYOUT_INFLATER_SERVICE);
        View mPopView = layoutInflater.inflate(R.layout.receivesettings, null);
        // The popup fills the screen and is focusable (the last argument), so taps outside the
        // panel still land on mPopView's touch listener.
        receiveSettings = new PopupWindow(mPopView,
                LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT,true);

        // A solid colour drawable serves as the popup's backdrop.
        ColorDrawable dw = new ColorDrawable(0x90000000);
        receiveSettings.setBackgroundDrawable(dw);
        receiveSettings.setAnimationStyle(R.style.PopupAnimation);
        layoutpop=mPopView.findViewById(R.id.poplayout);
        layoutpop.setBackgroundColor(getResources().getColor(R.color.white));
        // the settings panel covers five sixths of the screen width
        layoutpop.getLayoutParams().width = ScreenUtils.getScreenWidth(this) - ScreenUtils.getScreenWidth(this)/6;
        // Dismisses when the touch is left of the panel's left edge. Example: screen width 1080,
        // panel width 900 gives a = 180; a touch at x = 100 closes the popup, while a touch at x =
        // 500 does not.
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int width = layoutpop.getWidth();
                int a = ScreenUtils.getScreenWidth(SerialPortNormalActivity.this)-width;
                if ((int)event.getX()<a) {
                    receiveSettings.dismiss();
                }
                // Returns true so the event is consumed whether or not the popup closes.
                return true;
            }
        });
        sw_logMode = mPopView.findViewById(R.id.sw_logMode);
        sw_logMode.setOnClickListener(this);
        sw_lineFeed = mPopView.findViewById(R.id.sw_lineFeed);
        sw_lineFeed.setOnClickListener(this);
        sw_hideData = mPopView.findViewById(R.id.sw_hideData);
        sw_hideData.setOnClickListener(this);
        sw_saveFile = mPopView.findViewById(R.id.sw_saveFile);
        sw_saveFile.setOnClickListener(this);
        autoack_relayout = mPopView.findViewById(R.id.autoack_relayout);
        autoack_relayout.setOnClickListener(this);
        autoack_name = mPopView.findViewById(R.id.autoack_name);

        fileName_et = mPopView.findViewById(R.id.fileName_et);
        // The field starts with the persisted name. The watcher is added after this, so this
        // setText does not trigger it.
        fileName_et.setText(saveConfig.getFileName());
        fileName_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String oldFileName = saveConfig.getFileName();
                String currentName = editable.toString();
                // The setText revert below re-enters this watcher with the stored name. This
                // equality check makes that re-entry a no-op instead of a loop.
                if (Objects.equals(oldFileName, currentName)) return;
                // The file name is locked while the port is open: the field is reverted to the
                // stored name and a toast explains why.
                if (portComunicator != null && portComunicator.isOpened()) {
                    fileName_et.setText(saveConfig.getFileName());
                    ToastUtils.show(SerialPortNormalActivity.this, getString(R.string.portOpened));
                    return;
                }
                saveConfig.setFileName(currentName);
                // An empty name drops the store processor. Any other name rebinds, and
                // bindSaveFileListener only does that while saving to file is switched on.
                if (TextUtils.isEmpty(currentName)) {
                    unbindSaveFileListener();
                }
                else {
                    bindSaveFileListener();
                }
            }
        });

        sw_saveType = mPopView.findViewById(R.id.sw_saveType);
        // Chooses the storage type kept in saveConfig. Like the file name, it can only change
        // while the port is closed.
        sw_saveType.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Absorbs the programmatic setChecked calls: the revert below and the initial sync
                // near the end of this method both pass the stored value.
                if (isChecked == saveConfig.isLogStored()) return;
                if (portComunicator != null && portComunicator.isOpened()) {
                    sw_saveType.setChecked(saveConfig.isLogStored());
                    ToastUtils.show(SerialPortNormalActivity.this, getString(R.string.portOpened));
                    return;
                }
                saveConfig.setLogStored(isChecked);
                // Rebinding reuses any existing processor and calls its resetFile, so the change
                // applies to the processor already bound.
                bindSaveFileListener();
            }
        });
        sw_saveType.setOnClickListener(this);

        btn_recevie_cancel = mPopView.findViewById(R.id.btn_recevie_cancel);
        btn_recevie_cancel.setOnClickListener(this);


        // receive_encode sits on the main screen, not in the popup, but is synced here along with
        // the other receive options. If the state changes, the Event handler writes the same value
        // back into receiveConfig.
        receive_encode.setChecked(receiveConfig.isHex());
        sw_logMode.setSelected(receiveConfig.isLogMode());
        sw_lineFeed.setSelected(receiveConfig.isLineFeed());
        sw_hideData.setSelected(receiveConfig.isHideData());
        sw_saveFile.setSelected(receiveConfig.isSaveFile());
        sw_saveType.setChecked(saveConfig.isLogStored());
        // Re-creates the store processor when saving to file was left on in the persisted config.
        // The call returns false and does nothing when saving is off or the name is empty.
        bindSaveFileListener();
    }

    /**
     * Inflates the send-options popup with the same sizing and dismissal scheme as the receive
     * popup. It wires the cycle, file-send and escape toggles and the protocol and file pickers,
     * and adds watchers that validate the interval, package size and package delay fields. It also
     * decides whether the send editor shows the file path or the latest history entry.
     */
    private void initSendSettgingsPop() {
        final LayoutInflater layoutInflater = (LayoutInflater)  getSystemService(LAYOUT_INFLATER_SERVICE);
        View mPopView = layoutInflater.inflate(R.layout.sendsettings, null);
        sendSettings = new PopupWindow(mPopView,
                LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT,true);

        ColorDrawable dw = new ColorDrawable(0x90000000);
        sendSettings.setBackgroundDrawable(dw);
        sendSettings.setAnimationStyle(R.style.PopupAnimation);
        sendlayoutpop = mPopView.findViewById(R.id.sendpoplayout);
        sendlayoutpop.setBackgroundColor(getResources().getColor(R.color.white));
        // the settings panel covers five sixths of the screen width
        sendlayoutpop.getLayoutParams().width = ScreenUtils.getScreenWidth(this) - ScreenUtils.getScreenWidth(this)/6;
        mPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int width = sendlayoutpop.getWidth();
                int a = ScreenUtils.getScreenWidth(SerialPortNormalActivity.this)-width;
                if ((int)event.getX()<a) {
                    sendSettings.dismiss();
                }
                return true;
            }
        });
        sw_cycle = mPopView.findViewById(R.id.sw_cycle);
        sw_cycle.setOnClickListener(this);
        sw_cycle.setSelected(sendConfig.isCycle());
        send_interval_et = mPopView.findViewById(R.id.send_interval_et);
        // Concatenating with an empty string turns the int into text. Passing the int directly to
        // setText would be taken as a string resource id.
        send_interval_et.setText(""+sendConfig.getIntervalMills());
        send_interval_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                // An empty field leaves the last applied interval in place.
                if (!s.isEmpty()) {
                    int t;
                    try {
                        t = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // a number too large for an int is left unapplied
                        return;
                    }
                    // A negative number is replaced by "0", which re-enters this watcher and
                    // applies 0. A lone "-" fails to parse and is left alone.
                    if (t<0) {
                        send_interval_et.setText("0");
                        return;
                    }
                    // Applied even while a cycle send runs, because both send loops read
                    // getIntervalMills again on every pass.
                    sendConfig.setIntervalMills(t);
                }
            }
        });
        sw_sendfile = mPopView.findViewById(R.id.sw_sendfile);
        sw_sendfile.setOnClickListener(this);
        sw_sendfile.setSelected(fileSendConfig.isEnabled());
        sw_escapechar = mPopView.findViewById(R.id.sw_escapechar);
        sw_escapechar.setOnClickListener(this);
        sw_escapechar.setSelected(sendConfig.isEscapechar());
        selectFile_relayout = mPopView.findViewById(R.id.selectFile_relayout);
        selectFile_relayout.setOnClickListener(this);
        selectFile_name = mPopView.findViewById(R.id.selectFile_name);
        selectFile_name.setText(fileSendConfig.getFilePath());
        // With file sending on, the editor shows the file path and is locked. Otherwise it is
        // filled with the most recent history text, or left empty if there is none.
        if (fileSendConfig.isEnabled()) {
            sender_content_et.setText(fileSendConfig.getFilePath());
            sender_content_et.setEnabled(false);
        }
        else {
            sender_content_et.setText(historyManager.getLasted());
        }
        protocol_relayout = mPopView.findViewById(R.id.protocol_relayout);
        protocol_relayout.setOnClickListener(this);
        protocol_name = mPopView.findViewById(R.id.protocol_name);
        String[] types = getResources().getStringArray(R.array.protocolTypes);
        // getType indexes the protocolTypes array directly. The picker in onClick stores the index
        // of the chosen entry, so the two stay aligned.
        protocol_name.setText(types[fileSendConfig.getType()]);
        packagesize_et = mPopView.findViewById(R.id.packagesize_et);
        packagesize_et.setText("" + fileSendConfig.getPackageSize());
        packagesize_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!s.isEmpty()) {
                    int t;
                    try {
                        t = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // a number too large for an int is left unapplied
                        return;
                    }
                    // A negative value resets the field to "0". The equality return absorbs
                    // re-entry from the setText calls here and in the isSending branch, both of
                    // which write the stored value or 0.
                    if (t<0) {
                        packagesize_et.setText("0");
                        return;
                    } else if (t == fileSendConfig.getPackageSize()) {
                        return;
                    }
                    // The package size cannot change during a send. The field is reverted to the
                    // stored size and a toast is shown.
                    if (isSending) {
                        ToastUtils.show(SerialPortNormalActivity.this, getString(R.string.isSending));
                        packagesize_et.setText("" + fileSendConfig.getPackageSize());
                        return;
                    }
                    // Read once at the start of every sendFile pass, so the new size applies from
                    // the next pass.
                    fileSendConfig.setPackageSize(t);
                }
            }
        });
        delayed_et = mPopView.findViewById(R.id.delayed_et);
        delayed_et.setText(""+fileSendConfig.getIntvalMills());
        delayed_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                String s = editable.toString();
                if (!s.isEmpty()) {
                    int t;
                    try {
                        t = Integer.parseInt(s);
                    } catch (NumberFormatException e) {
                        // a number too large for an int is left unapplied
                        return;
                    }
                    // Same rules as the package-size field, applied to the pause in milliseconds
                    // that sendFile sleeps after each package.
                    if (t<0) {
                        delayed_et.setText("0");
                        return;
                    } else if (t == fileSendConfig.getIntvalMills()) {
                        return;
                    }
                    if (isSending) {
                        ToastUtils.show(SerialPortNormalActivity.this, getString(R.string.isSending));
                        delayed_et.setText("" + fileSendConfig.getIntvalMills());
                        return;
                    }
                    fileSendConfig.setIntvalMills(t);
                }
            }
        });
        btn_send_cancel = mPopView.findViewById(R.id.btn_send_cancel);
        btn_send_cancel.setOnClickListener(this);
        // The main-screen hex switch is synced here. Its change handler returns at once because
        // the value already matches sendConfig, so the editor text is not validated at this point.
        sender_encode.setChecked(sendConfig.isHex());
    }

    @Event(value = R.id.tv_sendSetting, type = View.OnClickListener.class)
    private void onSendSettingClick(View view) {
        // Drops the full-screen send popup down from rightview.
        sendSettings.showAsDropDown(rightview);
    }

    @Event(value = R.id.tv_recevieSetting, type = View.OnClickListener.class)
    private void onReceiveSettingClick(View view) {
        receiveSettings.showAsDropDown(rightview);
    }


    /**
     * Dispatches clicks from the popup controls by view id. Plain toggles flip their selected
     * state and copy it into the matching config. The save-to-file, file-send, protocol and
     * file-picker controls refuse with a toast while the port is open or a send is running.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sw_logMode:
                sw_logMode.setSelected(!sw_logMode.isSelected());
                receiveConfig.setLogMode(sw_logMode.isSelected());
                break;
            case R.id.sw_lineFeed:
                sw_lineFeed.setSelected(!sw_lineFeed.isSelected());
                receiveConfig.setLineFeed(sw_lineFeed.isSelected());
                break;
            case R.id.sw_hideData:
                sw_hideData.setSelected(!sw_hideData.isSelected());
                receiveConfig.setHideData(sw_hideData.isSelected());
                break;
            case R.id.btn_recevie_cancel:
                receiveSettings.dismiss();
                break;
            case R.id.btn_send_cancel:
                sendSettings.dismiss();
                break;
            case R.id.sw_saveFile:
                // Saving to file is toggled only while the port is closed, matching the locks on
                // the file name and save type.
                if (portComunicator != null && portComunicator.isOpened()) {
                    ToastUtils.show(this, getString(R.string.portOpened));
                    return;
                }
                // Turning saving on needs a file name; turning it off does not. Example: with
                // saving off and an empty name, a tap shows inputFileName and changes nothing.
                if (!sw_saveFile.isSelected() && TextUtils.isEmpty(saveConfig.getFileName())) {
                    ToastUtils.show(this, getString(R.string.inputFileName));
                    return;
                }
                sw_saveFile.setSelected(!sw_saveFile.isSelected());
                receiveConfig.setSaveFile(sw_saveFile.isSelected());
                if (sw_saveFile.isSelected()) {
                    // If binding fails, for instance because resetFile throws an IOException, both
                    // the toggle and receiveConfig are flipped back to off.
                    if(!bindSaveFileListener()) {
                        sw_saveFile.setSelected(!sw_saveFile.isSelected());
                        receiveConfig.setSaveFile(sw_saveFile.isSelected());
                    }
                }
                else {
                    unbindSaveFileListener();
                }
                break;
            case R.id.autoack_relayout:
                // The editor's result is handled under REQUEST_CODE_AUTOACK in onActivityResult.
                startActivityForResult(new Intent(this, AutoAckActivity.class), REQUEST_CODE_AUTOACK);
                break;
            case R.id.sw_cycle:
                sw_cycle.setSelected(!sw_cycle.isSelected());
                sendConfig.setCycle(sw_cycle.isSelected());
                // Turning cycle off clears isSending, which ends a running loop at its next check
                // and resets the send button and editor.
                if (!sw_cycle.isSelected()) {
                    stopSending();
                }
                break;
            case R.id.sw_sendfile:
                // Switching between text and file sending is blocked while a send is running.
                if (isSending) {
                    ToastUtils.show(this, getString(R.string.isSending));
                    return;
                }
                if (!sw_sendfile.isSelected() && TextUtils.isEmpty(fileSendConfig.getFilePath())) {
                    ToastUtils.show(this, getString(R.string.needSelectFile));
                    return;
                }
                sw_sendfile.setSelected(!sw_sendfile.isSelected());
                fileSendConfig.setEnabled(sw_sendfile.isSelected());
                if (fileSendConfig.isEnabled()) {
                    // File mode shows the path and locks the editor. Leaving file mode restores
                    // the latest history text and unlocks it.
                    sender_content_et.setText(fileSendConfig.getFilePath());
                    sender_content_et.setEnabled(false);
                }
                else {
                    sender_content_et.setText(historyManager.getLasted());
                    sender_content_et.setEnabled(true);
                }
                break;
            case R.id.sw_escapechar:
                sw_escapechar.setSelected(!sw_escapechar.isSelected());
                sendConfig.setEscapechar(sw_escapechar.isSelected());
                // Toggling escape handling also empties the send history, as switching the hex
                // encoding does.
                historyManager.clear();
                break;
            case R.id.protocol_relayout:
                if (isSending) {
                    ToastUtils.show(this, getString(R.string.isSending));
                    return;
                }
                String[] types = getResources().getStringArray(R.array.protocolTypes);
                int length = types.length;
                // Each entry's key is its array index, and that index becomes the stored protocol
                // type.
                List<KeyValuePair<Integer, String>> t = new ArrayList<>();
                for (int i=0;i<length;++i) {
                    t.add(new KeyValuePair<>(i, types[i]));
                }
                PopupWindow pop = ActivityUtils.initPopView(this, t, "", new DeviationPopAdapter.OnListItemClickListener(){
                    @Override
                    public void Click(KeyValuePair<Integer, String> item) {
                        protocol_name.setText(item.value);
                        fileSendConfig.setType(item.key);
                    }
                });
                pop.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
                break;
            case R.id.selectFile_relayout:
                if (isSending) {
                    ToastUtils.show(this, getString(R.string.isSending));
                    return;
                }
                // The chosen document comes back to onActivityResult under REQUEST_CODE_PICK_FILE.
                ActivityUtils.selectFile(this, "*/*", ConstantValues.REQUEST_CODE_PICK_FILE);
                break;


            default:
                break;
        }
    }

    /**
     * Detaches the store processor from etUtil and forgets it, so the next bind creates a fresh
     * one.
     */
    private void unbindSaveFileListener() {
        etUtil.unbindStoreProcess();
        saveFileListener = null;
    }

    /**
     * Returns false without side effects when saving is off or the file name is empty. Otherwise
     * it creates and binds a processor on the first call, calls resetFile on every call, and
     * returns true. An IOException is shown as a toast and yields false.
     */
    boolean bindSaveFileListener() {
        if (!receiveConfig.isSaveFile() || TextUtils.isEmpty(saveConfig.getFileName())) return false;
        try {
            if (saveFileListener == null) {
                saveFileListener = new StoreDataProcessor(saveConfig);
                etUtil.bindStoreProcess(saveFileListener);
            }
            saveFileListener.resetFile();
            return true;
        }catch (IOException ioException) {
            ToastUtils.show(this, ioException.getMessage());
            return false;
        }
    }

    @Event(value = R.id.tv_forwardReceiveData, type = View.OnClickListener.class)
    private void onForwardClick(View view) {
        // Shares the stored capture file only when saving is on, a processor exists and its file
        // exists on disk. Any throwable is logged and shown as a toast.
        try {
            if (!receiveConfig.isSaveFile() ) {
                ToastUtils.show(this, getString(R.string.b_needfile));
                return;
            }
            if( saveFileListener == null || !saveFileListener.getFile().exists()) {
                ToastUtils.show(this, getString(R.string.b_needfile));
                return;
            }
            ActivityUtils.shareFile(this, saveFileListener.getFile());
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    /**
     * Handles returns from the file picker and from the auto-acknowledge editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor leaves every setting untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ConstantValues.REQUEST_CODE_PICK_FILE:
                if (data == null) return;
                Uri uri = data.getData();
                if (uri == null) return;
                // The URI is handed to persistUri and then stored as a string. sendFile parses it
                // back with Uri.parse.
                ActivityUtils.persistUri(this, uri, false);
                fileSendConfig.setFilePath(uri.toString());
                selectFile_name.setText(fileSendConfig.getFilePath());
                if (fileSendConfig.isEnabled()) {
                    // The editor text follows the new path only while file mode is on. Otherwise
                    // it keeps the text the user typed.
                    sender_content_et.setText(fileSendConfig.getFilePath());
                }
                break;
            case REQUEST_CODE_AUTOACK: {
                // Reloads the matcher rules after the auto-acknowledge editor returns with
                // RESULT_OK.
                resetAutoAck();
            }
            break;
            default:
        }
    }

    /**
     * A single button toggles the port: it closes an open communicator, and opens one otherwise.
     */
    @Event(value = R.id.tv_openPort, type = View.OnClickListener.class)
    private void onOpenClick(View view) {
        if (portComunicator != null && portComunicator.isOpened()) {
            closeDevice();
        }
        else {
            openDevice();
        }
    }

    /**
     * Closes any earlier communicator and builds a new one for the configured port type, sharing
     * the single bridge. It then opens it: onStarted shows a loading dialog, onConnected dismisses
     * it and switches the label, and onConnectFail dismisses it and shows the error. Exceptions
     * thrown by openDevice are logged and shown as a toast.
     */
    void openDevice() {
        if (portComunicator != null) {
            portComunicator.closeDevice();
        }
        portComunicator = ComunicatorFactory.Create(serialPortP.getPortType(), this, dataProcessor);
        try {
            portComunicator.openDevice(serialPortP, new IConnectListenner() {
                @Override
                public void onStarted() {
                    DialogUtils.showSimpleLoadingDialog(SerialPortNormalActivity.this);
                }
                @Override
                public void onConnected() {
                    DialogUtils.dismissLoadingDialog();
                    // Posted through the view, so the label change runs on the UI thread whichever
                    // thread reports the connection.
                    tv_openPort.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_openPort.setText(R.string.btnClose);
                        }
                    });
                }
                @Override
                public void onConnectFail(String errorMessage) {
                    DialogUtils.dismissLoadingDialog();
                    ToastUtils.show(SerialPortNormalActivity.this, errorMessage);
                }
            });
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    /**
     * Shared runnable used by closeDevice. It restores the open label and stops any running send.
     */
    Runnable setOpenButtonText = new Runnable() {
        @Override
        public void run() {
            tv_openPort.setText(R.string.btnOpen);
            stopSending();
        }
    };

    /**
     * Reached from the open button and from the bridge's onClosed callback. The UI reset is sent
     * through runOnUiThread, so either caller's thread works.
     */
    void closeDevice() {
        portComunicator.closeDevice();
        runOnUiThread(setOpenButtonText);
    }

    @Event(value = R.id.tv_clearRecevieData, type = View.OnClickListener.class)
    private void onClearReceiveDataClick(View view) {
        dataProcessor.clear();
    }


    @Event(value = R.id.tv_clearSendData, type = View.OnClickListener.class)
    private void onClearSendDataClick(View view) {
        // The editor cannot be cleared while a send is running.
        if (isSending) {
            ToastUtils.show(this, getString(R.string.isSending));
            return;
        }
        sender_content_et.setText("");
    }

    /**
     * volatile because the UI thread writes it and the send threads poll it. Setting it to false
     * ends every loop at its next check.
     */
    volatile boolean isSending = false;
    /**
     * Clears the flag first, so loops stop as soon as possible, then posts the button, TX count
     * and control reset to the UI queue. Because of that post, send threads can call it too.
     */
    private void stopSending() {
        isSending = false;
        tv_sendData.post(new Runnable() {
            @Override
            public void run() {
                tv_sendData.setText(getString(R.string.send));
                // Refreshes the TX label from the running count, since throttled updates during
                // the send may have skipped the last value.
                txt_tx.setText("TX:"+etUtil.getSendCount());
                sender_content_et.setEnabled(true);
                sender_encode.setEnabled(true);
            }
        });
    }

    /**
     * One button both starts and stops. While a send is running it stops it. Otherwise it needs an
     * open port and chooses file or text mode from fileSendConfig. Throwables go to the log view.
     */
    @Event(value = R.id.tv_sendData, type = View.OnClickListener.class)
    private void onSendDataClick(View view) {
        try {
            if (isSending) {
                stopSending();
            }
            else {
                if (portComunicator != null && portComunicator.isOpened()) {
                    if (fileSendConfig.isEnabled()) {
                        sendFileMode();
                    }
                    else {
                        sendTextMode();
                    }
                }
                else {
                    ToastUtils.show(this, getResources().getString(R.string.deviceIsClosed));
                }

            }
        } catch (Throwable e) {
            LogUtils.e(e);
            etUtil.sendLog(e.getMessage());
        }
    }

    /**
     * Without cycle, one background pass sends the file and then stopSending resets the UI. With
     * cycle, the file is resent after each interval pause until isSending clears. Either way the
     * work runs on a new thread, not the UI thread.
     */
    void sendFileMode() {
        Runnable task = null;
        if (!sendConfig.isCycle() || isSending) {
            task = new Runnable() {
                @Override
                public void run() {
                    sendFile();
                    stopSending();
                }
            };
        }
        else {
            task = new Runnable() {
                @Override
                public void run() {
                    while( isSending ) {
                        sendFile();
                        try {
                            Thread.sleep(sendConfig.getIntervalMills());
                        } catch (InterruptedException e) {
                            LogUtils.e(e);
                        }
                    }
                }
            };
        }
        // Set before the thread starts, because sendFile checks isSending for every character or
        // package and would end at once if it were still false.
        isSending = true;
        Thread sendThread = new Thread(task);
        sendThread.setName("cycle send");
        sendThread.setPriority(Thread.MAX_PRIORITY);
        sendThread.start();
        tv_sendData.setText(getString(R.string.stop));
    }

    /**
     * Sends one pass of the selected file. A type-0 file is read as hex text; any other type is
     * read as raw bytes. Each package is followed by a pause of getIntvalMills milliseconds.
     */
    void sendFile() {
        Uri uri = Uri.parse(fileSendConfig.getFilePath());
        // A URI that no longer resolves ends the send with a toast instead of an exception.
        if (!ActivityUtils.uriIsValid(this, uri)) {
            ToastUtils.show(this, getString(R.string.fileisInvalid));
            stopSending();
            return;
        }
        InputStream inputStream = ActivityUtils.readFile(this, uri);
        if (inputStream != null) {
            // Type 0: the file is hex text, grouped into packages of packageSize bytes.
            if (fileSendConfig.getType() == 0) {
                int packageSize = fileSendConfig.getPackageSize();
                try(BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))){
                    // Two hex characters make one byte. With packageSize 16, 32 characters are
                    // gathered, converted to 16 bytes, sent, and followed by the package pause.
                    // Only the space character is skipped; line breaks and other characters count
                    // toward the 32.
                    int required = packageSize*2;
                    char[] buffer = new char[required];
                    StringBuilder sb = new StringBuilder();
                    while(true) {
                        int rd = bufferedReader.read(buffer);
                        if (rd != -1) {
                            for (int i=0;i<rd;++i) {
                                // Checked per character, so a stop takes effect partway through a
                                // buffer. The break only leaves the for loop.
                                if (!isSending) break;
                                char c = buffer[i];
                                if (c != ' ') sb.append(c);
                                if (sb.length() == required) {
                                    byte[] bytes = StringUtils.hex2Bytes(sb.toString());
                                    sendBytes(bytes, true, false);
                                    sb.delete(0, sb.length());
                                    Thread.sleep(fileSendConfig.getIntvalMills());
                                }
                            }
                        }
                        // Leaves the read loop at end of stream or after a stop.
                        if (!isSending || rd == -1) break;
                    }
                    // A trailing partial group is sent without a pause. Example: 20 characters
                    // left over with packageSize 16 become 10 bytes.
                    if (sb.length() > 0 && isSending) {
                        byte[] bytes = StringUtils.hex2Bytes(sb.toString());
                        sendBytes(bytes, true, false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtils.show(this, e.getMessage());
                }
            }
            else {
                try {
                    int packageSize = fileSendConfig.getPackageSize();
                    // Raw mode reads up to packageSize bytes per call.
                    byte[] buffer = new byte[packageSize];
                    while(true) {
                        int rd = inputStream.read(buffer);
                        // a package size of 0 reads nothing, and ends the pass
                        if (rd <= 0 || !isSending) break;
                        byte[] bytes;
                        // A full read sends the buffer itself; a short read is copied into an
                        // array of exactly rd bytes. Example: reads returning 64 and then 36 bytes
                        // with packageSize 64 send 64 bytes, then a 36-byte copy.
                        if (rd == packageSize) {
                            bytes = buffer;
                        }
                        else {
                            bytes = new byte[rd];
                            System.arraycopy(buffer, 0, bytes, 0, rd);
                        }
                        sendBytes(bytes, false, false);
                        Thread.sleep(fileSendConfig.getIntvalMills());
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    ToastUtils.show(this, e.getMessage());
                } finally {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sends the editor text once, or starts a cycle loop when cycle is on. The text is added to
     * the history first. addHistory may refuse a new entry at the limit with a toast, but the send
     * still goes ahead.
     */
    void sendTextMode() {
        try {
            String txt = sender_content_et.getText().toString();
            if (StringUtils.isNull(txt)) {
                ToastUtils.show(this, getResources().getString(R.string.inputSentData));
                return;
            }
            historyManager.addHistory(txt);
            // One-shot send on the calling thread. A null from convertContent ends the call with
            // nothing sent.
            if (!sendConfig.isCycle() || isSending) {
                byte[] bytes = historyManager.convertContent(this, txt, sendConfig.isHex(), sendConfig.isEscapechar());
                if (bytes == null) return;
                sendBytes(bytes, sendConfig.isHex(), true);
            }
            else {
                // The editor and hex switch stay locked for the loop, and stopSending unlocks
                // them. txt is captured once, while the hex and escape settings are read again on
                // every pass.
                isSending = true;
                sender_content_et.setEnabled(false);
                sender_encode.setEnabled(false);
                Thread sendThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        while( isSending ) {
                            try {
                                byte[] bytes = historyManager.convertContent(SerialPortNormalActivity.this, txt, sendConfig.isHex(), sendConfig.isEscapechar());
                                if (bytes != null) {
                                    sendBytes(bytes, sendConfig.isHex(), false);
                                }

                                try {
                                    Thread.sleep(sendConfig.getIntervalMills());
                                } catch (InterruptedException e) {
                                    LogUtils.e(e);
                                }
                            } catch (Throwable throwable) {
                                // Any throwable in a pass is logged, stops the send, and leaves
                                // the loop.
                                etUtil.sendLog(throwable.getMessage());
                                stopSending();
                                break;
                            }
                        }
                    }
                });
                sendThread.setName("cycle send");
                sendThread.setPriority(Thread.MAX_PRIORITY);
                sendThread.start();
                tv_sendData.setText(getString(R.string.stop));
            }
        } catch (Throwable throwable) {
            etUtil.sendLog(throwable.getMessage());
        }

    }

    /**
     * Throttles TX label updates. While a posted refresh is pending, further successes only add to
     * the count, and the pending refresh shows the latest total when it runs.
     */
    boolean txCountRended = true;
    /**
     * Hands the bytes to the communicator. On success it adds their length to the send count, then
     * either echoes the bytes in log mode or schedules a throttled TX label refresh. Failures,
     * whether reported through fail or thrown, are written to the log view.
     */
    void sendBytes(final byte[] bytes, final boolean isHex, boolean doStore) {
        try {
            portComunicator.sendData(bytes, new ISendListenner() {
                @Override
                public void success() {
                    etUtil.incrementSendCount(bytes.length);
                    if (receiveConfig.isLogMode()) {
                        etUtil.sendMsg(bytes, isHex);
                    }
                    else if (txCountRended) {
                        txCountRended = false;
                        etUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                txt_tx.setText("TX:" + etUtil.getSendCount());
                                txCountRended = true;
                            }
                        });
                    }
                }
                @Override
                public void fail(String errorMessage) {
                    etUtil.sendLog("send:"+errorMessage);
                }
            });
        } catch (Throwable throwable) {
            etUtil.sendLog(throwable.getMessage());
        }
    }

    /**
     * Same flow as sendBytes, for auto-acknowledge replies. In log mode the bytes are rendered
     * through etUtil.autoAck, and failures carry the "ack:" prefix.
     */
    void ackBytes(final byte[] bytes, final boolean isHex) {
        try {
            portComunicator.sendData(bytes, new ISendListenner() {
                @Override
                public void success() {
                    etUtil.incrementSendCount(bytes.length);
                    if (receiveConfig.isLogMode()) {
                        etUtil.autoAck(bytes, isHex);
                    }
                    else if (txCountRended) {
                        txCountRended = false;
                        etUtil.post(new Runnable() {
                            @Override
                            public void run() {
                                txt_tx.setText("TX:"+etUtil.getSendCount());
                                txCountRended = true;
                            }
                        });
                    }
                }
                @Override
                public void fail(String errorMessage) {
                    etUtil.sendLog("ack:"+errorMessage);
                }
            });
        } catch (Throwable throwable) {
            etUtil.sendLog(throwable.getMessage());
        }
    }

    @Event(value = R.id.receive_encode, type = CompoundButton.OnCheckedChangeListener.class)
    private void onReceiveSwitchCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes how received data is rendered from now on.
        receiveConfig.setHex(isChecked);
    }

    @Event(value = R.id.sender_encode, type = CompoundButton.OnCheckedChangeListener.class)
    private void onSendSwitchCheckChanged(CompoundButton buttonView, boolean isChecked) {
        // Absorbs programmatic setChecked calls, including the sync in initSendSettgingsPop and
        // the flip back below.
        if (isChecked == sendConfig.isHex()) {
            return;
        }
        // Switching to hex needs the current editor text to pass isHexString; otherwise the switch
        // flips back off and sendConfig keeps text mode.
        if (isChecked && !StringUtils.isHexString(sender_content_et.getText().toString())) {
            ToastUtils.show(this, getString(R.string.mustbeHex));
            sender_encode.setChecked(false);
            return;
        }
        sendConfig.setHex(isChecked);
        // The history is emptied whenever the send encoding changes.
        historyManager.clear();
    }


    /**
     * Lists the history newest first, with list positions as keys. Picking an item fills the
     * editor, and deleting one removes it by its text.
     */
    @Event(value = R.id.tv_history, type = View.OnClickListener.class)
    private void onHistoryClick(View view) {
        List<Map.Entry<String, String>> t = historyManager.getOrderedList();
        List<KeyValuePair<Integer, String>> tt = new ArrayList<>();
        int length = t.size();
        for (int i=0;i<length;++i) {
            String e = t.get(i).getKey();
            tt.add(new KeyValuePair<>(i, e));
        }
        PopupWindow popupWindow = ActivityUtils.initCanDelPopView(this, tt, "", new CanDeletePopAdapter.OnListItemClickListener() {
            @Override
            public void Click(KeyValuePair<Integer, String> item) {
                sender_content_et.setText(item.value);
            }
        }, new CanDeletePopAdapter.OnDeleteClickListener() {
            @Override
            public boolean Click(KeyValuePair<Integer, String> item) {
                historyManager.delete(item.value);
                return true;
            }
        });
        popupWindow.showAtLocation(bottom_view, Gravity.TOP, 0, 0);
    }

    /**
     * Resets both labels and both counters together, so the displayed values and the stored counts
     * match again.
     */
    @Event(value = R.id.txt_clear, type = View.OnClickListener.class)
    private void onClearLogoClick(View view) {
        txt_tx.setText("TX:0");
        txt_rx.setText("RX:0");
        etUtil.clearSendCount();
        etUtil.clearReceveCount();
    }

    @Event(value = R.id.iv_top_back, type = View.OnClickListener.class)
    private void onTopBackClick(View view) {
        // Leaving the screen is refused while the port is open; it must be closed first.
        if (portComunicator != null && portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
            return;
        }
        finish();
    }
    @Override
    public void onBackPressed() {
        if (portComunicator != null && portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Writes all four configs and the send history back through SerialPortUIHelper. The send and
     * file-send configs use the normal-port prefix.
     */
    void saveConfigs() {
        SerialPortUIHelper.putDataRecevieConfig(receiveConfig);
        SerialPortUIHelper.putDataSendConfig(ConstantValues.SerialPort_Prefix_Normal, sendConfig);
        SerialPortUIHelper.putFileSendConfig(ConstantValues.SerialPort_Prefix_Normal, fileSendConfig);
        SerialPortUIHelper.putSaveConfig(saveConfig);
        historyManager.save();
    }
    @Override
    protected void onStop() {
        // Settings are saved on every stop, as well as on destroy.
        saveConfigs();
        super.onStop();
    }

    /**
     * Order: persist settings, end any send loop, dispose the communicator and then the bridge,
     * and finally drop etUtil.
     */
    @Override
    protected void onDestroy() {
        saveConfigs();
        // a cycle send ends with the screen
        isSending = false;
        if (portComunicator != null) {
            portComunicator.dispose();
        }
        dataProcessor.dispose();
        etUtil = null;
        super.onDestroy();
    }

    /**
     * Send history as a map from sent text to its last-send time, persisted as newline-separated
     * "text|time" lines. Sending the same text again only refreshes its time. convertContent and
     * clear are not declared here; they are inherited.
     */
    class SingleSendManager extends RuleDataTransfer {
        /**
         * Fixed-width fields in year, month, day, hour, minute order, so comparing the strings as
         * text orders times within one century.
         */
        final SimpleDateFormat sdf = new SimpleDateFormat("yy/MM/dd HH:mm");
        /**
         * Keyed by text, so each text appears once. HashMap gives no iteration order, and
         * getOrderedList sorts explicitly.
         */
        HashMap<String, String> histories = new HashMap<>();

        public SingleSendManager() {
            loadHistory(SerialPortUIHelper.getSendHistories());
        }

        /**
         * Only lines that split into exactly two parts are kept. Example: "AT|t" loads, while
         * "A|B|t" and an empty line are skipped.
         */
        void putHistoryItem(String itemStr) {
            String[] tt = itemStr.split("\\|");
            if (tt.length == 2) {
                histories.put(tt[0], tt[1]);
            }
        }

        String getItemStr(Map.Entry<String, String> t) {
            return t.getKey() + "|" + t.getValue();
        }

        /**
         * data must not be null. A trailing newline written by toString produces no extra item,
         * because split drops trailing empty strings.
         */
        public void loadHistory(String data) {
            String[] arr = data.split("\n");
            for (String itemStr : arr) {
                putHistoryItem(itemStr);
            }
        }

        @Override
        public String toString() {
            // Writes every entry as "text|time" followed by a newline, in the map's iteration
            // order.
            StringBuilder stringBuilder = new StringBuilder();
            Set<Map.Entry<String, String>> entries = histories.entrySet();
            for (Map.Entry<String, String> t : entries) {
                stringBuilder.append(getItemStr(t)).append("\n");
            }
            return stringBuilder.toString();
        }

        /**
         * Text already in the history is always accepted and gets a new time. New text is refused
         * with a toast once the map holds SendHistory_Max entries.
         */
        public boolean addHistory(String text) {
            if (!histories.containsKey(text)) {
                if (histories.size() >= ConstantValues.SendHistory_Max) {
                    ToastUtils.show(SerialPortNormalActivity.this, getString(R.string.maxlimit));
                    return false;
                }
            }
            String time = sdf.format(new Date());
            histories.put(text, time);
            return true;
        }

        public List<Map.Entry<String, String>> getOrderedList() {
            List<Map.Entry<String, String>> entries = new ArrayList<>(histories.entrySet());
            // Sorted by timestamp, newest first. Entries from the same minute keep the map's
            // iteration order, because List.sort is stable.
            entries.sort(Map.Entry.comparingByValue(Comparator.reverseOrder()));
            return entries;
        }

        public void save() {
            // Serialized through toString, so loadHistory can read it back line by line.
            String thisStr = toString();
            SerialPortUIHelper.putSendHistories(thisStr);
        }

        public void delete(String data) {
            histories.remove(data);
        }

        /**
         * Returns the most recent text, or an empty string when the history is empty. For ties
         * within the same minute it returns whichever entry sorts first.
         */
        public String getLasted() {
            if (histories.size() > 0) {
                List<Map.Entry<String, String>> historyList = getOrderedList();
                return historyList.get(0).getKey();
            }
            return "";
        }
    }
}
