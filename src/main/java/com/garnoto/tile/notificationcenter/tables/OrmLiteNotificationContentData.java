/*
 * Stores location and media details for a notification's content as an ORMLite row. Coordinates
 * and accuracy are kept as the strings received and parsed into numbers each time a getter runs,
 * and the media resource is looked up through NotificationResponseHelper with the given delegate.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.notificationcenter.api.NotificationResponseHelper;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.productcatalog.data.OrmLiteMediaResource;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.data.table.MediaResource;
import com.pelsaza.android.data.table.NotificationContentData;

@DatabaseTable(tableName = "notification_content_data_table")
public class OrmLiteNotificationContentData implements NotificationContentData {

    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField
    public String latitude;

    @DatabaseField
    public String longitude;

    @DatabaseField
    public String h_accuracy;

    /**
     * Foreign without auto-create or auto-refresh: only the media resource's id is stored here, so
     * the resource must be saved on its own, and a loaded row holds just that id until it is
     * refreshed.
     */
    @DatabaseField(foreign = true)
    public OrmLiteMediaResource media_resource;

    public OrmLiteNotificationContentData() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotificationContentData(NotificationIntermediate.NotificationContentDataEntry entry,
                                          MediaResourceDelegate mediaResourceDelegate) {
        if (entry == null) {
            return;
        }
        latitude = entry.latitude;
        longitude = entry.longitude;
        h_accuracy = entry.h_accuracy;
        media_resource = NotificationResponseHelper.getMediaResource(entry.media, mediaResourceDelegate);
    }

    @Override
    public double getLatitude() {
        // Null gives 0; otherwise the text is parsed, e.g. "37.5" gives 37.5, and text that is not
        // a number throws NumberFormatException.
        return latitude == null ? 0 : Double.parseDouble(latitude);
    }

    @Override
    public double getLongitude() {
        return longitude == null ? 0 : Double.parseDouble(longitude);
    }

    @Override
    public float getAccuracy() {
        // Same rule as the coordinates, parsed as a float.
        return h_accuracy == null ? 0 : Float.parseFloat(h_accuracy);
    }

    @Override
    public MediaResource getMedia() {
        return media_resource;
    }

    @Override
    public String toString() {
        return "NotificationContentData{" +
                "latitude='" + latitude + "'" +
                ",longitude='" + longitude + "'" +
                ",h_accuracy='" + h_accuracy + "'" +
                ",media_resource_id=" + StringUtils.toStringOrNull(media_resource) +
                '}';
    }
}
