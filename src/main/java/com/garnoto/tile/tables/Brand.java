/*
 * Persists one brand in brand_table, keyed by its code string, which is also its unique
 * identifier. Besides the display name and description, it holds a serialized array of product
 * groups, a tier, an index, an optional icon reference and a required last-modified timestamp. It
 * also implements BrandListAdapter.BrandListItem, so the same object can be handed to that adapter
 * as a list item.
 */
package com.garnoto.tile.tables;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.activation.brand.BrandListAdapter;
import com.garnoto.tile.database.UniqueIdField;

import java.util.Arrays;

@DatabaseTable(tableName = "brand_table")
public class Brand implements BrandListAdapter.BrandListItem, UniqueIdField<String> {

    /**
     * The code is stored in the column named "id" through ID, not in a column called code.
     */
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String code;

    @DatabaseField
    public String display_name;

    /**
     * Stored as one serialized value in the column named by PRODUCT_GROUPS_COLUMN_NAME. toString
     * prints it with Arrays.toString, which gives "null" for a null array.
     */
    @DatabaseField(columnName = PRODUCT_GROUPS_COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public String[] product_groups;

    @DatabaseField
    public long tier;

    @DatabaseField(foreign = true)
    public MediaResource icon;

    @DatabaseField
    public String description;

    @DatabaseField
    public long index;

    /**
     * Required column; among the two constructors only the full one sets it, and a brand built
     * with the no-argument constructor keeps the primitive default 0.
     */
    @DatabaseField(canBeNull = false)
    public long last_modified_timestamp;

    public static final String ID = "id";
    public static final String PRODUCT_GROUPS_COLUMN_NAME = "product_groups_column_name";

    public static final String CODE_TILE = "TILE";

    public Brand() {
        // ormlite
    }

    public Brand(String code, String display_name, String[] product_groups, long tier, MediaResource icon, String description, long index, long last_modified_timestamp) {
        this.code = code;
        this.display_name = display_name;
        this.product_groups = product_groups;
        this.tier = tier;
        this.icon = icon;
        this.description = description;
        this.index = index;
        this.last_modified_timestamp = last_modified_timestamp;
    }

    @Override
    public String toString() {
        // The icon is printed through MediaResource.toString, which shows its uuid, its cached
        // assets and its timestamp.
        return "Brand{" +
                "code='" + code + '\'' +
                ", display_name='" + display_name + '\'' +
                ", product_groups=" + Arrays.toString(product_groups) +
                ", tier=" + tier +
                ", icon=" + icon +
                ", description='" + description + '\'' +
                ", index=" + index +
                ", last_modified_timestamp=" + last_modified_timestamp +
                '}';
    }

    @Override
    public String getUniqueIdentifier() {
        return code;
    }
}
