/*
 * Supplies ArchetypeGroupTileData by passing the SQLite helper from its provider to
 * SqlDataModule.getArchetypeGroupTileData. Nothing is resolved until get. Each get looks up the
 * helper again and calls the module, and a null result becomes a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.ArchetypeGroupTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideArchetypeGroupTileDataFactory implements Factory<ArchetypeGroupTileData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;

    public SqlDataModule_ProvideArchetypeGroupTileDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
    }

    @Override
    public ArchetypeGroupTileData get() {
        return provideArchetypeGroupTileData();
    }

    /**
     * The helper lookup runs before the module call, so a failing helper provider means the module
     * method is never reached. Because nothing is cached here, two calls may yield different
     * instances if the module creates a new one each time.
     */
    public ArchetypeGroupTileData provideArchetypeGroupTileData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getArchetypeGroupTileData(this.sqliteOpenHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ArchetypeGroupTileData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider) {
        SqlDataModule_ProvideArchetypeGroupTileDataFactory sqlDataModule_ProvideArchetypeGroupTileDataFactory = new SqlDataModule_ProvideArchetypeGroupTileDataFactory(sqlDataModule2, provider);
        return sqlDataModule_ProvideArchetypeGroupTileDataFactory;
    }
}
