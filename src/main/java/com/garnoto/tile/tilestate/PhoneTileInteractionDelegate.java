/*
 * Contract that PhoneTileInteractionManager implements for one tile: it tracks whether the phone
 * is waiting or ready to ring, ties ringing to pause and resume, and reports each change to
 * listeners through onStateChanged.
 */
package com.garnoto.tile.tilestate;

public interface PhoneTileInteractionDelegate {

    void addListener(PhoneDetailStateManager listener);

    void cancelPendingCallbacks();

    void cancelRingRequest();

    boolean isReadyToRing();

    boolean isWaitingToRing();

    void onPause();

    void onResume();

    void removeListener(PhoneDetailStateManager listener);

    void resetState();

    void setAutoRingEnabled(boolean enabled);

    void setRingAllowed(boolean allowed);

    void subscribeToRemoteRing();

    interface PhoneTileInteractionListener {
        void onStateChanged();
    }

    void ringIfNeeded();
}
