/*
 * Turns an incoming Firebase Cloud Messaging data message into app work. The payload map is copied
 * into a Bundle, logged, and routed on its "tile-type" value. A recognized type is acted on only
 * while the user is logged in: most types post a runnable to uiHandler so the work runs on that
 * handler's thread, while remote-control and fetch messages go straight to their helpers. Token
 * refreshes pass to FirebaseTokenManager. A message without a type returns null, and any other
 * returns a PushResult tagged "tile" with that type, whether or not it was acted on.
 */
package com.garnoto.tile.pushnotification

import android.os.Bundle
import android.os.Handler
import com.google.firebase.messaging.RemoteMessage
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.nux.postactivation.PostActivationRunnable
import com.garnoto.tile.remotering.RemoteControlDelegate
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.GeneralUtils
import app.dispatch.DispatchRunnable
import app.notify.FoundNotificationRunnable
import details.DetailsOptionsTask
import timber.log.Timber

class TilePushNotificationManager(
    private val uiHandler: Handler,
    val notificationCenterDelegate: NotificationCenterDelegate,
    val authenticationDelegate: AuthenticationDelegate,
    val lostTileDelegate: LostTileDelegate,
    val notificationsDelegate: NotificationsDelegate,
    remoteControlManager: RemoteControlManager,
    private val fetchEndpointHelper: FetchEndpointHelper,
    private val firebaseTokenManager: FirebaseTokenManager
) : PushNotificationHandler {
    /**
     * The manager is held only through its RemoteControlDelegate view, and only
     * onRemoteControlRequest is called on it.
     */
    private val remoteControlDelegate: RemoteControlDelegate = remoteControlManager

    /**
     * Storing and syncing the refreshed token is left entirely to firebaseTokenManager.
     */
    override fun handleToken(refreshedToken: String) {
        firebaseTokenManager.persistAndSyncToken(refreshedToken)
    }

    override fun handleMessage(remoteMessage: RemoteMessage): PushResult? {
        val data = remoteMessage.data
        // Copying into a Bundle lets the branches use Bundle getters, such as getString with a
        // default for "fetch-endpoint".
        val bundle = Bundle()
        for ((key, value) in data) {
            bundle.putString(key, value)
        }
        // Every key and value is logged at info level, so UUIDs and message text in the payload
        // reach the log.
        for (key in bundle.keySet()) {
            Timber.i(key + "=" + bundle.get(key))
        }
        // For example, {"tile-type":"UST","user-status":"x"} yields type "UST" and goes to the UST
        // branch, while a payload without the key returns null before any login check.
        val type = bundle.getString("tile-type")
        if (type == null) {
            return null
        }
        // When logged out, nothing is dispatched and the battery notification is skipped.
        if (authenticationDelegate.isLoggedIn) {
            when (type) {
                "NC" -> {
                    val notificationUuid = bundle.getString("notification_uuid")
                    val title = bundle.getString("tile-title")
                    val message = bundle.getString("tile-message")
                    // The task is posted only when GeneralUtils.hasAll accepts title and message;
                    // notificationUuid is not checked and may be null.
                    if (GeneralUtils.hasAll(title, message)) {
                        uiHandler.post(DetailsOptionsTask(this, notificationUuid, title, message, 0))
                    } else {
                        Timber.e("notification payload bad")
                    }
                }
                "FMP" -> {
                    val tileUuid = bundle.getString("tile-uuid")
                    val title = bundle.getString("title")
                    val body = bundle.getString("body")
                    Timber.d("[tid=$tileUuid] handleFmpType")
                    Timber.d("[tid=$tileUuid] title=$title")
                    Timber.d("[tid=$tileUuid] body=$body")
                    // Unlike its neighbours, FMP posts without any payload check, so tileUuid,
                    // title and body can reach the task as null.
                    uiHandler.post(DetailsOptionsTask(this, tileUuid, title, body, 1))
                }
                "MAL" -> {
                    val notificationUuid = bundle.getString("notification_uuid")
                    val tileName = bundle.getString("tile-name")
                    val tileUuid = bundle.getString("tile-uuid")
                    val foundbyClientUuid = bundle.getString("found-by-client-uuid")
                    // Only the exact string "true" counts; a missing key or "TRUE" gives false.
                    val isCommunityFound = bundle.getString("community-found") == "true"
                    when {
                        GeneralUtils.hasAll(tileName, tileUuid, foundbyClientUuid) -> {
                            val msg = "tileName=" + tileName + " foundByClientUuid=" + foundbyClientUuid + " communityFound=" + isCommunityFound + " notificationUuid=" + notificationUuid
                            Timber.d(msg)
                            uiHandler.post(FoundNotificationRunnable(this, notificationUuid, foundbyClientUuid, tileUuid, tileName, isCommunityFound))
                        }
                        else -> {
                            Timber.e("notification payload bad")
                        }
                    }
                }
                "PATY" -> {
                    val notificationUuid = bundle.getString("notification_uuid")
                    val tileName = bundle.getString("tile-name")
                    val tileUuid = bundle.getString("tile-uuid")
                    val foundbyClientUuid = bundle.getString("found-by-client-uuid")
                    if (GeneralUtils.hasAll(tileName, tileUuid, foundbyClientUuid)) {
                        // Same payload check as MAL, but without the community flag;
                        // notificationUuid is again passed unchecked.
                        uiHandler.post(DispatchRunnable(this, notificationUuid, foundbyClientUuid, tileUuid, tileName, caseIndex = 9))
                    } else {
                        Timber.e("notification payload bad")
                    }
                }
                "UST" -> {
                    val user_status = bundle.getString("user-status")
                    // A UST message without "user-status" is dropped without an error log.
                    if (user_status != null) {
                        Timber.d("userStatus=$user_status")
                        uiHandler.post(PostActivationRunnable(6, this, user_status))
                    }
                }
                "ATY" -> {
                    uiHandler.post(ActionRunnable(this, 23))
                }
                "RCM" -> {
                    val code = bundle.getString("code")
                    // The literal is on the left, so a missing code compares false rather than
                    // throwing; any other code is ignored.
                    if ("REQ_CONTROL_STATUS" == code) {
                        Timber.d("rcm code=$code")
                        val tile_uuid = bundle.getString("tile-uuid")
                        if (tile_uuid != null) {
                            // Only tile-uuid is required; sender, timestamp, session id and body
                            // are forwarded as they are, possibly null.
                            remoteControlDelegate.onRemoteControlRequest(tile_uuid, bundle.getString("sender_client_uuid"), bundle.getString("server-ts"), bundle.getString("session_id"), bundle.getString("body"))
                        }
                    }
                }
                "FETCH" -> fetchEndpointHelper.fetchResource(bundle.getString("fetch-endpoint", ""))
                else -> CrashlyticsLogger.logException(TileFcmMessageNotConsumedException("Unknown tile-type $type"))
            }
            // Runs for every typed message from a logged-in user, including unknown types and
            // payloads rejected above.
            notificationsDelegate.showBatteryNotification()
        } else {
            Timber.i("Will not act on push, not signed in")
            // Logged-out pushes are reported to Crashlytics as not consumed, yet still return a
            // PushResult below.
            CrashlyticsLogger.logException(TileFcmMessageNotConsumedException("User is logged out"))
        }
        return PushResult("tile", type)
    }
}
