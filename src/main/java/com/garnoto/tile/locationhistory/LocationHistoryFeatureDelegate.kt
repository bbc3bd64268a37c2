package com.garnoto.tile.locationhistory

import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.TileLocation

/**
 * The location history feature flag and its parameters.
 */
interface LocationHistoryFeatureDelegate {

    fun isFeatureEnabled(): Boolean

    fun isLocationHistoryEnabled(): Boolean

    fun isHistoryV2Enabled(): Boolean

    fun isPhoneTileHistoryEnabled(): Boolean

    /**
     * Whether history can be shown for this node.
     */
    fun isAvailable(node: Node): Boolean

    /**
     * Whether the location is left out of the clusters.
     */
    fun isExcluded(location: TileLocation): Boolean

    fun getClusterRadius(): Float

    fun getAccuracyThreshold(): Float

    fun getNewLabelInteractionLimit(): Int
}
