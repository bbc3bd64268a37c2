/*
 * Storage contract for archetype groups, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.ArchetypeGroup;

public interface ArchetypeGroupTileData extends BaseTileData<ArchetypeGroup>{
}
