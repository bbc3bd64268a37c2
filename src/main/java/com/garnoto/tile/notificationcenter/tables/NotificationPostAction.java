/*
 * ORMLite row for a button's follow-up text and action, with the parameters kept in one serialized
 * column. The public constructor copies a parsed entry and leaves every field unset when the entry
 * is null. NotificationButton depends on this because it builds one for every button.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.utils.StringUtils;

@DatabaseTable(tableName = "notification_post_action_table")
public class NotificationPostAction {

  @DatabaseField(generatedId = true)
  public long id;

  @DatabaseField
  public String localized_text;

  @DatabaseField
  public String action;

  @DatabaseField(dataType = DataType.SERIALIZABLE)
  public String[] action_params;

  /**
   * No-argument constructor that the ORM uses when it loads rows.
   */
  NotificationPostAction() {

  }

  public NotificationPostAction(NotificationIntermediate.PostActionEntry entry) {
    if (entry == null) {
      return;
    }
    this.localized_text = entry.localized_text;
    this.action = entry.action;
    this.action_params = entry.action_params;
  }

  @Override
  public String toString() {
    return "NotificationPostAction{" +
        "localized_text=" + localized_text +
        ",action=" + action +
        ",action_params=" + StringUtils.safeToString(action_params) +
        "}";
  }
}
