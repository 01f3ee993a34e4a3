/*
 * Fans incoming port bytes out to every bound listener. receive stamps the bytes into a CachedItem
 * and queues it on a processor, whose DistributeExecutor passes each item to the listeners in
 * turn. Close and error notices skip the queue and go straight to the listeners on the caller's
 * thread. A static start time, shared by all instances, lets each item store an int offset that
 * getDate turns back into a Date.
 */
package com.telnofen.serialport;

import com.common.messagebox.MesageExecutor;
import com.common.messagebox.SingleObjectProcessor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReceiveDataBrigeLayer {
    SingleObjectProcessor<CachedItem> mdistributeProcessor=new SingleObjectProcessor<CachedItem>(
            "ReceiveDataBrige", new DistributeExecutor(),1);
    /**
     * Copy-on-write, so binding or unbinding a listener during a dispatch does not disturb the
     * iteration already in progress.
     */
    CopyOnWriteArrayList<OnDataReceivedListener> listeners=new CopyOnWriteArrayList<>();

    public void start(){
        mdistributeProcessor.start();
    }
    public void stop(){
        mdistributeProcessor.stop();
    }
    public void bindListener(OnDataReceivedListener listener){
        listeners.add(listener);
    }

    public void unbindListener(OnDataReceivedListener listener){
        listeners.remove(listener);
    }

    public void receive(byte[] data){
        CachedItem item=new CachedItem(getDiffTicks(),data);
        mdistributeProcessor.offer(item);
    }
    public void clear(){
        mdistributeProcessor.clear();
        for (OnDataReceivedListener listener : listeners) {
            listener.clear();
        }
    }
    /**
     * Each listener gets dispose before the list is emptied, so no later notice reaches it.
     */
    public void dispose(){
        mdistributeProcessor.dispose();
        for (OnDataReceivedListener listener : listeners) {
            listener.dispose();
        }
        listeners.clear();
    }

    public void onClosed() {
        for (OnDataReceivedListener listener : listeners) {
            listener.onClosed();
        }
    }

    public void onReceiveError(String message) {
        for (OnDataReceivedListener listener : listeners) {
            listener.onReceeiveError(message);
        }
    }

    class DistributeExecutor implements MesageExecutor<CachedItem>{

        @Override
        public void execute(CachedItem msg) {
            for (OnDataReceivedListener listener : listeners) {
                listener.onDataReceived(msg);
            }
        }

        @Override
        public void dispose() {

        }
    }
    public static final long startTime=System.currentTimeMillis();

    /**
     * Example: an item with time 1500 maps to startTime plus 1.5 seconds.
     */
    public static Date getDate(CachedItem item){
        long diffTime = item.getTime();
        long afterTime = startTime + diffTime;
        return new Date(afterTime);
    }

    public static int getDiffTicks(){
        return (int) (System.currentTimeMillis()-startTime);
    }

    /**
     * 创建一个"yyyy-MM-dd HH:mm:ss.SSS"的SimpleDateFormat
     */
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");


    public static String formatDate(Date date){
        return sdf.format(date);
    }
}
