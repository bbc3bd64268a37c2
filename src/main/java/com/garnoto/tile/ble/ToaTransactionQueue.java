/*
 * Keeps ToaTransaction objects in first-in, first-out order and tells an optional listener each
 * time one is added. dequeue returns null once the queue is empty, and clear empties it without
 * notifying the listener.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.toa.ToaTransaction;

import java.util.LinkedList;
import java.util.Queue;

public class ToaTransactionQueue {
    public Queue<ToaTransaction> queue;
    public ToaQueueListener listener;

    public ToaTransactionQueue() {
        queue = new LinkedList<>();
    }

    public void clear() {
        queue.clear();
    }

    public boolean enqueue(ToaTransaction toaTransaction) {
        boolean result = queue.add(toaTransaction);
        // The listener runs synchronously on the enqueuing thread before enqueue returns, and only
        // when the add succeeded.
        if (listener != null && result) {
            listener.onTransactionQueued();
        }
        return result;
    }

    public ToaTransaction dequeue() {
        return queue.poll();
    }

    public void setListener(ToaQueueListener listener) {
        this.listener = listener;
    }

    public interface ToaQueueListener {
        void onTransactionQueued();
    }
}
