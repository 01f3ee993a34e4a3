/*
 * Runs MessagRunnable tasks on a fixed set of worker threads that share one unbounded queue. offer
 * enqueues, start creates mworkThreads threads that each block on take and run whatever arrives,
 * and stop interrupts them. With more than one worker, tasks can run at the same time and finish
 * out of order.
 */
package com.common.messagebox;

import com.common.utils.LogUtils;

import java.util.concurrent.LinkedBlockingQueue;

public class ComplexObjectProcessor
{
	int mworkThreads;
	String mName;
	LinkedBlockingQueue<MessagRunnable> mqueue = new LinkedBlockingQueue<MessagRunnable>();
	ExecuteThread[] mThreads;
	public ComplexObjectProcessor(String name, int workThreads)
	{
		mworkThreads = workThreads;
		mName = name;
	}

	public void start()
	{
		mThreads = new ExecuteThread[mworkThreads];
		for ( int i = 0; i < mworkThreads; ++i )
		{
			ExecuteThread thread = new ExecuteThread();
			thread.setName(mName + i);
			mThreads[i] = thread;
			thread.start();
		}
	}

	public void stop()
	{
		if ( mThreads != null )
		{
			for ( ExecuteThread thread : mThreads )
			{
				thread.interrupt();
			}
		}
	}

	public void offer(MessagRunnable obj)
	{
		mqueue.offer(obj);
	}

	public void clear()
	{
		mqueue.clear();
	}

	public void dispose()
	{
		stop();
		mqueue.clear();
	}

	private class ExecuteThread extends Thread
	{
		@SuppressWarnings("unchecked")
		public void run()
		{
			while ( !isInterrupted() )
			{
				try
				{
					MessagRunnable obj = mqueue.take();
					if ( obj != null )
					{
						obj.run();
					}
				}
				catch ( InterruptedException e )
				{
					// take() clears the interrupt flag, so leave the loop here
					break;
				}
				catch ( Throwable e )
				{
					// A failing task is only logged; the worker then goes back to take the next
					// one.
					LogUtils.e(e);
				}
			}
		}
	}

}
