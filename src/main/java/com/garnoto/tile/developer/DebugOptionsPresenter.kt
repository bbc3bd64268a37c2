/*
 * Holds the debug actions and their labels; the fragment turns each pair in actions into a button.
 * Each action calls one manager, store or database, then shows a long toast through the activity.
 * Actions that clear databases or flush the batch scheduler run on executor and post their toast
 * through handler. Clearing replacements settings goes through Rx schedulers, and the rest run
 * directly on the caller's thread.
 */
package com.garnoto.tile.developer

import android.content.Context
import android.os.Handler
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.peltedor.PelteDorSharedPrefs
import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor
import com.garnoto.tile.replacements.ReplacementsSharedPrefs
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import java.util.concurrent.Executor

/**
 * The developer debug options page: each action resets or triggers one part of the app. Built by
 * the fragment component (twenty dependencies, in the graph's order).
 */
class DebugOptionsPresenter(
    val activity: FragmentActivity,
    val restartBleManager: RestartBleManager,
    val pelteDorSharedPrefs: PelteDorSharedPrefs,
    val productCatalogPersistor: ProductCatalogPersistor,
    val tileSchedulers: TileSchedulers,
    val batchUpdateScheduler: BatchUpdateJob.Scheduler,
    val handler: Handler,
    val replacementsSharedPrefs: ReplacementsSharedPrefs,
    val shippingAddressOptInManager: ShippingAddressOptInManager,
    val notificationDb: NotificationDb,
    val tileDeviceDb: TileDeviceDb,
    val trustedPlaceManager: TrustedPlaceManager,
    val geofenceTriggerManager: GeofenceTriggerManager,
    val leftBehindSetupNotifier: LeftBehindSetupNotifier,
    val subscriptionFeatureManager: SubscriptionFeatureManager,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    val billingDelegate: BillingDelegate,
    val lirManager: LirManager,
    val executor: Executor,
    val nodeRepository: NodeRepository
) {
    /**
     * Read fresh on each access; the activity is the context that toasts use.
     */
    val context: Context
        get() = activity

    /** The actions the page lists, in order: label and what a tap runs. */
    val actions: List<Pair<String, () -> Unit>>
        get() = listOf(
            "Restart BLE Stack" to ::restartBleStack,
            "Flush Batch Location Updates" to ::flushBatchLocationUpdates,
            "Clear Replacements Settings" to ::clearReplacementsSettings,
            "Reset Object Details Tips" to ::resetPelteDorTips,
            "Reset Product Catalog Version" to ::resetProductCatalog,
            "Clear Notifications" to ::clearNotifications,
            "Clear Tile Devices" to ::clearTileDevices,
            "Restart Geofence Triggers" to ::restartGeofenceTriggers,
            "Schedule Smart Alerts Setup Notification" to ::scheduleSeparationAlertsNotification,
            "Clear Protect Status" to ::clearLirStatus
        )

    /**
     * Only requests the restart, with a fixed reason string. The toast appears right away, not
     * when the restart finishes.
     */
    fun restartBleStack() {
        restartBleManager.requestRestart("RESTART_REASON_CMD_REQUESTED")
        toast("Restarting BLE Stack")
    }

    /**
     * The schedule call runs on executor with the current time in milliseconds. The toast is
     * posted through handler, so it is shown on the handler's thread rather than the executor's.
     */
    fun flushBatchLocationUpdates() {
        executor.execute {
            batchUpdateScheduler.schedule(System.currentTimeMillis())
            handler.post { toast("Flushing Batch Location Updates... Complete") }
        }
    }

    /**
     * The completion toast is the one contacttheowner/ContactTheOwnerAction kind 1 shows; that hub
     * does not compile yet (its other kinds wait on a missing presenter), so it is shown here.
     */
    fun clearReplacementsSettings() {
        // reset runs on the io2 scheduler and the toast on the main-thread scheduler, so the toast
        // shows only after reset completes.
        Completable.fromAction { replacementsSharedPrefs.reset() }
            .subscribeOn(tileSchedulers.io2())
            .observeOn(tileSchedulers.mainThread())
            .subscribe { toast("Cleared Replacements Settings") }
    }

    /**
     * Runs on the calling thread, and the toast follows the reset directly.
     */
    fun resetPelteDorTips() {
        pelteDorSharedPrefs.reset()
        toast("Cleared Object Details Tips")
    }

    /**
     * Zeroes all four catalog markers on the calling thread: version, revision and both
     * timestamps.
     */
    fun resetProductCatalog() {
        productCatalogPersistor.productCatalogVersion = 0
        productCatalogPersistor.productCatalogRevision = 0
        productCatalogPersistor.productCatalogTimestamp = 0L
        productCatalogPersistor.lastModifiedTimestamp = 0L
        toast("Reset Product Catalog Version")
    }

    /**
     * The database clear runs on executor, and the toast is posted through handler after it
     * returns.
     */
    fun clearNotifications() {
        executor.execute {
            notificationDb.clear()
            handler.post { toast("Cleared Notifications") }
        }
    }

    /**
     * Same pattern as clearNotifications: clearAll runs on executor, and the toast is posted
     * through handler once it finishes.
     */
    fun clearTileDevices() {
        executor.execute {
            tileDeviceDb.clearAll()
            handler.post { toast("Cleared Tile Devices") }
        }
    }

    /**
     * stop comes first, so start begins from a stopped manager rather than being called on a
     * running one.
     */
    fun restartGeofenceTriggers() {
        geofenceTriggerManager.stop()
        geofenceTriggerManager.start()
        toast("Restarted Geofence Triggers")
    }

    fun scheduleSeparationAlertsNotification() {
        leftBehindSetupNotifier.scheduleSeparationAlertsNotification()
        toast("Scheduled Smart Alerts Setup Notification")
    }

    /**
     * Clears both the terms status and the cached coverage status before the toast.
     */
    fun clearLirStatus() {
        lirManager.clearTosStatus()
        lirManager.clearCoverageStatusCache()
        toast("Cleared Protect Status")
    }

    /**
     * Every action ends here. Toast.makeText needs a thread with a Looper, which is why work on
     * executor posts back through handler before calling this.
     */
    private fun toast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show()
    }
}
