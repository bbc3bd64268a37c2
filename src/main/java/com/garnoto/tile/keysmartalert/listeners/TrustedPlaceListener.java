package com.garnoto.tile.keysmartalert.listeners;

/**
 * A simple listener to report changes in trusted place data
 */
public interface TrustedPlaceListener {
    /**
     * Report data change
     */
    void onTrustedPlaceChanged();
}
