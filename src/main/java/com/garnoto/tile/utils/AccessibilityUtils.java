/*
 * Holds one process-wide, mutable announcement string in a static field.
 */
package com.garnoto.tile.utils;

public class AccessibilityUtils {

    public static String pendingAnnouncement = "";
}
