package analytics

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.utils.TileBundle

/**
 * Puts the last parameter into the event's bundle and logs the event.
 */
object DcsEventLogger {
    @JvmStatic
    fun putAndLog(bundle: TileBundle, key: String, value: Any?, event: DcsEvent) {
        // A null value is kept, as the bundle's other Java callers put it.
        @Suppress("UNCHECKED_CAST")
        (bundle as MutableMap<String, Any?>)[key] = value
        event.send()
    }
}
