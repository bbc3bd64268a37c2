package com.garnoto.tile.homescreen.fragment;

import android.content.Context;

import dagger.internal.Factory;

public final class HomeLayoutManager_Factory implements Factory<HomeLayoutManager> {
    /**
     * Builds a new HomeLayoutManager on every call. No instance is cached here.
     */
    public static HomeLayoutManager newInstance(Context context) {
        return new HomeLayoutManager(context);
    }
}
