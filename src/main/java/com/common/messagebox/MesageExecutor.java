/*
 * Receives each item that SingleObjectProcessor dequeues; dispose releases it along with the
 * processor.
 */
package com.common.messagebox;

public interface MesageExecutor<T> {
    void execute(T obj);
    void dispose();
}
