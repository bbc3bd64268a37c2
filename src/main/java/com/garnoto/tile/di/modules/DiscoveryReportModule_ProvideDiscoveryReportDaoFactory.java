/*
 * Hands out the DiscoveryReport DAO by passing the SQLite helper from its provider to
 * DiscoveryReportModule.getDiscoveryReportDao. The helper is looked up again on every get, and a
 * null DAO raises a NullPointerException with the message in provideDiscoveryReportDao.
 */
package com.garnoto.tile.di.modules;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.tilediscovery.DiscoveryReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiscoveryReportModule_ProvideDiscoveryReportDaoFactory implements Factory<RuntimeExceptionDao<DiscoveryReport, Integer>> {
    private final DiscoveryReportModule discoveryReportModule;
    private final Provider<TileSqliteOpenHelper> sqliteOpenHelperProvider;

    public DiscoveryReportModule_ProvideDiscoveryReportDaoFactory(DiscoveryReportModule discoveryReportModule2, Provider<TileSqliteOpenHelper> provider) {
        this.discoveryReportModule = discoveryReportModule2;
        this.sqliteOpenHelperProvider = provider;
    }

    @Override
    public RuntimeExceptionDao<DiscoveryReport, Integer> get() {
        return provideDiscoveryReportDao();
    }

    /**
     * The helper provider is asked first and then the module, so if the provider throws, the
     * module is never called. The factory holds no result, so repeated calls return whatever the
     * module returns each time.
     */
    public RuntimeExceptionDao<DiscoveryReport, Integer> provideDiscoveryReportDao() {
        return Preconditions.checkNotNull(this.discoveryReportModule.getDiscoveryReportDao(this.sqliteOpenHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RuntimeExceptionDao<DiscoveryReport, Integer>> create(DiscoveryReportModule discoveryReportModule2, Provider<TileSqliteOpenHelper> provider) {
        DiscoveryReportModule_ProvideDiscoveryReportDaoFactory discoveryReportModule_ProvideDiscoveryReportDaoFactory = new DiscoveryReportModule_ProvideDiscoveryReportDaoFactory(discoveryReportModule2, provider);
        return discoveryReportModule_ProvideDiscoveryReportDaoFactory;
    }
}
