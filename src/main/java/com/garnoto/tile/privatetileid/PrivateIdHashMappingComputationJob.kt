/*
 * Finds the tiles that need private ID hashes and computes them. For each tile that is eligible
 * but lacks a full stored set, it derives a per-tile key from the tile's auth key. It then derives
 * EXPECTED_HASH_COUNT hashed IDs from that key, one per counter value. These replace the tile's
 * old rows in the mapping database, and the manager's caches are evicted. The nested Scheduler
 * enqueues the job with the current time in its extras, and run reads that time back to report
 * scheduling latency in an analytics event.
 */
package com.garnoto.tile.privatetileid

import com.garnoto.tile.TileApplication
import android.util.Base64
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.jobmanager.JobManager
import com.garnoto.tile.jobmanager.TileJob
import com.garnoto.tile.jobmanager.TileJobParams
import com.garnoto.tile.jobmanager.TileJobResult
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.db.PrivateIdHashMappingDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.table.PrivateIdHashMapping
import com.pelsaza.android.time.TileClock
import com.pelsaza.toa.processor.CryptoDelegate
import com.pelsaza.utils.common.BytesUtils
import timber.log.Timber
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.inject.Inject

/**
 * Computes the private ID hashes for tiles.
 *
 * This job performs the following
 * - Compute the hashes for all tile-type tiles that have an auth key, are not dead and are visible,
 *   and that don't already have a complete set of hashes
 * - Save computed hashes to the hash mapping database, and clear the old hashes for those tiles
 * - Evict the caches of [PrivateIdHashMappingManager]
 */
class PrivateIdHashMappingComputationJob : TileJob {

    @Inject
    lateinit var cryptoDelegate: CryptoDelegate

    @Inject
    lateinit var tileDb: TileDb

    @Inject
    lateinit var privateIdHashMappingDb: PrivateIdHashMappingDb

    @Inject
    lateinit var privateIdHashMappingManager: PrivateIdHashMappingManager

    @Inject
    lateinit var tileClock: TileClock

    @Inject
    lateinit var hashJobLoggingPersistor: HashJobLoggingPersistor

    /**
     * All lateinit fields are injected here, so they are set before run can use them.
     */
    init {
        TileApplication.appComponent().injectPrivateIdHashMappingComputationJob(this)
    }

    override fun run(jobParameters: TileJobParams): TileJobResult {
        val start = tileClock.currentTimeMillis()

        val options = jobParameters.extras
        // A missing extra reads as 0, which counts as an unscheduled run with latency 0.
        val scheduledTimestamp = options.getLong(KEY_SCHEDULED_TIMESTAMP, 0)
        val scheduled = scheduledTimestamp != 0L

        val latency = when (scheduled) {
            true -> start - scheduledTimestamp
            false -> 0L
        }

        Timber.i("job start")

        var tileCount = 0
        var hashCount = 0

        tileDb.getAllTilesList().stream()
            .filter { tile ->
                val needHashing = tile.isTileType() && !tile.authKey.isNullOrEmpty() && !tile.isDead && tile.visible
                // Only an exact count of EXPECTED_HASH_COUNT skips the tile; a partial set or
                // extra rows lead to a full recompute.
                if (needHashing && privateIdHashMappingDb.getPrivateIdCount(tile.id) == EXPECTED_HASH_COUNT) {
                    false
                } else {
                    if (needHashing) {
                        Timber.d("[tid=${tile.id}] Hashing needed")
                    }

                    needHashing
                }
            }
            .forEach { tile ->
                Timber.i("[tid=${tile.id}] Generating hashes")
                // The counter starts at zero and is mutated in place, so each list element hashes
                // the next value.
                val counterAsArray = BytesUtils.intToBytes(0)

                // The stored auth key is Base64; it is decoded to bytes and hex-encoded, because
                // deriveHexKey32 takes hex.
                val authKeyHex = BytesUtils.toHexString(Base64.decode(tile.authKey, Base64.DEFAULT))
                val derivedKey = cryptoDelegate.deriveHexKey32(tile.id, authKeyHex, identityKey)

                val mappings = List(EXPECTED_HASH_COUNT) {
                    // The first two bytes are read as a little-endian Short before the increment,
                    // so the stored counter matches the bytes hashed. For example, bytes
                    // [0x00,0x01,...] read as 256. The values 0 to 8640 fit in a Short.
                    val counter = ByteBuffer.wrap(counterAsArray).order(ByteOrder.LITTLE_ENDIAN).short
                    val hashID = cryptoDelegate.deriveHexKey16(derivedKey, counterAsArray)

                    // Increment the little-endian counter in place, carrying into the next byte on overflow
                    var index = 0
                    // For example, [0xFF,0x00,0x00,0x00] wraps byte 0 to zero, carries into byte 1
                    // and gives [0x00,0x01,0x00,0x00], which is 256.
                    while (index < counterAsArray.size && ++counterAsArray[index] == 0.toByte()) {
                        index++
                    }
                    PrivateIdMapping(
                        counter = counter,
                        tileUuid = tile.id,
                        hashedTileUuid = hashID
                    )
                }

                // Clearing first leaves only the new set for this tile. The caches are evicted
                // after saving because mappingCache may hold stale rows and notFoundCache may mark
                // the new hashes as absent.
                privateIdHashMappingDb.clearForTileIds(tile.id)
                privateIdHashMappingDb.save(mappings)
                privateIdHashMappingManager.mappingCache.evictAll()
                privateIdHashMappingManager.notFoundCache.evictAll()

                tileCount++
                hashCount += mappings.size
            }

        // latency and duration are written straight into the bundle, while the counts and flag use
        // the event helpers.
        Dcs.createEvent("PRIVATE_ID_HASH_JOB", "AccessPointSystem", "C")
            .apply {
                bundle.put("latency", latency)
                bundle.put("duration", tileClock.currentTimeMillis() - start)
                putInt(tileCount, "tile_count")
                putInt(hashCount, "hash_count")
                putBoolean("is_scheduled_job", scheduled)
                send()
            }
        Timber.i("job stop")

        return TileJobResult.RESULT_SUCCESS
    }

    data class PrivateIdMapping(
        override val counter: Short,
        override val tileUuid: String,
        override val hashedTileUuid: String
    ) : PrivateIdHashMapping

    class Scheduler(
        val jobManager: JobManager,
        val hashJobLoggingPersistor: HashJobLoggingPersistor
    ) {
        val tileClock: TileClock = hashJobLoggingPersistor.tileClock

        fun scheduleJob() {
            // Locking on this Scheduler keeps concurrent callers from building and scheduling
            // configs at the same time.
            synchronized(this) {
                run {
                    Timber.i("job schedule")
                    val jobConfig = JobConfig()
                    jobConfig.jobHandlerTag = JOB_ID
                    jobConfig.tag = JOB_TAG
                    jobConfig.delayed = true
                    jobConfig.delayedBySeconds = 0
                    jobConfig.lifetime = JobLifetime.FOREVER

                    // This time is what run subtracts from its own start time to get the latency.
                    val timestamp = tileClock.currentTimeMillis()
                    jobConfig.extras.putLong(KEY_SCHEDULED_TIMESTAMP, timestamp)

                    jobManager.schedule(jobConfig)
                }
            }
        }
    }

    companion object {
        private const val JOB_ID = "PrivateIdHashMappingRefreshJob"
        private const val JOB_TAG = "PrivateIdHashMappingRefreshJob"

        private const val KEY_SCHEDULED_TIMESTAMP = "HASH_JOB_SCHEDULED_TIMESTAMP"
    }
}
