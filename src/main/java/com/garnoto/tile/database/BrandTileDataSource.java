/*
 * Serves brands from the inherited store and, on each getAll, passes every brand's non-null icon
 * to the media resource data to be cached. The brand list itself is returned unchanged.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.Brand;

import java.util.List;

public class BrandTileDataSource extends BaseTileDataSource<Brand> implements BrandTileData {

    private MediaResourceTileData mediaResourceTileDao;

    public BrandTileDataSource(RuntimeExceptionDao<Brand, Integer> baseTilesDao,
                               MediaResourceTileData mediaResourceTileDao)
    {
        this.mediaResourceTileDao = mediaResourceTileDao;
        this.baseTilesDao = baseTilesDao;
    }

    /**
     * Each brand is refreshed in place before the list is returned.
     */
    @Override
    public List<Brand> getAll() {
        List<Brand> result = super.getAll();
        for (Brand brand : result) {
            refreshMediaResources(brand);
        }
        return result;
    }

    private void refreshMediaResources(Brand brand) {
        // Brands without an icon are skipped, so no null is passed on.
        if (brand.icon != null) {
            mediaResourceTileDao.setCachedMediaAsset(brand.icon);
        }
    }
}
