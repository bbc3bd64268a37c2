/*
 * Builds a HomeCardTouchHelper. Each get() takes a callback from the provider and returns a new
 * helper.
 */
package com.garnoto.tile.homescreen.fragment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeCardTouchHelper_Factory implements Factory<HomeCardTouchHelper> {
    private final Provider<HomeCardTouchHelper.Callback> callbackProvider;

    public HomeCardTouchHelper_Factory(Provider<HomeCardTouchHelper.Callback> callbackProvider) {
        this.callbackProvider = callbackProvider;
    }

    @Override
    public HomeCardTouchHelper get() {
        return newInstance(callbackProvider.get());
    }

    /**
     * Usable without a provider when a callback is already at hand.
     */
    public static HomeCardTouchHelper newInstance(HomeCardTouchHelper.Callback callback) {
        return new HomeCardTouchHelper(callback);
    }
}
