/*
 * Persists one product in product_table, keyed by its code. It builds on the display name,
 * description, archetype groups, activation instructions and portfolio resources inherited from
 * SharedProductFields. The songs are a serialized Integer array. The capabilities object is stored
 * as JSON text: init writes it with the shared Gson instance, and getProductCapabilities parses it
 * back on demand and keeps the result in a field that is not a column. Equality requires the exact
 * same class and an equal code, and hashing uses the code.
 */
package com.garnoto.tile.tables;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.garnoto.tile.database.BaseTileDataSource;
import com.garnoto.tile.database.UniqueIdField;
import com.pelsaza.utils.GeneralUtils;
import com.garnoto.tile.responses.ProductResourceEntry;

@DatabaseTable(tableName = "product_table")
public class Product extends SharedProductFields implements UniqueIdField<String> {
    @DatabaseField(canBeNull = false, columnName = ID, id = true)
    public String code;

    @DatabaseField(canBeNull = false)
    public long last_modified_timestamp;

    /**
     * Stored as one serialized value in the column named by SONG_COLUMN_NAME; null is allowed, and
     * toString prints NO SONGS for it.
     */
    @DatabaseField(columnName = SONG_COLUMN_NAME, dataType = DataType.SERIALIZABLE)
    public Integer[] songs;

    /**
     * JSON text written by init. Gson turns a null capabilities object into the text "null", which
     * parses back to null.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private String stringEncodedCapabilities;

    /**
     * Not a table column. Rows loaded by ORMLite start without it, and the first call to
     * getProductCapabilities fills it.
     */
    private ProductResourceEntry.ProductCapabilities parsedProductCapabilities;

    public static final String ID = "id";
    private static final String SONG_COLUMN_NAME = "song_column_name";

    public Product() {
        // ormlite
    }

    public Product(String code,
                   String display_name,
                   String description,
                   long last_modified_timestamp,
                   Long[] archetype_groups,
                   String[] activation_instructions,
                   Integer[] songs,
                   ProductResourceEntry.ProductCapabilities product_capabilities,
                   PortfolioResources portfolio_resources) {
        init(code, display_name, description, last_modified_timestamp, archetype_groups, activation_instructions, songs, product_capabilities, portfolio_resources);
    }

    private void init(String code,
                      String display_name,
                      String description,
                      long last_modified_timestamp,
                      Long[] archetype_groups,
                      String[] activation_instructions,
                      Integer[] songs,
                      ProductResourceEntry.ProductCapabilities productCapabilities,
                      PortfolioResources portfolio_resources) {
        this.code = code;
        this.display_name = display_name;
        this.description = description;
        this.last_modified_timestamp = last_modified_timestamp;
        this.archetype_groups = archetype_groups;
        this.activation_instructions = activation_instructions;
        this.songs = songs;
        // Converted to JSON once here, so later changes to the passed capabilities object are not
        // reflected in the stored text.
        stringEncodedCapabilities = GeneralUtils.gson.toJson(productCapabilities);
        this.portfolio_resources = portfolio_resources;
    }

    public ProductResourceEntry.ProductCapabilities getProductCapabilities() {
        // After the first parse the cached instance is returned, so every caller shares one
        // object. If the stored JSON decodes to null, this check stays true and the text is parsed
        // again on each call.
        if (parsedProductCapabilities == null) {
            parsedProductCapabilities = GeneralUtils.gson.fromJson(stringEncodedCapabilities, ProductResourceEntry.ProductCapabilities.class);
        }
        return parsedProductCapabilities;
    }

    @Override
    public String toString() {
        // The product's own fields come first, followed by the output of super.toString().
        return String.format("code=%s last_modified_timestamp=%d songs=%s capabilities=%s %s",
                code,
                last_modified_timestamp,
                songs == null ? "NO SONGS" : TextUtils.join(BaseTileDataSource.GROUP_DELIMITER, songs),
                stringEncodedCapabilities == null ? "NULL" : stringEncodedCapabilities,
                super.toString());
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (this == obj) {
            isEqual = true;
        } else if (obj != null && getClass() == obj.getClass()) {
            // Comparing getClass, unlike the instanceof checks in the sibling tables, means a
            // subclass instance never equals a Product with the same code.
            Product product = (Product) obj;
            isEqual = code.equals(product.code);
        }

        return isEqual;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, which compares only code; code must be non-null here.
        return code.hashCode();
    }

    @Override
    public String getUniqueIdentifier() {
        return code;
    }
}
