/*
 * Exposes a code, an optional display name and a view type, either group or single.
 */
package com.pelsaza.android.data.table

interface SuperArchetype {
    companion object {
        const val VIEW_TYPE_GROUP = 0
        const val VIEW_TYPE_SINGLE = 1
    }

    val code: String
    val displayName: String?
    val viewType: Int
}
