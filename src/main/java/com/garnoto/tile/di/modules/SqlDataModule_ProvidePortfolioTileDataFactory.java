/*
 * Supplies PortfolioTileData from SqlDataModule.getPortfolioTileData using the SQLite helper and
 * the media resource data, each drawn from its provider at get time. The factory caches nothing,
 * so every get performs both lookups and the module call, and a null from the module ends in a
 * NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.PortfolioTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvidePortfolioTileDataFactory implements Factory<PortfolioTileData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;
    private final Provider<MediaResourceTileData> mediaResourceTileDataProvider;

    public SqlDataModule_ProvidePortfolioTileDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
        this.mediaResourceTileDataProvider = provider2;
    }

    @Override
    public PortfolioTileData get() {
        return providePortfolioTileData();
    }

    /**
     * The helper is resolved before the media resource data; if either lookup throws, the module
     * method is not called.
     */
    public PortfolioTileData providePortfolioTileData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getPortfolioTileData(this.sqliteOpenHelperProvider.get(), this.mediaResourceTileDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Keeps the constructor's argument order and returns the instance as a Factory.
     */
    public static Factory<PortfolioTileData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        SqlDataModule_ProvidePortfolioTileDataFactory sqlDataModule_ProvidePortfolioTileDataFactory = new SqlDataModule_ProvidePortfolioTileDataFactory(sqlDataModule2, provider, provider2);
        return sqlDataModule_ProvidePortfolioTileDataFactory;
    }
}
