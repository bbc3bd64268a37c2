/*
 * Contract for archetype groups keyed by Long id: list and single lookup, both taking nullable
 * input, plus clearing and set-based synchronization.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.ArchetypeGroup

interface ArchetypeGroupDb {
    fun getForIds(ids: List<Long>?): List<ArchetypeGroup>

    fun getById(archetypeId: Long?) : ArchetypeGroup?

    fun clear()

    fun synchronizeArchetypeGroups(archetypeGroups: Set<ArchetypeGroup>)
}
