/*
 * Holds pending ToaTransaction objects in first-in, first-out order and notifies at most one
 * listener after each addition. Callers take transactions back with poll(), which returns null
 * when the queue is empty.
 */
package com.garnoto.tile.structures;

import com.garnoto.tile.toa.ToaTransaction;

import java.util.LinkedList;
import java.util.Queue;

public class ToaTransactionQueue {

    public static final String TAG = ToaTransactionQueue.class.getName();

    private Queue<ToaTransaction> transactionQueue = new LinkedList<>();

    private ToaQueueListener listener;

    public interface ToaQueueListener {
        /**
         * Called when transaction is added
         */
        void onTransactionAdded();
    }

    public boolean enqueue(ToaTransaction transaction) {
        boolean result = transactionQueue.add(transaction);
        // The listener is called only after a successful add, and only if one is set. Setting a
        // listener later does not replay earlier adds.
        if (listener != null && result) {
            listener.onTransactionAdded();
        }
        return result;
    }

    public ToaTransaction poll() {
        return transactionQueue.poll();
    }

    public void clear() {
        transactionQueue.clear();
    }

    public void setListener(ToaQueueListener listener) {
        this.listener = listener;
    }
}
