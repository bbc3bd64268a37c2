/*
 * Assembles a ShippingAddressOptInManager from ten injected providers, one for each constructor
 * argument. The constructor only stores the providers, and nothing is resolved until get() runs.
 * get() then asks each provider for its value in field order and passes the ten results straight
 * to the manager's constructor. Each call to get() builds a new manager, though any single
 * provider may still hand back a shared instance.
 */
package com.garnoto.tile.batteryoptin;

import android.content.SharedPreferences;

import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.replacements.ReplacementsManager;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.shipping.address.ShippingAddressApi;
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider;
import com.pelsaza.core.shipping.address.ShippingAddressVerifier;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() is declared to return Object and callers receive the
 * manager without any generic type check.
 */
public final class ShippingAddressOptInManager_Factory implements Provider {
   public final Provider<ShippingAddressCountriesDataProvider> countriesDataProviderProvider;
   public final Provider<ShippingAddressApi> shippingAddressApiProvider;
   public final Provider<ShippingAddressVerifier> shippingAddressVerifierProvider;
   /**
    * Supplies the TileClock that becomes the manager's fourth constructor argument, where it is
    * named dateProvider.
    */
   public final Provider<TileClock> dateProviderProvider;
   public final Provider<TileSchedulers> tileSchedulersProvider;
   public final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;
   public final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
   public final Provider<ReplacementsManager> replacementsManagerProvider;
   public final Provider<SharedPreferences> sharedPreferencesProvider;
   public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

   /**
    * Stores each provider without calling it, so creating this factory triggers no dependency
    * lookups; a provider that fails only fails later, inside get().
    */
   public ShippingAddressOptInManager_Factory(Provider<ShippingAddressCountriesDataProvider> countriesDataProviderProvider, Provider<ShippingAddressApi> shippingAddressApiProvider, Provider<ShippingAddressVerifier> shippingAddressVerifierProvider, Provider<TileClock> dateProviderProvider, Provider<TileSchedulers> tileSchedulersProvider, Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<ReplacementsManager> replacementsManagerProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider) {
      this.countriesDataProviderProvider = countriesDataProviderProvider;
      this.shippingAddressApiProvider = shippingAddressApiProvider;
      this.shippingAddressVerifierProvider = shippingAddressVerifierProvider;
      this.dateProviderProvider = dateProviderProvider;
      this.tileSchedulersProvider = tileSchedulersProvider;
      this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
      this.subscriptionDelegateProvider = subscriptionDelegateProvider;
      this.replacementsManagerProvider = replacementsManagerProvider;
      this.sharedPreferencesProvider = sharedPreferencesProvider;
      this.authenticationDelegateProvider = authenticationDelegateProvider;
   }

   /**
    * Resolves all ten dependencies eagerly, with one provider call each, before the manager is
    * constructed; if any provider throws, no manager is built and the providers after it in the
    * list are never called.
    */
   @Override
   public Object get() {
      ShippingAddressCountriesDataProvider countriesDataProvider = this.countriesDataProviderProvider.get();
      ShippingAddressApi shippingAddressApi = this.shippingAddressApiProvider.get();
      ShippingAddressVerifier shippingAddressVerifier = this.shippingAddressVerifierProvider.get();
      TileClock dateProvider = this.dateProviderProvider.get();
      TileSchedulers tileSchedulers = this.tileSchedulersProvider.get();
      JapanUxFeatureManager japanUxFeatureManager = this.japanUxFeatureManagerProvider.get();
      SubscriptionDelegate subscriptionDelegate = this.subscriptionDelegateProvider.get();
      ReplacementsManager replacementsManager = this.replacementsManagerProvider.get();
      SharedPreferences sharedPreferences = this.sharedPreferencesProvider.get();
      AuthenticationDelegate authenticationDelegate = this.authenticationDelegateProvider.get();
      // Arguments follow the manager constructor's positional order; for example,
      // SharedPreferences is ninth and AuthenticationDelegate is tenth.
      return new ShippingAddressOptInManager(countriesDataProvider, shippingAddressApi, shippingAddressVerifier, dateProvider, tileSchedulers, japanUxFeatureManager, subscriptionDelegate, replacementsManager, sharedPreferences, authenticationDelegate);
   }
}
