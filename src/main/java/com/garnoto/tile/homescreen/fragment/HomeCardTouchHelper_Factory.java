package com.garnoto.tile.homescreen.fragment;

import dagger.internal.Factory;

/**
 * Dagger factory: every call builds a new helper around the given callback, with no caching.
 */
public final class HomeCardTouchHelper_Factory implements Factory<HomeCardTouchHelper> {
    public static HomeCardTouchHelper newInstance(HomeCardTouchHelper.Callback callback) {
        return new HomeCardTouchHelper(callback);
    }
}
