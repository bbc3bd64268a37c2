/*
 * Callback set for an already-activated device being found during activation, and then either
 * dismissed or accepted.
 */
package com.garnoto.tile.ble;

public interface AlreadyActivatedDeviceFoundWhenActivatingListener {

    void onAlreadyActivatedDeviceFound();

    void onAlreadyActivatedDeviceDismissed();

    void onAlreadyActivatedDeviceAccepted();
}
