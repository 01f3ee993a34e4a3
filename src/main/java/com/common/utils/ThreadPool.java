/*
 * Static helpers for immediate, delayed and blocking execution share one unbounded cached thread
 * pool, and a helper forwards work to an Activity's UI thread. shutdown stops that pool for the
 * whole process, so later submissions are rejected.
 */
package com.common.utils;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程管理
 * 
 */
public class ThreadPool {
	private final static ExecutorService _threadPool = Executors.newCachedThreadPool();
	
	public static void execute(Runnable run) {
		_threadPool.execute(run);
	}

	public static void execute(final Runnable runner, final int delayMillisconds) {
		_threadPool.execute(new Runnable() {
			@Override
			public void run() {
				try {
					// The sleep occupies a pool thread; if it is interrupted, the runner is still
					// submitted at once.
					Thread.sleep(delayMillisconds);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				_threadPool.execute(runner);
			}
		});
	}

	public static void executeInUI(Activity context, Runnable runner) {
		context.runOnUiThread(runner);
	}

	public static void sync(SyncRunnable run) {
		try {
			// the task can notify only once the caller waits, so the signal is not lost
			synchronized (run.locker) {
				_threadPool.execute(run);
				run.locker.wait();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	public static void shutdown() {
        _threadPool.shutdownNow();
	}

}
