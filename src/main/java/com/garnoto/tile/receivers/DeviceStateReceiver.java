/*
 * Maps device idle-mode change broadcasts to interactive or non-interactive callbacks on the
 * application's device state handler. The power service's current interactive flag chooses which
 * callback runs.
 */
package com.garnoto.tile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.utils.GeneralUtils;

public class DeviceStateReceiver extends BroadcastReceiver {

    public final static String TAG = DeviceStateReceiver.class.getName();

    private PowerManager powerManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The power service is looked up on every broadcast, before the action is checked, and
        // kept in a field.
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED.equals(intent.getAction())){
            if (GeneralUtils.supportsDeviceIdleMode()) {
                // The interactive flag is read from the power service at receive time, not taken
                // from the intent.
                if (!powerManager.isInteractive()){
                    TileApplication.getDeviceStateHandler().onDeviceNonInteractive();
                } else {
                    TileApplication.getDeviceStateHandler().onDeviceInteractive();
                }
            }

        }
    }
}
