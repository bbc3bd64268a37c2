/*
 * Creates a new SubscriptionListeners on every call; get and newInstance take no inputs.
 */
package com.garnoto.tile.subscription;

import javax.inject.Provider;

public final class SubscriptionListeners_Factory implements Provider<SubscriptionListeners> {
  @Override
  public SubscriptionListeners get() {
    return newInstance();
  }

  public static SubscriptionListeners newInstance() {
    return new SubscriptionListeners();
  }
}
