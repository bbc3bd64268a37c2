package outlined

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.utils.TileBundle

/**
 * Adds one entry to an event's bundle, then sends the event.
 */
object EventBundleHelper {
    @JvmStatic
    fun putAndLog(bundle: TileBundle, key: String, value: Any?, event: DcsEvent) {
        (bundle as MutableMap<String, Any?>)[key] = value
        event.send()
    }
}
