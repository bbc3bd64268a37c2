/*
 * Callbacks for a device activation flow: start, completion, cancellation, failure, a two-button
 * prompt and the BLE service starting.
 */
package com.garnoto.tile.listeners;

public interface TileActivationListener {
    void onActivationStarted(String modelNumber, String archetypeName);

    void onActivationCompleted();

    void onActivationCancelled();

    void onActivationFailed();

    void showActivationPrompt(String productGroupDisplayName, String productDisplayName, String btnText1, String btnText2);

    void onBleServiceStarted(String modelNumber);
}
