/*
 * Dagger factory for BillingListeners. Each get() constructs a fresh BillingListeners and passes
 * it through MembersInjectors.injectMembers with the stored members injector, then returns the
 * result. create() only wraps the injector in a new factory.
 */
package com.garnoto.tile.billing;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BillingListeners_Factory implements Factory<BillingListeners> {
  private final MembersInjector<BillingListeners> billingListenersMembersInjector;

  public BillingListeners_Factory(MembersInjector<BillingListeners> billingListenersMembersInjector) {
    this.billingListenersMembersInjector = billingListenersMembersInjector;
  }

  @Override
  public BillingListeners get() {
    return MembersInjectors.injectMembers(billingListenersMembersInjector, new BillingListeners());
  }

  public static Factory<BillingListeners> create(
      MembersInjector<BillingListeners> billingListenersMembersInjector) {
    return new BillingListeners_Factory(billingListenersMembersInjector);
  }
}
