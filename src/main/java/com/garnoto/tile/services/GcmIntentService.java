/*
 * Handles incoming Google Cloud Messaging intents on the IntentService worker thread. It logs the
 * message type and every extra. For gcm messages to a logged-in user, it routes the payload to the
 * mp handler when an mp_message extra exists, or else to the tile handler keyed on the tile-type
 * extra. Handlers read their fields on the worker thread and post the delegate calls to the main
 * looper. The finally block completes the wakeful intent whether or not handling throws.
 */
package com.garnoto.tile.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.receivers.GcmBroadcastReceiver;
import com.garnoto.tile.structures.TestLogUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

public class GcmIntentService extends IntentService {

    public static final String TAG = GcmIntentService.class.getName();

    public GcmIntentService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
            // The type string is compared below against send_error, deleted_messages and gcm; any
            // other type is only logged.
            String messageType = gcm.getMessageType(intent);

            StringBuilder sb = new StringBuilder();
            sb.append("GCM: messageType=" + messageType);

            // Each key and value is appended to the log line first, then the type picks the
            // action; only the gcm type acts on the payload.
            if (!extras.isEmpty()) {
                for (String key : extras.keySet()) {
                    MasterLog.debug(TAG, "Extracting extra: " + key);
                    sb.append(" ");
                    sb.append(key);
                    sb.append("=");
                    sb.append(extras.get(key));
                }
                if ("send_error".equals(messageType)) {
                    MasterLog.error(TAG, "Send error");
                } else if ("deleted_messages".equals(messageType)) {
                    MasterLog.error(TAG, "Deleted messages on server");
                } else if ("gcm".equals(messageType)) {
                    MasterLog.debug(TAG, "Received message");

                    // Payloads are acted on only for a logged-in user; otherwise the message is
                    // logged and dropped.
                    if (TileApplication.getAuthenticationDelegate().isLoggedIn()) {
                        // The presence of mp_message alone selects the mp path; every other gcm
                        // message goes through the tile-type dispatch.
                        if (intent.getExtras().containsKey("mp_message")) {
                            handleMpMessage(intent.getExtras());
                        } else {
                            handleTileMessage(extras);
                        }
                    } else {
                        MasterLog.debug(TAG, "Will not act on push, not signed in");
                    }
                }
            } else {
                /** no extras */
                sb.append(" tile-type=" + extras.getString("tile-type", "no val"));
                // With empty extras these lookups, like the tile-type one above, return the no val
                // default, so the line records each tile field as missing.
                sb.append(" tile-name=" + extras.getString("tile-name", "no val"));
                sb.append(" tile-uuid=" + extras.getString("tile-uuid", "no val"));
            }
            // One info line per message, e.g. "GCM: messageType=gcm tile-type=MAL tile-name=Keys".
            MasterLog.info(TAG, sb.toString());

