/*
 * Builds a new HomeLayoutManager on each get() call from the Context the Provider returns at that
 * moment; newInstance builds one from a Context the caller already holds.
 */
package com.garnoto.tile.homescreen.fragment;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeLayoutManager_Factory implements Factory<HomeLayoutManager> {
    private final Provider<Context> contextProvider;

    public HomeLayoutManager_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public HomeLayoutManager get() {
        return newInstance(contextProvider.get());
    }
    public static HomeLayoutManager newInstance(Context context) {
        return new HomeLayoutManager(context);
    }
}
