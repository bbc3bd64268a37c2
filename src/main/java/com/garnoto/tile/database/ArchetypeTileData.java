/*
 * Storage contract for archetypes, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Archetype;

public interface ArchetypeTileData extends BaseTileData<Archetype> {
}
