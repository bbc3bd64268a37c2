package com.garnoto.tile.listeners;

/**
 * Told when the device's network connection comes and goes.
 */
public interface NetworkListener {

    void onNetworkConnected();

    void onNetworkDisconnected();
}
