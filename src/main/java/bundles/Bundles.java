package bundles;

import android.os.Bundle;

/**
 * Builds an Android Bundle holding one string.
 */
public final class Bundles {
    private Bundles() {
    }

    public static Bundle withString(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
