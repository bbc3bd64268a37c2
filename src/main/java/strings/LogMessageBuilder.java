package strings;

/**
 * Joins two parts of a log message.
 */
public final class LogMessageBuilder {
    private LogMessageBuilder() {
    }

    public static String concat(String prefix, String suffix) {
        return prefix + suffix;
    }
}
