/*
 * ORMLite row for a notification's content block: category, localized texts, an action with
 * serialized parameters, and a link to a NotificationContentData row. The package-private
 * constructor copies a parsed content entry and always builds the data object. It passes the
 * MediaResourceDelegate down so that media can be resolved. A null entry leaves every field unset.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.utils.StringUtils;

import java.util.Arrays;

@SuppressWarnings({"ALL", "WeakerAccess"})
@DatabaseTable(tableName = "notification_content_table")
public class NotificationContent {

  @DatabaseField(generatedId = true)
  public long id;

  @DatabaseField
  public String category;

  @DatabaseField
  public String localized_title;

  @DatabaseField
  public String localized_description;

  @DatabaseField
  public String action;

  @DatabaseField(dataType = DataType.SERIALIZABLE)
  public String[] action_params;

  // Inserted on save when missing and loaded along with this row, unlike the media link inside it.
  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  public NotificationContentData data;

  public NotificationContent() {
  }

  NotificationContent(NotificationIntermediate.NotificationContentEntry entry, MediaResourceDelegate mediaResourceDelegate) {
    if (entry == null) {
      return;
    }
    this.category = entry.category;
    this.localized_title = entry.localized_title;
    this.localized_description = entry.localized_description;
    this.action = entry.action;
    this.action_params = entry.action_params;
    // Built even when entry.data is null, which gives an empty data row.
    this.data = new NotificationContentData(entry.data, mediaResourceDelegate);
  }

  @Override
  public String toString() {
    return "NotificationContent{" +
        "content_localized_title='" + localized_title + "'," +
        "content_localized_description='" + localized_description + "'," +
        "category='" + category + "'," +
        "content_action='" + action + "'," +
        "content_action_params='" + Arrays.toString(action_params) + "'," +
        "data=" + StringUtils.safeToString(data) +
        "" +
        "}";
  }
}
