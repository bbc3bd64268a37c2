// Stand-in for com.bosch.myspin.serversdk.utils.Logger (mySPIN server SDK, not served by Maven
// Central): the SDK's log, by component. a() logs at debug level, c() at warning level (the names
// the callers use).
package com.bosch.myspin.serversdk.utils;

import android.util.Log;

public final class Logger {
    public enum LogComponent {
        Maps,
        Keyboard
    }

    private Logger() {
    }

    public static void a(LogComponent component, String message) {
        Log.d("MySpin:" + component, String.valueOf(message));
    }

    public static void c(LogComponent component, String message) {
        Log.w("MySpin:" + component, String.valueOf(message));
    }
}
