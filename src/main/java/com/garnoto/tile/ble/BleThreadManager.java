/*
 * Routes BLE work onto two threads: a Handler for posts and delayed posts, and an Executor for
 * background runs. scheduleDelayed joins the two: it waits on the handler's queue, then runs the
 * task on the executor.
 */
package com.garnoto.tile.ble;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.ble.BleControlTask;

import refresh.RefreshTask;

public class BleThreadManager implements BleThreadDelegate {

    public final Executor executor;
    public final Handler handler;

    public BleThreadManager(Executor executor, Handler handler) {
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public final void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public final void postDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    @Override
    public final void postBackground(Runnable task) {
        executor.execute(task);
    }

    @Override
    public final void postCallback(RefreshTask task) {
        handler.removeCallbacks(task);
    }

    @Override
    public final void scheduleDelayed(BleControlTask task, long scanTime) {
        // app/tile/tasks/TaskRunnable kind 5, inline: the delayed post hands the task to the executor.
        Runnable scanningRunnable = () -> executor.execute(task);
        // The delay is counted on the handler's queue, but the task itself then runs on the
        // executor rather than on the handler's thread.
        handler.postDelayed(scanningRunnable, scanTime);
    }
}
