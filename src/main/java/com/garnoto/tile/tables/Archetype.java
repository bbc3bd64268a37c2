/*
 * Persists one archetype in archetype_table: a string id, a display name, a required icon
 * reference, a description and an array of tags. Two archetypes are equal when their ids match.
 * The id is both the unique identifier and the String returned by getId. getViewType returns 1,
 * which tells it apart from ArchetypeGroup's 0 wherever both are handled as SuperArchetype.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.BaseTileDataSource;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "archetype_table")
public class Archetype extends SuperArchetype implements UniqueIdField<String> {

    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String id;

    @DatabaseField(canBeNull = false)
    public String display_name;

    @DatabaseField(canBeNull = false, foreign = true)
    public MediaResource icon;

    @DatabaseField(canBeNull = false)
    public String description;

    /**
     * DataType.SERIALIZABLE makes ORMLite write the whole array as one Java-serialized column
     * value, not as separate rows.
     */
    @DatabaseField(canBeNull = false, dataType = DataType.SERIALIZABLE)
    public String[] tags;

    public static final String ID = "id";


    /**
     * Returned by getViewType; it differs from ArchetypeGroup.VIEW_TYPE_ID, which is 0.
     */
    public static final int VIEW_TYPE_ID = 1;

    public Archetype() {
        // ormlite
    }

    public Archetype(String id, String display_name, MediaResource icon, String description, String[] tags) {
        init(id, display_name, icon, description, tags);
    }

    private void init(String id, String display_name, MediaResource icon, String description, String[] tags) {
        this.id = id;
        this.display_name = display_name;
        this.icon = icon;
        this.description = description;
        this.tags = tags;
    }

    @Override
    public String toString() {
        // The tags are joined with the shared group delimiter, so {"a","b"} prints as a,
        // delimiter, b; a null array prints NO TAGS and is never passed to the join.
        return String.format("id=%s display_name=%s icon=%s description=%s tags=%s",
                id,
                display_name,
                icon.toString(),
                description,
                tags == null ? "NO TAGS" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, tags));
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Archetype && id.equals(((Archetype)obj).id);
    }

    @Override
    public String getUniqueIdentifier() {
        return id;
    }

    @Override
    public String getId() {
        // SuperArchetype asks for a String id; here that is the key itself, with no conversion as
        // in ArchetypeGroup.
        return getUniqueIdentifier();
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_ID;
    }
}
