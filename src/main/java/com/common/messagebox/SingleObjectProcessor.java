/*
 * Feeds queued items of type T to one shared MesageExecutor from a pool of worker threads. offer
 * puts an item on an unbounded queue. Each of the mworkThreads threads created by start blocks in
 * take and passes what it gets to mexecutor.execute, and stop interrupts the threads. dispose
 * stops the workers, drops pending items and then disposes the executor, so items still queued at
 * that point are never executed.
 */
package com.common.messagebox;

import com.common.utils.LogUtils;

import java.lang.reflect.Array;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 消息队列执行机
 *
 * @param <T>
 */
public class SingleObjectProcessor<T> {
    int mworkThreads;
    String mName;
    MesageExecutor<T> mexecutor;
    LinkedBlockingQueue<T> mqueue = new LinkedBlockingQueue<T>();
    ExecuteThread[] mThreads;

    /**
     * @param name        线程名称
     * @param executor    任务执行者
     * @param workThreads 并发线程数
     */
    public SingleObjectProcessor(String name, MesageExecutor<T> executor, int workThreads) {
        mexecutor = executor;
        mworkThreads = workThreads;
        mName = name;
    }

    public void start() {
        mThreads = (ExecuteThread[]) Array.newInstance(ExecuteThread.class, mworkThreads);
        for (int i = 0; i < mworkThreads; ++i) {
            ExecuteThread thread = new ExecuteThread();
            thread.setName(mName + i);
            mThreads[i] = thread;
            thread.start();
        }
    }

    public void stop() {
        if (mThreads != null) {
            for (ExecuteThread thread : mThreads) {
                thread.interrupt();
            }
        }
    }

    /**
     * Does not wait for space, since the queue was created without a capacity bound.
     */
    public void offer(T obj) {
        mqueue.offer(obj);
    }

    public void clear() {
        mqueue.clear();
    }

    public void dispose() {
        stop();
        mqueue.clear();
        mexecutor.dispose();
        mexecutor = null;
    }

    private class ExecuteThread extends Thread {
        @SuppressWarnings("unchecked")
        public void run() {
            while (!isInterrupted()) {
                try {
                    T obj = mqueue.take();
                    if (obj != null) {
                        mexecutor.execute(obj);
                    }
                } catch (InterruptedException e) {
                    LogUtils.e(e);
                    // take() clears the interrupt flag, so leave the loop here
                    break;
                } catch (Throwable e) {
                    // Any other failure from execute is logged, and the worker keeps taking items.
                    LogUtils.e(e);
                }
            }
        }
    }
}
