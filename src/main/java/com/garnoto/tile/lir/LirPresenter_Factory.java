/*
 * Builds a LirPresenter on demand from seven injected providers, one per constructor argument. The
 * constructor only stores the providers and resolves nothing, so each get() call asks every
 * provider for a value and wraps the results in a new presenter.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class LirPresenter_Factory implements Provider {
    public final Provider<LirManager> manager;
    public final Provider<String> text;
    public final Provider<SmartAlertsOnByDefaultHelper> smartAlertsHelper;
    public final Provider<StartFlow> startFlow;
    public final Provider<DcsSource> dcsSource;
    public final Provider<LirNavigator> navigator;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;

    public LirPresenter_Factory(Provider<LirManager> manager, Provider<String> text, Provider<SmartAlertsOnByDefaultHelper> smartAlertsHelper, Provider<StartFlow> startFlow, Provider<DcsSource> dcsSource, Provider<LirNavigator> navigator, Provider<SubscriptionDelegate> subscriptionDelegate) {
        this.manager = manager;
        this.text = text;
        this.smartAlertsHelper = smartAlertsHelper;
        this.startFlow = startFlow;
        this.dcsSource = dcsSource;
        this.navigator = navigator;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    /**
     * Arguments are evaluated left to right, so the providers are queried in the order listed,
     * starting with manager. A provider that throws stops construction before the later providers
     * run.
     */
    @Override
    public Object get() {
        return new LirPresenter(this.manager.get(), this.text.get(), this.smartAlertsHelper.get(), this.startFlow.get(), this.dcsSource.get(), this.navigator.get(), this.subscriptionDelegate.get());
    }
}
