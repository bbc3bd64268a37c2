package com.pelsaza.android.data.table

/**
 * A node that holds other nodes; childIds are the ids of its members.
 */
interface Group : Node {
    val childIds: Set<String>
}
