package com.garnoto.tile.ble;

import com.garnoto.tile.TileApplication;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.restartblestack.RestartBleManager;
import com.pelsaza.core.app.process.logging.StartReason;
import com.pelsaza.core.di.DaggerReceiver;

/**
 * Bluetooth control receiver. Each recognised action is handed to the BLE client or the restart
 * manager.
 */
public class TileBleReceiver extends DaggerReceiver {

    public TileBleClient bleClient;
    public RestartBleManager restartBleManager;

    @Override
    public final void inject() {
        TileApplication.appComponent().injectTileBleReceiver(this);
    }

    @Override
    public final StartReason getStartReason() {
        return StartReason.BluetoothChanged;
    }

    @Override
    public final void handleReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, and hasAction is the check for a
        // non-null action. Unrecognised actions are ignored.
        switch (action) {
            case "ACTION_TURN_ON_BLUETOOTH": {
                bleClient.turnOnBluetooth();
                break;
            }
            case "ACTION_TURN_OFF_BLUETOOTH": {
                // The reason may be null if the intent carries no such extra. It is passed on as
                // is.
                String resonId = intent.getStringExtra("EXTRA_RESTART_REASON");
                bleClient.turnOffBluetooth(resonId);
                break;
            }
            case "ACTION_RESTART_BLUETOOTH": {
                restartBleManager.sendRestartMessage(15);
                break;
            }
        }
    }

    @Override
    public final boolean hasAction(Intent intent) {
        return intent.getAction() != null;
    }
}
