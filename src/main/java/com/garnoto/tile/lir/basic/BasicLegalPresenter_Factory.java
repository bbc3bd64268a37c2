/*
 * Builds a BasicLegalPresenter on demand from seven injected providers. The constructor or the
 * static create method stores the providers without resolving them. Each get() call then pulls one
 * value from every provider and passes them into a brand-new presenter. Nothing is cached in this
 * class, so every get() yields a separate presenter; whether the context, adapter or other
 * dependencies are shared instances depends on the providers themselves.
 */
package com.garnoto.tile.lir.basic;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.lir.LirNavigator;
import com.garnoto.tile.premium.protect.ProtectLegalAdapter;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class BasicLegalPresenter_Factory implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<ProtectLegalAdapter> adapterProvider;
    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<LirManager> managerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<TileSchedulers> schedulersProvider;
    public final Provider<String> stringProvider;

    /**
     * Providers are stored unresolved, so no dependency is fetched until get() runs; constructing
     * the factory has no side effects on them.
     */
    public BasicLegalPresenter_Factory(Provider<Context> provider, Provider<ProtectLegalAdapter> provider2, Provider<LirNavigator> provider3, Provider<LirManager> provider4, Provider<SharedPreferences> provider5, Provider<TileSchedulers> provider6, Provider<String> provider7) {
        this.contextProvider = provider;
        this.adapterProvider = provider2;
        this.navigatorProvider = provider3;
        this.managerProvider = provider4;
        this.preferencesProvider = provider5;
        this.schedulersProvider = provider6;
        this.stringProvider = provider7;
    }

    public static BasicLegalPresenter_Factory create(Provider<Context> provider, Provider<ProtectLegalAdapter> provider2, Provider<LirNavigator> provider3, Provider<LirManager> provider4, Provider<SharedPreferences> provider5, Provider<TileSchedulers> provider6, Provider<String> provider7) {
        return new BasicLegalPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7);
    }

    @Override
    public Object get() {
        // Providers are queried left to right in the presenter's constructor order. The result is
        // typed as Object because the raw Provider interface is implemented, so callers must cast
        // it.
        return new BasicLegalPresenter(this.contextProvider.get(), this.adapterProvider.get(), this.navigatorProvider.get(), this.managerProvider.get(), this.preferencesProvider.get(), this.schedulersProvider.get(), this.stringProvider.get());
    }
}
