package com.garnoto.tile.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A plain (synchronous, not async) Handler on the given looper; HandlerModule gives it the main
 * looper.
 */
public class SynchronousHandler extends Handler {

    public SynchronousHandler(Looper looper) {
        super(looper);
    }
}
