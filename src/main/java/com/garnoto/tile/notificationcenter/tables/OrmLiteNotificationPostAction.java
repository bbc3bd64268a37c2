/*
 * Stores a button's post action, meaning its localized text, action name and parameter array, as
 * an ORMLite row built from a parsed entry and exposed as NotificationPostAction.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.notificationcenter.api.NotificationIntermediate;
import com.garnoto.tile.utils.StringUtils;
import com.pelsaza.android.data.table.NotificationPostAction;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@DatabaseTable(tableName = "notification_post_action_table")
public class OrmLiteNotificationPostAction implements NotificationPostAction {

    /**
     * Generated on insert; the owning button's foreignAutoCreate inserts this row while the id is
     * still 0.
     */
    @DatabaseField(generatedId = true)
    public long id;

    @DatabaseField
    public String localized_text;

    @DatabaseField
    public String action;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public String[] action_params;

    public OrmLiteNotificationPostAction() {
        // ORMLite needs a no-arg constructor
    }

    public OrmLiteNotificationPostAction(NotificationIntermediate.PostActionEntry postAction) {
        // A null entry yields an empty object, which is what the button constructor produces when
        // its entry has no post action.
        if (postAction == null) {
            return;
        }
        localized_text = postAction.localized_text;
        action = postAction.action;
        action_params = postAction.action_params;
    }

    @Override
    public String getLocalizedText() {
        return localized_text;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public List<String> getActionParams() {
        // Unlike the button and content getters, this one returns a null array as an empty list.
        if (action_params == null) {
            return Collections.emptyList();
        }
        return Arrays.asList(action_params);
    }

    @Override
    public String toString() {
        return "NotificationPostAction{" +
                "localized_text=" + localized_text +
                ",action=" + action +
                ",action_params=" + StringUtils.toStringOrNull(action_params) +
                "}";
    }
}
