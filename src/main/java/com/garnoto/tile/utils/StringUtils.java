/*
 * Helpers for a null-tolerant toString and for decoding bytes with the platform's default charset.
 */
package com.garnoto.tile.utils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class StringUtils {

    public static String toStringOrNull(Object object) {
        // Returns the four-character text "null", not a null reference.
        return object == null ? "null" : object.toString();
    }

    @SuppressFBWarnings("DM_DEFAULT_ENCODING")
    public static String bytesToString(byte[] result) {
        return new String(result);
    }
}
