/*
 * Dagger factory that builds a new subscription manager on each get() from the concrete API
 * implementation and the authentication delegate, with no member injection.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSubscriptionManager_Factory implements Factory<PartnerSubscriptionManager> {
  private final Provider<PartnerSubscriptionApiImpl> apiProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public PartnerSubscriptionManager_Factory(
      Provider<PartnerSubscriptionApiImpl> apiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.apiProvider = apiProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public PartnerSubscriptionManager get() {
    // The provider supplies the concrete API class, which matches the manager's constructor
    // parameter rather than the interface.
    return new PartnerSubscriptionManager(
        apiProvider.get(), authenticationDelegateProvider.get());
  }

  /**
   * Static creator that passes the providers through unchanged.
   */
  public static Factory<PartnerSubscriptionManager> create(
      Provider<PartnerSubscriptionApiImpl> apiProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new PartnerSubscriptionManager_Factory(apiProvider, authenticationDelegateProvider);
  }
}
