package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.managers.TileAppInfo
import com.pelsaza.core.utils.SemanticVersion

/**
 * Tells whether this app can activate a product group, by comparing the app version with the
 * group's minimum app version.
 */
class ProductGroupCompatibilityHelper(private val tileAppInfo: TileAppInfo) {

    /**
     * A group that names no minimum app version fits every version.
     */
    fun isCompatible(minAppVersion: String?): Boolean {
        if (minAppVersion.isNullOrEmpty()) return true
        return SemanticVersion(tileAppInfo.getAppVersion()) >= SemanticVersion(minAppVersion)
    }
}
