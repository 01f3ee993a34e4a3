/*
 * An Android screen that keeps an editable, reorderable list of batch send items, stores them with
 * the send settings, and writes them to a serial-port style connection on a background thread.
 * onCreate loads the port and send settings, and BatchSendDataManager fills the list from stored
 * configuration. The port is built through ComunicatorFactory together with a
 * ReceiveDataBrigeLayer, which reports closure and receive errors back to this screen. Pressing
 * send starts a thread that runs BatchSend once or in a loop. The volatile isSending flag is the
 * shared stop signal that thread reads; successful sends add to sentCount, and onStop and
 * onDestroy save the configuration.
 */
package com.telnofen.assistant.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.utils.FileUtils;
import com.common.utils.LogUtils;
import com.common.utils.ToastUtils;
import com.telnofen.assistant.R;
import com.telnofen.assistant.adapter.BatchSendListAdapter;
import com.telnofen.assistant.bean.BatchSendItem;
import com.telnofen.assistant.bean.DataSendConfig;
import com.telnofen.assistant.datatransfer.RuleDataTransfer;
import com.telnofen.assistant.global.BaseActivity;
import com.telnofen.assistant.global.ConstantValues;
import com.telnofen.assistant.serialport.SerialPortUIHelper;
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
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Fields marked ViewInject are bound by the x.view().inject call in onCreate, so they are null
 * until that call has run.
 */
