/*
 * Builds and shows the feature's notifications and handles the user's answers to them.
 * sendFeedbackNotification() posts an item to the notification center and then shows a local alert
 * with yes and no actions. It falls back to the local alert alone when the trusted place is
 * missing or the post fails. sendSetupNotification() posts a setup item and shows a local setup
 * notification without waiting for the post's result. handleFeedback() logs the answer, opens a
 * feedback screen on a no, and cancels the alert by an id derived from the center item's id. The
 * alert's id and its pending-intent request codes come from one integer, so the actions and the
 * cancel point at the same notification.
 */
package com.garnoto.tile.lefthomewithoutx;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.jobmanager.AndroidOFeatureManager;
import com.garnoto.tile.keysmartalert.TrustedPlaceManager;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.lefthomewithoutx.ui.LeftHomeWithoutXActivity;
import com.garnoto.tile.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.notification.TileNotificationBuilder;
import com.garnoto.tile.notificationcenter.api.PostClientTemplatedNotificationEndpoint;
import com.garnoto.tile.notificationcenter.api.SmartAlertFeedbackNotification;
import com.garnoto.tile.notificationcenter.api.SmartAlertSetUpNotification;
import com.garnoto.tile.premium.PremiumModal;
import com.garnoto.tile.receivers.NotificationActionReceiver;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.NotificationCenterDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;

public class LeftHomeWithoutXNotificationHelper {

    private static final String TAG = LeftHomeWithoutXNotificationHelper.class.getName();
    private NotificationCenterDelegate notificationCenterDelegate;
    private DateProvider dateProvider;
    private final TilesDelegate tilesDelegate;
    private final NotificationsDelegate notificationsDelegate;
    private LeftHomeWithoutXLogger logger;
    private TrustedPlaceManager trustedPlaceManager;
    private final AndroidOFeatureManager androidOFeatureManager;
    private LeftHomeWithoutXHeimdall heimdall;
    private Context context;

    public LeftHomeWithoutXNotificationHelper(Context context,
                                              TilesDelegate tilesDelegate,
                                              NotificationsDelegate notificationsDelegate,
                                              AndroidOFeatureManager androidOFeatureManager,
                                              NotificationCenterDelegate notificationCenterDelegate,
                                              DateProvider dateProvider,
                                              LeftHomeWithoutXLogger logger,
                                              TrustedPlaceManager trustedPlaceManager,
                                              LeftHomeWithoutXHeimdall heimdall) {
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.notificationsDelegate = notificationsDelegate;
        this.androidOFeatureManager = androidOFeatureManager;
        this.notificationCenterDelegate = notificationCenterDelegate;
        this.dateProvider = dateProvider;
        this.logger = logger;
        this.trustedPlaceManager = trustedPlaceManager;
        this.heimdall = heimdall;
    }

    /**
     * Cancels with fbNotifId.hashCode(), the same value showAlertNotification() used as the id
     * when a center item existed. A null fbNotifId leaves the notification in place. The feedback
     * activity opens only when didHelp is false, and the answer is logged in both cases.
     */
    public void handleFeedback(Activity activity,
                               String fbNotifId,
                               String sessionId,
                               String tileUuid,
                               boolean didHelp) {
        logger.logSmartAlertFeedback(tileUuid, sessionId, didHelp);
        if (!didHelp) {
            LeftHomeWithoutXFeedbackActivity.start(activity, tileUuid, sessionId);
        }
        if (fbNotifId != null) {
            notificationsDelegate.cancelNotification(fbNotifId.hashCode());
        }
    }

    /**
     * The click is logged before branching. Users without the feature get the premium modal,
     * tagged with the "notification_center_screen" source, instead of the feature screen.
     */
    public void openLeftHomeWithoutXScreen(FragmentActivity activity) {
        logger.logSetupNotificationClicked();
        if (heimdall.isAvailableForUser()) {
            LeftHomeWithoutXActivity.start(activity);
        } else {
            PremiumModal.newInstance("notification_center_screen").show(activity.getSupportFragmentManager(), PremiumModal.TAG);
        }
    }

