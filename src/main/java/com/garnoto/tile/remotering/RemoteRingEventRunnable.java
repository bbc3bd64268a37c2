/*
 * Delivers one ring event for a tile, when run, to a listener held by the subscription manager
 * that the MQTT event listener exposes, with the listener picked by eventType.
 */
package com.garnoto.tile.remotering;

public final class RemoteRingEventRunnable implements Runnable {

    public final int eventType;
    public final RemoteRingSubscriptionManager.MqttEventListenerImpl listener;
    public final String tileUuid;

    public RemoteRingEventRunnable(RemoteRingSubscriptionManager.MqttEventListenerImpl listener, String tileUuid, int eventType) {
        this.eventType = eventType;
        this.listener = listener;
        this.tileUuid = tileUuid;
    }

    @Override
    public final void run() {
        // 0 goes to the ring listener, 1 to the silence listener, and any other value, such as 2
        // or -1, falls through to the general event listener.
        switch (this.eventType) {
            case 0:
                listener.getManager().ringListener.onTileRinged(tileUuid);
                return;
            case 1:
                listener.getManager().silenceListener.onTileSilenced(tileUuid);
                return;
            default:
                listener.getManager().eventListener.onTileEvent(tileUuid);
                return;
        }
    }
}
