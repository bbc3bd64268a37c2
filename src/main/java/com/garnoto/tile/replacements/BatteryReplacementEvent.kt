package com.garnoto.tile.replacements

/**
 * One-off events the battery replacement screen reacts to.
 */
sealed class BatteryReplacementEvent {
    data class RebattConfirmationDialog(val config: ReplacementsFragmentConfig) : BatteryReplacementEvent()

    object ShopTile : BatteryReplacementEvent()
}
