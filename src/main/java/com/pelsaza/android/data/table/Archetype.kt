package com.pelsaza.android.data.table

/**
 * A kind of item a tile can be attached to (keys, wallet, ...), with its icon.
 */
interface Archetype : SuperArchetype {
    override val code: String
    override val displayName: String?
    val description: String?
    val tags: List<String>
    override val viewType: Int
    val icon: MediaResource?
}
