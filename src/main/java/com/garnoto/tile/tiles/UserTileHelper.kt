/*
 * Derives a tile's expected firmware settings from its firmware record and defaults safely on
 * missing data: a null tile or firmware gives a null version, a ppm and advertising interval of 0,
 * and an expired status. The advertising interval can be replaced by a value from the replacements
 * feature manager, and expiry is judged against the injected TileClock.
 */
package com.garnoto.tile.tiles

import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.time.TileClock

class UserTileHelper(
    private val tileClock: TileClock,
    private val replacementsFeatureManager: ReplacementsFeatureManager,
    private val subscriptionDelegate: SubscriptionDelegate
) {

    companion object {
        @JvmStatic
        fun expectedFirmwareVersion(tile: Tile?) =
            tile?.firmware?.expectedFirmwareVersion

        @JvmStatic
        fun expectedPpm(tile: Tile?) =
            tile?.firmware?.expectedPpm ?: 0
    }

    fun expectedAdvertisingInterval(tile: Tile?): Int {
        val expectedAdvertisingInterval = tile?.firmware?.expectedAdvertisingInterval ?: 0
        val productCode = tile?.productCode
        // The override applies only when all three checks hold: the user is not premium, the
        // should_override_fw_adv_interval flag is on, and the product code is PISMO1 or MORRO1. A
        // null tile has a null product code, so it falls back to 0.
        return if (
            !subscriptionDelegate.isPremium() &&
            replacementsFeatureManager.getBoolean("should_override_fw_adv_interval") &&
            (productCode == "PISMO1" || productCode == "MORRO1")
        ) {
            replacementsFeatureManager.getInt("fw_adv_interval_override_value")
        } else {
            expectedAdvertisingInterval
        }
    }

    fun isFirmwareExpired(tile: Tile?): Boolean {
        val now = tileClock.currentTimeMillis()
        // Without firmware info the firmware is treated as expired
        val firmware = tile?.firmware ?: return true
        // The comparison is strict, so at exactly expiryTimestamp the firmware still counts as
        // current.
        return now > firmware.expiryTimestamp
    }
}
