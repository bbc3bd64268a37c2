/*
 * Describes a span of time bounded by start and end timestamps.
 */
package com.pelsaza.android.data.table

interface TimeRange {
    val startTimestamp: Long
    val endTimestamp: Long
}
