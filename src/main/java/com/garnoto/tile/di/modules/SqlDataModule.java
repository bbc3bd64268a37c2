/*
 * Builds the database layer. One TileSqliteOpenHelper comes from ORMLite's OpenHelperManager, and
 * every data source is built from DAOs taken off that helper. provideNotificationData also needs a
 * MediaResourceTileData, so the media resource source must exist before the notification source
 * can be made. Each data source method returns a new object per call.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.MediaAssetTileDataSource;
import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.MediaMappingTileDataSource;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.MediaResourceTileDataSource;
import com.garnoto.tile.database.NotificationData;
import com.garnoto.tile.database.NotificationDataSource;
import com.garnoto.tile.database.NotificationTemplateDataSource;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;
import com.pelsaza.android.data.BaseTileData;

public abstract class SqlDataModule {

    public static TileSqliteOpenHelper provideTileSqliteOpenHelper(Context context) {
        // OpenHelperManager hands out a shared helper and counts each getHelper call, so the
        // helper stays open until a matching releaseHelper.
        return OpenHelperManager.getHelper(context, TileSqliteOpenHelper.class);
    }

    public static BaseTileData<OrmLiteNotificationTemplate> provideNotificationTemplateData(TileSqliteOpenHelper helper) {
        return new NotificationTemplateDataSource(helper.getNotificationTemplateDao());
    }

    public static NotificationData provideNotificationData(TileSqliteOpenHelper helper, MediaResourceTileData mediaData) {
        return new NotificationDataSource(helper.getNotificationV2Dao(), mediaData);
    }

    public static MediaResourceTileData provideMediaResourceTileData(TileSqliteOpenHelper helper) {
        // The resource source gets the resource, mapping and asset DAOs together, including the
        // two DAOs that the mapping and asset sources below each use on their own.
        return new MediaResourceTileDataSource(helper.getMediaResourceTileDao(),
                helper.getMediaMappingTileDao(),
                helper.getMediaAssetTileDao());
    }

    public static MediaMappingTileData provideMediaMappingTileData(TileSqliteOpenHelper helper) {
        return new MediaMappingTileDataSource(helper.getMediaMappingTileDao());
    }

    public static MediaAssetTileData provideMediaAssetTileData(TileSqliteOpenHelper helper) {
        return new MediaAssetTileDataSource(helper.getMediaAssetTileDao());
    }
}
