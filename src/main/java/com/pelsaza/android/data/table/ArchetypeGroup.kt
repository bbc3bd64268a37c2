package com.pelsaza.android.data.table

/**
 * A named group of archetypes, listed by code.
 */
interface ArchetypeGroup : SuperArchetype {
    val id: Long
    override val displayName: String?
    val archetypeCodes: List<String>
    override val code: String
    override val viewType: Int
}
