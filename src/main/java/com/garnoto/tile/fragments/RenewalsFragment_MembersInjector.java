/*
 * Dagger members injector for RenewalsFragment. It keeps one provider per injected field, and on
 * each injectMembers call it asks every provider for a value and writes it into the fragment's
 * package-visible fields. Whether the fragment gets shared or fresh instances depends on each
 * provider's own scoping.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.DateProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RenewalsFragment_MembersInjector
    implements MembersInjector<RenewalsFragment> {
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<TileBleClient> bleClientProvider;

  public RenewalsFragment_MembersInjector(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileBleClient> bleClientProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later on get.
    assert appPoliciesDelegateProvider != null;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    assert dateProvider != null;
    this.dateProvider = dateProvider;
    assert bleClientProvider != null;
    this.bleClientProvider = bleClientProvider;
  }

  public static MembersInjector<RenewalsFragment> create(
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<TileBleClient> bleClientProvider) {
    return new RenewalsFragment_MembersInjector(
        appPoliciesDelegateProvider, dateProvider, bleClientProvider);
  }

  @Override
  public void injectMembers(RenewalsFragment instance) {
    // A null fragment is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.dateProvider = dateProvider.get();
    instance.bleClient = bleClientProvider.get();
  }
}
