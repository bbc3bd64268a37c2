package com.garnoto.tile.lir

/**
 * The archetype screen of the lir flow: the Tile's categories to claim it under, and the
 * category of the Tile that coverage doesn't take (the lir Archetype's label).
 */
interface LirArchetypeView : LirErrorView {
    fun showArchetypes(tileName: String, archetypes: List<String>)
    fun showArchetype(archetype: Archetype?)
}
