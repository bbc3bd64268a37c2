/*
 * Builds MediaResourceManager instances from five providers. get() resolves each provider once, in
 * constructor-parameter order, and passes the values to newInstance, which calls the constructor
 * directly. Every get() therefore yields a new manager and, through the constructor, starts
 * another asynchronous database load. create() only wraps the providers.
 */
package com.garnoto.tile.productcatalog;

import com.garnoto.tile.database.MediaAssetTileData;
import com.garnoto.tile.database.MediaMappingTileData;
import com.garnoto.tile.database.MediaResourceTileData;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaResourceManager_Factory implements Factory<MediaResourceManager> {
  public final Provider<MediaAssetTileData> assetTileDataProvider;

  public final Provider<MediaMappingTileData> mappingTileDataProvider;

  public final Provider<MediaResourceTileData> resourceTileDataProvider;

  public final Provider<FileCachingDelegate> fileCachingDelegateProvider;

  public final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public MediaResourceManager_Factory(Provider<MediaAssetTileData> assetTileDataProvider,
      Provider<MediaMappingTileData> mappingTileDataProvider,
      Provider<MediaResourceTileData> resourceTileDataProvider,
      Provider<FileCachingDelegate> fileCachingDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.assetTileDataProvider = assetTileDataProvider;
    this.mappingTileDataProvider = mappingTileDataProvider;
    this.resourceTileDataProvider = resourceTileDataProvider;
    this.fileCachingDelegateProvider = fileCachingDelegateProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  @Override
  public MediaResourceManager get() {
    // If any provider throws, the providers after it are not resolved and no manager is created.
    return newInstance(assetTileDataProvider.get(), mappingTileDataProvider.get(), resourceTileDataProvider.get(), fileCachingDelegateProvider.get(), picassoDiskBackedProvider.get());
  }

  /**
   * Stores the providers only; nothing is resolved until get() is called.
   */
  public static MediaResourceManager_Factory create(
      Provider<MediaAssetTileData> assetTileDataProvider,
      Provider<MediaMappingTileData> mappingTileDataProvider,
      Provider<MediaResourceTileData> resourceTileDataProvider,
      Provider<FileCachingDelegate> fileCachingDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new MediaResourceManager_Factory(assetTileDataProvider, mappingTileDataProvider, resourceTileDataProvider, fileCachingDelegateProvider, picassoDiskBackedProvider);
  }

  /**
   * Bypasses the providers: the caller supplies all five dependencies, and the constructor still
   * starts its database load.
   */
  public static MediaResourceManager newInstance(MediaAssetTileData assetTileData,
      MediaMappingTileData mappingTileData, MediaResourceTileData resourceTileData,
      FileCachingDelegate fileCachingDelegate, PicassoDiskBacked picassoDiskBacked) {
    return new MediaResourceManager(assetTileData, mappingTileData, resourceTileData, fileCachingDelegate, picassoDiskBacked);
  }
}
