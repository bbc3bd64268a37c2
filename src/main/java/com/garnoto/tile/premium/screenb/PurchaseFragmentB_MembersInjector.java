/*
 * Sets the purchaseAdapter field on PurchaseFragmentB. injectMembers gets one adapter from the
 * provider per call and passes it to the static setter, which casts it to PurchaseAdapterB.
 */
package com.garnoto.tile.premium.screenb;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseFragmentB_MembersInjector implements MembersInjector<PurchaseFragmentB> {
  private final Provider<PurchaseAdapterB> purchaseAdapterProvider;

  public PurchaseFragmentB_MembersInjector(Provider<PurchaseAdapterB> purchaseAdapterProvider) {
    this.purchaseAdapterProvider = purchaseAdapterProvider;
  }

  @Override
  public void injectMembers(PurchaseFragmentB instance) {
    // Each call asks the provider again, so the adapter instance depends on the provider's scope.
    injectAdapter(instance, purchaseAdapterProvider.get());
  }

  // The parameter is typed as Object. A value of any type other than PurchaseAdapterB fails the
  // cast with ClassCastException.
  public static void injectAdapter(PurchaseFragmentB instance, Object adapter) {
    instance.purchaseAdapter = (PurchaseAdapterB) adapter;
  }

  // The graph's name for the adapter setter.
  public static void injectB(PurchaseFragmentB instance, Object adapter) {
    injectAdapter(instance, adapter);
  }
}
