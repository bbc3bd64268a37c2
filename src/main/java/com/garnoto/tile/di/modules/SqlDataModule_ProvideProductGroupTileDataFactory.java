/*
 * Supplies a ProductGroupTileData by calling the module's provideProductGroupTileData with a
 * TileSqliteOpenHelper and a PortfolioTileData. Both are pulled from their providers inside get(),
 * not at construction, so nothing is resolved until the value is requested.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.database.PortfolioTileData;
import com.garnoto.tile.database.ProductGroupTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqlDataModule_ProvideProductGroupTileDataFactory implements Factory<ProductGroupTileData> {
  private final SqlDataModule module;

  private final Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider;

  private final Provider<PortfolioTileData> portfolioTileDataProvider;

  public SqlDataModule_ProvideProductGroupTileDataFactory(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider) {
    this.module = module;
    this.tileSqliteOpenHelperProvider = tileSqliteOpenHelperProvider;
    this.portfolioTileDataProvider = portfolioTileDataProvider;
  }

  @Override
  public ProductGroupTileData get() {
    // Each call resolves both providers, in the order the arguments are written, and hands them to
    // the module. A null result throws instead of reaching the caller, because the provides method
    // is not marked nullable.
    return Preconditions.checkNotNull(
        module.provideProductGroupTileData(tileSqliteOpenHelperProvider.get(), portfolioTileDataProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that wraps the same three arguments in a new factory.
   */
  public static Factory<ProductGroupTileData> create(
      SqlDataModule module,
      Provider<TileSqliteOpenHelper> tileSqliteOpenHelperProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider) {
    return new SqlDataModule_ProvideProductGroupTileDataFactory(module, tileSqliteOpenHelperProvider, portfolioTileDataProvider);
  }
}
