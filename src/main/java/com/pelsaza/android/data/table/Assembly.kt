package com.pelsaza.android.data.table

/**
 * A product group sold as a set, made of minor lines.
 */
interface Assembly {
    val productGroupCode: String
    val lastModifiedTimestamp: Long
    val minorLines: List<MinorLine>
}
