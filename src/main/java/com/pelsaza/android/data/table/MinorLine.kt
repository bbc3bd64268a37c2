package com.pelsaza.android.data.table

/**
 * How many items of one product group an assembly holds.
 */
interface MinorLine {
    val productGroupCode: String
    val lastModifiedTimestamp: Long
    val quantity: Int
}
