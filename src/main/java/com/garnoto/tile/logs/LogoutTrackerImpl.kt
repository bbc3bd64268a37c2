/*
 * Builds and sends one analytics event for each request reported through trackLogout, but only
 * while the user is logged in and no login is pending. The event records the request, the auth
 * state, the foreground activity, build and upgrade details, and token fields when a token is
 * given.
 */
package com.garnoto.tile.logs

import android.app.ActivityManager
import android.content.Context
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.network.LogoutTracker
import com.pelsaza.android.network.TileAuthToken
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import dagger.Lazy

class LogoutTrackerImpl(
    private val context: Context,
    private val authenticationDelegate: AuthenticationDelegate,
    private val appState: AppStateTrackerDelegate,
    private val tileAppDelegateLazy: Lazy<TileAppDelegate>
) : LogoutTracker {

    override fun trackLogout(requestMethod: String, url: String, statusCode: Int, tileAuthToken: TileAuthToken?) {
        // When the user is logged out or a login is pending, the call does nothing.
        if (authenticationDelegate.isLoggedIn && !authenticationDelegate.isPendingLogin) {

            val buildNumber = tileAppDelegateLazy.get().buildNumber
            val lastUpgradeTimestamp = tileAppDelegateLazy.get().lastUpgradeTimestampMs
            // Stays "backgrounded" unless the app is open. When it is open, this becomes the class
            // name of the first app task's top activity, or "unknown_activity" if any link in that
            // chain is null or the lookup throws.
            var currentActivity = "backgrounded"
            if (appState.isAppOpen()) {
                currentActivity = try {
                    context.getSystemService(ActivityManager::class.java)
                        ?.appTasks
                        ?.firstOrNull()
                        ?.taskInfo
                        ?.topActivity
                        ?.className
                        ?: "unknown_activity"
                } catch (e: Throwable) {
                    "unknown_activity"
                }
            }

            // The event is filled inside apply and sent once the block returns.
            Dcs.createEvent("DID_RECEIVE_UNEXPECTED_UNAUTHORIZED_NETWORK_ERROR", "TileApp", "B").apply {
                bundle.apply {
                    put("type", requestMethod)
                    // Only the first 512 characters of the URL are kept; a shorter URL is sent
                    // whole.
                    put("uri_path", url.take(512))
                }
                // putInt takes the value first and the key second, unlike bundle.put and
                // putBoolean.
                putInt(statusCode, "status")
                putBoolean("is_client_migrating", authenticationDelegate.isClientMigrating())
                bundle.apply {
                    put("current_activity", currentActivity)
                }
                putInt(buildNumber, "previous_app_version_num")
                bundle.apply {
                    put("last_upgrade_timestamp_ms", lastUpgradeTimestamp)
                }

                // With a null token the three token fields are left out of the event.
                tileAuthToken?.let {
                    bundle.apply {
                        put("token_version", it.version)
                    }

                    putInt(it.userRole, "token_user_role")

                    bundle.apply {
                        put("token_expiration", it.expirationTimestamp)
                    }
                }
            }.send()
        }
    }
}
