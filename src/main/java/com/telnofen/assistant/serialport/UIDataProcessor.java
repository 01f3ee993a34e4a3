/*
 * Collects serial data, sent data, auto-acks and log lines as CachedItem objects, and shows them
 * as a scrolling text window with RX and TX counters. Each public entry point builds or tags an
 * item, then offers it both to mdistributeProcessor and, when one is bound, to the store
 * processor. DistributeExecutor turns each item into display text according to the receive config
 * and appends it to CharBuffer, which is trimmed to what the EditText can show. It then posts a
 * RenderRunnable to the main looper. CharBuffer, RendCharBuffer and appendFinished are shared
 * between the executor and the render, and are read and written only under lock. The byte counters
 * are atomic.
 */
package com.telnofen.assistant.serialport;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.common.messagebox.MesageExecutor;
import com.common.messagebox.SingleObjectProcessor;
import com.common.utils.LogUtils;
import com.common.utils.StringUtils;
import com.telnofen.assistant.bean.DataReceiveConfig;
import com.telnofen.assistant.bean.DataSendConfig;
import com.telnofen.serialport.CachedItem;
import com.telnofen.serialport.ReceiveDataBrigeLayer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * ui数据处理
 */
public class UIDataProcessor {
    EditText etext;
    TextView rxInfo, txInfo;

    Context context;

    /**
     * Zero means the capacity is not known yet; getMaxCharLength keeps recomputing it until it
     * gets a positive value.
     */
    private int showMaxCharLength = 0;
    /**
     * Holds the newest shown text, cut from the front once the capacity is known. It is guarded by
     * lock.
     */
    private StringBuilder CharBuffer;
    /**
     * The newest snapshot waiting to be rendered, or null when nothing is new. The executor sets
     * it and RenderRunnable takes it, both under lock.
     */
    private String  RendCharBuffer = null;
    public UIDataProcessor(Context ctx, EditText etext,TextView rxInfo,TextView txInfo, DataReceiveConfig mreceiveConfig, DataSendConfig msendConfig) {
        this.etext = etext;
        this.mreceiveConfig = mreceiveConfig;
        this.msendConfig = msendConfig;
        this.rxInfo = rxInfo;
        this.txInfo=txInfo;
        this.context = ctx;

        // Removing the key listener stops keyboard editing, so the field acts as a read-only
        // display.
        etext.setKeyListener(null);
        CharBuffer = new StringBuilder(2000);
        // Field initializers run before this body, so the processor already exists here. Items
        // offered after this point are handed to DistributeExecutor.
        mdistributeProcessor.start();
    }


    /**
     * 获取最多显示数据内容字符数
     *
     * @return
     */
    public int getMaxCharLength() {
        // Only a positive result is cached. An unmeasured view gives 0, so the next call measures
        // again.
        if (showMaxCharLength < 1) {
            showMaxCharLength = calcMaxLenth(etext);
        }
        return showMaxCharLength;
    }

    /**
     * Estimates how many characters fit in the field: the columns that fit times the rows that
     * fit. The cell size is the average of the glyph bounds of "A" and "i". For example, a 600x400
     * px field with a 12x16 px cell gives 50 * 25 = 1250.
     */
    public static int calcMaxLenth(EditText ew) {
        Paint painter = new Paint();
        painter.setTextSize(ew.getTextSize());
        painter.setTypeface(ew.getTypeface());
        Rect rect = new Rect();
        String sTest = "A";
        painter.getTextBounds(sTest, 0, sTest.length(), rect);
        int w1 = rect.width();
        int h1 = rect.height();
        sTest = "i";
        painter.getTextBounds(sTest, 0, sTest.length(), rect);
        int w2 = rect.width();
        int h2 = rect.height();
        // This is an integer average, so glyph widths 14 and 4 give a cell width of 9.
        int width = (w1 + w2) / 2;
        int h = (h1 + h2) / 2;
        int edWidth = ew.getMeasuredWidth();
        int edHeight = ew.getMeasuredHeight();
        // Each division floors, so part of a column or row is dropped. A view that has not been
        // measured yet returns 0 here.
        return (edWidth / width) * (edHeight / h);
    }


