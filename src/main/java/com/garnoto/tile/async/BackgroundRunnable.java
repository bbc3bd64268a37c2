/*
 * Runnable base that lowers the current thread to background priority and then runs the subclass's
 * runTask on that thread.
 */
package com.garnoto.tile.async;

import android.os.Process;

public abstract class BackgroundRunnable implements Runnable {

    public abstract void runTask();

    @Override
    public final void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        runTask();
    }
}
