package com.garnoto.tile.listeners;

/**
 * Told when a request comes back unauthorized or says the app needs an upgrade.
 */
public interface NetworkListener {

    void onUnauthorized();

    void onAppNeedsUpgrade();
}
