/*
 * No-argument callback; it carries no data about the new alert state.
 */
package com.garnoto.tile.listeners;

public interface TileAlertStateListener {
    void onAlertStateChanged();
}
