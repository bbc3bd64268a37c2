/*
 * Supplies a ProductTileData by calling the module's provideProductTileData with a
 * TileSqliteOpenHelper and a PortfolioTileData. Both are taken from their providers only when
 * get() runs, never at construction.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.PortfolioTileData;
import com.garnoto.tile.database.ProductTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideProductTileDataFactory implements Factory<ProductTileData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  private final Provider<PortfolioTileData> portfolioTileDataProvider;

  public SqlDataModule_ProvideProductTileDataFactory(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
    this.portfolioTileDataProvider = portfolioTileDataProvider;
  }

  @Override
  public ProductTileData get() {
    // Each call resolves both providers and passes them to the module. A null return throws
    // instead of being handed on, because the provides method is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideProductTileData(tileSqliteOpenHelperProvider.get(), portfolioTileDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that builds a factory from the same three arguments.
   */
  public static Factory<ProductTileData> create(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider) {
    return new SqlDataModule_ProvideProductTileDataFactory(module, tileSqliteOpenHelperProvider, portfolioTileDataProvider);
  }
}
