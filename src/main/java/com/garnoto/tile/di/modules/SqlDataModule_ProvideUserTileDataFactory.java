/*
 * Supplies a UserTileData by calling the module's provideUserTileData with a TileSqliteOpenHelper,
 * a UI executor and a background executor. All three are taken from their providers inside get().
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.tiles.UserTileData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SqlDataModule_ProvideUserTileDataFactory implements Factory<UserTileData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  /**
   * Both executor providers share the type Provider<Executor>, so only their position in the
   * constructor tells them apart. Swapping them still compiles but gives the module the wrong
   * executors.
   */
  private final Provider<Executor> uiExecutorProvider;

  private final Provider<Executor> backgroundExecutorProvider;

  public SqlDataModule_ProvideUserTileDataFactory(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<Executor> uiExecutorProvider,
      Provider<Executor> backgroundExecutorProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
    this.uiExecutorProvider = uiExecutorProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
  }

  @Override
  public UserTileData get() {
    // Resolves all three providers per call, in argument order: helper, UI executor, background
    // executor. A null result throws instead of being returned, because the provides method is not
    // nullable.
    return Preconditions.checkNotNull(
        module.provideUserTileData(tileSqliteOpenHelperProvider.get(), uiExecutorProvider.get(), backgroundExecutorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point. Its parameter order must match the constructor's, since both executor
   * providers have the same type.
   */
  public static Factory<UserTileData> create(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<Executor> uiExecutorProvider,
      Provider<Executor> backgroundExecutorProvider) {
    return new SqlDataModule_ProvideUserTileDataFactory(module, tileSqliteOpenHelperProvider, uiExecutorProvider, backgroundExecutorProvider);
  }
}
