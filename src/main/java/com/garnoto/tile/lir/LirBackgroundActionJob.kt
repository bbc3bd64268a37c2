/*
 * Runs a background job that reads a tile id and a JSON-encoded coverage type from the job extras,
 * then blocks until LirManager's coverage load emits its last item. Every path returns success,
 * including the early exits on missing or unparsable extras.
 */
package com.garnoto.tile.lir

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.lir.data.LocalCoverageType
import com.pelsaza.android.log.CrashlyticsLogger
import javax.inject.Inject

class LirBackgroundActionJob : TileJob {

    @Inject
    lateinit var lirManager: LirManager

    class Scheduler(val jobManager: JobManager)

    companion object {
        @JvmField
        val lock = Any()
    }

    override fun run(params: TileJobParams): TileJobResult {
        val result = TileJobResult.RESULT_SUCCESS
        // Injection must come before lirManager is read, or the lateinit access throws.
        TileApplication.appComponent().injectLirBackgroundActionJob(this)
        val tilId = params.extras.getString("com.pelsaza.tiptype.tileuuid") ?: return result
        val localCoverageTypeString =
            params.extras.getString("extra.lir.coverage.level")
        // A missing extra and malformed JSON both yield null and end the job early; only the
        // malformed case is logged.
        val localCoverageType = try {
            localCoverageTypeString?.let {
                Gson().fromJson(
                    it,
                    LocalCoverageType::class.java
                )
            }
        } catch (e: JsonSyntaxException) {
            CrashlyticsLogger.logException(e)
            null
        } ?: return result

        lirManager.loadCoverage2(
            tilId,
            localCoverageType
        ).blockingLast()
        return result
    }
}
