/*
 * Supplies a new LirBasicPresenter on each get() call, built from a navigator, a manager and a
 * String taken from three stored providers.
 */
package com.garnoto.tile.lir.basic;

import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.lir.LirNavigator;

import javax.inject.Provider;

public final class LirBasicPresenter_Factory implements Provider {
    public final Provider<LirManager> managerProvider;
    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<String> stringProvider;

    /**
     * The navigator provider comes first here and in the presenter's constructor, even though the
     * manager field is declared first.
     */
    public LirBasicPresenter_Factory(Provider<LirNavigator> provider, Provider<LirManager> provider2, Provider<String> provider3) {
        this.navigatorProvider = provider;
        this.managerProvider = provider2;
        this.stringProvider = provider3;
    }

    @Override
    public Object get() {
        return new LirBasicPresenter(this.navigatorProvider.get(), this.managerProvider.get(), this.stringProvider.get());
    }
}
