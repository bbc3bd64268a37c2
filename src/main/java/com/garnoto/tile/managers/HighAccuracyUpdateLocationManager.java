/*
 * Counts high-accuracy location requests and controls the location service through intents.
 * startHighAccuracyUpdates only increments the count. isHighAccuracyActive starts the service when
 * exactly one request is active and begins a 30-second cycle that alternately sends toggle-on and
 * toggle-off intents. stopHighAccuracyUpdates ends the cycle and stops the service once the count
 * reaches zero.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.HighAccuracyUpdateLocationDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.LocationUtils;

public class HighAccuracyUpdateLocationManager implements HighAccuracyUpdateLocationDelegate {

    private static final String TAG = HighAccuracyUpdateLocationManager.class.getName();
    private final Handler handler = new Handler();
    private final Context context;
    private final Runnable locationRunnable;
    private int activeRequests;
    /**
     * Which toggle intent was sent last; the first cycle sends toggle-on.
     */
    private boolean toggled;

    public HighAccuracyUpdateLocationManager(final Context context) {
        this.context = context;
        locationRunnable = new Runnable() {
            @Override
            public void run() {
                if (toggled) {
                    toggled = false;
                    Intent intent = LocationUtils.createToggleOffIntent(context);
                    context.startService(intent);
                } else {
                    toggled = true;
                    Intent intent = LocationUtils.createToggleOnIntent(context);
                    context.startService(intent);
                }
                // Reposts itself, so the cycle runs until removeCallbacks is called.
                handler.postDelayed(locationRunnable, 30000);
            }
        };
    }

    @Override
    public void startHighAccuracyUpdates() {
        activeRequests++;
    }

    @Override
    public void stopHighAccuracyUpdates() {
        MasterLog.debug(TAG, "Disabling High Accuracy location updates activeRequests: " + activeRequests);

        activeRequests--;
        // Extra stop calls clamp the count at zero instead of letting it go negative; the BLE
        // service intent is sent on every stop that reaches zero.
        if (activeRequests <= 0) {
            handler.removeCallbacks(locationRunnable);
            activeRequests = 0;
            Intent intent = LocationUtils.createStopHighAccuracyIntent(context);
            context.startService(intent);

            Intent intent2 = BleUtils.createBleServiceIntent(context);
            context.startService(intent2);
        }
    }

    @Override
    public boolean isHighAccuracyActive() {
        boolean success = false;

        MasterLog.debug(TAG, "Attempting to start High Accuracy location updates activeRequests: " + activeRequests);

        // Only a count of exactly one starts the service, so with two or more requests this
        // returns false; removing callbacks before posting keeps a single cycle running.
        if (activeRequests == 1) {
            MasterLog.debug(TAG, "Starting High Accuracy location updates activeRequests: " + activeRequests);
            Intent intent = LocationUtils.createStartHighAccuracyIntent(context);
            context.startService(intent);
            handler.removeCallbacks(locationRunnable);
            handler.post(locationRunnable);
            success = true;
        }

        return success;
    }
}
