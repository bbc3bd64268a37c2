/*
 * Formats epoch milliseconds with Date.toString, or gives N/A for zero or negative values.
 */
@file:JvmName("ScanWindowCounterKt")

package com.pelsaza.android.ble.scan.utils

import java.util.Date

fun formatTimestamp(time: Long): String =
    if (time > 0L) {
        Date(time).toString()
    } else {
        "N/A"
    }
