/*
 * Callbacks reporting the start, outcome and end of a tile activation.
 */
package com.garnoto.tile.listeners;

public interface AfterActivationTileListener {
    void onActivationStarted();

    void onActivationSucceeded();

    void onActivationFailed();

    void onActivationSkipped();

    void onActivationFinished();
}
