/*
 * Creates a new Bundle and puts both strings in order, so if key2 equals key1, value2 replaces
 * value1.
 */
package bundlepairs;

import android.os.Bundle;

/**
 * Builds an Android Bundle holding two strings.
 */
public final class BundlePairs {
    private BundlePairs() {
    }

    public static Bundle withStrings(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
