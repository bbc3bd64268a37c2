/*
 * Dagger Factory that creates a new DefaultAssetManager on each get call. It uses the context,
 * product archetype and disk-backed Picasso providers, queried in that order.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultAssetManager_Factory implements Factory<DefaultAssetManager> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  public DefaultAssetManager_Factory(
      Provider<Context> contextProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    this.contextProvider = contextProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
  }

  @Override
  public DefaultAssetManager get() {
    return new DefaultAssetManager(
        contextProvider.get(),
        productArchetypeDelegateProvider.get(),
        picassoDiskBackedProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor.
   */
  public static Factory<DefaultAssetManager> create(Provider<Context> contextProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
    return new DefaultAssetManager_Factory(contextProvider, productArchetypeDelegateProvider, picassoDiskBackedProvider);
  }
}
