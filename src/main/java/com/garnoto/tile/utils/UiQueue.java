package com.garnoto.tile.utils;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Posts work to the handler once the queue is ready. Work enqueued while it is not ready waits, in
 * order, and is posted when it becomes ready; clear drops the waiting work.
 */
public class UiQueue {

    private final Handler handler;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    @Inject
    public UiQueue(Handler handler) {
        this.handler = handler;
    }

    public synchronized void enqueue(Runnable runnable) {
        if (ready) {
            handler.post(runnable);
        } else {
            pending.add(runnable);
        }
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
        if (ready) {
            for (Runnable runnable : pending) {
                handler.post(runnable);
            }
            pending.clear();
        }
    }

    public void setEnabled(boolean enabled) {
        setReady(enabled);
    }

    public synchronized void clear() {
        pending.clear();
    }
}
