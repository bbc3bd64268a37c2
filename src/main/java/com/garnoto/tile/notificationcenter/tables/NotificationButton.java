package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.utils.StringUtils;

@DatabaseTable(tableName = "notification_button_table")
public class NotificationButton {

  /**
   * Column name of the generated id, exposed so that queries can refer to it by this constant.
   */
  public static final String ID = "id";

  public NotificationButton() {
  }

  @DatabaseField(columnName = ID, generatedId = true)
  public long id;

  @DatabaseField
  public String title;

  @DatabaseField
  public String localized_title;

  @DatabaseField
  public String color;

  @DatabaseField
  public int preferred;

  @DatabaseField
  public String action;

  @DatabaseField(dataType = DataType.SERIALIZABLE)
  public String[] action_params;

  /**
   * Created on save when missing but not auto-refreshed, so after a load only its id is filled
   * until it is refreshed.
   */
  @DatabaseField(foreign = true, foreignAutoCreate = true)
  public NotificationPostAction post_action;

  NotificationButton(NotificationIntermediate.NotificationButtonEntry entry) {
    if (entry == null) {
      return;
    }
    this.title = entry.title;
    this.localized_title = entry.localized_title;
    this.color = entry.color;
    this.preferred = entry.preferred;
    this.action = entry.action;
    this.action_params = entry.action_params;
    this.post_action = new NotificationPostAction(entry.post_action);
  }

  @Override
  public String toString() {
    return "NotificationButton{" +
        "title = '" + title + "'," +
        "localized_title = '" + localized_title + "'," +
        " color = '" + color + "'," +
        " preferred = " + preferred + "," +
        " action = '" + action + "'," +
        "action_params='" + StringUtils.safeToString(action_params) + "'," +
        "post_action=" + StringUtils.safeToString(post_action) +
        "}";
  }
}
