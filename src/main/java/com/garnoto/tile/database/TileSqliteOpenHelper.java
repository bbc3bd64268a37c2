/*
 * Owns the app's SQLite file through ORMLite: it creates the media and notification tables on
 * first open, migrates older schema versions step by step, and hands out the cached DAOs that the
 * data source classes are built on. DAOs are made on first request and kept in a map keyed by the
 * entity class's simple name until close empties it. The clearing methods wipe table contents
 * while keeping the tables. Raising DATABASE_VERSION makes the platform call onUpgrade with the
 * stored version, whose matching case and every later case then run in order.
 */
package com.garnoto.tile.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotification;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationButton;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationContent;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationContentData;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationIcon;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationPostAction;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaAsset;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaMapping;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.pelsaza.android.log.CrashlyticsLogger;
import com.pelsaza.android.log.TLog;

import java.sql.SQLException;
import java.util.HashMap;

public class TileSqliteOpenHelper extends OrmLiteSqliteOpenHelper {

    public static final String TAG = TileSqliteOpenHelper.class.getName();

    /**
     * Changing this name opens a separate, empty database instead of the existing one.
     */
    private static final String DATABASE_NAME = "tileAndroidDb.db";
    /**
     * Version the schema must reach; onUpgrade has cases up to 59, so a stored version of 59 runs
     * only the mapping table step to reach 60.
     */
    private static final int DATABASE_VERSION = 60;

    /**
     * Raw-typed cache of DAOs keyed by simple class name; filled lazily by getTileDao and emptied
     * by close.
     */
    private final HashMap<String, RuntimeExceptionDao> daoMap = new HashMap<>();

    public TileSqliteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Any creation failure is reported and logged, and null is returned to the caller instead of
     * an exception.
     */
    private <T> RuntimeExceptionDao<T, Integer> createDao(Class<T> type) {
        try {
            return getRuntimeExceptionDao(type);
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
            TLog.d(TAG, "Create DAO error for class " + type.getSimpleName() + ":" + e.getLocalizedMessage());
            return null;
        }
    }

    private void dropTable(SQLiteDatabase db, String tableName) {
        // IF EXISTS makes the drop a no-op for tables never created or already dropped, which lets
        // steps repeat a drop, as product_table is dropped by both the version 36 and version 54
        // cases.
        db.execSQL("DROP TABLE IF EXISTS " + tableName);
    }

    public static void releaseInstance() {
        // Hands the shared helper back to OpenHelperManager, which closes it once no user still
        // holds it.
        OpenHelperManager.releaseHelper();
    }

