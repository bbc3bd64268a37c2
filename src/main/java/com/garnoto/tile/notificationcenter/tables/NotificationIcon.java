/*
 * ORMLite row for a notification icon: an archetype code plus an optional linked MediaResource,
 * resolved from the entry's image through NotificationResponseHelper. A null entry yields an icon
 * with every field unset, and that empty icon is what Notification builds when its source has no
 * icon.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.notificationcenter.api.NotificationResponseHelper;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.utils.StringUtils;

@SuppressWarnings({"unused", "WeakerAccess"})
@DatabaseTable(tableName = "notification_icon_table")
public class NotificationIcon {

  @DatabaseField(generatedId = true)
  public long id;

  @DatabaseField
  public String archetype_code;

  // Stored by id only; it is neither created nor refreshed together with the icon row.
  @DatabaseField(foreign = true)
  public MediaResource media_resource;

  public NotificationIcon() {
  }

  public NotificationIcon(NotificationIntermediate.NotificationIconEntry entry, MediaResourceDelegate mediaResourceDelegate) {
    if (entry == null) {
      return;
    }
    this.archetype_code = entry.archetype_code;
    this.media_resource = NotificationResponseHelper.getMediaResource(entry.image, mediaResourceDelegate);
  }

  @Override
  public String toString() {
    return "NotificationIcon{" +
        "archetype_code='" + archetype_code + "'," +
        "media_resource=" + StringUtils.safeToString(media_resource) +
        "}";
  }
}
