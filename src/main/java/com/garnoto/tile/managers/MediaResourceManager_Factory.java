/*
 * Supplies MediaResourceManager instances through dagger's Factory interface from five providers,
 * one per constructor argument. get delegates to newMediaResourceManager, and the static create
 * wraps the given providers in a new factory without calling any of them.
 */
package com.garnoto.tile.managers;

import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaResourceManager_Factory implements Factory {
  /**
   * Each provider is read only when a manager is built, not when the factory is made.
   */
  private final Provider<MediaAssetTileData> mediaAssetDataProvider;

  private final Provider<MediaMappingTileData> mediaMappingDataProvider;

  private final Provider<MediaResourceTileData> mediaResourceDataProvider;

  private final Provider<FileCachingDelegate> fileCacheProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public MediaResourceManager_Factory(
      Provider<MediaAssetTileData> mediaAssetDataProvider,
      Provider<MediaMappingTileData> mediaMappingDataProvider,
      Provider<MediaResourceTileData> mediaResourceDataProvider,
      Provider<FileCachingDelegate> fileCacheProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.mediaAssetDataProvider = mediaAssetDataProvider;
    this.mediaMappingDataProvider = mediaMappingDataProvider;
    this.mediaResourceDataProvider = mediaResourceDataProvider;
    this.fileCacheProvider = fileCacheProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  @Override
  public Object get() {
    return newMediaResourceManager();
  }

  public MediaResourceManager newMediaResourceManager() {
    // Every call asks each provider for a value and constructs a new manager, and each new manager
    // starts its own database load of assets, mappings and resources; repeated get calls therefore
    // repeat that work and yield separate caches.
    return new MediaResourceManager(
        mediaAssetDataProvider.get(),
        mediaMappingDataProvider.get(),
        mediaResourceDataProvider.get(),
        fileCacheProvider.get(),
        picassoDiskBackedProvider.get());
  }

  /**
   * Pass the providers in the order asset, mapping, resource, file cache, image cache; they are
   * stored unchanged.
   */
  public static Factory<MediaResourceManager> create(
      Provider<MediaAssetTileData> mediaAssetDataProvider,
      Provider<MediaMappingTileData> mediaMappingDataProvider,
      Provider<MediaResourceTileData> mediaResourceDataProvider,
      Provider<FileCachingDelegate> fileCacheProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new MediaResourceManager_Factory(
        mediaAssetDataProvider,
        mediaMappingDataProvider,
        mediaResourceDataProvider,
        fileCacheProvider,
        picassoDiskBackedProvider);
  }
}
