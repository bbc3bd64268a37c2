/*
 * Assembles a ProtectLegalPresenter from six injected providers. The constructor stores them, and
 * the static create helper only forwards to it. Each get call asks every provider for a value and
 * passes the six values into a new presenter.
 */
package com.garnoto.tile.premium.protect;

import android.content.Context;

import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.lir.LirManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class ProtectLegalPresenter_Factory implements Provider {
    public final Provider<ProtectLegalAdapter> adapterProvider;
    public final Provider<BillingDelegate> billingDelegateProvider;
    public final Provider<Context> contextProvider;
    public final Provider<LirManager> lirManagerProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<TileSchedulers> tileSchedulersProvider;

    /**
     * Parameter order is context, adapter, billing, subscription, LIR manager, schedulers. This
     * order differs from the alphabetical field order, so callers must follow the parameter list.
     */
    public ProtectLegalPresenter_Factory(Provider<Context> provider, Provider<ProtectLegalAdapter> provider2, Provider<BillingDelegate> provider3, Provider<SubscriptionDelegate> provider4, Provider<LirManager> provider5, Provider<TileSchedulers> provider6) {
        this.contextProvider = provider;
        this.adapterProvider = provider2;
        this.billingDelegateProvider = provider3;
        this.subscriptionDelegateProvider = provider4;
        this.lirManagerProvider = provider5;
        this.tileSchedulersProvider = provider6;
    }

    public static ProtectLegalPresenter_Factory create(Provider<Context> provider, Provider<ProtectLegalAdapter> provider2, Provider<BillingDelegate> provider3, Provider<SubscriptionDelegate> provider4, Provider<LirManager> provider5, Provider<TileSchedulers> provider6) {
        return new ProtectLegalPresenter_Factory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    @Override // javax.inject.Provider
    public Object get() {
        // Providers are queried in constructor order on each call, so a provider that creates new
        // objects yields fresh ones for each presenter.
        return new ProtectLegalPresenter(this.contextProvider.get(), this.adapterProvider.get(), this.billingDelegateProvider.get(), this.subscriptionDelegateProvider.get(), this.lirManagerProvider.get(), this.tileSchedulersProvider.get());
    }
}
