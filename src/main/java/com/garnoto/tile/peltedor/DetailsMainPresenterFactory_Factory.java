/*
 * Builds a DetailsMainPresenterFactory that receives the tile and phone main presenters as Dagger
 * Lazy handles rather than finished objects. It also receives a String and a NodeCache, both
 * resolved at once.
 */
package com.garnoto.tile.peltedor;

import com.garnoto.tile.tiles.truewireless.NodeCache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DetailsMainPresenterFactory_Factory implements Provider {
    public final Provider<DetailsMainPhonePresenter> mainPhonePresenterProvider;
    public final Provider<DetailsMainTilePresenter> mainTilePresenterProvider;
    public final Provider<NodeCache> nodeCacheProvider;
    public final Provider<String> stringProvider;

    public DetailsMainPresenterFactory_Factory(Provider<String> stringProvider, Provider<DetailsMainTilePresenter> mainTilePresenterProvider, Provider<DetailsMainPhonePresenter> mainPhonePresenterProvider, Provider<NodeCache> nodeCacheProvider) {
        this.stringProvider = stringProvider;
        this.mainTilePresenterProvider = mainTilePresenterProvider;
        this.mainPhonePresenterProvider = mainPhonePresenterProvider;
        this.nodeCacheProvider = nodeCacheProvider;
    }

    @Override
    public Object get() {
        // The String is read eagerly, before either Lazy is made, and the NodeCache is read last.
        String s = this.stringProvider.get();
        // DoubleCheck.lazy wraps the provider without calling it. The presenter is built on the
        // first Lazy.get(), and that same instance is returned afterwards. Each call of this get()
        // makes new wrappers, so the cache lasts only as long as the wrapper holding it.
        Lazy mainTilePresenter = DoubleCheck.lazy(this.mainTilePresenterProvider);
        Lazy mainPhonePresenter = DoubleCheck.lazy(this.mainPhonePresenterProvider);
        return new DetailsMainPresenterFactory(s, mainTilePresenter, mainPhonePresenter, this.nodeCacheProvider.get());
    }
}
