/*
 * Runs when the delay ends: it switches the manager from waiting to ready, notifies listeners,
 * then subscribes and sends another remote status request.
 */
package com.garnoto.tile.tilestate;

class PhoneTileInteractionManager$1 implements Runnable {
    public final PhoneTileInteractionManager manager;

    public PhoneTileInteractionManager$1(PhoneTileInteractionManager phoneTileInteractionManager) {
        this.manager = phoneTileInteractionManager;
    }

    @Override
    public final void run() {
        this.manager.waitingToRing = false;
        this.manager.readyToRing = true;
        this.manager.notifyListeners();
        this.manager.subscribeToRemoteRing();
    }
}
