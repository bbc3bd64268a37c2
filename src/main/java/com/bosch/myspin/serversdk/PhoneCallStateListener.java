package com.bosch.myspin.serversdk;

/**
 * You can implement this interface to be notified about
 * changes of the phone call state.
 */
public interface PhoneCallStateListener {
    /**
     * Called if the phone call state has changed.
     *
     * @param callState
     *            The new call state of the phone.
     */
    void onCallStateChanged(int callState);
}
