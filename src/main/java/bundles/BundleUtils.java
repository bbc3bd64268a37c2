package bundles;

import com.pelsaza.utils.TileBundle;

/**
 * Puts key and value pairs into an analytics bundle, in the order given.
 */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static void putPairs(TileBundle bundle, String key1, Object value1, String key2, Object value2) {
        bundle.put(key1, value1);
        bundle.put(key2, value2);
    }
}
