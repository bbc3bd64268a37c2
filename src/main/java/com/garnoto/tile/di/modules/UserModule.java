/*
 * Wraps platform and Firebase objects for injection. The two Firebase methods return the
 * libraries' default instances, and the two context methods look up system services by name and
 * cast them.
 */
package com.garnoto.tile.di.modules;

import android.annotation.SuppressLint;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public abstract class UserModule {
    public static FirebaseInstanceId getFirebaseInstanceId() {
        return FirebaseInstanceId.getInstance();
    }

    public static FirebaseMessaging getFirebaseMessaging() {
        return FirebaseMessaging.getInstance();
    }

    @SuppressLint("InlinedApi")
    public static UsageStatsManager getUsageStatsManager(Context context) {
        // The cast relies on USAGE_STATS_SERVICE naming a UsageStatsManager; the lint suppression
        // covers use of that constant.
        return (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
    }

    public static BluetoothManager getBluetoothManager(Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }
}
