package com.garnoto.tile.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Runs work on the executor once the queue is ready. Work enqueued while it is not ready waits, in
 * order, and is handed over when it becomes ready; clear drops the waiting work.
 */
public class BgQueue {

    private final Executor executor;
    private final List<Runnable> pending = new ArrayList<>();
    private boolean ready;

    @Inject
    public BgQueue(Executor executor) {
        this.executor = executor;
    }

    public synchronized void enqueue(Runnable runnable) {
        if (ready) {
            executor.execute(runnable);
        } else {
            pending.add(runnable);
        }
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
        if (ready) {
            for (Runnable runnable : pending) {
                executor.execute(runnable);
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
