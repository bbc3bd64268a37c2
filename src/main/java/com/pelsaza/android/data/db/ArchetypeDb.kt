/*
 * Contract for archetypes: lookup by one code or a list of codes, reading all, synchronizing from
 * a set, and clearing.
 */
package com.pelsaza.android.data.db

import com.pelsaza.android.data.table.Archetype

interface ArchetypeDb {
    fun getForCodes(codes: List<String>?): List<Archetype>

    fun getAll(): List<Archetype>

    fun synchronizeArchetypes(archetypes: Set<Archetype>)

    fun clear()

    fun getByCode(archetypeCode: String?): Archetype?
}
