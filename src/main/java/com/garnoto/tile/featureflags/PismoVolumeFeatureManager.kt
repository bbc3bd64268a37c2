/*
 * Declares the pismo_volume flag group, off by default. Its companion maps a tile and a volume
 * setting to a label: MUTE stays MUTE, and otherwise the first character of the tile id picks
 * SOFT, MED or LOUD.
 */
package com.garnoto.tile.featureflags

import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

import dagger.Lazy

import timber.log.Timber

class PismoVolumeFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    val tileClockLazy: Lazy<TileClock>
) : FeatureManager("pismo_volume", featureFlagManager, defaultFeatureStore) {

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean("enable", false)
    }

    /**
     * Each bucket lists the lowercase id characters it owns, and the sets do not overlap.
     */
    enum class Bucket(val tileIdChars: String, val label: String) {
        SOFT("01234", "SOFT"),
        MEDIUM("56789", "MED"),
        LOUD("abcdef", "LOUD")
    }

    companion object {

        /**
         * Example: an id starting with 7 gives MED. A null tile gives LOUD. An id starting with
         * uppercase A matches no bucket, so it logs an error and also falls back to LOUD.
         */
        fun getVolumeBucketLabel(tile: Tile?, volume: String): String {
            if (volume == "MUTE") return "MUTE"

            val tileId = tile?.id
            var bucketLabel = Bucket.LOUD
            if (tileId != null) {
                // Finds the first entry whose characters contain the id's first character. Because
                // the sets do not overlap, the order of the entries does not change the result.
                val bucket = Bucket.values().firstOrNull { it.tileIdChars.contains(tileId[0]) }
                if (bucket != null) {
                    bucketLabel = bucket
                } else {
                    Timber.e("Bucket not found for tileId=$tileId")
                }
            }
            return bucketLabel.label
        }
    }
}
