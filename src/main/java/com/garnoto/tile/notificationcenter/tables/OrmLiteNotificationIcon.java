/*
 * Stores a notification icon as an ORMLite row holding an archetype code and a media resource,
 * built from a parsed icon entry and exposed as NotificationIcon.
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
import com.pelsaza.android.data.table.NotificationIcon;

@DatabaseTable(tableName = "notification_icon_table")
public class OrmLiteNotificationIcon implements NotificationIcon {

    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField
    public String archetype_code;

    /**
     * Only the media resource's id is stored; it is neither created nor refreshed with the icon,
     * so it must be saved separately, and a loaded icon holds just that id until it is refreshed.
     */
    @DatabaseField(foreign = true)
    public OrmLiteMediaResource media_resource;

    public OrmLiteNotificationIcon() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotificationIcon(NotificationIntermediate.NotificationIconEntry entry,
                                   MediaResourceDelegate mediaResourceDelegate) {
        if (entry == null) {
            // A null entry leaves both fields null.
            return;
        }
        archetype_code = entry.archetype_code;
        // The image entry is resolved to a stored media resource through the helper and the
        // delegate.
        media_resource = NotificationResponseHelper.getMediaResource(entry.image, mediaResourceDelegate);
    }

    @Override
    public String getArchetypeCode() {
        return archetype_code;
    }

    @Override
    public MediaResource getImage() {
        return media_resource;
    }

    @Override
    public String toString() {
        return "NotificationIcon{" +
                "archetype_code='" + archetype_code + "'" +
                ",media_resource=" + StringUtils.toStringOrNull(media_resource) +
                '}';
    }
}
