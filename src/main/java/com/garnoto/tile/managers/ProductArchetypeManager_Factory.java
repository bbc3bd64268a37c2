/*
 * Dagger factory that builds a ProductArchetypeManager from fifteen injected providers. The
 * constructor and the static create method only store the providers; no dependency is requested
 * until get is called. Each get call asks every provider for a value and passes the values by
 * position to the manager's constructor. The factory caches nothing and returns a new manager on
 * each call.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.database.ArchetypeGroupTileData;
import com.garnoto.tile.database.ArchetypeTileData;
import com.garnoto.tile.database.BrandTileData;
import com.garnoto.tile.database.PortfolioTileData;
import com.garnoto.tile.database.ProductGroupTileData;
import com.garnoto.tile.database.ProductTileData;
import com.garnoto.tile.database.SongTileData;
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.tiles.TilesApi;

import dagger.internal.Factory;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implementing Dagger's Factory lets the component use this object wherever a Provider of the
 * manager is needed.
 */
public final class ProductArchetypeManager_Factory implements Factory<ProductArchetypeManager> {
  /**
   * Providers are kept instead of values, so each get draws its values anew; whether those are
   * shared instances depends on how each provider is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BrandTileData> brandTileDataProvider;

  private final Provider<ProductGroupTileData> productGroupTileDataProvider;

  private final Provider<ProductTileData> productTileDataProvider;

  private final Provider<ArchetypeGroupTileData> archetypeGroupTileDataProvider;

  private final Provider<ArchetypeTileData> archetypeTileDataProvider;

  private final Provider<SongTileData> songTileDataProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<Executor> executorProvider;

  /**
   * Named without the Provider suffix, but it is a Provider of DateProvider, and get is called on
   * it like the others.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<TileSongFileManager> tileSongFileManagerProvider;

  private final Provider<CustomizableSongDownloadDelegate> customizableSongDownloadDelegateProvider;

  private final Provider<PortfolioTileData> portfolioTileDataProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependencies.
   */
  public ProductArchetypeManager_Factory(
      Provider<Context> contextProvider,
      Provider<BrandTileData> brandTileDataProvider,
      Provider<ProductGroupTileData> productGroupTileDataProvider,
      Provider<ProductTileData> productTileDataProvider,
      Provider<ArchetypeGroupTileData> archetypeGroupTileDataProvider,
      Provider<ArchetypeTileData> archetypeTileDataProvider,
      Provider<SongTileData> songTileDataProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<Executor> executorProvider,
      Provider<DateProvider> dateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileSongFileManager> tileSongFileManagerProvider,
      Provider<CustomizableSongDownloadDelegate> customizableSongDownloadDelegateProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider) {
    this.contextProvider = contextProvider;
    this.brandTileDataProvider = brandTileDataProvider;
    this.productGroupTileDataProvider = productGroupTileDataProvider;
    this.productTileDataProvider = productTileDataProvider;
    this.archetypeGroupTileDataProvider = archetypeGroupTileDataProvider;
    this.archetypeTileDataProvider = archetypeTileDataProvider;
    this.songTileDataProvider = songTileDataProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.executorProvider = executorProvider;
    this.dateProvider = dateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.tileSongFileManagerProvider = tileSongFileManagerProvider;
    this.customizableSongDownloadDelegateProvider = customizableSongDownloadDelegateProvider;
    this.portfolioTileDataProvider = portfolioTileDataProvider;
    this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;
  }

  @Override
  public ProductArchetypeManager get() {
    // Argument order matches the manager's constructor parameters one for one, and each call
    // constructs a separate manager.
    return new ProductArchetypeManager(
        contextProvider.get(),
        brandTileDataProvider.get(),
        productGroupTileDataProvider.get(),
        productTileDataProvider.get(),
        archetypeGroupTileDataProvider.get(),
        archetypeTileDataProvider.get(),
        songTileDataProvider.get(),
        persistenceDelegateProvider.get(),
        executorProvider.get(),
        dateProvider.get(),
        tilesApiProvider.get(),
        tileSongFileManagerProvider.get(),
        customizableSongDownloadDelegateProvider.get(),
        portfolioTileDataProvider.get(),
        mediaResourceDelegateProvider.get());
  }

  /**
   * Static entry point that returns the factory typed as the Factory interface; it takes the same
   * providers in the same order as the constructor.
   */
  public static Factory<ProductArchetypeManager> create(
      Provider<Context> contextProvider,
      Provider<BrandTileData> brandTileDataProvider,
      Provider<ProductGroupTileData> productGroupTileDataProvider,
      Provider<ProductTileData> productTileDataProvider,
      Provider<ArchetypeGroupTileData> archetypeGroupTileDataProvider,
      Provider<ArchetypeTileData> archetypeTileDataProvider,
      Provider<SongTileData> songTileDataProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<Executor> executorProvider,
      Provider<DateProvider> dateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileSongFileManager> tileSongFileManagerProvider,
      Provider<CustomizableSongDownloadDelegate> customizableSongDownloadDelegateProvider,
      Provider<PortfolioTileData> portfolioTileDataProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider) {
    // No provider is invoked here either; values are only fetched when get runs.
    return new ProductArchetypeManager_Factory(
        contextProvider,
        brandTileDataProvider,
        productGroupTileDataProvider,
        productTileDataProvider,
        archetypeGroupTileDataProvider,
        archetypeTileDataProvider,
        songTileDataProvider,
        persistenceDelegateProvider,
        executorProvider,
        dateProvider,
        tilesApiProvider,
        tileSongFileManagerProvider,
        customizableSongDownloadDelegateProvider,
        portfolioTileDataProvider,
        mediaResourceDelegateProvider);
  }
}
