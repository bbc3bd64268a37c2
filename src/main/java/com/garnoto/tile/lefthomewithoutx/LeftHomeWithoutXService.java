/*
 * An Android foreground service that waits a given interval and then reports an alarm for a
 * left-home session. createIntent packs a session id and a delay in milliseconds. onStartCommand
 * shows the foreground notification, then posts a delayed run on the injected Handler that calls
 * the trigger helper with that session id and stops the service afterwards. The app component
 * fills its members in onCreate, before any start command is handled.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;

import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.notification.TileNotificationBuilder;
import com.garnoto.tile.utils.GeneralUtils;

public class LeftHomeWithoutXService extends Service {

    private static final String TAG = LeftHomeWithoutXService.class.getCanonicalName();
    /**
     * Created once when the class loads. It serves as both the notification id and the
     * PendingIntent request code, so repeated starts update the same notification.
     */
    public static final int ID = GeneralUtils.generateUniqueId();

    LeftHomeWithoutXTriggerHelper triggerHelper;
    AndroidOFeatureManager featureManager;
    Handler handler;

    private String sessionId;


    @Override
    public void onCreate() {
        // Fills triggerHelper, featureManager and handler, which onStartCommand and
        // showForegroundNotification rely on.
        TileApplication.getAppComponent().inject(this);
    }

    public static Intent createIntent(Context context, String sessionId, long intervalTime) {
        Intent intent = new Intent(context, LeftHomeWithoutXService.class);
        intent.putExtra("EXTRA_SESSION_ID", sessionId);
        intent.putExtra("EXTRA_INTERVAL_TIME", intervalTime);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        // Without extras the service returns at once, without showing the notification or posting
        // a run.
        if (extras == null) {
            MasterLog.v(TAG, "No Extras in service");
            return START_NOT_STICKY;
        }

        sessionId = extras.getString("EXTRA_SESSION_ID");
        // A missing interval reads as 0, so the run is posted with no delay.
        long intervalTime = extras.getLong("EXTRA_INTERVAL_TIME");

        showForegroundNotification();

        // The lambda captures the session id of this start, so a later start does not change
        // what earlier posted runs report.
        final String startSessionId = sessionId;
        handler.postDelayed(() -> {
            MasterLog.v(TAG, "service triggered");
            triggerHelper.onAlarmTriggered(startSessionId);
            // stopSelf(startId) stops the service only if no newer start has arrived since this
            // one.
            stopSelf(startId);
        }, intervalTime);

        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MasterLog.v(TAG, "destroying service");
    }

    private void showForegroundNotification() {

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // FLAG_UPDATE_CURRENT makes a later start reuse the same PendingIntent and replace its
        // extras. Tapping the notification opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, ID, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "default_tile_channel_id";
        TileNotificationBuilder builder;
        builder = new TileNotificationBuilder(this, channelId, featureManager);

        Notification notification = builder
                .setSmallIcon(R.drawable.ic_tile_white_logo)
                .setPriority(Notification.PRIORITY_LOW)
                .setContentTitle(getString(R.string.left_home_without_x_service_title))
                .setContentText(getString(R.string.left_home_without_x_service_content))
                .setContentIntent(pendingIntent)
                .build();

        // Puts the service in the foreground under the shared ID, so a second start replaces the
        // same notification.
        startForeground(ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only through start
        // commands.
        return null;
    }
}
