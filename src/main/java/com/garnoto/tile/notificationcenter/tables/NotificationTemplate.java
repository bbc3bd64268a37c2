/*
 * ORMLite row that stores one notification template as raw JSON text, keyed by its template name.
 */
package com.garnoto.tile.notificationcenter.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings({"ALL", "WeakerAccess"})
@DatabaseTable(tableName = "notification_template_table")
public class NotificationTemplate {

  // Natural primary key, so saving another template with the same name addresses the same row.
  @DatabaseField(id = true, unique = true)
  public String template_name;

  @DatabaseField
  public String json_string;

  @Override
  public String toString() {
    return "NotificationTemplate{" +
        "template_name='" + template_name + "''" +
        ", json_string='" + json_string + "'" +
        '}';
  }

  public NotificationTemplate() {

  }

  public NotificationTemplate(String template_name, String json_string) {
    this.template_name = template_name;
    this.json_string = json_string;
  }

  @Override
  public boolean equals(final Object other) {
    if (this == other) {
      return true;
    }
    if ((other == null) || (NotificationTemplate.class != other.getClass())) {
      return false;
    }

    NotificationTemplate that = (NotificationTemplate) other;
    // Both fields are compared here, while hashCode uses the name alone. Equal objects therefore
    // share a hash, and templates with the same name but different JSON only collide in the hash.
    boolean isTemplateNameEqual = that.template_name.equals(template_name);
    boolean isStateStringEqual =
        that.json_string.equals(json_string);
    return isTemplateNameEqual && isStateStringEqual;
  }

  @Override
  public int hashCode() {
    return template_name.hashCode();
  }
}
