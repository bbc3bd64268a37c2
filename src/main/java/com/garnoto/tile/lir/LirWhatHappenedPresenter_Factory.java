/*
 * Builds a LirWhatHappenedPresenter from five injected providers: navigator, manager, schedulers,
 * a text string and the start flow. Values are taken from the providers only when get() runs, and
 * each call returns a distinct presenter.
 */
package com.garnoto.tile.lir;

import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirWhatHappenedPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<LirManager> manager;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<String> text;
    public final Provider<StartFlow> startFlow;

    public LirWhatHappenedPresenter_Factory(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<StartFlow> startFlow) {
        this.navigator = navigator;
        this.manager = manager;
        this.schedulers = schedulers;
        this.text = text;
        this.startFlow = startFlow;
    }

    /**
     * Static creation method that passes all five providers unchanged to the constructor.
     */
    public static LirWhatHappenedPresenter_Factory create(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<StartFlow> startFlow) {
        return new LirWhatHappenedPresenter_Factory(navigator, manager, schedulers, text, startFlow);
    }

    /**
     * Evaluates the providers left to right. An exception from any one of them stops construction
     * and propagates to the caller.
     */
    @Override
    public Object get() {
        return new LirWhatHappenedPresenter(this.navigator.get(), this.manager.get(), this.schedulers.get(), this.text.get(), this.startFlow.get());
    }
}
