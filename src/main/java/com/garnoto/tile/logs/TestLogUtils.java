/*
 * Formats a BLE connect-failure log line from a tile id, writing the error flag as YES or NO.
 */
package com.garnoto.tile.logs;

import text.StringJoinUtils;

public class TestLogUtils {
    public static String formatFailedConnect(String tileUuid, boolean error) {
        return StringJoinUtils.join("BLE: < didFailToConnectPeripheral: ", tileUuid, " error:", error ? "YES" : "NO");
    }
}
