/*
 * Supplies ContactSupportBySmsFeatureManager objects to dagger. Unlike the other feature factories
 * here, it also takes a SubscriptionFeatureManager provider. Each get pulls all three providers in
 * constructor order, builds a new manager and then applies member injection. The constructor
 * registers the defaults before the subscription manager is stored.
 */
package com.garnoto.tile.featureflags;

import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportBySmsFeatureManager_Factory implements Factory<ContactSupportBySmsFeatureManager> {
  private final MembersInjector<ContactSupportBySmsFeatureManager> membersInjector;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider;

  /**
   * Resolved once per newInstance call, giving the manager the subscription flag that
   * isSmsSupportAvailable consults.
   */
  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;

  public ContactSupportBySmsFeatureManager_Factory(
      MembersInjector<ContactSupportBySmsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.defaultFeatureFlagDataStoreProvider = defaultFeatureFlagDataStoreProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
  }

  @Override
  public ContactSupportBySmsFeatureManager get() {
    return newInstance();
  }

  public ContactSupportBySmsFeatureManager newInstance() {
    // Arguments are evaluated left to right, matching the package-private constructor's order:
    // flag manager, default data store, subscription manager.
    ContactSupportBySmsFeatureManager instance = new ContactSupportBySmsFeatureManager(
            featureFlagManagerProvider.get(),
            defaultFeatureFlagDataStoreProvider.get(),
            subscriptionFeatureManagerProvider.get());
    // Member injection follows construction, so any injected fields are unset while the superclass
    // registers defaults.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ContactSupportBySmsFeatureManager> create(
      MembersInjector<ContactSupportBySmsFeatureManager> membersInjector,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<DefaultFeatureFlagDataStore> defaultFeatureFlagDataStoreProvider,
      Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider) {
    // Only stores the four arguments; nothing is resolved until get.
    return new ContactSupportBySmsFeatureManager_Factory(
        membersInjector,
        featureFlagManagerProvider,
        defaultFeatureFlagDataStoreProvider,
        subscriptionFeatureManagerProvider);
  }
}
