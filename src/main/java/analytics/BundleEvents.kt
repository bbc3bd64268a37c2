package analytics

import com.pelsaza.android.analytics.dcs.DcsEvent
import com.pelsaza.utils.TileBundle

/**
 * Puts two entries into an analytics bundle, in the order given.
 */
fun TileBundle.putTwoEntries(key1: String, value1: Any?, key2: String, value2: Any?) {
    // A null value is kept, as DcsEventLogger.putAndLog keeps it.
    @Suppress("UNCHECKED_CAST")
    val map = this as MutableMap<String, Any?>
    map[key1] = value1
    map[key2] = value2
}

/**
 * Puts the last entry into the event's bundle and sends the event.
 */
fun TileBundle.putAndLogEvent(key: String, value: Any?, event: DcsEvent) {
    @Suppress("UNCHECKED_CAST")
    (this as MutableMap<String, Any?>)[key] = value
    event.send()
}
