/*
 * Supplies a ScannedTileData by passing a TileSqliteOpenHelper, resolved at get() time, to the
 * module's provideScannedTileData.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.ScannedTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideScannedTileDataFactory implements Factory<ScannedTileData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  public SqlDataModule_ProvideScannedTileDataFactory(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
  }

  @Override
  public ScannedTileData get() {
    // The helper provider is resolved on every call. A null from the module throws here instead of
    // being returned, since the provides method is not nullable.
    return Preconditions.checkNotNull(
        module.provideScannedTileData(tileSqliteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds a factory from the module and the helper provider.
   */
  public static Factory<ScannedTileData> create(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    return new SqlDataModule_ProvideScannedTileDataFactory(module, tileSqliteOpenHelperProvider);
  }
}
