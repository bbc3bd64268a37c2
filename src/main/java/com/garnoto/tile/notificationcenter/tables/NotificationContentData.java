/*
 * ORMLite row holding location text (latitude, longitude, horizontal accuracy) and a media
 * reference for notification content. The constructor copies a parsed data entry and resolves its
 * media through NotificationResponseHelper using the given delegate. A null entry leaves every
 * field unset.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.notificationcenter.api.NotificationResponseHelper;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.tables.MediaResource;
import com.garnoto.tile.utils.StringUtils;

@DatabaseTable(tableName = "notification_content_data_table")
public class NotificationContentData {

  @DatabaseField(generatedId = true)
  public long id;

  @DatabaseField
  public String latitude;

  @DatabaseField
  public String longitude;

  @DatabaseField
  public String h_accuracy;

  /**
   * Only the related row's id is stored here. This foreign field has neither auto-create nor
   * auto-refresh, so the MediaResource has to be saved separately and loaded on demand.
   */
  @DatabaseField(foreign = true)
  public MediaResource media_resource;


  public NotificationContentData() {

  }

  NotificationContentData(NotificationIntermediate.NotificationContentDataEntry entry, MediaResourceDelegate mediaResourceDelegate) {
    if (entry == null) {
      return;
    }
    this.latitude = entry.latitude;
    this.longitude = entry.longitude;
    this.h_accuracy = entry.h_accuracy;
    this.media_resource = NotificationResponseHelper.getMediaResource(entry.media, mediaResourceDelegate);
  }

  @Override
  public String toString() {
    return "NotificationContentData{" +
        "latitude='" + latitude + "'," +
        "longitude='" + longitude + "'," +
        "h_accuracy='" + h_accuracy + "'," +
        "media_resource_id=" + StringUtils.safeToString(media_resource) +
        "}";
  }
}
