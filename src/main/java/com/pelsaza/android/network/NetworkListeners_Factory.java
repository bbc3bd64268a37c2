/*
 * Hands out a new NetworkListeners on each get(); InstanceHolder keeps a single shared factory,
 * created on first use of that holder.
 */
package com.pelsaza.android.network;

import javax.inject.Provider;

public final class NetworkListeners_Factory implements Provider<NetworkListeners> {
  @Override
  public NetworkListeners get() {
    return new NetworkListeners();
  }

  public static final class InstanceHolder {
    public static final NetworkListeners_Factory INSTANCE = new NetworkListeners_Factory();
  }
}
