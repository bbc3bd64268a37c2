package com.pelsaza.android.data.table

/**
 * A named group of archetypes, listed by code.
 */
interface ArchetypeGroup {
    val id: Long
    val displayName: String?
    val archetypeCodes: List<String>
    val code: String
    val viewType: Int
}
