/*
 * Creates LocationUpdateDataSource instances for Dagger in two steps. First it constructs one from
 * a RuntimeExceptionDao of LocationUpdate keyed by Integer and two Executors. Then it runs a
 * MembersInjector over that instance to fill its injected fields before handing it out. The two
 * Executor providers have the same type, so only their position tells them apart.
 */
package com.garnoto.tile.locationhistory.data;

import com.j256.ormlite.dao.RuntimeExceptionDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LocationUpdateDataSource_Factory implements Factory<LocationUpdateDataSource> {
  private final MembersInjector<LocationUpdateDataSource> locationUpdateDataSourceMembersInjector;

  private final Provider<RuntimeExceptionDao<LocationUpdate, Integer>> baseTilesDaoProvider;

  private final Provider<Executor> dbExecutorProvider;

  private final Provider<Executor> bgExecutorProvider;

  public LocationUpdateDataSource_Factory(
      MembersInjector<LocationUpdateDataSource> locationUpdateDataSourceMembersInjector,
      Provider<RuntimeExceptionDao<LocationUpdate, Integer>> baseTilesDaoProvider,
      Provider<Executor> dbExecutorProvider,
      Provider<Executor> bgExecutorProvider) {  
    // These asserts reject null arguments only when assertions are enabled; a null left in place
    // fails when get first uses it.
    assert locationUpdateDataSourceMembersInjector != null;
    this.locationUpdateDataSourceMembersInjector = locationUpdateDataSourceMembersInjector;
    assert baseTilesDaoProvider != null;
    this.baseTilesDaoProvider = baseTilesDaoProvider;
    assert dbExecutorProvider != null;
    this.dbExecutorProvider = dbExecutorProvider;
    assert bgExecutorProvider != null;
    this.bgExecutorProvider = bgExecutorProvider;
  }

  @Override
  public LocationUpdateDataSource get() {  
    // MembersInjectors.injectMembers returns the instance it injected, so callers get a fully
    // injected data source. Its constructor receives the DAO, then the database executor, then the
    // background executor, and swapping the two executors would still compile.
    return MembersInjectors.injectMembers(
        locationUpdateDataSourceMembersInjector,
        new LocationUpdateDataSource(baseTilesDaoProvider.get(), dbExecutorProvider.get(), bgExecutorProvider.get()));
  }

  public static Factory<LocationUpdateDataSource> create(
      MembersInjector<LocationUpdateDataSource> locationUpdateDataSourceMembersInjector,
      Provider<RuntimeExceptionDao<LocationUpdate, Integer>> baseTilesDaoProvider,
      Provider<Executor> dbExecutorProvider,
      Provider<Executor> bgExecutorProvider) {  
    return new LocationUpdateDataSource_Factory(locationUpdateDataSourceMembersInjector, baseTilesDaoProvider, dbExecutorProvider, bgExecutorProvider);
  }
}
