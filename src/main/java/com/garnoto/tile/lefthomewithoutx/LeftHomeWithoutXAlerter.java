/*
 * Starts and stops alerts for a left-home-without-X session, and schedules a setup notification
 * for 10:00. A session alert does not use AlarmManager: scheduleAlert starts
 * LeftHomeWithoutXService with the session id and a delay in milliseconds, and cancelAlert stops
 * that service. The setup notification is an AlarmManager alarm with a broadcast PendingIntent to
 * AlarmReceiver. Scheduling and cancelling both rebuild that PendingIntent the same way, so the
 * cancel matches what was scheduled. notifyTileFound only forwards to the notification helper.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.receivers.AlarmReceiver;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Calendar;

public class LeftHomeWithoutXAlerter {

    private static final String TAG = LeftHomeWithoutXAlerter.class.getName();

    private final AlarmManager alarmManager;
    private final Context context;

    private LeftHomeWithoutXFeatureManager featureManager;
    private DateProvider dateProvider;
    private LeftHomeWithoutXNotificationHelper notificationHelper;
    private LeftHomeWithoutXLogger logger;

    public LeftHomeWithoutXAlerter(Context context,
                                   AlarmManager alarmManager,
                                   LeftHomeWithoutXFeatureManager featureManager,
                                   DateProvider dateProvider,
                                   LeftHomeWithoutXNotificationHelper notificationHelper,
                                   LeftHomeWithoutXLogger logger) {

        this.context = context;
        this.alarmManager = alarmManager;

        this.featureManager = featureManager;
        this.dateProvider = dateProvider;
        this.notificationHelper = notificationHelper;
        this.logger = logger;
    }

    /**
     * Schedules the alert for the session by starting the alert service
     */
    public void scheduleAlert(LeftHomeWithoutXSession session) {
        // The feature manager's delay is multiplied by 1000 to get milliseconds, so 600 becomes
        // 600000. The long literal makes the product a long.
        long delay = featureManager.getAlarmDelay() * 1000L;
        MasterLog.v(TAG, "Scheduling sessionId=" + session.getId() + " in " + delay + " ms");
        // Logged before the service starts, so the log shows a start even if starting the service
        // fails.
        logger.logAlarmStarted(session.getId(), delay);
        MasterLog.v(TAG, "starting foreground service");
        startAlertService(session.getId(), delay);
    }

    private void startAlertService(String sessionId, long delay) {
        Intent alarmIntent = LeftHomeWithoutXService.createIntent(context, sessionId, delay);
        // From Android 8.0 on, a service started from the background must use
        // startForegroundService, and the service must then call startForeground soon after.
        if (GeneralUtils.isOreoOrAbove()){
            context.startForegroundService(alarmIntent);
        } else {
            context.startService(alarmIntent);
        }
    }

    /**
     * Cancels the scheduled alert for the session
     */
    public void cancelAlert(LeftHomeWithoutXSession session) {
        MasterLog.v(TAG, "canceling alarm from session=" + session.getId());
        logger.logAlarmCancelled(session.getId());
        // Stops the service by class, not by session, so it stops whatever session it is running
        // for. The session argument only feeds the logs.
        context.stopService(new Intent(context, LeftHomeWithoutXService.class));
    }

    /**
     * Sends feedback notification to the user
     */
    public void notifyTileFound(LeftHomeWithoutXSession session, String tileUuid) {
        MasterLog.v(TAG, "notifying " + session.getId() + " with tileuuid=" + tileUuid);
        notificationHelper.sendFeedbackNotification(session, tileUuid);
    }

    /**
     * Schedules notification for first time setup
     */
    public void scheduleSetupNotification() {
        PendingIntent pendingIntent = createSetupNotificationIntent();

        // Sets the target to 10:00:00.000 today in the device's default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 10);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long currentTime = dateProvider.getCurrentTimeMillis();
        long triggerTime = calendar.getTimeInMillis();
        // Compares against the injected clock. Once 10:00 has passed, the alarm moves to the next
        // day: at 11:30 it is set for tomorrow at 10:00, and at 09:15 for today at 10:00.
        if (currentTime > triggerTime) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Only the log text depends on this. If formatting the date throws AssertionError, the
        // time is logged as empty and scheduling continues.
        String time = "";
        try {
            // assert shenanigans within calendar.getTime.toString()
            time = calendar.getTime().toString();
        } catch (AssertionError e) {
            // no-op
        }
        MasterLog.v(TAG, "scheduling setup notif for " + time);
        // One-shot RTC alarm: it does not wake the device and fires at the first wake after the
        // trigger time. Setting it again with a matching PendingIntent replaces the earlier alarm.
        alarmManager.set(AlarmManager.RTC, calendar.getTimeInMillis(),
                pendingIntent);
    }

    /**
     * Cancels notification for first time setup
     */
    public void cancelSetupNotification() {
        MasterLog.v(TAG, "canceling setup notification");
        // This works because createSetupNotificationIntent rebuilds an equal PendingIntent, with
        // the same receiver, action and request code.
        alarmManager.cancel(createSetupNotificationIntent());
    }

    private PendingIntent createSetupNotificationIntent() {
        Intent intent = new Intent(context, AlarmReceiver.class);
        intent.setAction("com.garnoto.tile.ACTION_LHWX_SETUP_NOTIF_TRIGGER");
        // The request code and action must stay identical for scheduling and cancelling to match.
        // FLAG_UPDATE_CURRENT reuses an existing PendingIntent and replaces its extras.
        return PendingIntent.getBroadcast(context,
                22, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
