/*
 * ORMLite entity for one notification-center entry, keyed by uuid, with buttons, icon and content
 * stored as rows in related tables. It can be built empty for the ORM, copied from another
 * instance, built from a few loose fields, or converted from a NotificationIntermediate. The
 * integer state records which button slot was chosen, and isStateDismiss reads it together with
 * the button actions. Equality and hashing look only at uuid, state and read.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.utils.StringUtils;

import java.util.Arrays;
import java.util.Objects;

@SuppressWarnings({"unused", "WeakerAccess"})
@DatabaseTable(tableName = "notification_v2_table")
public class Notification {

  // when changing or adding state values, make sure to also update NotificationIntermediate.getStateInt
  public static final int STATE_NONE = 0;
  // In isStateDismiss, state 1 pairs with button_1 and state 2 with button_2.
  public static final int STATE_BUTTON_1 = 1;
  public static final int STATE_BUTTON_2 = 2;

  // Values for NotificationButton.preferred, which is an int column.
  public static final int BUTTON_PREFERRED = 1;
  public static final int BUTTON_NOT_PREFERRED = 0;

  // The primary key comes from the data and is not generated, so saving with an existing uuid
  // addresses the same row.
  @DatabaseField(id = true, unique = true)
  public String uuid;

  @DatabaseField
  public int state;

  @DatabaseField(canBeNull = false)
  public Boolean read;

  @DatabaseField(canBeNull = false)
  public String type;

  @DatabaseField(canBeNull = false)
  public Long timestamp;

  @DatabaseField
  public String localized_title;

  @DatabaseField
  public String localized_description;

  // Foreign rows are inserted on save when missing and are loaded in full when this row is read.
  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  public NotificationButton button_1;

  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  public NotificationButton button_2;

  @DatabaseField
  public String action;

  // The whole array is stored as one serialized column, not as separate rows.
  @DatabaseField(dataType = DataType.SERIALIZABLE)
  public String[] action_params;

  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  public NotificationIcon icon;

  @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
  public NotificationContent content;


  @Override
  public String toString() {
    return "Notification{" +
        "uuid='" + uuid + "', " +
        "state='" + state + "', " +
        "read=" + read + "', " +
        "type='" + type + "'," + " " +
        "timestamp='" + timestamp + "', " +
        "localized_title='" + localized_title + "', " +
        "localized_description='" + localized_description + "', " +
        "icon=" + StringUtils.safeToString(icon) + "," + " " +
        "button_1=" + StringUtils.safeToString(button_1) + ", " +
        "button_2=" + StringUtils.safeToString(button_2) + ", " +
        "content=" + StringUtils.safeToString(content) + ", " +
        "action='" + action + "'," + " " +
        "action_params=" + Arrays.toString(action_params) +
        "}";
  }

  public Notification() {
  }

  // Shallow copy: the new object shares the same button, icon and content objects and the same
  // action_params array as other.
  public Notification(Notification other) {
    uuid = other.uuid;
    state = other.state;
    read = other.read;
    type = other.type;
    timestamp = other.timestamp;
    localized_description = other.localized_description;
    localized_title = other.localized_title;
    icon = other.icon;
    button_1 = other.button_1;
    button_2 = other.button_2;
    content = other.content;
    action = other.action;
    action_params = other.action_params;
  }

  // Takes state as text and converts it with NotificationIntermediate.getStateInt; buttons, icon,
  // content, action and action_params stay null.
  public Notification(String uuid,
                      String localized_description,
                      Boolean read,
                      String type,
                      Long timestamp,
                      String state,
                      String localized_title) {
    this.uuid = uuid;
    this.state = NotificationIntermediate.getStateInt(state);
    this.read = read;
    this.type = type;
    this.timestamp = timestamp;
    this.localized_description = localized_description;
    this.localized_title = localized_title;
  }

  public Notification(NotificationIntermediate notification, MediaResourceDelegate mediaResourceDelegate) {
    // A null source leaves every field at its default, including a null uuid.
    if (notification == null) {
      return;
    }
    uuid = notification.uuid;
    state = NotificationIntermediate.getStateInt(notification.state);
    read = notification.read;
    type = notification.type;
    timestamp = notification.timestamp;
    localized_title = notification.localized_title;
    localized_description = notification.localized_description;
    // Only the first two entries fill button_1 and button_2. Later entries are still converted and
    // then dropped; for example, three entries take positions 0, 1 and 2, and the third is
    // ignored.
    if (notification.buttons != null) {
      int position = 0;
      for (NotificationIntermediate.NotificationButtonEntry entry : notification.buttons) {
        NotificationButton notificationButton = new NotificationButton(entry);
        if (position == 0) {
          this.button_1 = notificationButton;
        } else if (position == 1) {
          this.button_2 = notificationButton;
        }
        position++;
      }
    }
    action = notification.action;
    action_params = notification.action_params;
    // icon and content are always created, even when the source entries are null, in which case
    // their constructors return empty objects.
    icon = new NotificationIcon(notification.icon, mediaResourceDelegate);
    content = new NotificationContent(notification.content, mediaResourceDelegate);
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }

    Notification that = (Notification) other;
    // Titles, buttons and the other fields take no part, which matches the fields hashed in
    // hashCode.
    boolean isUuidEqual = Objects.equals(that.uuid, uuid);
    boolean isStateEqual = that.state == this.state;
    boolean isReadStateEqual = that.read == this.read;

    return isUuidEqual && isStateEqual && isReadStateEqual;
  }

  private boolean isContentNullOrEqual(Object a, Object b) {
    if (a == null) {
      return b == null;
    }
    return b != null && a.equals(b);
  }

  @Override
  public int hashCode() {
    return Objects.hash(uuid, state, read);
  }

  public String getUuid() {
    return uuid;
  }

  public boolean isStateDismiss() {
    // A missing button counts as having no action, so a state pointing at it is never a dismiss.
    String firstButtonAction = button_1 == null ? null : button_1.action;
    String secondButtonAction = button_2 == null ? null : button_2.action;
    // Example: state 2 with button_2.action "dismissNotification" gives true; state 0 gives false
    // whatever the buttons hold.
    return ((state == STATE_BUTTON_1)
        && "dismissNotification".equals(firstButtonAction))
        || ((state == STATE_BUTTON_2)
        && "dismissNotification".equals(secondButtonAction));
  }
}