    public void clearSqlData(boolean includeMediaTables) {
        // One try block covers every clear, so a failure stops the remaining tables; media asset
        // and resource rows go only when includeMediaTables is true, and the mapping table is not
        // cleared either way.
        try {
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationTemplate.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotification.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationIcon.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationButton.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationContent.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationContentData.class);
            TableUtils.clearTable(getConnectionSource(), OrmLiteNotificationPostAction.class);
            if (includeMediaTables) {
                TableUtils.clearTable(getConnectionSource(), OrmLiteMediaAsset.class);
                TableUtils.clearTable(getConnectionSource(), OrmLiteMediaResource.class);
            }
        } catch (SQLException e) {
            TLog.j(TAG, "clearSqlData exception=" + e);
        }
    }

    @Override
    public void close() {
        // The cache is emptied after closing so later getTileDao calls create new DAOs instead of
        // reusing ones made on the closed connection source.
        super.close();
        daoMap.clear();
    }

    /**
     * Typed getters like this one all go through the shared cache, so repeated calls return the
     * same DAO instance.
     */
    public RuntimeExceptionDao<OrmLiteMediaAsset, Integer> getMediaAssetTileDao() {
        return getTileDao(OrmLiteMediaAsset.class);
    }

    public RuntimeExceptionDao<OrmLiteMediaMapping, Integer> getMediaMappingTileDao() {
        return getTileDao(OrmLiteMediaMapping.class);
    }

    public RuntimeExceptionDao<OrmLiteMediaResource, Integer> getMediaResourceTileDao() {
        return getTileDao(OrmLiteMediaResource.class);
    }

    public RuntimeExceptionDao<OrmLiteNotificationTemplate, Integer> getNotificationTemplateDao() {
        return getTileDao(OrmLiteNotificationTemplate.class);
    }

    public RuntimeExceptionDao<OrmLiteNotification, Integer> getNotificationV2Dao() {
        return getTileDao(OrmLiteNotification.class);
    }

    /**
     * Returns the cached DAO for clazz, creating it on first use. A null from a failed createDao
     * is stored as well, so containsKey is then true and later calls return that null without
     * trying again.
     */
    public <T> RuntimeExceptionDao getTileDao(Class<T> clazz) {
        String className = clazz.getSimpleName();
        if (!daoMap.containsKey(className)) {
            RuntimeExceptionDao dao = createDao(clazz);
            daoMap.put(className, dao);
        }
        return daoMap.get(className);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // All creates sit in one try block, so one failing table stops the remaining ones from
        // being created, and the error is only logged.
        try {
            TLog.f(TAG, "onCreate open helper");
            /** Creating Resource table and mapping. **/
            TableUtils.createTable(connectionSource, OrmLiteMediaAsset.class);
            TableUtils.createTable(connectionSource, OrmLiteMediaResource.class);
            TableUtils.createTable(connectionSource, OrmLiteMediaMapping.class);
            /** Creating Notification tables **/
            TableUtils.createTable(connectionSource, OrmLiteNotificationTemplate.class);
            TableUtils.createTable(connectionSource, OrmLiteNotification.class);
            TableUtils.createTable(connectionSource, OrmLiteNotificationIcon.class);
            TableUtils.createTable(connectionSource, OrmLiteNotificationButton.class);
            TableUtils.createTable(connectionSource, OrmLiteNotificationContent.class);
            TableUtils.createTable(connectionSource, OrmLiteNotificationContentData.class);
            TableUtils.createTable(connectionSource, OrmLiteNotificationPostAction.class);

        } catch (SQLException e) {
            TLog.d(TAG, "error onCreate " + e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        TLog.f(TAG, "onUpgrade open helper");

        // Cases fall through so an older version runs every later migration step.
        switch (oldVersion) {
            // Versions 1 through 19 enter here and first create the media asset and resource
            // tables before falling through every later step; for example, a stored version of 50
            // enters at its own case, drops location_history_table and every table listed after
            // it, and ends by creating the mapping table.
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
                // Each step that can throw has its own try block, so a failed create is logged and
                // the later steps still run.
                try {
                    TableUtils.createTable(connectionSource, OrmLiteMediaAsset.class);
                    TableUtils.createTable(connectionSource, OrmLiteMediaResource.class);
                } catch (SQLException e) {
                    TLog.d(TAG, "e=" + e);
                }

            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
                dropTable(db, "wifi_location_table");
            case 25:
            case 26:
            case 27:
                try {
                    // createTableIfNotExists lets databases that already have these notification
                    // tables pass this step unchanged.
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationTemplate.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotification.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationIcon.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationButton.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationContent.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationContentData.class);
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteNotificationPostAction.class);
                } catch (SQLException e) {
                    TLog.d(TAG, "e=" + e);
                }
            case 28:
            case 29:
            case 30:
            case 31:
                dropTable(db, "notification_table");
            case 32:
            case 33:
                dropTable(db, "ghost_tile_table");
            case 34:
            case 35:
                // Only a stored version of exactly 35 drops subscriber_table; versions 34 and
                // below reach this line through fall-through and skip the drop.
                if (oldVersion == 35) {
                    dropTable(db, "subscriber_table");
                }
            case 36:
            case 37:
                dropTable(db, "product_table");
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
                dropTable(db, "zone_table");
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
                dropTable(db, "location_history_table");
            case 52:
            case 53:
                dropTable(db, "discovered_tiles_table");
                dropTable(db, "discovery_report_table");
            case 54:
                dropTable(db, "brand_table");
                dropTable(db, "product_group_table");
                dropTable(db, "product_table");
                dropTable(db, "archetype_group_table");
                dropTable(db, "archetype_table");
                dropTable(db, "portfolio_resources_table");
                dropTable(db, "song_table");
            case 55:
                dropTable(db, "trusted_place_table");
            case 56:
            case 57:
                dropTable(db, "scanned_tile_table");
            case 58:
                dropTable(db, "user_tile_table");
            case 59:
                // The mapping table step is reached by every stored version from 1 to 59, and
                // version 59 runs only this; a stored version of 0 or of 60 and above matches no
                // case and goes straight to onMigrate.
                try {
                    TableUtils.createTableIfNotExists(connectionSource, OrmLiteMediaMapping.class);
                } catch (SQLException e) {
                    TLog.d(TAG, e.getLocalizedMessage());
                }
        }

        // Runs after the switch on every upgrade, receiving the stored and target versions
        // whatever case matched.
        onMigrate(oldVersion, newVersion);
    }

    /**
     * Please pull processes you would like to run when migrating to a newer database version into this method
     */
    private void onMigrate(int oldVersion, int newVersion) {
    }
}
