/*
 * Builds a LirSevenDaysPresenter from six injected providers: navigator, manager, schedulers,
 * text, a DateProvider and the start flow. The factory holds only providers, so each get() call
 * pulls current values and constructs a separate presenter. Presenter instances are never reused
 * across calls.
 */
package com.garnoto.tile.lir;

import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirSevenDaysPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<LirManager> manager;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<String> text;
    public final Provider<DateProvider> dateProvider;
    public final Provider<StartFlow> startFlow;

    public LirSevenDaysPresenter_Factory(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<DateProvider> dateProvider, Provider<StartFlow> startFlow) {
        this.navigator = navigator;
        this.manager = manager;
        this.schedulers = schedulers;
        this.text = text;
        this.dateProvider = dateProvider;
        this.startFlow = startFlow;
    }

    /**
     * Shortcut for the constructor, taking the arguments in the same order.
     */
    public static LirSevenDaysPresenter_Factory create(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<TileSchedulers> schedulers, Provider<String> text, Provider<DateProvider> dateProvider, Provider<StartFlow> startFlow) {
        return new LirSevenDaysPresenter_Factory(navigator, manager, schedulers, text, dateProvider, startFlow);
    }

    /**
     * Dependencies are fetched left to right, so dateProvider is resolved after text and before
     * startFlow.
     */
    @Override
    public Object get() {
        return new LirSevenDaysPresenter(this.navigator.get(), this.manager.get(), this.schedulers.get(), this.text.get(), this.dateProvider.get(), this.startFlow.get());
    }
}
