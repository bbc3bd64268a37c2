/*
 * Pushes one boolean to either the BLE activation connection or the tiles delegate, chosen by mode
 * when the task runs.
 */
package app.ble;

import com.garnoto.tile.ble.BleControlManager;

public final class BleEnableTask implements Runnable {
    public final int mode;
    public final BleControlManager bleManager;
    public final boolean enabled;

    public BleEnableTask(BleControlManager bleManager, boolean enabled, int mode) {
        this.mode = mode;
        this.bleManager = bleManager;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BleControlManager bleControlManager = this.bleManager;
        switch (this.mode) {
            case 0:
                bleControlManager.activateTileBleConnection.setBleEnabled(enabled);
return;
// Any nonzero mode reaches this branch, so the same flag is used as the user-tiles synced state
// rather than as the BLE enabled state.
default:
                bleControlManager.tilesDelegate.get().setUserTilesSynced(enabled);
return;
}
    }
}
