/*
 * Broadcast receiver that turns three action strings into Bluetooth calls: turn on, turn off with
 * an optional reason, or send a restart message. Its nested Factory builds explicit intents for
 * those same actions and wraps them as broadcast pending intents. Dependencies arrive through
 * inject() from the application component. shouldHandle returns false for intents without an
 * action, since a null action reaching the switch in handleIntent would throw
 * NullPointerException.
 */
package com.garnoto.tile.ble;

import com.garnoto.tile.TileApplication;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.utils.AppTargetSdkHelper;
import com.pelsaza.core.app.process.logging.StartReason;
import com.pelsaza.core.di.DaggerReceiver;

public class TileBleReceiver extends DaggerReceiver {

    public TileBleClient tileBleClient;
    public RestartBleManager restartBleManager;

    @Override
    public final void inject() {
        // Injection entry point; tileBleClient and restartBleManager have no other assignment in
        // this class.
        TileApplication.appComponent().injectTileBleReceiver(this);
    }

    @Override
    public final StartReason getStartReason() {
        return StartReason.BluetoothChanged;
    }

    @Override
    public final void handleIntent(Context context, Intent intent) {
        String action = intent.getAction();
        // Any other action matches no case and is ignored.
        switch (action) {
            case "ACTION_TURN_ON_BLUETOOTH": {
                tileBleClient.turnOnBluetooth();
                break;
            }
            case "ACTION_TURN_OFF_BLUETOOTH": {
                // If the extra was never set, getStringExtra returns null and that null is passed
                // on as the reason.
                String restartReason = intent.getStringExtra("EXTRA_RESTART_REASON");
                tileBleClient.turnOffBluetooth(restartReason);
                break;
            }
            case "ACTION_RESTART_BLUETOOTH": {
                restartBleManager.sendRestartMessage(15);
                break;
            }
        }
    }

    @Override
    public final boolean shouldHandle(Intent intent) {
        return intent.getAction() != null;
    }

    /**
     * Makes the broadcasts this receiver handles: intents addressed to it for each action, and
     * pending intents whose flags the target-SDK helper adjusts.
     */
    public static final class Factory {
        private final Context context;
        private final AppTargetSdkHelper appTargetSdkHelper;

        public Factory(Context context, AppTargetSdkHelper appTargetSdkHelper) {
            this.context = context;
            this.appTargetSdkHelper = appTargetSdkHelper;
        }

        public final Intent createIntent(String action) {
            // Explicit intent naming this receiver class, so the broadcast is delivered to this
            // component only.
            Intent intent = new Intent(context, TileBleReceiver.class);
            intent.setAction(action);
            return intent;
        }

        public final Intent createTurnOnBluetoothIntent() {
            return createIntent("ACTION_TURN_ON_BLUETOOTH");
        }

        /**
         * The reason travels as an extra, which handleIntent reads back under the same key.
         */
        public final Intent createTurnOffBluetoothIntent(String restartReason) {
            Intent intent = createIntent("ACTION_TURN_OFF_BLUETOOTH");
            intent.putExtra("EXTRA_RESTART_REASON", restartReason);
            return intent;
        }

        public final Intent createRestartBluetoothIntent() {
            return createIntent("ACTION_RESTART_BLUETOOTH");
        }

        public final PendingIntent createPendingIntent(Intent intent) {
            // Request code 0 is used for every intent, so pending intents with the same action
            // match each other. FLAG_UPDATE_CURRENT then replaces the existing extras, such as the
            // restart reason, with those of the newer intent.
            return PendingIntent.getBroadcast(context, 0, intent,
                    appTargetSdkHelper.adjustPendingIntentFlags(PendingIntent.FLAG_UPDATE_CURRENT));
        }
    }
}
