/*
 * Builds the feature manager for dependency injection. newInstance first constructs the object
 * from four providers, then passes it through the members injector before returning it. Because of
 * this order, any field injection sees an object whose constructor has already run. The manager's
 * constructor is package-private, so it has to be called from inside this package.
 */
package com.garnoto.tile.lefthomewithoutx;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.featureflags.datastore.FeatureFlagUpdater;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeftHomeWithoutXFeatureManager_Factory implements Factory<LeftHomeWithoutXFeatureManager> {
    /**
     * Applied to each new instance after construction, to fill members that the constructor
     * arguments do not cover.
     */
    private final MembersInjector<LeftHomeWithoutXFeatureManager> membersInjector;

    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

    private final Provider<FeatureFlagUpdater> updaterProvider;

    private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

    /**
     * Stores the five providers without calling them; nothing is fetched until newInstance runs.
     */
    public LeftHomeWithoutXFeatureManager_Factory(MembersInjector<LeftHomeWithoutXFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<FeatureFlagUpdater> updaterProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
        this.membersInjector = membersInjector;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.updaterProvider = updaterProvider;
        this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    }

    @Override public LeftHomeWithoutXFeatureManager get() {
        return newInstance();
    }

    public LeftHomeWithoutXFeatureManager newInstance() {
        // The constructed manager goes through injectMembers, and the result of that call is what
        // get and newInstance return.
        return MembersInjectors.injectMembers(membersInjector, new LeftHomeWithoutXFeatureManager(featureFlagManagerProvider.get(), dataStoreProvider.get(), updaterProvider.get(), subscriptionFeatureManagerProvider.get()));
    }

    /**
     * Static entry point taking all five dependencies; each Provider is asked once per newInstance
     * call.
     */
    public static Factory<LeftHomeWithoutXFeatureManager> create(MembersInjector<LeftHomeWithoutXFeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider, Provider<FeatureFlagUpdater> updaterProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
        return new LeftHomeWithoutXFeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider, updaterProvider, subscriptionFeatureManagerProvider);
    }
}
