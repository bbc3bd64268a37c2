/*
 * Supplies the ORMLite RuntimeExceptionDao for LocationUpdate rows keyed by Integer. The module's
 * locationUpdateDao builds it from a TileSqliteOpenHelper obtained from its provider on each
 * get().
 */
package com.garnoto.tile.di.modules;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.locationhistory.data.LocationUpdate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideLocationUpdateDaoFactory
    implements Factory<RuntimeExceptionDao<LocationUpdate, Integer>> {
  private final SqlDataModule module;

  /**
   * Read only inside get(), so the helper is looked up per call rather than at construction.
   */
  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  public SqlDataModule_ProvideLocationUpdateDaoFactory(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    assert module != null;
    this.module = module;
    assert tileSqliteOpenHelperProvider != null;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
  }

  @Override
  public RuntimeExceptionDao<LocationUpdate, Integer> get() {
    // The module receives whatever helper the provider returns; a null DAO throws
    // NullPointerException with this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.locationUpdateDao(tileSqliteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RuntimeExceptionDao<LocationUpdate, Integer>> create(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    return new SqlDataModule_ProvideLocationUpdateDaoFactory(module, tileSqliteOpenHelperProvider);
  }
}
