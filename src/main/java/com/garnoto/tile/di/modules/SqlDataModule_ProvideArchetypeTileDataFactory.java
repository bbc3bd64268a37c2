/*
 * Supplies ArchetypeTileData from SqlDataModule.getArchetypeTileData, given the SQLite helper and
 * the media resource data from two providers. Both lookups and the module call repeat on each get
 * with no caching in the factory, and a null result raises a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.ArchetypeTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideArchetypeTileDataFactory implements Factory<ArchetypeTileData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;
    /**
     * The media resource data is itself a provided dependency, so whatever instance its provider
     * yields is handed to the module on every call.
     */
    private final Provider<MediaResourceTileData> mediaResourceTileDataProvider;

    public SqlDataModule_ProvideArchetypeTileDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
        this.mediaResourceTileDataProvider = provider2;
    }

    @Override
    public ArchetypeTileData get() {
        return provideArchetypeTileData();
    }

    /**
     * Arguments resolve the helper first and then the media resource data; if either provider
     * throws, the module is not called.
     */
    public ArchetypeTileData provideArchetypeTileData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getArchetypeTileData(this.sqliteOpenHelperProvider.get(), this.mediaResourceTileDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ArchetypeTileData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        SqlDataModule_ProvideArchetypeTileDataFactory sqlDataModule_ProvideArchetypeTileDataFactory = new SqlDataModule_ProvideArchetypeTileDataFactory(sqlDataModule2, provider, provider2);
        return sqlDataModule_ProvideArchetypeTileDataFactory;
    }
}
