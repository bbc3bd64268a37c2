/*
 * A Handler whose runOrPost runs the task at once when called on its own Looper's thread,
 * returning true, and otherwise posts it and returns post's result.
 */
package com.garnoto.tile.threads;

import android.os.Handler;
import android.os.Looper;

public class SynchronousHandler extends Handler {

    public SynchronousHandler(Looper looper) {
        super(looper);
    }

    public boolean runOrPost(Runnable r) {
        if (Looper.myLooper() == getLooper()) {
            r.run();
            return true;
        }
        return super.post(r);
    }
}
