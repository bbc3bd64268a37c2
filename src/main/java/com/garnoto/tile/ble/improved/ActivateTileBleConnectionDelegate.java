/*
 * Declares the callbacks and controls of a BLE activation flow, layered on the base connection
 * delegate: starting, stopping, timing out, failing or succeeding, reporting already-activated
 * devices, and checking whether an address can be activated.
 */
package com.garnoto.tile.ble.improved;

import com.garnoto.tile.ble.AlreadyActivatedDeviceFoundWhenActivatingListener;
import com.garnoto.tile.ble.BaseTileBleConnectionDelegate;

@Deprecated
public interface ActivateTileBleConnectionDelegate extends BaseTileBleConnectionDelegate {

    void onActivationStarted();

    void onActivationFinished();

    void setActivating(boolean isActivating);

    void setAlreadyActivatedListener(AlreadyActivatedDeviceFoundWhenActivatingListener listener);

    void onActivationTimeout();

    boolean isActivatable(String address);

    void stopActivation();

    void onActivationError(int errorCode);

    void onActivationSucceeded();
}
