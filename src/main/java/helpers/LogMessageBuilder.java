package helpers;

import android.os.Bundle;

/**
 * Builds an Android Bundle holding one string.
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static Bundle stringBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
