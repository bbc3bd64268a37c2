/*
 * Runs one of two deferred tile actions on the BLE manager, chosen by the mode set at
 * construction; the delegate is looked up only when the task runs.
 */
package app.ble;

import com.garnoto.tile.ble.BleControlManager;

public final class BleDeferredTask implements Runnable {
    public final int mode;
    public final BleControlManager bleManager;
    public final String id;
    public final String secondary;
    public final boolean flag;

    public BleDeferredTask(BleControlManager bleManager, String id, String secondary, boolean flag, int mode) {
        this.mode = mode;
        this.bleManager = bleManager;
        this.id = id;
        this.secondary = secondary;
        this.flag = flag;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BleControlManager bleControlManager = this.bleManager;
        switch (this.mode) {
            // Activation is prepared before the share update, so the connection is ready by the
            // time the delegate handles the update.
            case 0:
                bleControlManager.activateTileBleConnection.prepareActivation();
                bleControlManager.tilesDelegate.get().updateUserTileShare(id, secondary, flag);
return;
// Any mode other than 0 lands here, for example 1 or 5; this path reads only id, so secondary and
// flag are ignored.
default:
                bleControlManager.tilesDelegate.get().activateTile(id);
return;
}
    }
}
