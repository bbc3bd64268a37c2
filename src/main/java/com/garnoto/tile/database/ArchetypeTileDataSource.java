/*
 * Serves archetypes from the inherited store and, on each getAll, hands every archetype's non-null
 * icon to the media resource data so that the asset is cached. The archetype list itself is
 * returned unchanged.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Archetype;

import java.util.List;

public class ArchetypeTileDataSource extends BaseTileDataSource<Archetype> implements ArchetypeTileData {

    private MediaResourceTileData mediaResourceTileData;

    public ArchetypeTileDataSource(RuntimeExceptionDao<Archetype, Integer> baseTilesDao,
                                   MediaResourceTileData MediaResourceTileData) {
        this.baseTilesDao = baseTilesDao;
        this.mediaResourceTileData = MediaResourceTileData;
    }

    /**
     * Every archetype in the inherited list is passed through refreshMediaResources before the
     * list is returned.
     */
    @Override
    public List<Archetype> getAll() {
        List<Archetype> archetypes = super.getAll();
        for (Archetype archetype : archetypes) {
            refreshMediaResources(archetype);
        }
        return archetypes;
    }

    private void refreshMediaResources(Archetype archetype) {
        // Archetypes without an icon are skipped, so setCachedMediaAsset only ever receives
        // non-null assets.
        if(archetype.icon != null) {
            mediaResourceTileData.setCachedMediaAsset(archetype.icon);
        }
    }
}
