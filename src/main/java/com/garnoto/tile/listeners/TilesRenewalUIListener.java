/*
 * Callback interface that receives a count to show as a running-low message.
 */
package com.garnoto.tile.listeners;

public interface TilesRenewalUIListener {
    void showRunningLow(int count);
}
