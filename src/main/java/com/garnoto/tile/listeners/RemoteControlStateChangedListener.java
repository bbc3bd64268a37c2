package com.garnoto.tile.listeners;

/**
 * Told by the remote control state machine each time its state changes.
 */
public interface RemoteControlStateChangedListener {

    enum RemoteControlStateType {
        DISCOVERY,
        CONNECTING,
        CONNECTED,
        STARTING_PLAYBACK,
        PLAYING,
        STOPPING_PLAYBACK,
        KEEP_ALIVE_TX,
        KEEP_ALIVE_WAIT_TIMEOUT,
        DISCONNECTING,
        DISCONNECTED
    }

    void onRemoteControlStateChanged(RemoteControlStateType remoteControlStateType);
}
