/*
 * Reacts to the app moving to the foreground or background. On foreground it subscribes to remote
 * ring for the stored phone tile when a UUID exists and getFmpEnabled is true, clears pending
 * notifications and marks the ring notifier active. On background it shows the tile-lost
 * notification and marks the notifier inactive. Each collaborator is a dagger Lazy, so it is
 * created only on its first get().
 */
package com.garnoto.tile.appstate

import android.text.TextUtils
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import dagger.Lazy
import timber.log.Timber

/**
 * Tile's implementation of [AppLifecycleObject].
 */
class TileAppStateListener(
    persistenceManager: PersistenceManager,
    private val remoteRingSubscriptionManagerLazy: Lazy<RemoteRingSubscriptionManager>,
    private val notificationsDelegateLazy: Lazy<NotificationsDelegate>,
    private val ringNotifierLazy: Lazy<RingNotifier>
) : AppLifecycleObject {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    override fun onAppForeground() {
        // TextUtils.isEmpty treats both null and "" as empty, so no subscription is made without a
        // stored UUID.
        if (!TextUtils.isEmpty(persistenceDelegate.getPhoneTileUuid()) && persistenceDelegate.getFmpEnabled()) {
            val phoneTileId = persistenceDelegate.getPhoneTileUuid()
            remoteRingSubscriptionManagerLazy.get().subscribeToTile(phoneTileId)
        }
        notificationsDelegateLazy.get().clearPendingNotifications()
        ringNotifierLazy.get().isActive = true
    }

    override fun onAppBackground() {
        notificationsDelegateLazy.get().showTileLostNotification()
        ringNotifierLazy.get().isActive = false
        Timber.i("TileApplication onAppClosed")
    }
}
