/*
 * Builds PartnerSubscriptionOptPromptPresenter for the dependency injection graph. Each get call
 * pulls a value from each of the four providers and passes them to the presenter's constructor.
 * The order is status helper, tiles delegate, archetype delegate, then subscription manager. The
 * members injector then runs on the new instance before it is returned. create is a static
 * shortcut to the constructor, so wiring code can obtain the factory without calling new.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tiles.TilesDelegate;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PartnerSubscriptionOptPromptPresenter_Factory implements Factory<PartnerSubscriptionOptPromptPresenter> {
    /**
     * Applied after construction, so any field or method injection on the presenter happens on top
     * of the constructor arguments.
     */
    private final MembersInjector<PartnerSubscriptionOptPromptPresenter> membersInjector;

    private final Provider<RetrievePartnerSubscriptionStatusHelper> retrieveHelperProvider;

    private final Provider<TilesDelegate> tilesDelegateProvider;

    private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

    private final Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider;

    public PartnerSubscriptionOptPromptPresenter_Factory(MembersInjector<PartnerSubscriptionOptPromptPresenter> membersInjector, Provider<RetrievePartnerSubscriptionStatusHelper> retrieveHelperProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider) {
        this.membersInjector = membersInjector;
        this.retrieveHelperProvider = retrieveHelperProvider;
        this.tilesDelegateProvider = tilesDelegateProvider;
        this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
        this.partnerSubscriptionManagerProvider = partnerSubscriptionManagerProvider;
    }

    @Override
    public PartnerSubscriptionOptPromptPresenter get() {
        // The providers are queried on every call, so whether the dependencies are shared between
        // presenters depends on how those providers are scoped, not on this factory.
        return MembersInjectors.injectMembers(membersInjector, new PartnerSubscriptionOptPromptPresenter(retrieveHelperProvider.get(), tilesDelegateProvider.get(), productArchetypeDelegateProvider.get(), partnerSubscriptionManagerProvider.get()));
    }

    public static Factory<PartnerSubscriptionOptPromptPresenter> create(MembersInjector<PartnerSubscriptionOptPromptPresenter> membersInjector, Provider<RetrievePartnerSubscriptionStatusHelper> retrieveHelperProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<PartnerSubscriptionManager> partnerSubscriptionManagerProvider) {
        return new PartnerSubscriptionOptPromptPresenter_Factory(membersInjector, retrieveHelperProvider, tilesDelegateProvider, productArchetypeDelegateProvider, partnerSubscriptionManagerProvider);
    }
}
