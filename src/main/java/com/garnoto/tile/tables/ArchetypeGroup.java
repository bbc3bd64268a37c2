/*
 * Persists a named group of archetypes in archetype_group_table, keyed by a numeric id. The
 * group's members are kept as one serialized String array. It shares the SuperArchetype contract
 * with Archetype: getViewType returns 0 here and 1 there, and getId turns the long key into a
 * String. Equality compares only the numeric id.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.BaseTileDataSource;
import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "archetype_group_table")
public class ArchetypeGroup extends SuperArchetype implements UniqueIdField<Long> {

    @DatabaseField(columnName = ID, id = true, canBeNull = false)
    public long id;

    /**
     * The whole array is stored in one column named by ARCHETYPE_LIST_COLUMN_NAME; null is
     * allowed, and toString prints NO ARCHETYPES for it.
     */
    @DatabaseField(columnName = ARCHETYPE_LIST_COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public String[] archetypes;

    @DatabaseField(canBeNull = false)
    public String display_name;

    public static final String ID = "id";
    public static final String ARCHETYPE_LIST_COLUMN_NAME = "archetype_list_column_name";

    public static final int VIEW_TYPE_ID = 0;

    public ArchetypeGroup() {
        // ormlite
    }

    public ArchetypeGroup(long id, String[] archetypes, String display_name) {
        init(id, archetypes, display_name);
    }

    private void init(long id, String[] archetypes, String display_name) {
        this.id = id;
        this.archetypes = archetypes;
        this.display_name = display_name;
    }

    @Override
    public String toString() {
        return String.format("id=%s display_name=%s archetypes=%s",
                id,
                display_name,
                archetypes == null ? "NO ARCHETYPES" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, archetypes));
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof ArchetypeGroup && id == ((ArchetypeGroup)obj).id;
    }

    @Override
    public Long getUniqueIdentifier() {
        // Autoboxes the primitive key, so the identifier is never null; an unset row gives 0.
        return id;
    }

    @Override
    public String getId() {
        // For example, id 42 becomes "42".
        return String.valueOf(getUniqueIdentifier());
    }

    @Override
    public int getViewType() {
        return VIEW_TYPE_ID;
    }
}
