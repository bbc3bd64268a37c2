package util

import com.pelsaza.utils.TileBundle

/**
 * Puts key and value pairs into an analytics bundle, in the order given.
 */
object MapHelper {
    @JvmStatic
    fun putPairs(bundle: TileBundle, key1: String, value1: Any?, key2: String, value2: Any?) {
        val map = bundle as MutableMap<String, Any?>
        map[key1] = value1
        map[key2] = value2
    }
}
