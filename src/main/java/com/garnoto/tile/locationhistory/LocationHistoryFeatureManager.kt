package com.garnoto.tile.locationhistory

import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileLocation
import com.pelsaza.core.time.DateProvider
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle

private const val DAY_MILLIS = 86_400_000L

/**
 * The location history feature flag and its parameters: whether history is shown (and for phone
 * tiles), the V2 screen, the clustering radius and accuracy threshold, how far back locations are
 * kept in the clusters, and how often the "new" label is shown.
 */
class LocationHistoryFeatureManager(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore,
    private val dateProvider: DateProvider
) : FeatureManager("location_history", featureFlagManager, defaultFeatureStore),
    LocationHistoryFeatureDelegate {

    override fun defineDefaults(bundle: FeatureBundle) {
        with(bundle) {
            putBoolean("enable", false)
            putBoolean("history_v2", false)
            putBoolean("phone_tile_history", false)
            putBoolean("cluster_motion", false)
            putFloat("cluster_radius", 100f)
            putFloat("accuracy_threshold", 200f)
            putInt("max_history_days", 30)
            putInt("new_label_interaction_limit", 3)
        }
    }

    /** Reads one boolean parameter of the feature, e.g. "cluster_motion". */
    fun isFeatureEnabled(param: String): Boolean = getBoolean(param)

    override fun isLocationHistoryEnabled(): Boolean = isFeatureEnabled()

    override fun isHistoryV2Enabled(): Boolean = getBoolean("history_v2")

    override fun isPhoneTileHistoryEnabled(): Boolean = getBoolean("phone_tile_history")

    override fun isAvailable(node: Node): Boolean =
        node is Tile && isFeatureEnabled() && (!node.isPhoneTileType() || isPhoneTileHistoryEnabled())

    /** Locations that ended more than max_history_days ago are left out. */
    override fun isExcluded(location: TileLocation): Boolean =
        dateProvider.currentTimeMillis() - location.endTimestamp > getInt("max_history_days") * DAY_MILLIS

    override fun getClusterRadius(): Float = getFloat("cluster_radius")

    override fun getAccuracyThreshold(): Float = getFloat("accuracy_threshold")

    override fun getNewLabelInteractionLimit(): Int = getInt("new_label_interaction_limit")

    /** How many days of location history are kept. */
    fun getMaxHistoryDays(): Int = getInt("max_history_days")
}
