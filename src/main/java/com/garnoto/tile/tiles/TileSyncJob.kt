package com.garnoto.tile.tiles

import com.garnoto.tile.TileApplication
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.garnoto.tile.tiles.truewireless.NodeCache
import timber.log.Timber

/**
 * One-off job that syncs the user's tiles with the server once a network is available.
 */
class TileSyncJob : TileJob {

    lateinit var nodeCache: NodeCache

    init {
        TileApplication.appComponent().injectTileSyncJob(this)
    }

    override fun run(params: TileJobParams): TileJobResult {
        Timber.d("TileSyncJob run")
        nodeCache.syncUserTiles2(null)
        return TileJobResult.RESULT_SUCCESS
    }

    class Scheduler(private val jobManager: JobManager) {

        companion object {
            private const val TAG = "TileSyncJob"
        }

        /** Replaces any pending sync, so at most one waits for the network. */
        fun scheduleTileSyncJob() {
            val jobConfig = JobConfig()
            jobConfig.tag = TAG
            jobConfig.jobHandlerTag = TAG
            jobConfig.replaceCurrent = true
            jobConfig.requireNetwork = true
            jobManager.schedule(jobConfig)
        }
    }
}
