/*
 * Reports a transfer event to the BLE manager's alert delegate when run. The two constructors take
 * the same arguments in different orders, and that order alone fixes the mode, so it decides
 * whether completion or start is reported.
 */
package app.ble;

import com.garnoto.tile.ble.BleControlManager;
import com.pelsaza.toa.ToaAlertDelegate;

public final class ToaAlertTask implements Runnable {
    public final int mode;
    public final BleControlManager bleManager;
    public final String tileId;
    public final ToaAlertDelegate.ToaTransferType transferType;
    public final String payload;

    /**
     * The order (tileId, payload, type) selects mode 0, which reports a completed transfer.
     */
    public ToaAlertTask(BleControlManager bleControlManager, String tileId, String payload, ToaAlertDelegate.ToaTransferType toaTransferType) {
        this.mode = 0;
        this.bleManager = bleControlManager;
        this.tileId = tileId;
        this.payload = payload;
        this.transferType = toaTransferType;
    }

    /**
     * The order (tileId, type, payload) selects mode 1, which reports a started transfer.
     */
    public ToaAlertTask(BleControlManager bleControlManager, String tileId, ToaAlertDelegate.ToaTransferType toaTransferType, String payload) {
        this.mode = 1;
        this.bleManager = bleControlManager;
        this.tileId = tileId;
        this.transferType = toaTransferType;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                // The delegate is resolved through get() at run time; type, tileId and payload are
                // passed in that order for both callbacks.
                bleManager.toaAlertDelegate.get().onTransferComplete(transferType, tileId, payload);
                return;
            default:
                bleManager.toaAlertDelegate.get().onTransferStarted(transferType, tileId, payload);
                return;
        }
    }
}
