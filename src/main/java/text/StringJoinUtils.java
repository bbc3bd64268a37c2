package text;

/**
 * Joins the parts of a message in order.
 */
public final class StringJoinUtils {
    private StringJoinUtils() {
    }

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
