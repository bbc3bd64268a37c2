/*
 * Supplies a SongTileData by passing a TileSqliteOpenHelper, resolved at get() time, to the
 * module's provideSongTileData.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.SongTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideSongTileDataFactory implements Factory<SongTileData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  public SqlDataModule_ProvideSongTileDataFactory(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
  }

  @Override
  public SongTileData get() {
    // The helper is fetched from its provider on every call. A null from the module throws instead
    // of being returned, because the provides method is not nullable.
    return Preconditions.checkNotNull(
        module.provideSongTileData(tileSqliteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the module and the helper provider.
   */
  public static Factory<SongTileData> create(
      SqlDataModule module, Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider) {
    return new SqlDataModule_ProvideSongTileDataFactory(module, tileSqliteOpenHelperProvider);
  }
}
