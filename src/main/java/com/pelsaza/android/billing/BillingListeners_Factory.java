/*
 * Creates BillingListeners for Dagger. The factory itself is one shared instance, but each get
 * call returns a new BillingListeners.
 */
package com.pelsaza.android.billing;

import dagger.internal.Factory;

public final class BillingListeners_Factory implements Factory<BillingListeners> {
  @Override
  public BillingListeners get() {
    return newInstance();
  }

  public static BillingListeners_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static BillingListeners newInstance() {
    return new BillingListeners();
  }

  /**
   * The holder class is not initialized until create first touches it, and only then is INSTANCE
   * built.
   */
  public static final class InstanceHolder {
    public static final BillingListeners_Factory INSTANCE = new BillingListeners_Factory();

    public static BillingListeners_Factory getInstance() {
      return INSTANCE;
    }
  }
}
