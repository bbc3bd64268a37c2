/*
 * Both static methods take their arguments and do nothing, so every call is a no-op.
 */
package com.garnoto.tile.logs;

public class Pacer {
    public static void logDisabled(String tag, String imsg) {

    }

    public static void start(String msg) {
    }
}
