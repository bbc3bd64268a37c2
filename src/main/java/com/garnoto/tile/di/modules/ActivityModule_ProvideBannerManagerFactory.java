package com.garnoto.tile.di.modules;

import com.garnoto.tile.banners.BannerManager;
import com.garnoto.tile.banners.BannerManagerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideBannerManagerFactory implements Factory<BannerManager> {
    /**
     * Returns the same impl instance it was given. The module call's result is not used. A null
     * impl throws NullPointerException rather than being injected.
     */
    public static BannerManager provideBannerManager(ActivityModule activityModule, BannerManagerImpl bannerManagerImpl) {
        activityModule.provideBannerManager(bannerManagerImpl);
        Preconditions.checkNotNull(bannerManagerImpl, "Cannot return null from a non-@Nullable @Provides method");
        return bannerManagerImpl;
    }
}