    /**
     * Bound to the main looper, so every posted runnable touches the views on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * When this is null, items are only displayed and not stored.
     */
    StoreDataProcessor storeProcess = null;

    public void bindStoreProcess(StoreDataProcessor store) {
        this.storeProcess = store;
    }

    /**
     * The bound store is disposed before the reference is dropped, so toStorage does nothing
     * afterwards.
     */
    public void unbindStoreProcess() {
        if (storeProcess != null) {
            storeProcess.dispose();
            storeProcess = null;
        }
    }

    /**
     * Called by mdistributeProcessor once for each offered item. It builds the item's text,
     * updates the window and schedules a render.
     */
    class DistributeExecutor implements MesageExecutor<CachedItem> {
        public void execute(CachedItem ms) {
            try {
                // Stays null for hidden items. Nothing is appended then, but a render may still be
                // posted so the counters refresh.
                String tmp = null;
               // A received item counts toward RX even when its text is hidden. Sent and auto-ack
               // items are shown only in log mode, and a log is always shown.
               switch (ms.getType()) {
                    case CachedItem.Type_Receive:
                        if (!mreceiveConfig.isHideData())
                            tmp = ms.getContent();
                        // RX counts raw data bytes, not the characters of the shown text.
                        receivedCount.addAndGet(ms.getData().length);
                        break;
                    case CachedItem.Type_Send:
                    case CachedItem.Type_AutoAck:
                        if (mreceiveConfig.isLogMode())
                            tmp = ms.getContent();
                        break;
                    case CachedItem.Type_Log:
                        tmp = ms.getContent();
                        break;
                    default:
                        break;
                }
                // The log format comes first, then the newline. With line feed on, "AB" becomes
                // toLogString("AB") + "\n".
                if (tmp != null) {

                    if (mreceiveConfig.isLogMode() || ms.isLog()) {
                        tmp = ms.toLogString(tmp);
                    }

                    if (mreceiveConfig.isLineFeed()) {
                        tmp += "\n";
                    }
                }

                lock.lock();
                try{
                    if( !TextUtils.isEmpty(tmp)){
                        CharBuffer.append(tmp);
                        // Example: with a capacity of 1250 and 1300 characters after the append,
                        // beyound is 50 and the oldest 50 characters are deleted.
                        int beyound = CharBuffer.length() - getMaxCharLength();
                        // before the view is measured its capacity is 0, and all is kept
                        if (beyound > 0 && getMaxCharLength() > 0) {
                            CharBuffer.delete(0, beyound);
                        }
                        // The snapshot is an immutable String, so the render can use it after
                        // releasing the lock.
                        RendCharBuffer = CharBuffer.toString();
                    }

                    // appendFinished lets at most one render be queued. Later items only refresh
                    // the snapshot that the queued render will pick up. It is checked under the
                    // lock, as the render reopens it under the lock.
                    if(appendFinished){
                        appendFinished = false;
                        post(new RenderRunnable());
                    }
                }finally {
                    lock.unlock();
                }

            } catch (Throwable ex) {
                // Any failure is logged and not rethrown out of execute.
                LogUtils.e(ex);
            }
        }

        /**
         * Runs on the main thread. It takes the pending snapshot, shows it, refreshes the
         * counters, then either posts another render or reopens appendFinished.
         */
        private class RenderRunnable implements Runnable {
            @Override
            public void run() {
                String tmp= null;
                try{
                    lock.lock();
                    try {
                        // The snapshot is taken and cleared in one locked step, so any item
                        // appended during the render leaves a new non-null snapshot behind.
                        tmp = RendCharBuffer;
                        RendCharBuffer = null;
                    } finally {
                             lock.unlock();
                    }
                    boolean empty = TextUtils.isEmpty(tmp);
                    if (empty == false) {
                        etext.setText(tmp);
                    }
                    // RX is refreshed on every render, even when no text changed. TX is shown only
                    // in log mode.
                    rxInfo.setText("RX:" + receivedCount.get());
                    if(mreceiveConfig.isLogMode()){
                        txInfo.setText("TX:" + sentCount.get());
                    }
                    if (empty == false) {
                        // Moving the caret to the end keeps the newest text in view.
                        etext.setSelection(tmp.length());
                    }
                } catch (Throwable ex) {
                    LogUtils.e(ex);
                } finally {
                    lock.lock();
                    try {
                        // If a new snapshot arrived while the views were updated, another render
                        // is posted and appendFinished stays false. Otherwise the flag is reopened
                        // for the executor.
                        if (RendCharBuffer != null && RendCharBuffer != tmp) {
                            post(new RenderRunnable());
                        }
                        else{
                            appendFinished = true;
                        }
                    } finally {
                        lock.unlock();
                    }
                }
            }
        }