            // Reached for every message whose handling did not throw, after the log line is
            // written.
            TileApplication.getGcmDelegate().onMessageHandled();

        } finally {
            // Runs in finally so the receiver's wakeful completion still happens when any step
            // above throws.
            GcmBroadcastReceiver.completeWakefulIntent(intent);
        }
    }

    /**
     * Only tile-mp-type REN is handled. Its mp_message text is captured now and shown on the main
     * thread, and other types are ignored.
     */
    private void handleMpMessage(Bundle extras) {
        String tileType = extras.getString("tile-mp-type");

        Handler handler = new Handler(Looper.getMainLooper());

        if ("REN".equals(tileType)) {
            final String message = extras.getString("mp_message");
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TileApplication.getNotificationsDelegate().showMixpanelMessage(message);
                }
            });
        }
    }

    /**
     * Dispatches on tile-type. MAL and PATY show found notifications and ATY triggers an activity
     * update. UST sets the user status, RCM with REQ_CONTROL_STATUS toggles control of a tile, and
     * FMP shows a titled message. An unknown or missing type does nothing here but still reaches
     * onPushMessageHandled.
     */
    private void handleTileMessage(final Bundle extras) {
        String tileType = extras.getString("tile-type");
        // Delegate calls are posted to the main looper instead of running on the IntentService
        // worker thread.
        Handler handler = new Handler(Looper.getMainLooper());
        if ("MAL".equals(tileType)) {

            final String notificationUuid = extras.getString("notification_uuid");

            final String foundTileName = extras.getString("tile-name");
            final String foundTileUuid = extras.getString("tile-uuid");
            final String foundClientUuid = extras.getString("found-by-client-uuid");
            // True only when the extra is exactly the string "true"; an absent or different value
            // gives false.
            final boolean isTrue = "true".equals(extras.getString("community-found"));

            // Name, tile UUID and finder UUID must all be non-empty; notification_uuid is not
            // checked and is null when absent.
            if (GeneralUtils.allNonEmpty(foundTileName, foundTileUuid, foundClientUuid)) {
                MasterLog.debug(TAG, "tileName=" + foundTileName + " foundByClientUuid="
                        + foundClientUuid + " communityFound=" + isTrue + " notificationUuid=" + notificationUuid);
                // A test log entry for the found tile is recorded before the notification is
                // posted.
                TestLog.record(TestLogUtils.buildTileFoundLog(foundTileUuid));

                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // null passes no tile message; PATY passes its message here and true where
                        // MAL passes its community flag.
                        TileApplication.getNotificationsDelegate().showTileFoundNotification(notificationUuid, foundClientUuid,
                                foundTileUuid, foundTileName, null, isTrue, TileApplication.getAppContext());
                        // The tile's lost mark is cleared once it is reported found.
                        TileApplication.getTileStatusDelegate().setMarkedLost(foundTileUuid, false);
                    }
                });
            } else {
                MasterLog.error(TAG, "notification payload bad");
            }
        } else if ("ATY".equals(tileType)) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TileApplication.getNotificationsDelegate().handleActivityUpdate();
                }
            });

        } else if ("UST".equals(tileType)) {

            // The status is passed through unchanged and is null if the extra is absent.
            final String userStatus = extras.getString("user-status");
            MasterLog.debug(TAG, "userStatus=" + userStatus);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    TileApplication.getAuthenticationDelegate().setUserStatus(userStatus);
                }
            });

        } else if ("RCM".equals(tileType)) {
            MasterLog.debug(TAG, "got RCM message");

            String code = extras.getString("code");

            final String tileUuid = extras.getString("tile-uuid");
            String launchTimestamp = extras.getString("server-ts");

            MasterLog.debug(TAG, "tileUuid=" + tileUuid);
            MasterLog.debug(TAG, "code=" + code);
            MasterLog.debug(TAG, "server-ts=" + launchTimestamp);

            // code and server-ts are otherwise only logged; any code but REQ_CONTROL_STATUS is
            // ignored.
            if ("REQ_CONTROL_STATUS".equals(code)) {
                // A new main-looper Handler is built here rather than reusing handler; both post
                // to the same main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Toggles control: a controlled tile is released and an uncontrolled one
                        // is taken, so a second identical push flips it back.
                        if (TileApplication.getTileStatusDelegate().isControlled(tileUuid)) {
                            TileApplication.getTileStatusDelegate().releaseControl(tileUuid);
                        } else {
                            TileApplication.getTileStatusDelegate().takeControl(tileUuid);
                        }
                        // After either change, the location update service is started with the
                        // intent LocationUtils builds.
                        getApplicationContext()
                                .startService(LocationUtils.getLocationUpdateIntent(getApplicationContext()));
                    }
                });

            }
        } else if ("FMP".equals(tileType)) {
            MasterLog.debug(TAG, "got FMP message");

            final String tileUuid = extras.getString("tile-uuid");
            final String title = extras.getString("title");
            final String body = extras.getString("body");

            MasterLog.debug(TAG, "tileUuid=" + tileUuid);
            MasterLog.debug(TAG, "title=" + title);
            MasterLog.debug(TAG, "body=" + body);

            // title and body are not checked and may be null when absent.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    TileApplication.getNotificationsDelegate().showTileMessage(tileUuid, title, body);
                }
            });
        } else if ("PATY".equals(tileType)) {
            MasterLog.debug(TAG, "got PATY message");

            final String notificationUuid = extras.getString("notification_uuid");
            final String paTileName = extras.getString("tile-name");
            final String paTileUuid = extras.getString("tile-uuid");
            final String paClientUuid = extras.getString("found-by-client-uuid");
            final String paMessage = extras.getString("tile-message");

            // PATY requires all four fields, including the tile message, to be non-empty;
            // otherwise only an error is logged.
            if (GeneralUtils.allNonEmpty(paTileName, paTileUuid, paClientUuid, paMessage)) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Tile event listeners are notified before the found notification is
                        // shown.
                        TileApplication.getTileEventsDelegate().onTileEventReceived();
                        TileApplication.getNotificationsDelegate().showTileFoundNotification(notificationUuid,
                                paClientUuid, paTileUuid, paTileName, paMessage, true, TileApplication.getAppContext());
                    }
                });
            } else {
                MasterLog.error(TAG, "notification payload bad");
            }
        }
        // Runs on the worker thread right after any post, so it can complete before the posted
        // main-thread work does.
        TileApplication.getNotificationsDelegate().onPushMessageHandled();
    }

}
