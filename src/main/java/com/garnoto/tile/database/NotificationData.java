/*
 * Accessor contract for stored notifications: ordered listing, newest timestamp, trimming to a
 * maximum count and wiping all notification data.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.notificationcenter.tables.OrmLiteNotification;
import com.pelsaza.android.data.BaseTileData;

import java.util.List;

public interface NotificationData extends BaseTileData<OrmLiteNotification> {

    void deleteOldItems(long maxItems);

    List<OrmLiteNotification> getAllInOrder();

    Long getMostRecentTimestamp();

    void resetAllData();

}
