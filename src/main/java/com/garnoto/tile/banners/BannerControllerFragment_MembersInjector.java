package com.garnoto.tile.banners;

import dagger.MembersInjector;

/**
 * Dagger writes the manager straight into the fragment's non-private field.
 */
public final class BannerControllerFragment_MembersInjector implements MembersInjector<BannerControllerFragment> {
    public static void injectBannerManager(BannerControllerFragment bannerControllerFragment, BannerManager bannerManager) {
        bannerControllerFragment.bannerManager = bannerManager;
    }
}
