/*
 * Declares the phone tile controls: showing and dismissing the finder, starting and stopping
 * ringing, and the auto ring and sound settings. onPause and onResume follow the host's lifecycle,
 * and registered listeners receive onRingingFinished.
 */
package com.garnoto.tile.responsibilities;

public interface PhoneTileInteractionDelegate {

    void addPhoneTileListener(PhoneTileInteractionListener phoneTileInteractionListener);
    void removePhoneTileListener(PhoneTileInteractionListener phoneTileInteractionListener);

    void showPhoneTileFinder();
    void dismissPhoneTileFinder();
    void startRinging();
    void stopRinging();
    void resetPhoneTile();

    boolean isPhoneTileAvailable();
    boolean isRinging();

    void onPause();
    void onResume();

    void setAutoRing(boolean autoRing);
    void setSoundEnabled(boolean soundEnabled);

    interface PhoneTileInteractionListener {
        void onRingingFinished();
    }
}
