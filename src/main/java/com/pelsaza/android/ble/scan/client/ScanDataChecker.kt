package com.pelsaza.android.ble.scan.client

/**
 * Result of comparing a new scan request with the running scan.
 */
internal enum class ScanDataChecker {
    /**
     * Neither the scanner nor the queue changes; the request joins the running scan.
     */
    CONTINUED, // current scanner continues to scan with the same scanConfig
    RESTART_FILTER_CHANGED, // current scanner needs to be restarted, scanConfig filter is changed
    RESTART_SAME_FILTER_HIGHER_PRIORITY, // current scanner needs to be restarted, scanConfig priority is lower
    RESTART_SCAN_RESULT_RECEIVER, // current scanner needs to be restarted, scan result receiver has changed.
    START, // no scanner is running, new scanner needs to start
    ADD // queue scan and continue;
}
