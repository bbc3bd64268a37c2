/*
 * Declares the calls a tile-type selection screen makes on its backing object. These are setters
 * that take a brand id or a product group, getters that return brands, product groups, archetype
 * groups and the current product group, product and archetype, two clearing calls, an asynchronous
 * archetype fetch and a final addTile.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;

import java.util.List;

public interface AddTileTypeDelegate {
    void setSelectedBrandId(String brandId);

    void registerListener(TileActivationListener listener);

    List<Brand> getBrands();

    List<Brand> getAllBrands();

    Brand getBrandById(String brandId);

    List<ProductGroup> getProductGroups();

    List<ProductGroup> getProductGroupsByBrand(String currentBrandId);

    List<ProductGroup> getAllProductGroups();

    ProductGroup getProductGroup();

    Product getProduct();

    boolean isCustomTile();

    Archetype getArchetype();

    List<ArchetypeGroup> getArchetypeGroups();

    void clearSelections();

    String getBrandName();

    String getTileName();

    String getTileTypeName();

    void selectProductGroup(ProductGroup productGroup);

    void clearProductSelection();

    /**
     * Returns nothing; any result comes back through the GenericCallListener passed in.
     */
    void fetchArchetype(String tileUuid, SuperArchetype archetype, GenericCallListener callback);

    /**
     * Takes every tile attribute as a String, so argument order is the only guard against swapped
     * values.
     */
    void addTile(String brand, String productGroup, String productId, String assetUuid, String tileLabel, String colorName);
}
