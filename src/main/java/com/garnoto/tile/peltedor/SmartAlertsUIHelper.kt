package com.garnoto.tile.peltedor

import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall

/**
 * Answers the details screen's questions about smart alerts: whether the feature is on for this
 * user, whether a node can have it, and whether a tile has it.
 */
class SmartAlertsUIHelper(
    val leftBehindHeimdall: LeftBehindHeimdall,
    val leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider
) {
    fun isSmartAlertsEnabled(): Boolean = leftBehindHeimdall.isLeftBehindEnabled()

    /** Phone tiles and tags (semaphores) have no smart alerts. */
    fun isSmartAlertsAvailable(isSemaphore: Boolean): Boolean = !isSemaphore && isSmartAlertsEnabled()

    fun isLeftBehindAvailable(isSemaphore: Boolean): Boolean =
        !isSemaphore && (isSmartAlertsEnabled() || isJapanLeftBehindActive())

    fun isJapanLeftBehindActive(): Boolean = leftBehindHeimdall.isJapanLeftBehindActive()

    fun isSmartAlertEnabled(tileUuid: String?): Boolean =
        tileUuid != null && leftBehindEligibleTileProvider.isEligible(tileUuid)
}