    /**
     * The trusted place is looked up by the session's geofence id, used as a place type. A missing
     * tile stops everything without an entry in the feature logger. A missing trusted place still
     * shows the local alert, with no center item id.
     */
    public void sendFeedbackNotification(LeftHomeWithoutXSession session, String tileUnitUuid) {
        Tile tile = tilesDelegate.getTileById(tileUnitUuid);
        TrustedPlace trustedPlace = trustedPlaceManager.getTrustedPlaceByType(session.getGeofenceId());

        if (tile == null) {
            MasterLog.v(TAG, "Tile is null. Not creating the notification");
            return;
        }

        if (trustedPlace == null) {
            MasterLog.v(TAG, "Trusted Place is null, Send alert w/o a notification center object");
            logger.logNotificationNotCreated("trusted place is null");
            showAlertNotification(tile, null, session);
            return;
        }

        // The center item carries the current time, the tile's details, the session id and the
        // place's latitude, longitude and radius. The local alert is shown only from the callback,
        // so it appears after the post finishes, on success or failure.
        notificationCenterDelegate.postNotification(SmartAlertFeedbackNotification.getLeftHomeWithoutXFeedbackNotification(
                dateProvider.getCurrentTimeMillis(),
                tile.getTileUuid(),
                tile.getName(),
                tile.getArchetype(),
                session.getId(),
                trustedPlace.latitude,
                trustedPlace.longitude,
                trustedPlace.radius,
                tile.getLastConnectedTimestamp()
        ), new PostClientTemplatedNotificationEndpoint.ClientTemplatedNotificationListener() {
            @Override
            public void onSuccess(String notificationId) {
                // The returned center id is passed on, so the local alert's id becomes its
                // hashCode and stays tied to the center item.
                showAlertNotification(tile, notificationId, session);
            }

            @Override
            public void onFailure() {
                MasterLog.v(TAG, "failed to create notification center item");
                logger.logNotificationNotCreated("failed to create notification center item");
                showAlertNotification(tile, null, session);
            }
        });
    }

