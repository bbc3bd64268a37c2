/*
 * Gathers the catalog manager's dependencies: the catalog API, a persistor and SharedPreferences
 * for stored state, and seven table-level Db accessors. It also holds a catalog database, a
 * transaction helper, localization and display helpers, schedulers, and two listener registries.
 * The constructor only stores providers and get() does every lookup, so creating the factory
 * creates no dependencies.
 */
package com.garnoto.tile.productcatalog;

import android.content.SharedPreferences;

import com.garnoto.tile.listeners.LocaleChangeListeners;
import com.garnoto.tile.productcatalog.api.ProductCatalogApi;
import com.pelsaza.productcatalog.ProductCatalogListeners;
import com.pelsaza.productcatalog.api.ProductCatalogPersistor;
import com.garnoto.tile.utils.DisplayUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.pelsaza.android.data.db.ArchetypeDb;
import com.pelsaza.android.data.db.ArchetypeGroupDb;
import com.pelsaza.android.data.db.AssemblyDb;
import com.pelsaza.android.data.db.BrandDb;
import com.pelsaza.android.data.db.DbTxHelper;
import com.pelsaza.android.data.db.ProductCatalogDb;
import com.pelsaza.android.data.db.ProductDb;
import com.pelsaza.android.data.db.ProductGroupDb;
import com.pelsaza.android.data.db.SongDb;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Builds ProductCatalogManager from seventeen dependencies. Every get() calls all seventeen providers
 * and constructs a new manager, so this class never hands out a shared instance.
 */
public final class ProductCatalogManager_Factory implements Provider {
    /**
     * Each field is set once in the constructor, and get() reads each one exactly once per call.
     */
    public final Provider<ProductCatalogApi> productCatalogApiProvider;
    public final Provider<ProductCatalogPersistor> productCatalogPersistorProvider;
    public final Provider<LocalizationUtils> localizationUtilsProvider;
    public final Provider<ArchetypeDb> archetypeDbProvider;
    public final Provider<ArchetypeGroupDb> archetypeGroupDbProvider;
    public final Provider<AssemblyDb> assemblyDbProvider;
    public final Provider<BrandDb> brandDbProvider;
    public final Provider<ProductDb> productDbProvider;
    public final Provider<ProductGroupDb> productGroupDbProvider;
    public final Provider<SongDb> songDbProvider;
    /**
     * This and localeChangeListenersProvider are separate listener registries, and like every
     * other dependency both are resolved afresh on each get() call.
     */
    public final Provider<ProductCatalogListeners> productCatalogListenersProvider;
    public final Provider<ProductCatalogDb> productCatalogDbProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;
    public final Provider<DisplayUtils> displayUtilsProvider;
    public final Provider<SharedPreferences> sharedPreferencesProvider;
    public final Provider<LocaleChangeListeners> localeChangeListenersProvider;
    public final Provider<DbTxHelper> dbTxHelperProvider;

    /**
     * Each parameter is stored in the field of the same position. The order provider through
     * provider17 is the same order used for the constructor arguments in get().
     */
    public ProductCatalogManager_Factory(Provider<ProductCatalogApi> provider, Provider<ProductCatalogPersistor> provider2, Provider<LocalizationUtils> provider3, Provider<ArchetypeDb> provider4, Provider<ArchetypeGroupDb> provider5, Provider<AssemblyDb> provider6, Provider<BrandDb> provider7, Provider<ProductDb> provider8, Provider<ProductGroupDb> provider9, Provider<SongDb> provider10, Provider<ProductCatalogListeners> provider11, Provider<ProductCatalogDb> provider12, Provider<TileSchedulers> provider13, Provider<DisplayUtils> provider14, Provider<SharedPreferences> provider15, Provider<LocaleChangeListeners> provider16, Provider<DbTxHelper> provider17) {
        // All seventeen provider types differ, so assigning a parameter to the wrong field would
        // fail to compile.
        this.productCatalogApiProvider = provider;
        this.productCatalogPersistorProvider = provider2;
        this.localizationUtilsProvider = provider3;
        this.archetypeDbProvider = provider4;
        this.archetypeGroupDbProvider = provider5;
        this.assemblyDbProvider = provider6;
        this.brandDbProvider = provider7;
        this.productDbProvider = provider8;
        this.productGroupDbProvider = provider9;
        this.songDbProvider = provider10;
        this.productCatalogListenersProvider = provider11;
        this.productCatalogDbProvider = provider12;
        this.tileSchedulersProvider = provider13;
        this.displayUtilsProvider = provider14;
        this.sharedPreferencesProvider = provider15;
        this.localeChangeListenersProvider = provider16;
        this.dbTxHelperProvider = provider17;
    }

    /**
     * The declared return type is raw Object because the class implements raw Provider, so callers
     * that need a ProductCatalogManager must cast.
     */
    @Override // javax.inject.Provider
    public Object get() {
        // Arguments are evaluated left to right, so the API provider is consulted first and the
        // transaction helper last. A provider that throws ends the call before the manager exists,
        // and values already fetched are dropped. No value is null-checked before it is passed on.
        return new ProductCatalogManager(this.productCatalogApiProvider.get(), this.productCatalogPersistorProvider.get(), this.localizationUtilsProvider.get(), this.archetypeDbProvider.get(), this.archetypeGroupDbProvider.get(), this.assemblyDbProvider.get(), this.brandDbProvider.get(), this.productDbProvider.get(), this.productGroupDbProvider.get(), this.songDbProvider.get(), this.productCatalogListenersProvider.get(), this.productCatalogDbProvider.get(), this.tileSchedulersProvider.get(), this.displayUtilsProvider.get(), this.sharedPreferencesProvider.get(), this.localeChangeListenersProvider.get(), this.dbTxHelperProvider.get());
    }
}
