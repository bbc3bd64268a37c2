/*
 * Dagger factory for the subscription API. Each get() builds a new instance from the current
 * network and authentication delegates, with no member injection step.
 */
package com.garnoto.tile.partnersubscription;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PartnerSubscriptionApiImpl_Factory implements Factory<PartnerSubscriptionApiImpl> {
  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  public PartnerSubscriptionApiImpl_Factory(
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    this.networkDelegateProvider = networkDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
  }

  @Override
  public PartnerSubscriptionApiImpl get() {
    // Unlike the feature manager factory, this factory holds no members injector, so construction
    // is the only setup.
    return new PartnerSubscriptionApiImpl(
        networkDelegateProvider.get(), authenticationDelegateProvider.get());
  }

  /**
   * Static creator that only wraps the two providers.
   */
  public static Factory<PartnerSubscriptionApiImpl> create(
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider) {
    return new PartnerSubscriptionApiImpl_Factory(networkDelegateProvider, authenticationDelegateProvider);
  }
}
