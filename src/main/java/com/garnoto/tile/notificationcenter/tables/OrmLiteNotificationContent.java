/*
 * Stores a notification's content block as an ORMLite row, copied from a parsed content entry and
 * exposed as NotificationContent. Its location and media details live in a separate
 * OrmLiteNotificationContentData row that is created with it and reloaded with it.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.productcatalog.MediaResourceDelegate;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.data.table.NotificationContent;
import com.pelsaza.android.data.table.NotificationContentData;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = "notification_content_table")
public class OrmLiteNotificationContent implements NotificationContent {

    /**
     * Generated on insert and 0 until saved, which is what lets the parent notification's
     * foreignAutoCreate insert this row.
     */
    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField
    public String localized_title;

    @DatabaseField
    public String localized_description;

    @DatabaseField
    public String category;

    @DatabaseField
    public String action;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public String[] action_params;

    /**
     * foreignAutoRefresh loads the data fields when this content is read, and foreignAutoCreate
     * inserts data that has no id yet.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    public OrmLiteNotificationContentData data;

    public OrmLiteNotificationContent() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotificationContent(NotificationIntermediate.NotificationContentEntry entry,
                                      MediaResourceDelegate mediaResourceDelegate) {
        // A null entry leaves every field null, including data.
        if (entry == null) {
            return;
        }
        category = entry.category;
        localized_title = entry.localized_title;
        localized_description = entry.localized_description;
        action = entry.action;
        action_params = entry.action_params;

        // Data is always created, even from a null entry, and receives the media delegate so its
        // media resource can be resolved.
        data = new OrmLiteNotificationContentData(entry.data, mediaResourceDelegate);
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getLocalizedDescription() {
        return localized_description;
    }

    @Override
    public NotificationContentData getData() {
        return data;
    }

    @Override
    public String getLocalizedTitle() {
        return localized_title;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public List<String> getActionParams() {
        // Throws NullPointerException when action_params is null, as the no-arg constructor and a
        // null entry leave it; otherwise the list writes through to the array.
        return Arrays.asList(action_params);
    }

    @Override
    public String getLocalizedBadge() {
        // No badge is stored, so this is always empty.
        return "";
    }

    @Override
    public String toString() {
        return "NotificationContent{" +
                "content_localized_title='" + localized_title + "'" +
                ",content_localized_description='" + localized_description + "'" +
                ",category='" + category + "'" +
                ",content_action='" + action + "'" +
                ",content_action_params='" + Arrays.toString(action_params) + "'" +
                ",data=" + StringUtils.toStringOrNull(data) +
                '}';
    }
}
