/*
 * Formats epoch-millisecond timestamps, or the current time, as text with SimpleDateFormat in the
 * default time zone.
 */
package com.pelsaza.utils.kotlin

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun formatTimestamp(timestamp: Long, format: String?): String {
    val cal: Calendar = Calendar.getInstance()
    cal.setTime(Date(timestamp))
    val date: Date = cal.getTime()
    // HH is a 24-hour clock, matching formatTimestampDefault.
    val dateFormat = format ?: "yyyy-MM-dd HH:mm:ss"
    // A new formatter is built on each call, since SimpleDateFormat is not thread-safe to share.
    val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
    val formatted: String = sdf.format(date)
    return formatted
}

fun formatCurrentTime(format: String): String {
    val cal: Calendar = Calendar.getInstance()
    val date: Date = cal.getTime()
    val sdf = SimpleDateFormat(format, Locale.getDefault())
    val formatted: String = sdf.format(date)
    return formatted
}

fun formatTimestampDefault(timestamp: Long): String {
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    // format accepts a Number as epoch milliseconds, so no Calendar or Date is needed here.
    val formatted: String = sdf.format(timestamp)
    return formatted
}
