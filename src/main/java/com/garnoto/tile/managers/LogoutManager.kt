/*
 * Wipes the session and the user's locally stored state on logout, resetting flags, identifiers
 * and timers to their defaults. It also listens for network events, so that an unauthorized
 * response while logged in triggers the same wipe. The listener is added on initialization and on
 * background and removed on foreground. While the app is in the foreground after onAppForeground,
 * onUnauthorized is therefore not delivered through this registration.
 */
package com.garnoto.tile.managers

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.userappdata.UserAppDataDelegate
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.NetworkListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.utils.common.ClearApplicationDelegate
import dagger.Lazy
import java.util.HashSet

class LogoutManager(
    private val scanClient: ScanClient,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tilesDelegate: TilesDelegate,
    persistenceManager: PersistenceDelegate,
    private val notificationsDelegate: NotificationsDelegate,
    private val subscriptionDelegateLazy: Lazy<SubscriptionDelegate>,
    private val tileEventManager: TileEventManager,
    private val userAppDataDelegate: UserAppDataDelegate,
    private val faceBookManager: FacebookManager,
    private val networkDelegate: NetworkDelegate
) : ClearApplicationDelegate, AppLifecycleObject, NetworkListener {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    /**
     * Scanning stops with the LogOut reason and the session is cleared first; the tile list is
     * then refreshed and the tile state managers are dropped.
     */
    override fun clearApplicationData() {
        scanClient.onScanStopped(ScanStopReason.LogOut)
        authenticationDelegate.clearSession()
        // Sound playback is set back to on rather than cleared.
        persistenceDelegate.shouldPlaySounds = true
        tilesDelegate.refreshTileList()
        tileEventManager.stateManagerList.clear()
        persistenceDelegate.email = ""
        persistenceDelegate.setUserProfileName("")

        // All three phone Tile UUID keys are blanked, including the deprecated and migratory ones.
        persistenceDelegate.phoneTileUuid = ""
        persistenceDelegate.deprecatedPhoneTileUuid = ""
        persistenceDelegate.migratoryPhoneTileUuid = ""
        persistenceDelegate.hasPhoneBeenAddedOnce = false
        persistenceDelegate.fmpEnabled = false
        persistenceDelegate.nextTimeToAllowRenewalsBanner = 0
        persistenceDelegate.lastTimeCommunityInfoShown = 0
        notificationsDelegate.dismissAllNotifications()
        // A new empty set replaces the stored set of activated and rung Tile types.
        persistenceDelegate.previouslyActivatedAndRungTileTypes = HashSet()
        // Logs out of the Facebook SDK's login manager as well as clearing the persisted connected
        // flag.
        FacebookManager.getLoginManager().logOut()
        persistenceDelegate.facebookConnected = false
        persistenceDelegate.tilePasswordExists = false

        // The subscription delegate is obtained through Dagger's Lazy, so it is created no earlier
        // than this call if nothing else has requested it.
        subscriptionDelegateLazy.get().clear()

        persistenceDelegate.timeIntroPurchaseScreenWasShown = 0

        userAppDataDelegate.resetUserAppData()

        persistenceDelegate.userToS = null
    }


    /**
     * Clears data only while logged in, so further unauthorized responses after a wipe do nothing.
     */
    override fun onUnauthorized() {
        if (authenticationDelegate.isLoggedIn)
            clearApplicationData()
    }

    /**
     * Precondition failures are ignored here.
     */
    override fun onPreconditionFailed() {
    }

    override fun onAppBackground() {
        networkDelegate.addListener(this)
    }

    override fun onAppForeground() {
        networkDelegate.removeListener(this)
    }

    override fun onAppInitialize() {
        networkDelegate.addListener(this)
    }
}
