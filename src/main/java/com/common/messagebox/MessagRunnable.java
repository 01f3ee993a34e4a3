/*
 * A parameterless task that ComplexObjectProcessor workers take from their queue and run.
 */
package com.common.messagebox;

public interface MessagRunnable
{
	void run();
}
