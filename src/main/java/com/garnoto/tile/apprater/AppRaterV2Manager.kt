package com.garnoto.tile.apprater

import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.time.TileClock
import java.util.Locale

/**
 * Handles if the app rater v2 view should be shown based on [shouldShowAppRater]
 */
class AppRaterV2Manager(
    private val appRaterV2AppData: AppRaterV2AppData,
    private val tileClock: TileClock
) {
    /**
     * provides a boolean to determine is the app should show the app rater based on 90 days passed since last shown.
     * [origin] is passed for logging purposes
     */
    fun shouldShowAppRater(origin: AppRaterOrigin): Boolean {
        // Ninety days is 90 days x 24 hours x 60 minutes x 60 seconds x 1000 ms
        val nintyDaysMs = 90L * 24 * 60 * 60 * 1000

        // Strictly greater, so exactly 90 days since the last showing still returns false.
        if (tileClock.currentTimeMillis() - appRaterV2AppData.lastTimestampMs > nintyDaysMs) {
            // Recording the new time before logging means a true result is never returned twice
            // within 90 days.
            appRaterV2AppData.lastTimestampMs = tileClock.currentTimeMillis()
            val label = "DID_SHOW_APP_RATER_SCREEN"
            val categoryName = "UserAction"
            val subcategoryName = "B"
            Dcs.createEvent(label, categoryName, subcategoryName).apply {
                // Locale.US keeps the reason stable on any device locale, e.g. FIND_THEN_DONE
                // becomes find_then_done.
                bundle.put("reason", origin.name.lowercase(Locale.US))
                send()
            }
            return true
        }
        return false
    }
}
