/*
 * Builds a LirProtectPresenter on demand from injected providers, resolving them only when get()
 * is called and returning a new presenter each time.
 */
package com.garnoto.tile.lir;

import javax.inject.Provider;

public final class LirProtectPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<DcsSource> dcsSource;
    public final Provider<StartFlow> startFlow;
    public final Provider<LirManager> manager;
    public final Provider<LirFeatureManager> featureManager;
    public final Provider<String> text;

    public LirProtectPresenter_Factory(Provider<LirNavigator> navigator, Provider<DcsSource> dcsSource, Provider<StartFlow> startFlow, Provider<LirManager> manager, Provider<LirFeatureManager> featureManager, Provider<String> text) {
        this.navigator = navigator;
        this.dcsSource = dcsSource;
        this.startFlow = startFlow;
        this.manager = manager;
        this.featureManager = featureManager;
        this.text = text;
    }

    @Override
    public Object get() {
        // Providers are queried left to right in argument order, navigator first. Because the
        // class implements the raw Provider type, callers receive the presenter as a plain Object
        // and must cast it.
        return new LirProtectPresenter(this.navigator.get(), this.dcsSource.get(), this.startFlow.get(), this.manager.get(), this.text.get());
    }
}
