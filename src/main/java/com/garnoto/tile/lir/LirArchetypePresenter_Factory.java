/*
 * Creates a LirArchetypePresenter from a navigator, a LirManager, a StartFlow and the
 * feature-catalog and subscription delegates. The five providers are captured at construction and
 * asked for values only inside get(), which returns a new presenter on each call. create is a
 * static alias for the constructor.
 */
package com.garnoto.tile.lir;

import com.garnoto.tile.subscription.FeatureCatalogDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import javax.inject.Provider;

public final class LirArchetypePresenter_Factory implements Provider {

    public final Provider<LirNavigator> navigatorProvider;
    public final Provider<LirManager> managerProvider;
    public final Provider<StartFlow> flowProvider;
    public final Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider;
    public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

    public LirArchetypePresenter_Factory(Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider, Provider<StartFlow> flowProvider, Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        this.navigatorProvider = navigatorProvider;
        this.managerProvider = managerProvider;
        this.flowProvider = flowProvider;
        this.featureCatalogDelegateProvider = featureCatalogDelegateProvider;
        this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    }

    /**
     * Same as the constructor, with the providers in the same order.
     */
    public static LirArchetypePresenter_Factory create(Provider<LirNavigator> navigatorProvider, Provider<LirManager> managerProvider, Provider<StartFlow> flowProvider, Provider<FeatureCatalogDelegate> featureCatalogDelegateProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider) {
        return new LirArchetypePresenter_Factory(navigatorProvider, managerProvider, flowProvider, featureCatalogDelegateProvider, subscriptionDelegateProvider);
    }

    @Override
    public Object get() {
        // Each call yields a distinct presenter; the five providers are asked left to right, and a
        // failure in any one leaves the later ones uncalled.
        return new LirArchetypePresenter(navigatorProvider.get(), managerProvider.get(), flowProvider.get(), featureCatalogDelegateProvider.get(), subscriptionDelegateProvider.get());
    }
}