    /**
     * Builds three broadcast intents to NotificationActionReceiver that share the action type,
     * notification id, tile id and session id extras. Yes and no differ only in DID_HELP, and the
     * tap intent carries no DID_HELP at all.
     */
    private void showAlertNotification(Tile tile, String notificationId, LeftHomeWithoutXSession leftHomeWithoutXSession) {
        String tileName = tile.getName();
        String tileUuid = tile.getTileUuid();
        // Without a center item id, a fresh id is generated; otherwise the id is
        // notificationId.hashCode(), the value handleFeedback() later cancels. Example: a center
        // id whose hash is 500 shows notification 500.
        int notificationUuid = notificationId == null ? GeneralUtils.generateNotificationId() : notificationId.hashCode();

        Intent actionYesIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra("ACTION_TYPE", "TYPE_LHWX")
                .putExtra("NOTIFICATION_UUID", notificationUuid)
                .putExtra("DID_HELP", true)
                .putExtra("TILE_ID", tileUuid)
                .putExtra("SMART_ALERT_KEY_ID", leftHomeWithoutXSession.getId());

        Intent actionNoIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra("ACTION_TYPE", "TYPE_LHWX")
                .putExtra("NOTIFICATION_UUID", notificationUuid)
                .putExtra("DID_HELP", false)
                .putExtra("TILE_ID", tileUuid)
                .putExtra("SMART_ALERT_KEY_ID", leftHomeWithoutXSession.getId());

        Intent openIntent = new Intent(context, NotificationActionReceiver.class)
                .putExtra("ACTION_TYPE", "TYPE_LHWX")
                .putExtra("NOTIFICATION_UUID", notificationUuid)
                .putExtra("TILE_ID", tileUuid)
                .putExtra("SMART_ALERT_KEY_ID", leftHomeWithoutXSession.getId());

        // TextUtils.isEmpty is true for both null and "", so the center id extra is added only
        // when there is a non-empty id.
        if (!TextUtils.isEmpty(notificationId)) {
            actionYesIntent.putExtra("SMART_ALERT_NOTIF_ID", notificationId);
            actionNoIntent.putExtra("SMART_ALERT_NOTIF_ID", notificationId);
            openIntent.putExtra("SMART_ALERT_NOTIF_ID", notificationId);
        }

        // Separate request codes keep the three PendingIntents apart. Intents that differ only in
        // extras count as equal, so with FLAG_UPDATE_CURRENT a shared code would let one intent
        // overwrite another's extras. Example: id 500 gives codes 500, 501 and 502.
        PendingIntent actionYesPendingIntent = PendingIntent.getBroadcast(context, notificationUuid, actionYesIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent actionNoPendingIntent = PendingIntent.getBroadcast(context, notificationUuid + 1, actionNoIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent openPendingIntent = PendingIntent.getBroadcast(context, notificationUuid + 2, openIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Goes to the "smart_alerts_channel_id" channel at maximum priority with a sound, and
        // auto-cancel removes it once tapped.
        Notification.Builder builder = new TileNotificationBuilder(context, "smart_alerts_channel_id", androidOFeatureManager);

        // The title is formatted with the tile's name; the same text also serves as the ticker.
        String title = context.getString(2131821138, tileName);
        String text = context.getString(2131821719);
        builder.setContentTitle(title)
                .setContentText(text)
                .setPriority(Notification.PRIORITY_MAX)
                .setSmallIcon(2131231018)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(text))
                .setTicker(title)
                .addAction(new Notification.Action(2131230859, context.getString(2131821520), actionYesPendingIntent))
                .addAction(new Notification.Action(2131231287, context.getString(2131821521), actionNoPendingIntent))
                .setContentIntent(openPendingIntent)
                .setSound(getAlertSoundUri(context))
                .setAutoCancel(true);

        notificationsDelegate.showNotification(notificationUuid, builder.build());
    }

    /**
     * Builds an android.resource URI from the app's package name followed by a fixed number in the
     * path.
     */
    public static Uri getAlertSoundUri(Context context) {
        return Uri.parse("android.resource://" + context.getPackageName() + "/2131755031");
    }

    /**
     * The setup item is posted with a null listener, so its outcome is never seen here, and the
     * local notification is shown right away whether or not the post works.
     */
    public void sendSetupNotification() {
        logger.logSetupNotificationSent();

        SmartAlertSetUpNotification setUpNotification = SmartAlertSetUpNotification.getLeftHomeWithoutXSetupNotification(
                dateProvider.getCurrentTimeMillis()
        );

        notificationCenterDelegate.postNotification(setUpNotification, null);
        showSetupNotification();
    }

    /**
     * Opens MainActivity with a launch-action extra instead of starting the feature screen
     * directly. The generated id is both the notification id and the request code. It uses the
     * default channel at low priority, unlike the feedback alert, and has no action buttons.
     */
    private void showSetupNotification() {
        MasterLog.v(TAG, "sending setup notification now");

        int uuid = GeneralUtils.generateNotificationId();
        Intent openLHWXIntent = new Intent(context, MainActivity.class)
                .putExtra("EXTRA_LAUNCH_ACTION", "EXTRA_LAUNCH_LHWX_SETUP");
        PendingIntent pendingIntent = PendingIntent.getActivity(context, uuid, openLHWXIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new TileNotificationBuilder(context, "default_tile_channel_id", androidOFeatureManager);

        String title = context.getString(2131821112);
        String body = context.getString(2131821579);
        builder.setContentTitle(title)
                .setContentText(body)
                .setPriority(Notification.PRIORITY_LOW)
                .setSmallIcon(2131231018)
                .setStyle(new Notification.BigTextStyle()
                        .bigText(body))
                .setTicker(title)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        notificationsDelegate.showNotification(uuid, builder.build());
    }

}
