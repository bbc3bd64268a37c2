package com.garnoto.tile.logs;

import text.StringJoinUtils;

public class TestLogUtils {
    public static String formatFailedConnect(String str, boolean z) {
        // For example, formatFailedConnect("A1", true) gives "BLE: < didFailToConnectPeripheral:
        // A1 error:YES".
        return StringJoinUtils.join("BLE: < didFailToConnectPeripheral: ", str, " error:", z ? "YES" : "NO");
    }
}
