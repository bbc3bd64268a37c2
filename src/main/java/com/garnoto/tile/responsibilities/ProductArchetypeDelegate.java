/*
 * Declares the product catalog of products, brands, product groups, archetypes and songs, most of
 * them looked up by string id. Loading, reloading and saving are void calls, and load results
 * reach ProductsLoadedListener instances registered through addProductsLoadedListener. Archetypes
 * are reached through groups: getArchetypeGroups returns the groups for a product, and
 * getArchetypesInGroup returns the archetypes inside one group. Songs are listed per archetype
 * string, and their title and URL are read through this interface rather than from the Song
 * directly.
 */
package com.garnoto.tile.responsibilities;

import android.net.Uri;

import com.garnoto.tile.database.SuperArchetype;
import com.garnoto.tile.listeners.ProductsLoadedListener;
import com.garnoto.tile.managers.ProductArchetypeManager;
import com.garnoto.tile.tables.Archetype;
import com.garnoto.tile.tables.ArchetypeGroup;
import com.garnoto.tile.tables.Brand;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tables.ProductGroup;
import com.garnoto.tile.tables.Song;

import java.util.List;

public interface ProductArchetypeDelegate {

    void addProductsLoadedListener(ProductsLoadedListener productsLoadedListener);

    int getProductCount();

    void loadProducts();

    void reloadProducts();

    void  refreshArchetypes();

    boolean isProductUri(Uri uri);

    void saveProducts();

    Product getProductById(String productCode);

    Brand getBrandById(String brandId);

    ProductGroup getProductGroupById(String groupId);

    Archetype getArchetypeById(String archetypeId);

    List<Brand> getBrands();

    List<ProductGroup> getProductGroups();

    List<ProductGroup> getProductGroupsByBrand(String brandId);

    List<Archetype> getArchetypesInGroup(ArchetypeGroup anchors);

    List<ArchetypeGroup> getArchetypeGroups(Product product);

    String getProductName(String productCode);

    String getProductImageUrl(String productCode);

    Archetype getDefaultArchetype();

    /**
     * Takes an int archetype id, unlike getArchetypeById, which takes a string.
     */
    String getArchetypeName(int archetypeId);

    List<SuperArchetype> getSuperArchetypes(Product product);

    List<Song> getSongsByArchetype(String archetype);

    String getSongTitle(Song song);

    String getSongUrl(Song song);

    int getProductSortOrder(String productId);

    boolean isProductSupported(Product product);

    /**
     * Checks one ProductArchetypeManager.Capability against a product id string.
     */
    boolean hasCapability(String productId, ProductArchetypeManager.Capability capability);
}
