/*
 * Handles a push intent on the IntentService worker thread by asking Google Cloud Messaging for
 * the message type. It passes the extras to the push notification manager only for type "gcm". In
 * every case it then flushes analytics events and releases the wake lock taken by
 * startWakefulService in GcmBroadcastReceiver.
 */
package com.garnoto.tile.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;

@Deprecated
public class GcmIntentService extends IntentService {

    public final static String TAG = GcmIntentService.class.getName();

    PushNotificationManager pushNotificationManager;
    TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    public GcmIntentService() {
        super(TAG);
        // Dependencies are filled in the constructor, so they are set before onHandleIntent can
        // run.
        TileApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        String messageType = gcm.getMessageType(intent);
        MasterLog.log(TAG, "GCM: messageType=" + messageType);

        try {
            if ("gcm".equals(messageType)) {
                pushNotificationManager.handlePushNotification(extras);
            }
        } finally {
            tileEventAnalyticsDelegate.flushEvents();
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
