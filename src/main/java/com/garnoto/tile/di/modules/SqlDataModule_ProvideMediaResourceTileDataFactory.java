/*
 * Supplies MediaResourceTileData through Dagger's Factory interface. get fetches the helper and
 * calls SqlDataModule.provideMediaResourceTileData, which wraps three of the helper's DAOs, and a
 * null result ends in a NullPointerException. This is also the value the notification data factory
 * takes as its second input.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideMediaResourceTileDataFactory implements Factory<MediaResourceTileData> {
    public final Provider<TileSqliteOpenHelper> helperProvider;

    public SqlDataModule_ProvideMediaResourceTileDataFactory(Provider<TileSqliteOpenHelper> provider) {
        this.helperProvider = provider;
    }

    @Override
    public MediaResourceTileData get() {
        // Nothing is cached here, so each call to get yields a separate data source instance.
        return provideMediaResourceTileData(this.helperProvider.get());
    }

    public static SqlDataModule_ProvideMediaResourceTileDataFactory create(Provider<TileSqliteOpenHelper> provider) {
        return new SqlDataModule_ProvideMediaResourceTileDataFactory(provider);
    }

    public static MediaResourceTileData provideMediaResourceTileData(TileSqliteOpenHelper tileSqliteOpenHelper) {
        MediaResourceTileData provideMediaResourceTileData = SqlDataModule.provideMediaResourceTileData(tileSqliteOpenHelper);
        Preconditions.checkNotNull(provideMediaResourceTileData, "Cannot return null from a non-@Nullable @Provides method");
        return provideMediaResourceTileData;
    }
}
