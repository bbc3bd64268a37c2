package com.garnoto.tile.listeners;

/**
 * The car activity, told by the CarManager that a Tile rang the phone in car mode.
 */
public interface JaguarReverseRingListener {

    void onReverseRing(String deviceName);
}
