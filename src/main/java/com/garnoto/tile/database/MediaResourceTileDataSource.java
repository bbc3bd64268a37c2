/*
 * Reads media resources together with their assets by walking three tables: the resource row, the
 * mapping rows that reference it, and the asset rows those mappings point to. The base DAO serves
 * resources, and the two extra DAOs serve mappings and assets. Both getAll and a successful lookup
 * by id fill each returned resource's asset collection this way before handing it back.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaAsset;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaMapping;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@Deprecated
public class MediaResourceTileDataSource extends BaseTileDataSource<OrmLiteMediaResource> implements MediaResourceTileData {

    public static final String TAG = "com.garnoto.tile.database.MediaResourceTileDataSource";

    private RuntimeExceptionDao<OrmLiteMediaMapping, Integer> mediaMappingsTilesDao;
    private RuntimeExceptionDao<OrmLiteMediaAsset, Integer> mediaAssetsTilesDao;

    public MediaResourceTileDataSource(RuntimeExceptionDao<OrmLiteMediaResource, Integer> baseTilesDao,
                                       RuntimeExceptionDao<OrmLiteMediaMapping, Integer> mediaMappingsTilesDao,
                                       RuntimeExceptionDao<OrmLiteMediaAsset, Integer> mediaAssetsTilesDao) {
        this.baseTilesDao = baseTilesDao;
        this.mediaMappingsTilesDao = mediaMappingsTilesDao;
        this.mediaAssetsTilesDao = mediaAssetsTilesDao;
    }

    @Override
    public List<OrmLiteMediaResource> getAll() {
        List<OrmLiteMediaResource> mediaResources = super.getAll();

        for (OrmLiteMediaResource mr : mediaResources) {
            setCachedMediaAsset(mr);
        }
        return mediaResources;
    }

    @Override
    public void setCachedMediaAsset(OrmLiteMediaResource mediaResouceItem) {
        // Reloads the row's fields from the database first, so the uuid used in the mapping lookup
        // matches the stored row.
        baseTilesDao.refresh(mediaResouceItem);
        List<OrmLiteMediaMapping> mediaMappings =
                mediaMappingsTilesDao.queryForEq("media_resource_id", mediaResouceItem.uuid);
        // Assets gathered across all mappings go into one HashSet, which keeps a single copy of
        // entries its equals and hashCode treat as the same.
        Collection<OrmLiteMediaAsset> mediaAssets = new HashSet<>();
        for (OrmLiteMediaMapping mapping : mediaMappings) {
            // Each mapping refers to its asset; that asset's uuid is matched against the asset
            // table's id column, and a null result adds nothing.
            List<OrmLiteMediaAsset> mediaAssetList = mediaAssetsTilesDao.queryForEq("id", mapping.media_asset.uuid);
            if (mediaAssetList != null) {
                mediaAssets.addAll(mediaAssetList);
            }
        }
        mediaResouceItem.setCachedMediaAsset(mediaAssets);
    }

    @Override
    public OrmLiteMediaResource getMediaResouceWithAssetsPopulated(String id) {
        // A null id and an id with no matching row both return the shared EMPTY_MEDIA_RESOURCE,
        // whose assets are not loaded here.
        if (id == null) {
            return OrmLiteMediaResource.EMPTY_MEDIA_RESOURCE;
        }
        List<OrmLiteMediaResource> mediaResources =   baseTilesDao.queryForEq("id", id);

        if (mediaResources == null || mediaResources.isEmpty()) {
            return OrmLiteMediaResource.EMPTY_MEDIA_RESOURCE;
        }

        // Only the first matching row is filled and returned; any further rows with the same id
        // are ignored.
        setCachedMediaAsset(mediaResources.get(0));
        return mediaResources.get(0);
    }

}
