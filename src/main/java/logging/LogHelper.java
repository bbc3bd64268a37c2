package logging;

import timber.log.Timber;

/**
 * Logs an exception with a message prefix under the given tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logException(String message, Exception e, String tag) {
        Timber.tag(tag).e(message + e);
    }
}