@ContentView(R.layout.activity_batchsend)
public class BatchSendActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Port settings chosen by the "ptype" intent extra (default 0) in loadConfigs; they supply the
     * description text and the port type and settings used by openDevice.
     */
    ISeriaportConfig serialPortP;
    @ViewInject(R.id.sendlist_view)
    RecyclerView sendlist_view;
    @ViewInject(R.id.tv_openPort)
    private TextView tv_openPort;
    @ViewInject(R.id.tv_sendData)
    private TextView tv_sendData;
    @ViewInject(R.id.topLayout)
    LinearLayout topLayout;
    @ViewInject(R.id.tv_sendSetting)
    TextView tv_sendSetting;//设置发送参数
    @ViewInject(R.id.txt_logInfo)
    TextView txt_logInfo;//发送错误提示
    @ViewInject(R.id.txt_tx)
    TextView txt_tx;

    @ViewInject(R.id.iv_top_back)
    ImageView iv_top_back;
    @ViewInject(R.id.rightview)
    View rightview;
    @ViewInject(R.id.tv_top_title)
    TextView tv_top_title;

    @ViewInject(R.id.porttype_name)
    private TextView porttype_name;

    @ViewInject(R.id.txt_clear)
    TextView txt_clear;
    private RelativeLayout layoutpop;
    private PopupWindow sendSettings;
    private LinearLayout sendlayoutpop;
    ImageButton sw_cycle;
    ImageButton sw_escapechar;

    Drawable list_selected_bk;
    Drawable list_unselected_bk;
    EditText send_interval_et;
    OnDataReceivedListener receivedListener;
    TextView btn_send_cancel;
    ReceiveDataBrigeLayer dataProcessor;
    /**
     * The row currently highlighted as being sent; it is only read or changed inside runnables
     * posted to the UI thread.
     */
    View lastSendView = null;
    DataSendConfig sendConfig;
    /**
     * Stays null until the first open, which is why every isOpened check here tests for null
     * first.
     */
    ISerialPortComunicator portComunicator = null;
    /**
     * Total bytes reported as sent successfully. It is atomic because send callbacks add to it
     * while the UI thread reads it, and only the clear button resets it.
     */
    private AtomicInteger sentCount = new AtomicInteger();
    /**
     * Volatile so that the send thread sees a stop requested from the UI thread, from onDestroy or
     * from an error path.
     */
    volatile boolean isSending = false;
    /**
     * True when no TX label refresh is pending; a burst of success callbacks therefore posts at
     * most one refresh at a time.
     */
    boolean txCountRended = true;
    /**
     * Same throttle for row highlighting: while one highlight post is pending, later items in
     * BatchSend skip posting their own.
     */
    boolean setViewSelecting = true;
    private BatchSendListAdapter adapter;
    BatchSendDataManager sendDataManager = new BatchSendDataManager();
    /**
     * Written by onAddSendDataClick and by BatchSend, and read by scrollToBottom's delayed
     * runnable when that runnable runs, not when it is posted.
     */
    int scrollPositiion = 0;

    /**
     * Run on the UI thread by closeDevice: it restores the open label and ends any send in
     * progress.
     */
    Runnable setOpenButtonText = new Runnable() {
        @Override
        public void run() {
            tv_openPort.setText(R.string.btnOpen);
            stopSending();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        // Must come before initUI, because initUI and the popup setup read serialPortP and
        // sendConfig.
        loadConfigs();

        // Highlight for the row being sent, and the normal border restored on rows that are not
        // being sent.
        list_selected_bk =
                this.getResources().getDrawable(R.drawable.listitem_border_red);
        list_unselected_bk =
                this.getResources().getDrawable(R.drawable.white_content_gray_border_normal);
        initUI();
    }

    void loadConfigs() {
        serialPortP = SerialPortUIHelper.getDeviceConfig(ConstantValues.SerialPort_Prefix_Batch, this.getIntent().getIntExtra(
                "ptype", 0));
        sendConfig = SerialPortUIHelper.getDataSendConfig(ConstantValues.SerialPort_Prefix_Batch);
    }

    public boolean isSending() {
        return isSending;
    }

    private void initUI() {
        topLayout.setKeepScreenOn(true);
        iv_top_back.setVisibility(View.VISIBLE);
        tv_top_title.setText(getString(R.string.batchsending));

        // The parts of the port description are joined with two spaces between them.
        porttype_name.setText(String.join("  ", serialPortP.getDescription()));
        sendlist_view.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BatchSendListAdapter(this, sendDataManager.getList());
        sendlist_view.setAdapter(adapter);
        // Rows can be dragged up or down to reorder them through adapter.onItemMove; the swipe
        // flags are 0, so swiping never happens and onSwiped has nothing to do.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView,
                                  @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder viewHolder1) {
                int srcPosition = viewHolder.getAdapterPosition();
                int targetPosition = viewHolder1.getAdapterPosition();
                adapter.onItemMove(srcPosition, targetPosition);
                // Returning true tells ItemTouchHelper that the move was applied to the data.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

            }
        }).attachToRecyclerView(sendlist_view);

        initSendSettgingsPop();

        // The bridge is started here, handed to the factory in openDevice, and disposed in
        // onDestroy.
        dataProcessor = new ReceiveDataBrigeLayer();

        receivedListener = new OnDataReceivedListener() {
            @Override
            public void onClosed() {
                // A close reported by the bridge also closes this side and resets the open button.
                closeDevice();
            }

            @Override
            public void clear() {

            }

            @Override
            public void onDataReceived(CachedItem data) {
            }

            @Override
            public void onReceeiveError(String msg) {
                // Receive errors go to the same log line as send errors, under the "Send fail:"
                // prefix.
                logMsg(msg);
            }

            @Override
            public void dispose() {

            }
        };
        dataProcessor.bindListener(receivedListener);
        dataProcessor.start();
    }

    private void initSendSettgingsPop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popview = inflater.inflate(R.layout.batchsendsettings, null);
        // A full-screen, focusable popup drawn over a translucent black backdrop.
        sendSettings = new PopupWindow(popview, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        ColorDrawable dw = new ColorDrawable(0x90000000);
        sendSettings.setBackgroundDrawable(dw);
        sendSettings.setAnimationStyle(R.style.PopupAnimation);

        sendlayoutpop = popview.findViewById(R.id.sendpoplayout);
        sendlayoutpop.setBackgroundColor(getResources().getColor(R.color.white));
        int w = ScreenUtils.getScreenWidth(this);
        // The panel takes five sixths of the screen width; on a screen 1080 pixels wide that is
        // 1080 - 180 = 900 pixels.
        sendlayoutpop.getLayoutParams().width = w - (w / 6);

        // Touching outside the settings panel closes the popup
        popview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The panel is treated as right-aligned, so any touch left of screenWidth minus
                // panelWidth dismisses the popup. With 1080 and 900 that means x < 180; every
                // touch is consumed.
                int pupwidth =
                        sendlayoutpop.getWidth();
                int pupright = ScreenUtils.getScreenWidth(
                        BatchSendActivity.this) - pupwidth;
                if ((int) event.getX() < pupright) {
                    sendSettings.dismiss();
                }
                return true;
            }
        });
        sw_cycle = popview.findViewById(R.id.sw_cycle);
        sw_cycle.setOnClickListener(this);
        sw_escapechar = popview.findViewById(R.id.sw_escapechar);
        sw_escapechar.setOnClickListener(this);
        sw_escapechar.setSelected(sendConfig.isEscapechar());
        send_interval_et = popview.findViewById(R.id.send_interval_et);
        // The current interval is shown as decimal text.
        send_interval_et.setText("" + sendConfig.getIntervalMills());
        send_interval_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text keeps the previous interval, and a lone "-" also fails to parse and
                // is skipped. A negative value such as "-5" is replaced with "0", which fires this
                // watcher again and stores 0.
                String sinputvalue = s.toString();
                if (!sinputvalue.isEmpty()) {
                    int a;
                    try {
                        a = Integer.parseInt(sinputvalue);
                    } catch (NumberFormatException e) {
                        // a number too large for an int is left unapplied
                        return;
                    }
                    if (a < 0) {
                        send_interval_et.setText("0");
                        return;
                    }
                    sendConfig.setIntervalMills(a);
                }
            }
        });
        btn_send_cancel =
                popview.findViewById(R.id.btn_send_cancel);
        btn_send_cancel.setOnClickListener(this);
        sw_cycle.setSelected(sendConfig.isCycle());

    }


    @Event(type = View.OnClickListener.class, value = {R.id.tv_sendSetting})
    private void onSendSettingClick(View v) {
        // The popup is anchored below rightview.
        sendSettings.showAsDropDown(rightview);
    }

    @Override
    public void onClick(View v) {
        // Handles only the popup's controls; the screen's own buttons are wired through Event
        // annotations.
        switch (v.getId()) {
            case R.id.btn_send_cancel:
                sendSettings.dismiss();
                break;
            case R.id.sw_cycle:
                // Turning cycle mode off stops the current send at the next isSending check.
                // Turning it on does not change a one-shot send that is already running.
                sw_cycle.setSelected(!sw_cycle.isSelected());
                sendConfig.setCycle(sw_cycle.isSelected());
                if (!sw_cycle.isSelected()) {
                    stopSending();
                }
                break;
            case R.id.sw_escapechar:
                sw_escapechar.setSelected(!sw_escapechar.isSelected());
                sendConfig.setEscapechar(sw_escapechar.isSelected());
                // The escape setting changed, so every item's transfer is reset.
                resetTransfer();
                break;
            default:
                break;
        }
    }

    void resetTransfer() {
        for (BatchSendItem item : sendDataManager.getList()) {
            item.resetTransfer();
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.tv_forwardSendData})
    private void onForwardClick(View v) {
        try {

            // An empty list only shows a toast, and no file is written.
            if (sendDataManager.getList().size() == 0) {
                ToastUtils.show(this, getString(R.string.notDataToForward));
                return;
            }

            // The list text, one line per item, goes into a temp .txt file that is then shared;
            // any failure is shown as a toast.
            File file = FileUtils.createTempFile(this, ConstantValues.TempDir, "batchsenddata",
                    ".txt");
            FileUtils.writeText(file, sendDataManager.toString());

            ActivityUtils.shareFile(this, file);

        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.tv_importSendData})
    private void onImportClick(View v) {
        // The send thread iterates the list that an import replaces.
        if (isSending) {
            ToastUtils.show(this, getString(R.string.isSending));
            return;
        }
        try {
            // The picked file comes back in onActivityResult under REQUEST_CODE_PICK_FILE.
            ActivityUtils.selectFile(this, "text/plain", ConstantValues.REQUEST_CODE_PICK_FILE);
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every line becomes an item, blank ones included, unlike load, which drops empty items.
        // reset changes the list the adapter already holds, so notifyDataSetChanged is enough to
        // refresh it.
        if (resultCode == RESULT_OK && requestCode == ConstantValues.REQUEST_CODE_PICK_FILE) {
            InputStream inputStream = ActivityUtils.readFile(this, data);
            if (inputStream == null) return;
            // Try-with-resources closes the reader and the picked stream, even on error.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                ArrayList<BatchSendItem> list = new ArrayList<>();
                String line;
                while ((line = reader.readLine()) != null) {
                    BatchSendItem item = new BatchSendItem(line);
                    list.add(item);
                }
                this.sendDataManager.reset(list);
                adapter.notifyDataSetChanged();
            } catch (Throwable e) {
                e.printStackTrace();
                ToastUtils.show(this, e.getMessage());
            }
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.tv_openPort})
    private void onOpenClick(View v) {
        // The same button opens a closed port and closes an open one.
        if (portComunicator != null && portComunicator.isOpened()) {
            closeDevice();
        } else {
            openDevice();
        }
    }


    void openDevice() {
        // Any previous communicator is closed before a new one is created.
        if (portComunicator != null) {
            portComunicator.closeDevice();
        }

        // The factory picks the implementation by port type, and incoming data is routed to
        // dataProcessor.
        portComunicator = ComunicatorFactory.Create(serialPortP.getPortType(), this,
                dataProcessor);
        try {
            // onStarted shows a loading dialog. onConnected dismisses it and posts the label
            // change to the UI thread. onConnectFail dismisses it and shows the message, leaving
            // the label on open.
            portComunicator.openDevice(serialPortP, new IConnectListenner() {
                @Override
                public void onStarted() {
                    DialogUtils.showSimpleLoadingDialog(BatchSendActivity.this);
                }

                @Override
                public void onConnected() {
                    DialogUtils.dismissLoadingDialog();
                    tv_openPort.post(new Runnable() {
                        @Override
                        public void run() {
                            tv_openPort.setText(R.string.btnClose);
                        }
                    });
                }

                @Override
                public void onConnectFail(String msg) {
                    DialogUtils.dismissLoadingDialog();
                    ToastUtils.show(BatchSendActivity.this, msg);
                }
            });
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }

    void closeDevice() {
        // Requires a communicator to exist; the label is reset through runOnUiThread because the
        // bridge's onClosed can call this method.
        portComunicator.closeDevice();
        this.runOnUiThread(setOpenButtonText);
    }


    @Event(type = View.OnClickListener.class, value = {R.id.tv_deleteSendData})
    private void onDeleteSendDataClick(View v) {
        // Deleting is refused while sending, because the send thread is walking this list.
        if (isSending) {
            ToastUtils.show(this, getString(R.string.isSending));
            return;
        }
        ArrayList<BatchSendItem> items = sendDataManager.getList();
        // Walking backwards keeps the indices of unvisited items stable. With items 0 and 2
        // selected out of 3, index 2 is removed first and then index 0, with notifyItemRemoved(2)
        // and then (0).
        for (int i = items.size() - 1; i >= 0; i--) {
            BatchSendItem item = items.get(i);
            if (item.isSelected()) {
                items.remove(item);
                adapter.notifyItemRemoved(i);
            }
        }
    }

    @Event(type = View.OnClickListener.class, value = {R.id.tv_addSendData})
    private void onAddSendDataClick(View v) {
        if (isSending) {
            ToastUtils.show(this, getString(R.string.isSending));
            return;
        }

        // addNew returns false, after a toast, once BatchSend_Max is reached. A new item is always
        // appended, so its index is size - 1, and that row is scrolled into view.
        if (sendDataManager.addNew()) {
            int i = sendDataManager.getList().size() - 1;
            adapter.notifyItemInserted(i);
            scrollPositiion = i;
            scrollToBottom();
        }
    }

    void scrollToBottom() {
        // Scrolls after 100 ms to whatever scrollPositiion holds at that moment.
        sendlist_view.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendlist_view.scrollToPosition(scrollPositiion);
            }
        }, 100);
    }

    @Event(type = View.OnClickListener.class, value = {R.id.tv_sendData})
    private void onSendDataClick(View v) {
        try {

            // While sending, the same button stops the send.
            if (this.isSending) {
                stopSending();
            } else {
                if (portComunicator == null || !portComunicator.isOpened()) {
                    ToastUtils.show(BatchSendActivity.this, getResources().getString(R.string.deviceIsClosed));
                    //关闭提示
                    return;
                }

                if (sendDataManager.getList().size() > 0) {
                    // Cycle mode repeats BatchSend with intervalMills of sleep between passes
                    // until isSending turns false. Otherwise one pass runs and is followed by
                    // stopSending. isSending is always false in this branch, so only isCycle
                    // decides.
                    Runnable sendTask = sendConfig.isCycle() && !isSending ? new Runnable() {
                        @Override
                        public void run() {
                            while (isSending) {
                                BatchSend();
                                try {
                                    Thread.sleep(sendConfig.getIntervalMills());
                                } catch (InterruptedException e) {
                                    LogUtils.e(e);
                                }
                            }
                        }
                    } : new Runnable() {
                        @Override
                        public void run() {
                            BatchSend();
                            stopSending();
                        }
                    };

                    // The flag is set before the thread starts; if it were still false, the cycle
                    // loop's while test would end that loop at once.
                    isSending = true;
                    Thread th = new Thread(sendTask);
                    th.setName("cycle send");
                    th.setPriority(Thread.MAX_PRIORITY);
                    th.start();
                    // The send button becomes a stop button until stopSending posts the send label
                    // back.
                    tv_sendData.setText(getString(R.string.stop));
                } else {
                    ToastUtils.show(BatchSendActivity.this, getResources().getString(R.string.inputSentData));
                    //输入发送内容
                }
            }
        } catch (Throwable e) {
            LogUtils.e(e);
            ToastUtils.show(this, e.getMessage());
        }
    }


    /**
     * Runs on the send thread. It skips unselected items, items with empty data and items whose
     * cycle is 0 or less, and sends each other item cycle times. scrollPositiion counts every item
     * visited, skipped ones included, so the first item gives 1.
     */
    void BatchSend() {
        scrollPositiion = 0;
        for (BatchSendItem item : sendDataManager.getList()) {
            scrollPositiion++;
            if (!isSending) {
                break;
            }
            if (!item.isSelected()) {
                continue;
            }
            if (TextUtils.isEmpty(item.getData())) {
                continue;
            }
            if (item.getCycle() <= 0) {
                continue;
            }
            // The highlight moves from the previous row to this item's row on the UI thread, and
            // the view scrolls toward it.
            if (setViewSelecting) {
                setViewSelecting = false;
                sendlist_view.post(new Runnable() {
                    @Override
                    public void run() {
                        if (lastSendView != null) {
                            lastSendView.setBackground(list_unselected_bk);
                        }
                        lastSendView = item.getRowView();
                        if (lastSendView != null) {
                            lastSendView.setBackground(list_selected_bk);
                        }
                        scrollToBottom();
                        setViewSelecting = true;
                    }
                });
            }
            // Example: cycle 3 with delayMills 50 sends three times, sleeping 50 ms after each
            // send, about 150 ms in all.
            int count = 0;
            while (count < item.getCycle()) {
                try {
                    if (!isSending) break;
                    String data = item.getData();
                    RuleDataTransfer transfer = item.getTransfer();
                    // An item without a transfer stops being sent, and the pass moves on to the
                    // next item.
                    if (transfer == null) {
                        break;
                    }

                    // The hex flag comes from the item and the escape flag from the shared config.
                    // A null result sends nothing and sleeps for nothing, but still counts as one
                    // cycle.
                    byte[] txData = transfer.convertContent(BatchSendActivity.this, data,
                            item.isHex(),
                            sendConfig.isEscapechar());
                    if (txData != null) {
                        sendBytes(txData, data, false);
                        try {
                            Thread.sleep(item.getDelayMills());
                        } catch (InterruptedException e) {
                            LogUtils.e(e);
                        }
                    }
                    count++;
                } catch (Throwable e) {
                    logMsg(e.getMessage());
                    stopSending();
                    break;
                }
            }
        }
        // Restores the last highlighted row once the pass ends or is stopped, on the UI thread.
        sendlist_view.post(() -> {
            if (lastSendView != null) {
                lastSendView.setBackground(list_unselected_bk);
            }
        });
    }

    /**
     * Clears the flag first so that the send thread stops, then posts the send label and the final
     * TX total to the UI thread.
     */
    private void stopSending() {
        isSending = false;
        tv_sendData.post(new Runnable() {
            @Override
            public void run() {
                tv_sendData.setText(BatchSendActivity.this.getString(R.string.send));
                txt_tx.setText("TX:" + sentCount.get());
            }
        });
    }

    /**
     * Sends are handed to the communicator with a listener, and the TX label is refreshed from the
     * success callback.
     */
    void sendBytes(final byte[] bytes, String data, boolean isAppend) {
        try {

            portComunicator.sendData(bytes, new ISendListenner() {
                @Override
                public void success() {
                    // An 8-byte payload that is sent successfully adds 8 to the total.
                    sentCount.addAndGet(bytes.length);
                    if (txCountRended) {
                        txCountRended = false;
                        txt_tx.post(new Runnable() {
                            @Override
                            public void run() {
                                txt_tx.setText("TX:" + sentCount.get());
                                txCountRended = true;
                            }
                        });
                    }
                }

                @Override
                public void fail(String msg) {
                    logMsg(msg);
                }
            });


        } catch (Throwable e) {
            logMsg(e.getMessage());
        }
    }

    /**
     * Each error replaces the previous text on the log line, on the UI thread.
     */
    void logMsg(String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                txt_logInfo.setText("Send fail:" + msg);
            }
        });
    }

    @Event(type = View.OnClickListener.class, value = {R.id.txt_clear})
    private void onClearLogoClick(View v) {
        // Only resets the counter and the log line; the list is left unchanged.
        sentCount.set(0);
        txt_tx.setText("TX:0");
        txt_logInfo.setText("");
    }


    @Event(type = View.OnClickListener.class, value = {R.id.iv_top_back})
    private void onTopBackClick(View v) {
        // Leaving is refused while the port is open, both here and in onBackPressed.
        if (portComunicator!=null&&portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
        } else {
            finish();
        }
    }

    /**
     * Stores the list text and the send settings under the batch prefix.
     */
    void saveConfigs() {
        sendDataManager.save();
        SerialPortUIHelper.putDataSendConfig(ConstantValues.SerialPort_Prefix_Batch, sendConfig);
    }

    @Override
    protected void onStop() {
        // Saved on every stop, so edits survive the activity going to the background.
        saveConfigs();
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        if (portComunicator!=null&&portComunicator.isOpened()) {
            Toast.makeText(this, getString(R.string.needCloseFirst), Toast.LENGTH_LONG).show();
        }
        else{
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        saveConfigs();
        // a cycle send ends with the screen
        isSending = false;
        // The communicator and the receive bridge are disposed before the activity is torn down.
        if (portComunicator != null) {
            portComunicator.dispose();
        }
        dataProcessor.dispose();
        super.onDestroy();
    }


    /**
     * Owns the single list instance that the adapter shows. load and reset change it in place, so
     * the adapter's reference stays valid. It is built during field initialisation, before
     * onCreate runs.
     */
    class BatchSendDataManager {
        ArrayList<BatchSendItem> sendItems = new ArrayList<>();

        public BatchSendDataManager() {
            // Stored configuration is read as newline-separated lines, one per item.
            String configs = SerialPortUIHelper.getBatchSendConfigs();
            if (!TextUtils.isEmpty(configs)) {
                this.load(configs);
            }
        }

        public boolean addNew() {
            // Refuses to add more items once BatchSend_Max is reached.
            if (sendItems.size() >= ConstantValues.BatchSend_Max) {
                ToastUtils.show(BatchSendActivity.this, getString(R.string.maxlimit));
                return false;
            }
            sendItems.add(new BatchSendItem());
            return true;
        }

        public ArrayList<BatchSendItem> getList() {
            return sendItems;
        }


        @Override
        public String toString() {
            // Each item is written on its own line ending in "\n"; save and the share export both
            // use this text, and load and import read it back line by line.
            StringBuilder sb = new StringBuilder();
            for (BatchSendItem item : sendItems) {
                sb.append(item.toString()).append("\n");
            }
            return sb.toString();
        }

        public void load(String configs) {
            this.sendItems.clear();
            // Lines that make an empty item are dropped, so blank lines and the text after the
            // trailing newline add nothing.
            String[] lines = configs.split("\n");
            for (String line : lines) {
                BatchSendItem item = new BatchSendItem(line);
                if (!item.isEmpty()) {
                    sendItems.add(item);
                }
            }
        }

        public void save() {
            SerialPortUIHelper.putBacthSendConfigs(toString());
        }

        /**
         * The given entries are copied into the existing list rather than replacing it.
         */
        public void reset(ArrayList<BatchSendItem> list) {
            this.sendItems.clear(); 
            this.sendItems.addAll(list);
        }
    }

}
