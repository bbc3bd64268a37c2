/*
 * Produces DiscoveredTileData through SqlDataModule.getDiscoveredTileData from five dependencies:
 * the SQLite helper, two executors, the scanned tile manager and the logged exception delegate.
 * Each get pulls one value from every provider in that order and calls the module, caching
 * nothing. A null result becomes a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.discoveredtile.DiscoveredTileData;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.scanrecord.ScannedTileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SqlDataModule_ProvideDiscoveredTileDataFactory implements Factory<DiscoveredTileData> {
    private final SqlDataModule sqlDataModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;
    /**
     * This and the next field share the type Provider<Executor>, so only their position separates
     * them. provider2 fills the module's first executor parameter and provider3 the second, so
     * exchanging them in create would compile yet swap what the module receives.
     */
    private final Provider<Executor> executorProvider;
    private final Provider<Executor> scanExecutorProvider;
    private final Provider<ScannedTileManager> scannedTileManagerProvider;
    private final Provider<LoggedExceptionDelegate> loggedExceptionDelegateProvider;

    public SqlDataModule_ProvideDiscoveredTileDataFactory(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<Executor> provider2, Provider<Executor> provider3, Provider<ScannedTileManager> provider4, Provider<LoggedExceptionDelegate> provider5) {
        this.sqlDataModule = sqlDataModule2;
        this.sqliteOpenHelperProvider = provider;
        this.executorProvider = provider2;
        this.scanExecutorProvider = provider3;
        this.scannedTileManagerProvider = provider4;
        this.loggedExceptionDelegateProvider = provider5;
    }

    @Override
    public DiscoveredTileData get() {
        return provideDiscoveredTileData();
    }

    /**
     * An exception from any lookup stops the remaining lookups and the module call. None of the
     * providers is invoked before this point, so construction never touches the database helper or
     * the executors.
     */
    public DiscoveredTileData provideDiscoveredTileData() {
        return Preconditions.checkNotNull(this.sqlDataModule.getDiscoveredTileData(this.sqliteOpenHelperProvider.get(), this.executorProvider.get(), this.scanExecutorProvider.get(), this.scannedTileManagerProvider.get(), this.loggedExceptionDelegateProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DiscoveredTileData> create(SqlDataModule sqlDataModule2, Provider<TileSqliteOpenHelper> provider, Provider<Executor> provider2, Provider<Executor> provider3, Provider<ScannedTileManager> provider4, Provider<LoggedExceptionDelegate> provider5) {
        SqlDataModule_ProvideDiscoveredTileDataFactory sqlDataModule_ProvideDiscoveredTileDataFactory = new SqlDataModule_ProvideDiscoveredTileDataFactory(sqlDataModule2, provider, provider2, provider3, provider4, provider5);
        return sqlDataModule_ProvideDiscoveredTileDataFactory;
    }
}
