/*
 * Holds columns shared by product tables such as ProductGroup, which extends it; ORMLite maps the
 * annotated superclass fields into each subclass's own table. Two static helpers classify product
 * codes by string tests, and toString renders the shared fields for a subclass to append.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.garnoto.tile.database.BaseTileDataSource;

public abstract class SharedProductFields {

    public final static String ARCHETYPE_GROUP_COLUMN_NAME = "archetype_group_column_name";

    @DatabaseField
    public String display_name;

    @DatabaseField
    public String description;

    @DatabaseField(dataType= DataType.SERIALIZABLE ,columnName = ARCHETYPE_GROUP_COLUMN_NAME)
    public Long[] archetype_groups;

    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public String[] activation_instructions;

    /**
     * Foreign fields keep only the referenced row's id in this table; a loaded object holds just
     * that id until it is refreshed.
     */
    @DatabaseField(foreign = true, canBeNull = true)
    public PortfolioResources portfolio_resources;

    @DatabaseField(foreign = true, canBeNull = true)
    public MediaResource icon;

    @DatabaseField(foreign = true, canBeNull = true)
    public MediaResource activation_video;

    /**
     * True only for a non-null code that contains the marker substring anywhere; the match is
     * case-sensitive.
     */
    public static boolean isOfBose(String productCode) {
        return productCode != null && productCode.contains("BOSE");
    }

    /**
     * Accepts everything isOfBose accepts plus one exact code; a null code fails both tests and
     * returns false.
     */
    public static boolean hasPowerOnButton(String productCode) {
        return isOfBose(productCode)
                || "SKC_HESH".equals(productCode);
    }

    @Override
    public String toString() {
        return String.format("display_name=%s description=%s archetype_groups=%s activation_instructions=%s portfolio_resources=%s",
                display_name,
                description,
                archetype_groups == null ? "NO ARCHETYPE_GROUP" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, archetype_groups),
                activation_instructions == null ? "NO ACTIVATION_INSTRUCTIONS" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, activation_instructions),
                portfolio_resources);
    }
}
