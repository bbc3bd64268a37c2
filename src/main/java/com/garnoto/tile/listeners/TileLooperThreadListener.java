package com.garnoto.tile.listeners;

/**
 * Told by a looper thread of TileThreadingManager when its looper is ready and each time it
 * handles a message (the message's what and obj).
 */
public interface TileLooperThreadListener {

    void onLooperStarted();

    void onLooperMessage(int messageType, Object dataItem);
}
