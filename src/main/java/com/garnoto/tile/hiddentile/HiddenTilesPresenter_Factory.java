/*
 * Dagger factory that builds a new HiddenTilesPresenter on every get(). It passes the tiles
 * delegate from its provider to the constructor, then runs members injection on the instance
 * before returning it.
 */
package com.garnoto.tile.hiddentile;

import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HiddenTilesPresenter_Factory implements Factory<HiddenTilesPresenter> {
    private final MembersInjector<HiddenTilesPresenter> membersInjector;

    private final Provider<TilesDelegate> tilesDelegateProvider;

    public HiddenTilesPresenter_Factory(
            MembersInjector<HiddenTilesPresenter> membersInjector,
            Provider<TilesDelegate> tilesDelegateProvider) {
        this.membersInjector = membersInjector;
        this.tilesDelegateProvider = tilesDelegateProvider;
    }

    @Override
    public HiddenTilesPresenter get() {
        return newHiddenTilesPresenter();
    }

    public HiddenTilesPresenter newHiddenTilesPresenter() {
        HiddenTilesPresenter instance = new HiddenTilesPresenter(tilesDelegateProvider.get());
        // Members injection runs only after construction, so the constructor cannot use any field
        // it fills.
        membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static entry point equal to the public constructor, exposing only the Factory interface.
     */
    public static Factory<HiddenTilesPresenter> create(
            MembersInjector<HiddenTilesPresenter> membersInjector,
            Provider<TilesDelegate> tilesDelegateProvider) {
        return new HiddenTilesPresenter_Factory(membersInjector, tilesDelegateProvider);
    }
}
