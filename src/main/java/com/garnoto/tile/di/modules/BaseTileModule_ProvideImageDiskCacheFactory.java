/*
 * Dagger factory that returns the image disk cache from BaseTileModule on each get() call, with no
 * other dependencies.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.structures.ImageDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseTileModule_ProvideImageDiskCacheFactory implements Factory<ImageDiskCache> {
  private final BaseTileModule baseTileModule;

  public BaseTileModule_ProvideImageDiskCacheFactory(BaseTileModule baseTileModule) {
    assert baseTileModule != null;
    this.baseTileModule = baseTileModule;
  }

  /**
   * Nothing is cached here; each call goes to the module, and a null result throws a
   * NullPointerException with the fixed message.
   */
  @Override
  public ImageDiskCache get() {
    return Preconditions.checkNotNull(
        baseTileModule.provideImageDiskCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ImageDiskCache> create(BaseTileModule baseTileModule) {
    return new BaseTileModule_ProvideImageDiskCacheFactory(baseTileModule);
  }
}