        public void dispose() {

        }
    }
    /**
     * True while no render is queued. It is read and written under lock.
     */
    boolean appendFinished = true;
    ReentrantLock lock =  new ReentrantLock();


    DataReceiveConfig mreceiveConfig;
    DataSendConfig msendConfig;



    SingleObjectProcessor<CachedItem> mdistributeProcessor = new SingleObjectProcessor<CachedItem>("UIDataProcess", new DistributeExecutor(), 1);


    void toStorage(CachedItem ms) {
        if (storeProcess != null) {
            storeProcess.offer(ms);
        }
    }

    /**
     * The hex flag is taken from the receive config now, before the item is queued for display or
     * storage.
     */
    public void receive(CachedItem ms) {
         ms.setHex(mreceiveConfig.isHex());
        mdistributeProcessor.offer(ms);
        toStorage(ms);
    }


    public void sendMsg(byte[] data, boolean isHex) {
        // The item is stamped with getDiffTicks and given its type and hex flag before it is
        // offered anywhere.
        CachedItem ms = new CachedItem(ReceiveDataBrigeLayer.getDiffTicks(), data);
        ms.setType(CachedItem.Type_Send);
        ms.setHex(isHex);
        mdistributeProcessor.offer(ms);
        toStorage(ms);
    }

    public void autoAck(byte[] data, boolean isHex) {
        CachedItem ms = new CachedItem(ReceiveDataBrigeLayer.getDiffTicks(), data);
        ms.setType(CachedItem.Type_AutoAck);
        ms.setHex(isHex);
        mdistributeProcessor.offer(ms);
        toStorage(ms);
    }


    public void sendLog(String msg) {
        // The log text is encoded as UTF-8 bytes and always marked non-hex.
        byte[] data = StringUtils.utf8toBytes(msg);
        CachedItem ms = new CachedItem(ReceiveDataBrigeLayer.getDiffTicks(), data);
        ms.setType(CachedItem.Type_Log);
        ms.setHex(false);
        mdistributeProcessor.offer(ms);
          toStorage(ms);
    }



    private AtomicInteger receivedCount = new AtomicInteger();

    private AtomicInteger sentCount = new AtomicInteger();


    /**
     * The TX count changes only through this method, not through sendMsg.
     */
    public void incrementSendCount(int count) {
        sentCount.addAndGet(count);
    }

    public int getSendCount(){
        return sentCount.get();
    }

    /**
     * 投递到主线程执行
     */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /**
     * Clears the view, both pending queues and the text window. A render already queued then finds
     * RendCharBuffer null and leaves the text unchanged.
     */
    public void clear() {
        etext.setText("");
        mdistributeProcessor.clear();
        if (storeProcess != null) {
            storeProcess.clear();
        }
        lock.lock();
        try{
            CharBuffer.delete(0,CharBuffer.length());
            RendCharBuffer=null;
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * clear runs first, so pending items are dropped before the processors are disposed.
     */
    public void dispose() {
        clear();
        mdistributeProcessor.dispose();
        if (storeProcess != null) {
            storeProcess.dispose();
        }
        this.mainHandler = null;
    }

    public void clearReceveCount() {
        receivedCount.set(0);
    }
    public void clearSendCount() {
        sentCount.set(0);
    }
}
