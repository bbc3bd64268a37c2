/*
 * Supplies MediaMappingTileData through Dagger's Factory interface by asking the held provider for
 * the open helper and passing it to SqlDataModule.provideMediaMappingTileData. A null result stops
 * with a NullPointerException rather than reaching the caller. create wraps a provider in a new
 * factory, and the static provide method can be called directly with a helper.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideMediaMappingTileDataFactory implements Factory<MediaMappingTileData> {
    public final Provider<TileSqliteOpenHelper> helperProvider;

    public SqlDataModule_ProvideMediaMappingTileDataFactory(Provider<TileSqliteOpenHelper> provider) {
        this.helperProvider = provider;
    }

    @Override
    public MediaMappingTileData get() {
        // A new mapping data source is made on every call to get, wrapping the helper's mapping
        // DAO.
        return provideMediaMappingTileData(this.helperProvider.get());
    }

    public static SqlDataModule_ProvideMediaMappingTileDataFactory create(Provider<TileSqliteOpenHelper> provider) {
        return new SqlDataModule_ProvideMediaMappingTileDataFactory(provider);
    }

    public static MediaMappingTileData provideMediaMappingTileData(TileSqliteOpenHelper tileSqliteOpenHelper) {
        MediaMappingTileData provideMediaMappingTileData = SqlDataModule.provideMediaMappingTileData(tileSqliteOpenHelper);
        Preconditions.checkNotNull(provideMediaMappingTileData, "Cannot return null from a non-@Nullable @Provides method");
        return provideMediaMappingTileData;
    }
}
