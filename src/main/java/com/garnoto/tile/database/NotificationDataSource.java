/*
 * Reads and maintains the notification table through the base DAO. Listings come newest first by
 * timestamp, and each listed notification has the media resources under its icon and its content
 * data filled through the injected media resource accessor. Trimming keeps only the newest rows,
 * and reset empties the notification table along with its icon, button, content, post action and
 * content data tables. SQL errors are logged and turned into a null list, a zero timestamp or a
 * quiet return rather than thrown.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotification;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationButton;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationContent;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationContentData;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationIcon;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationPostAction;
import com.pelsaza.android.log.TLog;

import java.sql.SQLException;
import java.util.List;

public class NotificationDataSource extends BaseTileDataSource<OrmLiteNotification> implements NotificationData {

    public static final String TAG = "com.garnoto.tile.database.NotificationDataSource";

    /**
     * Used only to fill the asset collections of media resources reachable from listed
     * notifications.
     */
    private MediaResourceTileData mediaResourceTileData;

    public NotificationDataSource(RuntimeExceptionDao<OrmLiteNotification, Integer> baseTilesDao,
                                  MediaResourceTileData mediaResourceTileData) {
        this.baseTilesDao = baseTilesDao;
        this.mediaResourceTileData = mediaResourceTileData;
    }

    /**
     * Each step checks the whole reference chain for null, so a notification without an icon,
     * content, data or media resource just skips that part.
     */
    private void refreshMediaResources(OrmLiteNotification notification) {
        if (notification.icon != null && notification.icon.media_resource != null) {
            mediaResourceTileData.setCachedMediaAsset(notification.icon.media_resource);
        }

        if (notification.content != null && notification.content.data != null && notification.content.data.media_resource != null) {
            mediaResourceTileData.setCachedMediaAsset(notification.content.data.media_resource);
        }
    }

    @Override
    public void deleteOldItems(long maxItems) {
        try {
            QueryBuilder<OrmLiteNotification, Integer> builder = baseTilesDao.queryBuilder();
            // Subquery selecting the uuids of the newest maxItems rows by descending timestamp;
            // with 120 rows and maxItems 100 it yields 100 uuids.
            QueryBuilder<OrmLiteNotification, Integer> limitedBuilder = builder.selectColumns("uuid").orderBy("timestamp", false).limit(maxItems);

            DeleteBuilder<OrmLiteNotification, Integer> remaining = baseTilesDao.deleteBuilder();
            // Deletes every row whose uuid is outside that subquery, so in the example the 20
            // oldest rows go; with maxItems or fewer rows nothing is removed.
            remaining.where().notIn("uuid", limitedBuilder);
            baseTilesDao.delete(remaining.prepare());
        } catch (SQLException e) {
            TLog.d(TAG, "deleteOldItems=" + e);
        }
    }

    @Override
    public List<OrmLiteNotification> getAllInOrder() {
        QueryBuilder<OrmLiteNotification, Integer> builder = baseTilesDao.queryBuilder();
        builder.orderBy("timestamp", false);
        try {
            // A failure here is only logged, and the method then returns null rather than an empty
            // list, so callers must handle null.
            List<OrmLiteNotification> notifications = baseTilesDao.query(builder.prepare());
            for (OrmLiteNotification notification : notifications) {
                refreshMediaResources(notification);
            }
            return notifications;
        } catch (SQLException e) {
            TLog.d(TAG, "getAllInOrder=" + e);
        }
        return null;
    }

    @Override
    public Long getMostRecentTimestamp() {
        QueryBuilder<OrmLiteNotification, Integer> builder = baseTilesDao.queryBuilder();
        builder.orderBy("timestamp", false);
        builder.limit(1L);
        try {
            List<OrmLiteNotification> notifications = baseTilesDao.query(builder.prepare());
            // An empty table yields no row and falls through to 0L, the same value returned after
            // a query error.
            if (notifications.size() == 1) {
                return notifications.get(0).timestamp;
            }
        } catch (SQLException e) {
            TLog.d(TAG, "getMostRecentTimestamp=" + e);
        }
        return 0L;
    }

    @Override
    public void resetAllData() {
        ConnectionSource connectionSource = baseTilesDao.getConnectionSource();
        try {
            // All clears share one try block, so the first failing table stops the rest from being
            // cleared; the template table is not touched here.
            TableUtils.clearTable(connectionSource, OrmLiteNotification.class);
            TableUtils.clearTable(connectionSource, OrmLiteNotificationIcon.class);
            TableUtils.clearTable(connectionSource, OrmLiteNotificationButton.class);
            TableUtils.clearTable(connectionSource, OrmLiteNotificationContent.class);
            TableUtils.clearTable(connectionSource, OrmLiteNotificationPostAction.class);
            TableUtils.clearTable(connectionSource, OrmLiteNotificationContentData.class);
        } catch (SQLException e) {
            TLog.d(TAG, "Unable to delete All items in Notification tables");
        }
    }

}
