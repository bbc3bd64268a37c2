/*
 * Maps one row of product_group_table through ORMLite, with a string code as primary key, a
 * serialized products array, and the fields inherited from SharedProductFields in the same row.
 * The no-arg constructor serves the ORM; the ten-argument one hands everything to init. equals,
 * hashCode and getUniqueIdentifier all rest on code alone, so two groups with the same code
 * compare equal whatever their other fields hold.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.BaseTileDataSource;
import com.garnoto.tile.database.UniqueIdField;

@DatabaseTable(tableName = "product_group_table")
public class ProductGroup extends SharedProductFields implements UniqueIdField<String> {

    public static final String ID = "id";
    /**
     * Explicit column name: products is stored under this name rather than under the field's own
     * name.
     */
    public final static String PRODUCTS_COLUMN_NAME = "products_column_name";

    @DatabaseField(id = true, canBeNull = false, columnName = ID)
    public String code;

    @DatabaseField(canBeNull = false)
    public long last_modified_timestamp;

    @DatabaseField
    public long index;

    @DatabaseField
    public boolean tile_manufactured;

    /**
     * DataType.SERIALIZABLE writes the whole array as one Java-serialized blob in a single column,
     * so SQL cannot match individual product codes inside it.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = PRODUCTS_COLUMN_NAME)
    public String[] products;

    /**
     * No-arg constructor ORMLite needs to create an instance before it fills the fields from a
     * row.
     */
    public ProductGroup() {

    }

    public ProductGroup(final String code,
                        final boolean tile_manufactured,
                        final long last_modified_timestamp,
                        final long index,
                        final String[] products,
                        final String display_name,
                        final Long[] archetype_groups,
                        final String description,
                        final String[] activation_instructions,
                        final PortfolioResources portfolioResources) {
        init(code, tile_manufactured, last_modified_timestamp, index, products, display_name, archetype_groups, description, activation_instructions, portfolioResources);
    }

    /**
     * Arrays are assigned by reference, so later changes to the caller's products,
     * archetype_groups or activation_instructions arrays show through this object.
     */
    private void init(final String code,
                      final boolean tile_manufactured,
                      final long last_modified_timestamp,
                      final long index,
                      final String[] products,
                      final String display_name,
                      final Long[] archetype_groups,
                      final String description,
                      final String[] activation_instructions,
                      final PortfolioResources portfolioResources) {

        this.code = code;
        this.tile_manufactured = tile_manufactured;
        this.last_modified_timestamp = last_modified_timestamp;
        this.index = index;
        this.products = products;
        this.display_name = display_name;
        this.description = description;
        this.archetype_groups = archetype_groups;
        this.activation_instructions = activation_instructions;
        this.portfolio_resources = portfolioResources;
    }

    @Override
    public String toString() {
        // Example: code "G1" with products {"A","B"} prints products=A, then GROUP_DELIMITER, then
        // B; a null array prints NO PRODUCTS; super.toString() appends the shared fields.
        return String.format("code=%s tile_manufactured=%s last_modified_timestamp=%d index=%s products=%s %s",
                code,
                tile_manufactured,
                last_modified_timestamp,
                index,
                products == null ? "NO PRODUCTS" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, products),
                super.toString());
    }
    @Override
    public boolean equals(Object o) {
        // Equality compares code only, which keeps it consistent with hashCode below.
        return o != null && o instanceof ProductGroup && code.equals(((ProductGroup) o).code);
    }

    @Override
    public int hashCode() {
        // A null code hashes to 0.
        return code == null ? 0 : code.hashCode();
    }

    @Override
    public String getUniqueIdentifier() {
        return code;
    }
}
