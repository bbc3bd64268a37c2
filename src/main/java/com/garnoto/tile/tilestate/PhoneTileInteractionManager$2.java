package com.garnoto.tile.tilestate;

import android.os.Handler;

/**
 * First stage of the ring delay: posted by ringIfNeeded and run after 5000 ms, it posts the ready
 * task for another 5000 ms, so ready comes about ten seconds after the request.
 */
class PhoneTileInteractionManager$2 implements Runnable {
    public final PhoneTileInteractionManager manager;
    public final Handler handler;

    public PhoneTileInteractionManager$2(PhoneTileInteractionManager phoneTileInteractionManager, Handler handler) {
        this.manager = phoneTileInteractionManager;
        this.handler = handler;
    }

    @Override
    public final void run() {
        this.handler.postDelayed(this.manager.readyTask, 5000L);
    }
}
