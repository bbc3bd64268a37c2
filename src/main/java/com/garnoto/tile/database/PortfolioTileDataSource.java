/*
 * Serves portfolio resources and keeps their media assets registered with the media resource data.
 * getAll takes the inherited list and runs refreshMediaResources on each item; refresh first
 * reloads one object from its row through the DAO, then does the same. Product and product group
 * sources reach this class through refresh for the portfolio each of them holds. Only the twelve
 * media fields named in refreshMediaResources are passed on, and only when they are non-null.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.tables.PortfolioResources;

import java.util.List;

public class PortfolioTileDataSource extends BaseTileDataSource<PortfolioResources> implements PortfolioTileData {

    public static final String TAG = PortfolioTileDataSource.class.getName();
    private MediaResourceTileData mediaResourceTileData;

    public PortfolioTileDataSource(RuntimeExceptionDao<PortfolioResources, Integer> baseTilesDao,
                                   MediaResourceTileData mediaResourceTileData)
    {
        this.baseTilesDao = baseTilesDao;
        this.mediaResourceTileData = mediaResourceTileData;
    }

    /**
     * The list is returned as the base class built it; only the media cache is touched.
     */
    @Override
    public List<PortfolioResources> getAll() {
        List<PortfolioResources> itemList = super.getAll();
        for (PortfolioResources portfolioResources : itemList) {
            refreshMediaResources(portfolioResources);
        }
        return itemList;
    }

    /**
     * A null argument is ignored, so callers can pass a foreign field that may be unset. The DAO
     * refresh reloads the object's fields from its database row before the media fields are read.
     */
    @Override
    public void refresh(PortfolioResources portfolioResources) {
        if (portfolioResources != null) {
            baseTilesDao.refresh(portfolioResources);
            refreshMediaResources(portfolioResources);
        }
    }

    /**
     * Each of the twelve media fields is checked separately, so an item with only some images
     * still caches those it has.
     */
    private void refreshMediaResources(PortfolioResources portfolioResources) {
        if(portfolioResources.ringtone_shadow_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.ringtone_shadow_image);
        }
        if(portfolioResources.ringtone_save_success_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.ringtone_save_success_image);
        }
        if(portfolioResources.photo != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.photo);
        }
        if(portfolioResources.icon != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.icon);
        }
        if(portfolioResources.activation_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.activation_image);
        }
        if(portfolioResources.listed_icon != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.listed_icon);
        }
        if(portfolioResources.activation_video != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.activation_video);
        }
        if(portfolioResources.activation_photo != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.activation_photo);
        }
        if(portfolioResources.background_detail_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.background_detail_image);
        }
        if(portfolioResources.user_authorization_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.user_authorization_image);
        }
        if(portfolioResources.troubleshoot_tip1_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.troubleshoot_tip1_image);
        }
        if(portfolioResources.troubleshoot_tip2_image != null) {
            mediaResourceTileData.setCachedMediaAsset(portfolioResources.troubleshoot_tip2_image);
        }
    }
}
