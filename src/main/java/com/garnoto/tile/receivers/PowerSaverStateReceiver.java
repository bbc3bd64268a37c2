/*
 * Reacts to the system power-save broadcast by telling the service controller when power saving
 * turns on or off. The "on" notice is throttled with a persisted timestamp, while "off" is
 * forwarded each time.
 */
package com.garnoto.tile.receivers;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.garnoto.tile.TileApplication;

public class PowerSaverStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast action and isPowerSaveMode exist only from Lollipop on, so older versions
        // skip the handler.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) &&
                PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.equals(intent.getAction())) {
            handlePowerSaveChange(context);
        }
    }

    @SuppressLint("NewApi")
    public static void handlePowerSaveChange(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if(pm.isPowerSaveMode()) {
            long lastSync = TileApplication.getComponent().getPersistenceManager().getLastPowerSaveTime();
            // Example: if the stored time is 5 hours ago, the elapsed time is 18,000,000 ms. That
            // is below INTERVAL_HALF_DAY (43,200,000 ms), so nothing is sent.
            long timeSinceLastSync = System.currentTimeMillis() - lastSync;
            if (timeSinceLastSync >= AlarmManager.INTERVAL_HALF_DAY) { // At most once every 12 hours
                TileApplication.getServiceController().onPowerSaveModeOn();
                // The timestamp is saved only after notifying, so a throttled call leaves it
                // unchanged.
                TileApplication.getComponent().getPersistenceManager().setLastPowerSaveTime(System.currentTimeMillis());
            }
        } else {
            TileApplication.getServiceController().onPowerSaveModeOff();
        }
    }
}
