/*
 * Supplies a ZoneData by passing a TileSqliteOpenHelper, resolved at get() time, to the module's
 * provideZoneData.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.database.ZoneData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideZoneDataFactory implements Factory<ZoneData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  public SqlDataModule_ProvideZoneDataFactory(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
  }

  @Override
  public ZoneData get() {
    // The helper provider is resolved on each call. A null from the module throws here instead of
    // being returned, because the provides method is not nullable.
    return Preconditions.checkNotNull(
        module.provideZoneData(tileSqliteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the helper provider.
   */
  public static Factory<ZoneData> create(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    return new SqlDataModule_ProvideZoneDataFactory(module, tileSqliteOpenHelperProvider);
  }
}
