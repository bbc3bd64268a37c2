/*
 * Turns each battery broadcast into two updates on a lazily obtained delegate: a charging flag
 * derived from the status extra, and a level computed from the level and scale extras.
 */
package com.garnoto.tile.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.BatteryStatusDelegate;
import com.garnoto.tile.utils.BatteryUtils;

import dagger.Lazy;

import javax.inject.Inject;

public class BatteryStatusReceiver extends BroadcastReceiver {

    public static final String TAG = BatteryStatusReceiver.class.getName();

    @Inject
    Lazy<BatteryStatusDelegate> batteryStatusDelegate;

    protected BatteryStatusReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent batteryStatus) {
        // Injection runs at the start of each onReceive, before the Lazy field is first
        // dereferenced below.
        TileApplication.getAppComponent().inject(this);
        MasterLog.v(TAG, "onReceive");

        // Are we charging / charged?
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        batteryStatusDelegate.get().setBatteryCharging(BatteryUtils.isChargingStatus(status));

        // Battery level
        int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        batteryStatusDelegate.get().setBatteryLevel(BatteryUtils.calculatePercentage(level, scale));
    }
}
