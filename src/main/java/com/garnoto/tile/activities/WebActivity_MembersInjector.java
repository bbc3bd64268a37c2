/*
 * Sets the single TileToastDelegate field of a WebActivity, fetching it from the stored provider
 * each time injectMembers runs.
 */
package com.garnoto.tile.activities;

import javax.inject.Provider;
import com.garnoto.tile.responsibilities.TileToastDelegate;

import dagger.MembersInjector;

public final class WebActivity_MembersInjector implements MembersInjector<WebActivity> {
    private final Provider<TileToastDelegate> tileToastDelegateProvider;

    /**
     * No null check, so a null provider fails only on injection.
     */
    public WebActivity_MembersInjector(Provider<TileToastDelegate> tileToastDelegateProvider) {
        this.tileToastDelegateProvider = tileToastDelegateProvider;
    }

    public static MembersInjector<WebActivity> create(Provider<TileToastDelegate> tileToastDelegateProvider) {
        return new WebActivity_MembersInjector(tileToastDelegateProvider);
    }

    @Override
    public void injectMembers(WebActivity instance) {
        injectTileToastDelegate(instance, tileToastDelegateProvider.get());
    }

    /**
     * Writes the field directly, so WebActivity cannot make it private. The static form lets a
     * caller set it without any provider.
     */
    public static void injectTileToastDelegate(WebActivity instance, TileToastDelegate tileToastDelegate) {
        instance.tileToastDelegate = tileToastDelegate;
    }
}
