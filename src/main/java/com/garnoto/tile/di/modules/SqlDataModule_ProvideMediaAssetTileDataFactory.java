/*
 * Supplies MediaAssetTileData through Dagger's Factory interface. get takes a TileSqliteOpenHelper
 * from the held provider and passes it to SqlDataModule.provideMediaAssetTileData. If that returns
 * null, it throws a NullPointerException with the message below. The static create and provide
 * methods let callers build the factory, or the value itself, without an existing instance.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideMediaAssetTileDataFactory implements Factory<MediaAssetTileData> {
    public final Provider<TileSqliteOpenHelper> helperProvider;

    public SqlDataModule_ProvideMediaAssetTileDataFactory(Provider<TileSqliteOpenHelper> provider) {
        this.helperProvider = provider;
    }

    @Override
    public MediaAssetTileData get() {
        // Each call builds a new data source around the helper's asset DAO.
        return provideMediaAssetTileData(this.helperProvider.get());
    }

    public static SqlDataModule_ProvideMediaAssetTileDataFactory create(Provider<TileSqliteOpenHelper> provider) {
        return new SqlDataModule_ProvideMediaAssetTileDataFactory(provider);
    }

    public static MediaAssetTileData provideMediaAssetTileData(TileSqliteOpenHelper tileSqliteOpenHelper) {
        MediaAssetTileData provideMediaAssetTileData = SqlDataModule.provideMediaAssetTileData(tileSqliteOpenHelper);
        Preconditions.checkNotNull(provideMediaAssetTileData, "Cannot return null from a non-@Nullable @Provides method");
        return provideMediaAssetTileData;
    }
}
