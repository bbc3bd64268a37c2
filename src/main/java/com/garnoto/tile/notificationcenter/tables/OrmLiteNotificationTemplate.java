/*
 * Stores a named notification template and its JSON text as an ORMLite row keyed by the name.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.pelsaza.android.data.table.NotificationTemplate;

@DatabaseTable(tableName = "notification_template_table")
public class OrmLiteNotificationTemplate implements NotificationTemplate {


    /**
     * The template name is the primary key, so each name maps to one row.
     */
    @DatabaseField(id = true, unique = true)
    public String template_name;

    @DatabaseField
    public String json_string;

    public OrmLiteNotificationTemplate() {
        // ORMLite needs a no-arg constructor
    }
    public OrmLiteNotificationTemplate(String template_name, String json_string) {
        this.template_name = template_name;
        this.json_string = json_string;
    }

    @Override
    public String getTemplateName() {
        return template_name;
    }

    @Override
    public String getJsonString() {
        return json_string;
    }

    @Override
    public String toString() {
        return "NotificationTemplate{" +
                "template_name='" + template_name + "''" +
                ", json_string='" + json_string + "'" +
                '}';
    }

    @Override
    public int hashCode() {
        // Hashes the name only, which stays consistent with equals because equal templates share a
        // name; a null name throws here.
        return this.template_name.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a subclass instance is never equal to this one.
        if (o == null || OrmLiteNotificationTemplate.class != o.getClass()) return false;

        OrmLiteNotificationTemplate otherOrm = (OrmLiteNotificationTemplate) o;
        // The other template's name and JSON must both be non-null, since equals is called on
        // them.
        return otherOrm.template_name.equals(this.template_name)
                && otherOrm.json_string.equals(this.json_string);
    }
}
