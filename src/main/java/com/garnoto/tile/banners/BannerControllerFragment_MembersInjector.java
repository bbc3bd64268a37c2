/*
 * Dagger members injector for BannerControllerFragment. It rejects a null fragment, lets
 * BaseFragment_MembersInjector set the base fragment's synchronous handler, and then sets the
 * fragment's own bannerManager field from its provider.
 */
package com.garnoto.tile.banners;

import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BannerControllerFragment_MembersInjector implements MembersInjector<BannerControllerFragment> {
    private final Provider<SynchronousHandler> synchronousHandlerProvider;
    private final Provider<BannerManager> bannerManagerProvider;

    public BannerControllerFragment_MembersInjector(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<BannerManager> bannerManagerProvider) {
        this.synchronousHandlerProvider = synchronousHandlerProvider;
        this.bannerManagerProvider = bannerManagerProvider;
    }

    public static MembersInjector<BannerControllerFragment> create(Provider<SynchronousHandler> synchronousHandlerProvider, Provider<BannerManager> bannerManagerProvider) {
        return new BannerControllerFragment_MembersInjector(synchronousHandlerProvider, bannerManagerProvider);
    }

    @Override
    public void injectMembers(BannerControllerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base injector receives the provider itself rather than a value, so that code decides
        // when get() is called for the handler. Base fields are set before the subclass field.
        BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
        injectBannerManager(instance, bannerManagerProvider.get());
    }

    /**
     * Writes the field directly, with no checks, so it can also set the manager by hand.
     */
    public static void injectBannerManager(BannerControllerFragment bannerControllerFragment, BannerManager bannerManager) {
        bannerControllerFragment.bannerManager = bannerManager;
    }
}
