/*
 * Produces BrandTileData through SqlDataModule.getBrandTileData, feeding it the SQLite helper and
 * the media resource data taken from two providers at get time. The constructor and create only
 * keep references. Every get redoes both lookups and the module call, and a null from the module
 * is reported as a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.BrandTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideBrandTileDataFactory implements Factory<BrandTileData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;
    private final Provider<MediaResourceTileData> mediaResourceTileDataProvider;

    public SqlDataModule_ProvideBrandTileDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
        this.mediaResourceTileDataProvider = provider2;
    }

    @Override
    public BrandTileData get() {
        return provideBrandTileData();
    }

    /**
     * Evaluation runs helper, then media resource data, then module, so an exception in an earlier
     * step skips the later ones.
     */
    public BrandTileData provideBrandTileData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getBrandTileData(this.sqliteOpenHelperProvider.get(), this.mediaResourceTileDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Its three arguments go to the constructor unchanged; since the two provider types differ,
     * passing them swapped is a compile error.
     */
    public static Factory<BrandTileData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<MediaResourceTileData> provider2) {
        SqlDataModule_ProvideBrandTileDataFactory sqlDataModule_ProvideBrandTileDataFactory = new SqlDataModule_ProvideBrandTileDataFactory(sqlDataModule2, provider, provider2);
        return sqlDataModule_ProvideBrandTileDataFactory;
    }
}
