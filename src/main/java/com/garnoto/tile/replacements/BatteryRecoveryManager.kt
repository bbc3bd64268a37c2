package com.garnoto.tile.replacements

import android.text.format.DateUtils
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.pelsaza.android.data.db.BatteryRecoveryDb
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.BatteryRecoveryData.State
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.android.time.TileClock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import javax.inject.Inject

/**
 * Keeps the battery recovery (restore coverage) state of each node in BatteryRecoveryDb.
 *
 * A recorded event (the battery was replaced) opens a request (START_REQUEST). Once its dialog has
 * been shown the request waits (IN_PROGRESS) until the node's Premium Protect status is ON again
 * (RECOVERED) or it times out (EXPIRED, set by the db). Once the RECOVERED or EXPIRED dialog has
 * been shown the row goes back to NONE. BatteryRecoveryJob runs the checks in the background.
 */
class BatteryRecoveryManager @Inject constructor(
    private val batteryRecoveryDb: BatteryRecoveryDb,
    private val dateProvider: TileClock,
    private val lirManager: LirManager,
    private val scheduler: BatteryRecoveryJob.Scheduler,
    private val appStateTracker: AppStateTracker,
    private val notificationsDelegate: NotificationsDelegate
) {

    /**
     * Refreshes the stored states (expiry and recovery) before HomePresenter reads them.
     */
    fun load() {
        checkRecoveries()
            .subscribeBy(onError = { Timber.e(it, "battery recovery check failed") })
    }

    /**
     * The nodes waiting on a restore dialog, by recovery state (START_REQUEST, RECOVERED,
     * EXPIRED). Rows whose node is no longer known are left out.
     */
    fun observeRecoveries(): Single<Map<State, List<Node>>> =
        batteryRecoveryDb.getAllRecoveryData()
            .map { rows ->
                rows.filter { it.state in DIALOG_STATES }
                    .groupBy { it.state }
                    .mapValues { (_, list) -> list.mapNotNull { lirManager.getTile(it.nodeId) } }
                    .filterValues { it.isNotEmpty() }
            }

    /**
     * Every stored recovery row, keyed by node id, again on each change of the table.
     */
    fun observeRecoveryDataMap(): Observable<Map<String, BatteryRecoveryData>> =
        batteryRecoveryDb.observeRecoveryData().map { list -> list.associateBy { it.nodeId } }

    /**
     * Called once the restore dialog for these nodes has been shown: a request moves on to
     * IN_PROGRESS (its timeout counts from now), a finished recovery goes back to NONE.
     */
    fun markAsShown(nodes: List<Node>): Completable {
        val nodeIds = nodes.map { it.id }.toSet()
        return batteryRecoveryDb.getAllRecoveryData()
            .flatMapCompletable { rows ->
                val now = dateProvider.currentTimeMillis()
                val updated = rows
                    .filter { it.nodeId in nodeIds && it.state in DIALOG_STATES }
                    .map {
                        val next = if (it.state == State.START_REQUEST) State.IN_PROGRESS else State.NONE
                        RecoveryData(it.nodeId, next, it.event, now)
                    }
                if (updated.isEmpty()) {
                    Completable.complete()
                } else {
                    batteryRecoveryDb.putBulkRecoveryData(updated)
                        .doOnComplete {
                            if (updated.any { it.state == State.IN_PROGRESS }) scheduler.scheduleJob()
                        }
                }
            }
    }

    /**
     * Records what the user did for this node (REPLACED_BATTERY, NONURB_REPLACED): it opens a
     * restore request for the node.
     */
    fun recordEvent(nodeId: String, event: BatteryRecoveryData.Event) {
        batteryRecoveryDb.putRecoveryData(nodeId, State.START_REQUEST, event, dateProvider.currentTimeMillis())
            .subscribeBy(onError = { Timber.e(it, "battery recovery event not stored: $nodeId $event") })
    }

    /**
     * Called when the rebatt instructions screen leaves its permissions step: the background check
     * is scheduled.
     */
    fun onPermissionsGranted() {
        scheduler.scheduleJob()
    }

    /**
     * Expires the requests that waited too long, then marks as RECOVERED the waiting nodes whose
     * Premium Protect status is ON again. Schedules another run while requests still wait.
     */
    fun checkRecoveries(): Completable {
        val now = dateProvider.currentTimeMillis()
        return batteryRecoveryDb.updateExpiredRecoveryData(now - RECOVERY_TIMEOUT_MS, now)
            .andThen(batteryRecoveryDb.getRecoveryDataWithFilter(State.IN_PROGRESS))
            .flatMapCompletable { waiting ->
                if (waiting.isEmpty() || !lirManager.isPremiumProtectAvailable()) {
                    Completable.complete()
                } else {
                    lirManager.loadPremiumProtectStatusMapUiSorted()
                        .flatMapCompletable { statusMap ->
                            val recovered = waiting
                                .filter { statusMap[it.nodeId] == Tile.ProtectStatus.ON }
                                .map { RecoveryData(it.nodeId, State.RECOVERED, it.event, now) }
                            if (recovered.size < waiting.size) scheduler.scheduleJob()
                            if (recovered.isEmpty()) {
                                Completable.complete()
                            } else {
                                batteryRecoveryDb.putBulkRecoveryData(recovered)
                            }
                        }
                }
            }
    }

    private data class RecoveryData(
        override val nodeId: String,
        override val state: State,
        override val event: BatteryRecoveryData.Event?,
        override val timestamp: Long
    ) : BatteryRecoveryData

    companion object {
        private val DIALOG_STATES = setOf(State.START_REQUEST, State.RECOVERED, State.EXPIRED)

        /** A request waits this long for the coverage to come back before it expires. */
        private const val RECOVERY_TIMEOUT_MS = 7 * DateUtils.DAY_IN_MILLIS
    }
}
