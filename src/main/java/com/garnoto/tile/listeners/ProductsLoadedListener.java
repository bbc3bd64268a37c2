package com.garnoto.tile.listeners;

/**
 * Told by the ProductArchetypeManager once the products have loaded.
 */
public interface ProductsLoadedListener {

    void onProductsLoaded();
}
