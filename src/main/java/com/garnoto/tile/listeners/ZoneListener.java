package com.garnoto.tile.listeners;

/**
 * Told by the ZoneManager when the zones of the type the listener registered for changed.
 */
public interface ZoneListener {

    void onZoneChanged();
}
