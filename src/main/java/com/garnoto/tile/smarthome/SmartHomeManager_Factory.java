/*
 * Supplies a new SmartHomeManager on every get() call by asking each of its three providers for
 * one value and passing them to the constructor. Whether the manager receives shared or fresh
 * dependencies depends only on the providers handed to this factory. The factory itself stores the
 * providers and keeps no other state.
 */
package com.garnoto.tile.smarthome;

import com.garnoto.tile.smarthome.api.OauthStatusApi;
import com.garnoto.tile.smarthome.model.SmartHomeFactory;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class SmartHomeManager_Factory implements Provider {
  public final Provider<SmartHomeFactory> smartHomeFactoryProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<OauthStatusApi> oauthStatusApiProvider;

  public SmartHomeManager_Factory(
      Provider<SmartHomeFactory> smartHomeFactoryProvider,
      Provider<TileSchedulers> tileSchedulersProvider,
      Provider<OauthStatusApi> oauthStatusApiProvider) {
    this.smartHomeFactoryProvider = smartHomeFactoryProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.oauthStatusApiProvider = oauthStatusApiProvider;
  }

  @Override
  public Object get() {
    // Values are pulled in constructor-argument order: smart-home factory, schedulers, then the
    // OAuth status API. Because the class uses a raw Provider, callers receive Object and must
    // cast.
    return new SmartHomeManager(
        smartHomeFactoryProvider.get(),
        tileSchedulersProvider.get(),
        oauthStatusApiProvider.get());
  }
}
