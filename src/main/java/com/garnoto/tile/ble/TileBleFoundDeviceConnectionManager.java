/*
 * Routes a found-device event to one of two disconnect handlers based on the current BLE control
 * state, unless the connection logic flag is on. The four collaborators are injected once through
 * the constructor and held in final fields. handleFoundDevice reads the flag and the connected
 * state on each call and never changes them.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;

import com.garnoto.tile.ble.connect.ConnectionLogicFeatureManager;
import com.garnoto.tile.ble.improved.ActivateTileBleConnectionDelegate;

@Deprecated
public class TileBleFoundDeviceConnectionManager {

    public final BleControlStatusManager bleControlStatusManager;
    public final ActivateTileBleConnectionDelegate activateConnectionDelegate;
    public final TileBleConnectionDelegate connectionDelegate;
    public final ConnectionLogicFeatureManager connectionLogicFeatureManager;

    public TileBleFoundDeviceConnectionManager(BleControlStatusManager bleControlStatusManager,
                                               ActivateTileBleConnectionDelegate activateConnectionDelegate,
                                               TileBleConnectionDelegate connectionDelegate,
                                               ConnectionLogicFeatureManager connectionLogicFeatureManager) {
        this.bleControlStatusManager = bleControlStatusManager;
        this.activateConnectionDelegate = activateConnectionDelegate;
        this.connectionDelegate = connectionDelegate;
        this.connectionLogicFeatureManager = connectionLogicFeatureManager;
    }

    /**
     * Each call makes at most one delegate call. With the flag off and the control state
     * connected, isActivation chooses between the activation error path, which receives only
     * status, and the activation delegate's disconnect path. When not connected, the plain
     * connection delegate receives the device, uuid, status and mode.
     */
    @Deprecated
    public void handleFoundDevice(final BluetoothDevice device, final String tileUuid, final int status, final String mode, final boolean isActivation) {
        // When the flag is enabled the method returns before any delegate is touched, so the event
        // is dropped here.
        if (connectionLogicFeatureManager.isEnabled()) return;
        if (bleControlStatusManager.isConnected()) {
            if (isActivation) {
                activateConnectionDelegate.onActivationError(status);
            } else {
                activateConnectionDelegate.onDisconnected(device, tileUuid, status, mode);
            }
        } else {
            connectionDelegate.onDisconnected(device, tileUuid, status, mode);
        }
    }
}
