/*
 * Static logging shortcuts that all forward the caller's tag and message to TLog.log, so the
 * method name picks no level or destination of its own. Only two methods differ: logBle adds a
 * prefix and logDisabled forwards nothing.
 */
package com.garnoto.tile.logs;

import com.pelsaza.android.log.TLog;

public class MasterLog {

    public static void w(String tag, String imsg) {
        TLog.log(tag, imsg);
    }

    public static void v(String tag, String imsg) {
        TLog.log(tag, imsg);
    }

    public static void e(String tag, String emsg) {
        TLog.log(tag, emsg);
    }

    /**
     * Forwards like the others, but prefixes the message with "BLE: " so these entries stand out
     * in the log.
     */
    public static void logBle(String tag, String emsg) {
        TLog.log(tag, "BLE: " + emsg);
    }

    /**
     * Discards the message: nothing reaches TLog.
     */
    public static void logDisabled(String tag, String imsg) {
    }
    public static void debug(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void error(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void info(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void log(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void logDebug(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void logError(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void logScanResult(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        TLog.log(tag, msg);
    }

    /**
     * Forwards the tag and message unchanged, exactly like the longer-named methods.
     */
    public static void I(String tag, String msg) {
        TLog.log(tag, msg);
    }

    public static void aB(String tag, String msg) {
        TLog.log(tag, msg);
    }
}
