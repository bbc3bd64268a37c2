/*
 * Dagger factory that builds a new TileIconHelper on every get(), taking the product-archetype
 * delegate, the default-asset delegate and the disk-backed Picasso wrapper from their providers at
 * build time. It has no members injector, so the helper is fully set up by its constructor.
 */
package com.garnoto.tile.helpers;

import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TileIconHelper_Factory implements Factory<TileIconHelper> {
    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

    private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;

    private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

    public TileIconHelper_Factory(
            Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
                Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
                Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
        this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
        this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
        this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    }

    @Override
    public TileIconHelper get() {
        // Keeps no instance, so each call yields a separate helper.
        return newTileIconHelper();
    }

    public TileIconHelper newTileIconHelper() {
        // Arguments follow the constructor's parameter order; the three types differ, so a swap
        // would not compile.
        return new TileIconHelper(
                productArchetypeDelegateProvider.get(),
                defaultAssetDelegateProvider.get(),
                picassoDiskBackedProvider.get());
    }

    /**
     * Static entry point equal to the public constructor, returned as the Factory interface.
     */
    public static Factory<TileIconHelper> create(
            Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
                                                 Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
                                                 Provider<PicassoDiskBacked> picassoDiskBackedProvider) {
        return new TileIconHelper_Factory(productArchetypeDelegateProvider, defaultAssetDelegateProvider, picassoDiskBackedProvider);
    }
}
