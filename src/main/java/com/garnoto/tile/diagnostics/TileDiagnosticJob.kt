/*
 * Uploads diagnostics that the local database has marked for upload, then prunes old uploaded
 * rows. The nested Scheduler queues a one-off, network-bound run under a single tag. run checks
 * login, reads the pending rows and sends them through a private extension on the API
 * implementation. It then logs an analytics event and maps the HTTP outcome to a job result.
 * Fields are injected during construction, so they are set before run is called.
 */
package com.garnoto.tile.diagnostics

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.network.toErrorResponse
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.db.DiagnosticDb
import com.pelsaza.android.data.table.Diagnostic
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import java.io.IOException
import javax.inject.Inject

/**
 * Job which uploads stored tile diagnostics to the backend.
 */
class TileDiagnosticJob: TileJob {
    @Inject
    lateinit var diagnosticDb: DiagnosticDb

    @Inject
    lateinit var tileClock: TileClock

    @Inject
    lateinit var tileDiagnosticApi: TileDiagnosticApi

    @Inject
    lateinit var authenticationDelegate: AuthenticationDelegate

    @Inject
    lateinit var tileDiagnosticsFeatureManager: TileDiagnosticsFeatureManager

    /**
     * Injection runs here, so every lateinit field is set before the scheduler can invoke run.
     */
    init {
        TileApplication.appComponent().injectTileDiagnosticJob(this)
    }

    class Scheduler @Inject constructor(val jobManager: JobManager) {

        /**
         * Both tag and handler tag use the same string that cancelRecurringJob cancels by, so one
         * cancel removes any queued run.
         */
        fun scheduleOneTimeJob() {
            val config = JobConfig()
            config.tag = "ReportDiagnosticJob"
            config.jobHandlerTag = "ReportDiagnosticJob"
            config.requireNetwork = true
            config.recurring = false
            config.windowEnd = 10800
            jobManager.schedule(config)
        }

        fun cancelRecurringJob() {
            jobManager.cancel("ReportDiagnosticJob")
        }
    }

    override fun run(params: TileJobParams): TileJobResult {
        // A logged-out user has no client identity to sign with, so the job fails without retry
        // and leaves stored rows untouched.
        if (!authenticationDelegate.isLoggedIn) {
            return TileJobResult.RESULT_FAIL_NORETRY
        }

        val diagnostics = diagnosticDb.getDiagnosticsToUpload()
        // An empty queue counts as success, with no request and no analytics event.
        if (diagnostics.isEmpty()) return TileJobResult.RESULT_SUCCESS
        // The upload extension is declared on the implementation type, so the injected interface
        // is cast to reach it.
        val response = (tileDiagnosticApi as TileDiagnosticApiImpl).postTileDiagnostics(diagnostics)
        val code = response.code()

        // Only an exact 500 returns here, before the analytics event; other failures such as 503
        // still log the event and then retry below.
        if (code == 500) {
            return TileJobResult.RESULT_FAIL_RETRY
        }

        // The list is non-empty at this point, so maxByOrNull finds the newest diagnostic, whose
        // timestamp and data go into the event alongside the status code and row count.
        diagnostics.maxByOrNull { d -> d.diagnosticTimestamp }?.
        let { diagnostic ->
            Dcs.createEvent("DID_SEND_DIAGNOSTIC_REPORT", "AccessPointSystem", "C").apply {
                putInt(code, "http_code")
                put("most_recent_diagnostic_timestamp", diagnostic.diagnosticTimestamp)
                put("most_recent_diagnostic", diagnostic.diagnosticData)
                putInt(diagnostics.size, "number_of_diagnostics_attempted_to_upload")
            }.send()
        }

        // Rows are marked uploaded before the purge, so the batch just sent can be removed once it
        // is older than the cutoff.
        return if (response.isSuccessful) {
            diagnosticDb.recordDiagnosticsUploaded(diagnostics)

            val now = tileClock.currentTimeMillis()
            // With the default cooldown of 720 minutes, the offset is 720 * 60 * 1000 = 43,200,000
            // ms, so at now = 100,000,000 the cutoff is 56,800,000.
            val oldestDiagnostic = now - tileDiagnosticsFeatureManager.getLong("cooldown_minutes") * 60 * 1000
            diagnosticDb.clearUploadedDiagnosticsBeforeTs(oldestDiagnostic)

            TileJobResult.RESULT_SUCCESS
        } else {
            TileJobResult.RESULT_FAIL_RETRY
        }
    }

    /**
     * Each stored row maps one-to-one to a wire object, and the request runs synchronously on the
     * job's thread. An IOException becomes an error Response through toErrorResponse instead of
     * propagating, so run always receives a Response to inspect.
     */
    private fun TileDiagnosticApiImpl.postTileDiagnostics(
        diagnostics: List<Diagnostic>
    ): retrofit2.Response<Void> {
        val networkDiagnostics = diagnostics.map {
            NetworkDiagnostic(
                tile_uuid = it.tileUuid,
                diagnostic = it.diagnosticData,
                timestamp = it.diagnosticTimestamp
            )
        }
        val putDiagnostics = networkDelegate.getS3Service(PutTileDiagnostics::class.java)

        val appVersion = networkDelegate.getAppVersion()
        val clientUuid = authenticationDelegate.clientUuid.orEmpty()
        val signatureString = String.format("%s/tiles/diagnostics", appVersion, clientUuid)

        // The header helper derives the client UUID, timestamp and signature headers from the
        // current time, the signature input and the client UUID. A missing client UUID was turned
        // into an empty string above.
        val headerFields =
            networkDelegate.createHeaderFields(tileClock.currentTimeMillis(), signatureString, clientUuid)
        return try {
            putDiagnostics.reportDiagnostics(
                headerFields.clientUuid,
                headerFields.timestamp,
                headerFields.signature,
                networkDiagnostics
            ).execute()
        } catch (e: IOException) {
            toErrorResponse(e)
        }
    }
}
