/*
 * Backs ReplacementsSharedPrefs with a single SharedPreferences file. The reshow timestamp is
 * stored as a plain long, while the eligibility state and per-tile data are JSON strings decoded
 * with Gson. Unparsable JSON is logged to CrashlyticsLogger and treated as absent. Writes use
 * apply, so they are committed asynchronously.
 */
package com.garnoto.tile.replacements

import android.content.SharedPreferences
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.kotlin.toJson2

class ReplacementsSharedPrefsImpl(
    private val preferences: SharedPreferences
) : ReplacementsSharedPrefs {

    /**
     * A tile with no entry, or with an unparsable one, yields 0 from the TileData default.
     */
    override fun getRemindMeLaterSnoozeTimeStampMs(tileUuid: String): Long =
        getTileData(tileUuid).remindMeLaterSnoozeTimeStampMs

    override fun setBannerReshowTimestamp(timestampInMs: Long) {
        preferences.edit().apply {
            putLong(BANNER_RESHOW_TIMESTAMP, timestampInMs)
            apply()
        }
    }

    /**
     * Returns 0 until a timestamp has been written, and again after reset.
     */
    override fun getBannerReshowTimestamp(): Long =
        preferences.getLong(BANNER_RESHOW_TIMESTAMP, 0)

    override fun setEligibilityState(state: BatteryShipmentEligibilityState) {
        preferences.edit().apply {
            // The stored string must be parsable by Gson in getEligibilityState; otherwise later
            // reads return null.
            putString(BANNER_ELIGIBILITY_STATE, state.toJson2())
            apply()
        }
    }

    override fun getEligibilityState(): BatteryShipmentEligibilityState? {
        return preferences
            .getString(BANNER_ELIGIBILITY_STATE, null)
            ?.let {
                try {
                    Gson().fromJson(it, BatteryShipmentEligibilityState::class.java)
                } catch (ex: JsonSyntaxException) {
                    CrashlyticsLogger.logException(ex)
                    null
                }
            }
    }

    override fun reset() {
        preferences.edit().apply {
            // clear removes every key in this preferences file, not only the keys defined here.
            clear()
            apply()
        }
    }

    /**
     * For tile uuid "abc" the key is the prefix with "abc" appended directly.
     */
    private fun getKey(tileUuid: String) = "$SHARED_PREF_REP_PREFIX$tileUuid"

    private fun getTileData(tileUuid: String): TileData =
        preferences.getString(getKey(tileUuid), null)?.let {
            try {
                Gson().fromJson(it, TileData::class.java)
            } catch (ex: JsonSyntaxException) {
                CrashlyticsLogger.logException(ex)
                null
            }
        } ?: TileData()

    @Keep
    data class TileData(
        val remindMeLaterSnoozeTimeStampMs: Long = 0L
    )

    companion object {
        private const val SHARED_PREF_REP_PREFIX = "com.pelsaza.replacements.shared.prefs.data."
        private const val BANNER_RESHOW_TIMESTAMP =
            "com.pelsaza.replacements.shared.prefs.data.banner.reshow.timestamp"
        private const val BANNER_ELIGIBILITY_STATE =
            "com.pelsaza.replacements.shared.prefs.data.eligibility"
    }
}
