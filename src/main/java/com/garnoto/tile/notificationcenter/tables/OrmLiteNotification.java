/*
 * Stores one notification as an ORMLite row and exposes it through the Notification interface. The
 * main constructor copies a parsed NotificationIntermediate, turning its string state into an int,
 * keeping at most two buttons, and building icon and content objects that in turn build their
 * content data and post actions. Child objects are foreign rows that ORMLite inserts when this row
 * is created and reloads when it is read. Equality and hashing look at uuid, state, read and the
 * localized text only.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.data.table.Notification;
import com.pelsaza.android.data.table.NotificationButton;
import com.pelsaza.android.data.table.NotificationContent;
import com.pelsaza.android.data.table.NotificationIcon;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

@DatabaseTable(tableName = "notification_v2_table")
public class OrmLiteNotification implements Notification {

    /**
     * The server uuid is the primary key; no generated id is used.
     */
    @DatabaseField(id = true, unique = true)
    public String uuid;

    /**
     * Int form of the server state from NotificationIntermediate.getStateInt; isStateDismiss reads
     * 1 and 2 as pointing to the first and second button.
     */
    @DatabaseField
    public int state;

    /**
     * Must be set before getRead runs, because it unboxes this to a primitive and throws on null;
     * the no-arg constructor and a null intermediate leave it null, and getTimestamp unboxes
     * timestamp in the same way.
     */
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

    /**
     * foreignAutoCreate inserts the button when this notification is created if the button has no
     * id yet; foreignAutoRefresh loads its fields whenever this notification is read.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public OrmLiteNotificationButton button_1;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public OrmLiteNotificationButton button_2;


    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public OrmLiteNotificationIcon icon;

    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public OrmLiteNotificationContent content;

    @DatabaseField
    public String action;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public String[] action_params;

    public OrmLiteNotification() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotification(NotificationIntermediate notificationIntermediate, MediaResourceDelegate mediaResourceDelegate) {
        // A null intermediate yields an empty object with every field at its default.
        if (notificationIntermediate == null) {
            return;
        }
        uuid = notificationIntermediate.uuid;
        state = NotificationIntermediate.getStateInt(notificationIntermediate.state);
        read = notificationIntermediate.read;
        type = notificationIntermediate.type;
        timestamp = notificationIntermediate.timestamp;
        localized_title = notificationIntermediate.localized_title;
        localized_description = notificationIntermediate.localized_description;

        // Only the first two entries are kept: with three buttons the third is dropped, and with
        // one button button_2 stays null. A null entry still becomes an empty button object.
        if (notificationIntermediate.buttons != null) {
            int i = 0;
            for (NotificationIntermediate.NotificationButtonEntry button : notificationIntermediate.buttons) {
                OrmLiteNotificationButton ormLiteNotificationButton = new OrmLiteNotificationButton(button);
                if(i==0) {
                    button_1 = ormLiteNotificationButton;
                } else if (i==1) {
                    button_2 = ormLiteNotificationButton;
                }
                i++;
            }
        }

        action = notificationIntermediate.action;
        action_params = notificationIntermediate.action_params;

        // Icon and content are always created, even from null entries, so these fields are
        // non-null after this constructor.
        icon = new OrmLiteNotificationIcon(notificationIntermediate.icon, mediaResourceDelegate);
        content = new OrmLiteNotificationContent(notificationIntermediate.content, mediaResourceDelegate);
    }

    /**
     * Copies field values only; the icon, buttons, content and action_params array are shared with
     * the source, so changing one of them changes both.
     */
    public OrmLiteNotification(OrmLiteNotification o) {
        this.uuid = o.uuid;
        this.state = o.state;
        this.read = o.read;
        this.type = o.type;
        this.timestamp = o.timestamp;
        this.localized_description = o.localized_description;
        this.localized_title = o.localized_title;
        this.icon = o.icon;
        this.button_1 = o.button_1;
        this.button_2 = o.button_2;
        this.content = o.content;
        this.action = o.action;
        this.action_params = o.action_params;
    }

    /**
     * Leaves buttons, icon, content, action and action_params null, so getButtons returns two
     * nulls and getActionParams returns an empty list.
     */
    public OrmLiteNotification(String uuid, String localized_description, Boolean read, String type, Long timestamp, String state, String localized_title) {
        this.uuid = uuid;
        this.state = NotificationIntermediate.getStateInt(state);
        this.read = read;
        this.type = type;
        this.timestamp = timestamp;
        this.localized_description = localized_description;
        this.localized_title = localized_title;

    }

    public String getUuid() {
        return uuid;
    }

    @Override
    public String getId() {
        return uuid;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void setState(int value) {
        this.state = value;
    }

    @Override
    public boolean getRead() {
        return read;
    }

    @Override
    public void setRead(boolean value) {
        this.read = value;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public String getLocalizedTitle() {
        return localized_title;
    }

    @Override
    public String getLocalizedDescription() {
        return localized_description;
    }

    @Override
    public String getLocalizedHeader() {
        return "";
    }

    @Override
    public ButtonLayout getButtonLayout() {
        return ButtonLayout.HORIZONTAL;
    }

    public NotificationButton getButton1() {
        return button_1;
    }

    public NotificationButton getButton2() {
        return button_2;
    }

    @Override
    public NotificationIcon getIcon() {
        return icon;
    }

    @Override
    public List<NotificationButton> getButtons() {
        // Always a fixed-size list of exactly two in button order, where either slot may be null;
        // callers must skip nulls and cannot add or remove items.
        return Arrays.asList(button_1, button_2);
    }

    @Override
    public NotificationContent getContent() {
        return content;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public List<String> getActionParams() {
        // A null array maps to an empty list; otherwise the list is backed by the stored array.
        return action_params == null ? Collections.emptyList() : Arrays.asList(action_params);
    }

    @Override
    public String toString() {
        return "Notification{" +
                "uuid='" + uuid + "'" +
                ", state='" + state + "'" +
                ", read=" + read +
                "'" +
                ", type='" + type + "'" +
                ", timestamp='" + timestamp + "'" +
                ", localized_title='" + localized_title + "'" +
                ", localized_description='" + localized_description + "'" +
                ", icon=" + StringUtils.toStringOrNull(icon) +
                ", button_1=" + StringUtils.toStringOrNull(button_1) +
                ", button_2=" + StringUtils.toStringOrNull(button_2) +
                ", content=" + StringUtils.toStringOrNull(content) +
                ", action='" + action + "'" +
                ", action_params=" + Arrays.toString(action_params) +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals checks, so equal notifications hash alike; type,
        // timestamp and child objects play no part.
        return Objects.hash(uuid, state, read, localized_title, localized_description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        OrmLiteNotification o = (OrmLiteNotification) other;
        // Requires the other notification's uuid to be non-null, since equals is called on it
        // directly.
        return o.uuid.equals(this.uuid)
                && o.state == this.state
                && o.read == this.read
                && safeEquals(o.localized_description, this.localized_description)
                && safeEquals(o.localized_title, this.localized_title);
    }

    private boolean safeEquals(String a, String b) {
        return (a == b) || (a != null && a.equals(b));
    }

    public boolean isStateDismiss(){
        String firstButtonAction = button_1 == null ? null : button_1.action;
        String secondButtonAction = button_2 == null ? null : button_2.action;
        // State selects which button's action is checked: state 1 with button_1.action
        // "dismissNotification" returns true, state 2 needs button_2 to carry it, and any other
        // state returns false.
        return (state == 1
                && "dismissNotification".equals(firstButtonAction))
                || (state == 2 &&
                "dismissNotification".equals(secondButtonAction));
    }
}
