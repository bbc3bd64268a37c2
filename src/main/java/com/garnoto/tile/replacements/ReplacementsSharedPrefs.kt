/*
 * Persists a remind-me-later snooze time per tile, one banner reshow timestamp and one eligibility
 * state, and can reset them.
 */
package com.garnoto.tile.replacements

interface ReplacementsSharedPrefs {
    fun getRemindMeLaterSnoozeTimeStampMs(tileUuid: String): Long

    fun setBannerReshowTimestamp(timestampInMs: Long)
    fun getBannerReshowTimestamp(): Long

    fun setEligibilityState(state: BatteryShipmentEligibilityState)
    fun getEligibilityState(): BatteryShipmentEligibilityState?

    fun reset()
}
