package bundles

import android.os.Bundle

/**
 * Builds an Android Bundle from string key and value pairs.
 */
object BundleHelper {
    @JvmStatic
    fun stringBundle(key1: String, value1: String?, key2: String, value2: String?): Bundle {
        val bundle = Bundle()
        bundle.putString(key1, value1)
        bundle.putString(key2, value2)
        return bundle
    }
}
