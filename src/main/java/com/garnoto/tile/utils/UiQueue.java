package com.garnoto.tile.utils;

import android.os.Handler;

import javax.inject.Inject;

/**
 * Posts work to the handler once the queue is ready. Work enqueued while it is not ready waits, in
 * order, and is posted when it becomes ready; clear drops the waiting work.
 */
public class UiQueue extends BgQueue {

    @Inject
    public UiQueue(Handler handler) {
        super(handler::post);
    }
}
