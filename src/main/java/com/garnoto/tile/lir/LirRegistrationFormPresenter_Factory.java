/*
 * Builds a LirRegistrationFormPresenter from ten injected providers, covering the Android context
 * and handler, schedulers, locale, and the subscription and feature-catalog delegates.
 * Construction happens in two stages. First, the constructor or the static create() shortcut
 * captures the providers; later, each get() call resolves every provider and hands the values to a
 * new presenter. Because resolution is deferred, the factory can exist before its dependencies do,
 * as long as they are available by the first get().
 */
package com.garnoto.tile.lir;

import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.pelsaza.utils.android.TileSchedulers;
import com.pelsaza.utils.common.LocaleWrapper;

import javax.inject.Provider;

public final class LirRegistrationFormPresenter_Factory implements Provider {
    public final Provider<LirNavigator> navigator;
    public final Provider<LirManager> manager;
    public final Provider<Context> context;
    public final Provider<TileSchedulers> schedulers;
    public final Provider<NodeRepository> nodeRepository;
    public final Provider<Handler> handler;
    public final Provider<LocaleWrapper> localeWrapper;
    public final Provider<StartFlow> startFlow;
    public final Provider<FeatureCatalogDelegate> featureCatalogDelegate;
    public final Provider<SubscriptionDelegate> subscriptionDelegate;

    /**
     * Stores the providers without calling them. A null provider is not rejected here; it would
     * only fail with a NullPointerException on the next get().
     */
    public LirRegistrationFormPresenter_Factory(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<Context> context, Provider<TileSchedulers> schedulers, Provider<NodeRepository> nodeRepository, Provider<Handler> handler, Provider<LocaleWrapper> localeWrapper, Provider<StartFlow> startFlow, Provider<FeatureCatalogDelegate> featureCatalogDelegate, Provider<SubscriptionDelegate> subscriptionDelegate) {
        this.navigator = navigator;
        this.manager = manager;
        this.context = context;
        this.schedulers = schedulers;
        this.nodeRepository = nodeRepository;
        this.handler = handler;
        this.localeWrapper = localeWrapper;
        this.startFlow = startFlow;
        this.featureCatalogDelegate = featureCatalogDelegate;
        this.subscriptionDelegate = subscriptionDelegate;
    }

    /**
     * Static convenience method that passes its arguments unchanged and in the same order to the
     * constructor, so either entry point produces an equivalent factory.
     */
    public static LirRegistrationFormPresenter_Factory create(Provider<LirNavigator> navigator, Provider<LirManager> manager, Provider<Context> context, Provider<TileSchedulers> schedulers, Provider<NodeRepository> nodeRepository, Provider<Handler> handler, Provider<LocaleWrapper> localeWrapper, Provider<StartFlow> startFlow, Provider<FeatureCatalogDelegate> featureCatalogDelegate, Provider<SubscriptionDelegate> subscriptionDelegate) {
        return new LirRegistrationFormPresenter_Factory(navigator, manager, context, schedulers, nodeRepository, handler, localeWrapper, startFlow, featureCatalogDelegate, subscriptionDelegate);
    }

    /**
     * Resolves the providers in argument order, from navigator through subscriptionDelegate. No
     * instance is cached, so two calls return two distinct presenters.
     */
    @Override
    public Object get() {
        return new LirRegistrationFormPresenter(this.navigator.get(), this.manager.get(), this.context.get(), this.schedulers.get(), this.nodeRepository.get(), this.handler.get(), this.localeWrapper.get(), this.startFlow.get(), this.featureCatalogDelegate.get(), this.subscriptionDelegate.get());
    }
}
