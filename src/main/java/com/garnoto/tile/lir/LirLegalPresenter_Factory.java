/*
 * Builds a LirLegalPresenter from a context, a ProtectLegalAdapter, the subscription delegate, a
 * LirManager, TileSchedulers and a navigator. The six providers are stored at construction and
 * resolved only in get(), which returns a new presenter each time. create is a static shortcut to
 * the constructor.
 */
package com.garnoto.tile.lir;

import android.content.Context;

import com.garnoto.tile.premium.protect.ProtectLegalAdapter;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class LirLegalPresenter_Factory implements Provider {

    public final Provider<Context> contextProvider;
    public final Provider<ProtectLegalAdapter> legalAdapterProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
    public final Provider<LirManager> managerProvider;
    /**
     * Resolved like the other providers: on the calling thread, at get() time.
     */
    public final Provider<TileSchedulers> schedulersProvider;
    public final Provider<LirNavigator> navigatorProvider;

    public LirLegalPresenter_Factory(Provider<Context> contextProvider, Provider<ProtectLegalAdapter> legalAdapterProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<LirManager> managerProvider, Provider<TileSchedulers> schedulersProvider, Provider<LirNavigator> navigatorProvider) {
        this.contextProvider = contextProvider;
        this.legalAdapterProvider = legalAdapterProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
        this.managerProvider = managerProvider;
        this.schedulersProvider = schedulersProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Takes the same six providers in the same order as the constructor and returns a new factory
     * on each call.
     */
    public static LirLegalPresenter_Factory create(Provider<Context> contextProvider, Provider<ProtectLegalAdapter> legalAdapterProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<LirManager> managerProvider, Provider<TileSchedulers> schedulersProvider, Provider<LirNavigator> navigatorProvider) {
        return new LirLegalPresenter_Factory(contextProvider, legalAdapterProvider, subscriptionDelegateProvider, managerProvider, schedulersProvider, navigatorProvider);
    }

    @Override
    public Object get() {
        // Providers are called left to right in field order, and the values must line up with
        // LirLegalPresenter's constructor parameters; a throwing provider aborts the build before
        // the later ones run.
        return new LirLegalPresenter(contextProvider.get(), legalAdapterProvider.get(), subscriptionDelegateProvider.get(), managerProvider.get(), schedulersProvider.get(), navigatorProvider.get());
    }
}
