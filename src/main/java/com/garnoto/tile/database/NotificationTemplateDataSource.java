/*
 * Table accessor for notification template rows; it only passes the given DAO to the base, which
 * supplies create, delete and list.
 */
package com.garnoto.tile.database;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.notificationcenter.tables.OrmLiteNotificationTemplate;

public class NotificationTemplateDataSource extends BaseTileDataSource<OrmLiteNotificationTemplate> {

    public NotificationTemplateDataSource(RuntimeExceptionDao<OrmLiteNotificationTemplate, Integer> baseTilesDao) {
        this.baseTilesDao = baseTilesDao;
    }
}
