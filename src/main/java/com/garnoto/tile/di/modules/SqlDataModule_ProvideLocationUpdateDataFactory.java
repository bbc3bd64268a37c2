/*
 * Produces LocationUpdateData through SqlDataModule.getLocationUpdateData, given the SQLite helper
 * and two executors from its providers. All three lookups and the module call happen again on
 * every get, and a null result is turned into a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.locationhistory.data.LocationUpdateData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SqlDataModule_ProvideLocationUpdateDataFactory implements Factory<LocationUpdateData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;
    /**
     * The two Executor providers have the same type, so the constructor tells them apart only by
     * position. provider2 goes to the module's first executor argument and provider3 to the
     * second, and swapping them still compiles.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<Executor> scanExecutorProvider;

    public SqlDataModule_ProvideLocationUpdateDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<Executor> provider2, Provider<Executor> provider3) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
        this.executorProvider = provider2;
        this.scanExecutorProvider = provider3;
    }

    @Override
    public LocationUpdateData get() {
        return provideLocationUpdateData();
    }

    public LocationUpdateData provideLocationUpdateData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getLocationUpdateData(this.sqliteOpenHelperProvider.get(), this.executorProvider.get(), this.scanExecutorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments pass straight through to the constructor in the same order, so the executor order
     * above applies here as well.
     */
    public static Factory<LocationUpdateData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<Executor> provider2, Provider<Executor> provider3) {
        SqlDataModule_ProvideLocationUpdateDataFactory sqlDataModule_ProvideLocationUpdateDataFactory = new SqlDataModule_ProvideLocationUpdateDataFactory(sqlDataModule2, provider, provider2, provider3);
        return sqlDataModule_ProvideLocationUpdateDataFactory;
    }
}
