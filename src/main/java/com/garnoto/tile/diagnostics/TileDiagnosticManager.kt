/*
 * Records diagnostic events from tiles into the database and schedules their upload, following app
 * lifecycle and login state. While logged in, it keeps a subscription to the tile event stream in
 * a composite disposable. Each diagnostic event passes a per-tile cooldown check and is stored; if
 * its data is not blank, it also triggers the one-off upload job. Logging out stops the
 * subscription, cancels the job and wipes stored diagnostics.
 */
package com.garnoto.tile.diagnostics

import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.pelsaza.android.ble.TileEvent
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.kotlin.Provider
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import timber.log.Timber

class TileDiagnosticManager(
    private val diagnosticDb: DiagnosticDb,
    private val tileDiagnosticScheduler: TileDiagnosticJob.Scheduler,
    private val tileEventObservableProvider: Provider<Observable<TileEvent>>,
    private val tileClock: TileClock,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tileDiagnosticsFeatureManager: TileDiagnosticsFeatureManager,
): AppLifecycleObject {

    /**
     * Holds the event subscription so that logout can dispose it with clear.
     */
    private val compositeDisposable = CompositeDisposable()

    private fun observeTileEvents() {
        val observer = tileEventObservableProvider.value.ofType(TileEvent.Diagnostic::class.java)
            .filter {
                // The cooldown is re-read for every event. With 720 minutes, an event at time T is
                // dropped if the same tile already has a row since T minus 43,200,000 ms.
                val cooldownTimestamp = tileClock.currentTimeMillis() - (tileDiagnosticsFeatureManager.getLong("cooldown_minutes") * 60 * 1000)

                !diagnosticDb.hasDiagnosticSinceTs(it.tileId, cooldownTimestamp)
            }
            .subscribe(
                { event ->
                    val alertWorthy = event.diagnosticData.isNotBlank()

                    Timber.d("[tid=${event.tileId}] Record Diagnostic: timestamp=${event.timestamp} dataLength=${event.diagnosticData.length}")
                    diagnosticDb.record(
                        tileId = event.tileId,
                        timestamp = event.timestamp,
                        data = event.diagnosticData,
                        shouldUpload = alertWorthy
                    )

                    // Schedule a job to upload diagnostics in the next 3 hours
                    if (alertWorthy) tileDiagnosticScheduler.scheduleOneTimeJob()
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION
            )
        compositeDisposable.add(observer)
    }

    override fun onAppInitialize() {
        // On startup without a login, any job queued earlier is cancelled and no events are
        // observed; onLogIn subscribes later.
        if (!authenticationDelegate.isLoggedIn) {
            tileDiagnosticScheduler.cancelRecurringJob()
        } else {
            observeTileEvents()
        }
    }

    override fun onAppUpgrade(fromVersion: Int, toVersion: Int) {
        // From 3000 to 3100 gives 3001 <= 3076 and 3076 < 3100, so the database is cleared; from
        // 3076 to 3080 gives 3077 <= 3076, which is false, so nothing is cleared.
        if (fromVersion + 1 <= 3076
            && 3076 < toVersion) {
            // Clear stored diagnostics when upgrading across version 3076
            diagnosticDb.clearAll()
        }
    }

    override fun onLogIn(userId: String) {
        observeTileEvents()
    }

    override fun onLogOut() {
        // Disposing first stops new rows and jobs from being created after the job is cancelled
        // and the table is wiped below.
        compositeDisposable.clear()

        // Cancel queued jobs after user logs out of app
        tileDiagnosticScheduler.cancelRecurringJob()

        diagnosticDb.clearAll()
    }
}
