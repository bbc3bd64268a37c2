package com.pelsaza.android.data.table

/**
 * A brand of the product catalog, with the product groups it sells.
 */
interface Brand {
    val code: String
    val displayName: String?
    val productGroups: List<String>
    val tier: Long
    val description: String?
    val index: Long
    val lastModifiedTimestamp: Long
    val icon: MediaResource?
}
