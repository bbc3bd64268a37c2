/*
 * Stores one notification button as an ORMLite row, built from a parsed button entry and read
 * through the NotificationButton interface. Its post action is a separate foreign row created from
 * the entry alongside it, and preferred decides whether the button is styled primary or secondary.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.data.table.Notification;
import com.pelsaza.android.data.table.NotificationButton;
import com.pelsaza.android.data.table.NotificationPostAction;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = "notification_button_table")
public class OrmLiteNotificationButton implements NotificationButton {

    public static final String ID = "id";

    /**
     * Generated by the database on insert, so it stays 0 until saved; the parent's
     * foreignAutoCreate sees that unset id and inserts this button.
     */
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
     * Created with this button when it has no id, but not auto-refreshed, so a button loaded from
     * the database holds a post action with only its id set until it is refreshed.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true)
    public OrmLiteNotificationPostAction post_action;

    public OrmLiteNotificationButton() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotificationButton(NotificationIntermediate.NotificationButtonEntry buttonEntry) {
        if (buttonEntry == null) {
            return;
        }
        title = buttonEntry.title;
        localized_title = buttonEntry.localized_title;
        color = buttonEntry.color;
        preferred = buttonEntry.preferred;
        action = buttonEntry.action;
        action_params = buttonEntry.action_params;

        // Always built, even from a null post_action entry, which yields an empty post action.
        post_action = new OrmLiteNotificationPostAction(buttonEntry.post_action);
    }

    @Override
    public String getTitle() {
        return title;
    }
    @Override
    public String getLocalizedTitle() {
        return localized_title;
    }

    public String getColor() {
        return color;
    }

    public int getPreferred() {
        return preferred;
    }

    @Override
    public String getAction() { return action; }

    @Override
    public List<String> getActionParams() {
        // Needs action_params to be non-null, as Arrays.asList throws NullPointerException on a
        // null array; the returned list writes through to the stored array.
        return Arrays.asList(action_params);
    }

    @Override
    public ButtonStyle getButtonStyle() {
        // Only a value equal to Notification.BUTTON_PREFERRED gives PRIMARY; every other value
        // gives SECONDARY.
        return preferred == Notification.BUTTON_PREFERRED ? ButtonStyle.PRIMARY : ButtonStyle.SECONDARY;
    }

    @Override
    public NotificationPostAction getPostAction() {
        return post_action;
    }


    @Override
    public String toString() {
        return "NotificationButton{" +
                "title = '" + title + "'" +
                ",localized_title = '" + localized_title + "'" +
                ", color = '" + color + "'" +
                ", preferred = " + preferred +
                ", action = '" + action + "'" +
                ",action_params='" + StringUtils.toStringOrNull(action_params) + "'" +
                ",post_action=" + StringUtils.toStringOrNull(post_action) +
                '}';
    }
}
