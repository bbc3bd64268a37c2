/*
 * Creates ProductCatalogImpl instances from eight Db providers covering archetypes, archetype
 * groups, assemblies, brands, products, product groups, songs and minor lines. Each get() asks
 * every provider for a value and passes the values to a new ProductCatalogImpl, so two calls yield
 * two distinct objects.
 */
package com.garnoto.tile.productcatalog;

import com.pelsaza.android.data.db.ArchetypeDb;
import com.pelsaza.android.data.db.ArchetypeGroupDb;
import com.pelsaza.android.data.db.AssemblyDb;
import com.pelsaza.android.data.db.BrandDb;
import com.pelsaza.android.data.db.MinorLineDb;
import com.pelsaza.android.data.db.ProductDb;
import com.pelsaza.android.data.db.ProductGroupDb;
import com.pelsaza.android.data.db.SongDb;

import javax.inject.Provider;

public final class ProductCatalogImpl_Factory implements Provider {
    public final Provider<ArchetypeDb> archetypeDbProvider;
    public final Provider<ArchetypeGroupDb> archetypeGroupDbProvider;
    public final Provider<AssemblyDb> assemblyDbProvider;
    public final Provider<BrandDb> brandDbProvider;
    public final Provider<ProductDb> productDbProvider;
    public final Provider<ProductGroupDb> productGroupDbProvider;
    public final Provider<SongDb> songDbProvider;
    public final Provider<MinorLineDb> minorLineDbProvider;

    /**
     * The eight parameter types are all distinct, so assigning one to the wrong field would fail
     * to compile. Each parameter is stored in the field at the same position.
     */
    public ProductCatalogImpl_Factory(Provider<ArchetypeDb> provider, Provider<ArchetypeGroupDb> provider2, Provider<AssemblyDb> provider3, Provider<BrandDb> provider4, Provider<ProductDb> provider5, Provider<ProductGroupDb> provider6, Provider<SongDb> provider7, Provider<MinorLineDb> provider8) {
        this.archetypeDbProvider = provider;
        this.archetypeGroupDbProvider = provider2;
        this.assemblyDbProvider = provider3;
        this.brandDbProvider = provider4;
        this.productDbProvider = provider5;
        this.productGroupDbProvider = provider6;
        this.songDbProvider = provider7;
        this.minorLineDbProvider = provider8;
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Provider calls run left to right, archetype first and minor line last. If any call
        // throws, values already fetched are dropped and no catalog is created.
        return new ProductCatalogImpl(this.archetypeDbProvider.get(), this.archetypeGroupDbProvider.get(), this.assemblyDbProvider.get(), this.brandDbProvider.get(), this.productDbProvider.get(), this.productGroupDbProvider.get(), this.songDbProvider.get(), this.minorLineDbProvider.get());
    }
}
