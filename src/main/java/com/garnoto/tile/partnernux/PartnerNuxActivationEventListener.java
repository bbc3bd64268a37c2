/*
 * Callbacks the partner setup manager sends out: flow start and finish, activation success, error,
 * stop and progress.
 */
package com.garnoto.tile.partnernux;

public interface PartnerNuxActivationEventListener {
    void onPartnerNuxStarted();

    void onPartnerNuxFinished();

    void onActivationSuccess(String partnerName);

    void onActivationError(String error);

    void onActivationStopped(String tileUuid);

    void onActivationProgress(String tileUuid);
}
