/*
 * Receives a push broadcast and hands the same intent to GcmIntentService under a wake lock, but
 * only while the push notification feature reports disabled. In that case it also marks the
 * broadcast result as OK. When the feature is enabled it only logs.
 */
package com.garnoto.tile.pushnotification;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;

@Deprecated
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    public final static String TAG = GcmBroadcastReceiver.class.getName();

    PushNotificationFeatureManager pushNotificationFeatureManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        MasterLog.log(TAG, "GcmBroadcastReceiver onReceive");
        // Injection must run before the check below, because pushNotificationFeatureManager stays
        // null until the app component sets it.
        TileApplication.getAppComponent().inject(this);

        if (!pushNotificationFeatureManager.isEnabled()) {
            ComponentName comp = new ComponentName(context.getPackageName(),
                    GcmIntentService.class.getName());
            // Start the service, keeping the device awake while it is launching.
            startWakefulService(context, (intent.setComponent(comp)));
            setResultCode(Activity.RESULT_OK);
        }
    }
}
