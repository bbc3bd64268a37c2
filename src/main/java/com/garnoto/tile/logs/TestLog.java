/*
 * Offers a static log call whose empty body records nothing.
 */
package com.garnoto.tile.logs;

public class TestLog {

    public static void log(String tag) {
    }
}
