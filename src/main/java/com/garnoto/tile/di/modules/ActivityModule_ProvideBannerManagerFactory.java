/*
 * Supplies a BannerManager to Dagger. On each get it asks its provider for a BannerManagerImpl and
 * passes that object through the ActivityModule's provide method. It returns the implementation
 * instance itself after a null check.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.banners.BannerManager;
import com.garnoto.tile.banners.BannerManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideBannerManagerFactory implements Factory<BannerManager> {
    private final ActivityModule module;
    private final Provider<BannerManagerImpl> bannerManagerImplProvider;

    public ActivityModule_ProvideBannerManagerFactory(ActivityModule module, Provider<BannerManagerImpl> bannerManagerImplProvider) {
        this.module = module;
        this.bannerManagerImplProvider = bannerManagerImplProvider;
    }

    @Override
    public BannerManager get() {
        // The provider is asked again on every call, so whether callers share one object depends
        // on how that provider is scoped.
        return provideBannerManager(this.module, this.bannerManagerImplProvider.get());
    }

    public static ActivityModule_ProvideBannerManagerFactory create(ActivityModule module, Provider<BannerManagerImpl> bannerManagerImplProvider) {
        return new ActivityModule_ProvideBannerManagerFactory(module, bannerManagerImplProvider);
    }

    public static BannerManager provideBannerManager(ActivityModule activityModule, BannerManagerImpl bannerManagerImpl) {
        activityModule.provideBannerManager(bannerManagerImpl);
        // A null implementation raises a NullPointerException with this message instead of being
        // returned.
        Preconditions.checkNotNull(bannerManagerImpl, "Cannot return null from a non-@Nullable @Provides method");
        return bannerManagerImpl;
    }
}
