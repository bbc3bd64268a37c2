/*
 * Builds a LirStartPresenter from six injected providers, resolving them lazily inside get() and
 * returning a new presenter on every call.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirStartPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<LirManager> manager;
    public final Provider<String> text;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<StartFlow> startFlow;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;

    /**
     * Only stores the providers. Unlike several sibling factories, this one has no static
     * create(), so instances are created through this constructor.
     */
    public LirStartPresenter_Factory(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<String> text, Provider<TileSchedulers> schedulers, Provider<StartFlow> startFlow, Provider<SubscriptionDelegate> subscriptionDelegate) {
        this.navigator = navigator;
        this.manager = manager;
        this.text = text;
        this.schedulers = schedulers;
        this.startFlow = startFlow;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    /**
     * The argument order must match the presenter's constructor; here text comes before
     * schedulers.
     */
    @Override
    public Object get() {
        return new LirStartPresenter(this.navigator.get(), this.manager.get(), this.text.get(), this.schedulers.get(), this.startFlow.get(), this.subscriptionDelegate.get());
    }
}
