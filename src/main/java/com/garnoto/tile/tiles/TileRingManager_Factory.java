/*
 * Assembles a TileRingManager from fourteen injected providers. The constructor only stores the
 * providers. get() resolves eleven of them right away and passes the other three as lazy handles,
 * in the positional order the TileRingManager constructor expects. Each get() call yields a new
 * manager with its own lazy handles, so one shared manager only exists if the binding using this
 * factory is scoped.
 */
package com.garnoto.tile.tiles;

import android.os.Handler;

import com.garnoto.tile.ble.trigger.TileTriggerManager;
import com.garnoto.tile.managers.RingNotifier;
import com.garnoto.tile.managers.RingTileHelper;
import com.garnoto.tile.pubsub.mqtt.MqttDelegate;
import com.garnoto.tile.remotering.RemoteRingCmdHelper;
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.android.time.TileClock;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class TileRingManager_Factory implements Provider {
  public final Provider<NodeCache> nodeCacheProvider;

  public final Provider<Handler> handlerProvider;

  /**
   * Supplies the TileClock that is passed as the manager's third constructor argument, despite the
   * provider's name.
   */
  public final Provider<TileClock> dateProviderProvider;

  public final Provider<MqttDelegate> mqttDelegateProvider;

  public final Provider<RemoteRingCmdHelper> remoteRingCmdHelperProvider;

  /**
   * This factory never calls get() on this provider. It is handed to DoubleCheck.lazy, so the
   * first call comes from inside the manager.
   */
  public final Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider;

  public final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * NonConnectableTileHelper_Factory can supply this type. That factory creates a new helper on
   * each get(), unless the binding adds a scope.
   */
  public final Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider;

  public final Provider<TileTriggerManager> tileTriggerManagerProvider;

  public final Provider<TilesListeners> tilesListenersProvider;

  public final Provider<TileDeviceCache> tileDeviceCacheProvider;

  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Like the subscription manager provider, this one is only wrapped and never resolved by this
   * factory.
   */
  public final Provider<RingNotifier> ringNotifierProvider;

  public final Provider<RingTileHelper> ringTileHelperProvider;

  /**
   * Calls none of the providers, so constructing the factory cannot fail because of a dependency.
   * Any such failure shows up in get(), or later for the three lazy ones.
   */
  public TileRingManager_Factory(
      Provider<NodeCache> nodeCacheProvider,
      Provider<Handler> handlerProvider,
      Provider<TileClock> dateProviderProvider,
      Provider<MqttDelegate> mqttDelegateProvider,
      Provider<RemoteRingCmdHelper> remoteRingCmdHelperProvider,
      Provider<RemoteRingSubscriptionManager> remoteRingSubscriptionManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<NonConnectableTileHelper> nonConnectableTileHelperProvider,
      Provider<TileTriggerManager> tileTriggerManagerProvider,
      Provider<TilesListeners> tilesListenersProvider,
      Provider<TileDeviceCache> tileDeviceCacheProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<RingNotifier> ringNotifierProvider,
      Provider<RingTileHelper> ringTileHelperProvider) {
    this.nodeCacheProvider = nodeCacheProvider;
    this.handlerProvider = handlerProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
    this.remoteRingCmdHelperProvider = remoteRingCmdHelperProvider;
    this.remoteRingSubscriptionManagerProvider = remoteRingSubscriptionManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.nonConnectableTileHelperProvider = nonConnectableTileHelperProvider;
    this.tileTriggerManagerProvider = tileTriggerManagerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.tileDeviceCacheProvider = tileDeviceCacheProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.ringNotifierProvider = ringNotifierProvider;
    this.ringTileHelperProvider = ringTileHelperProvider;
  }

  @Override
  public Object get() {
    // Arguments are passed in the TileRingManager constructor's positional order, so keep this
    // list and the constructor in step when either changes. The subscription manager, the ring
    // notifier and the ring helper are wrapped in DoubleCheck.lazy. Each is built only on the
    // manager's first Lazy.get(), then cached for that manager, so any failure building it shows
    // up on first use rather than here.
    return new TileRingManager(
        nodeCacheProvider.get(),
        handlerProvider.get(),
        dateProviderProvider.get(),
        mqttDelegateProvider.get(),
        remoteRingCmdHelperProvider.get(),
        DoubleCheck.lazy(remoteRingSubscriptionManagerProvider),
        authenticationDelegateProvider.get(),
        nonConnectableTileHelperProvider.get(),
        tileTriggerManagerProvider.get(),
        tilesListenersProvider.get(),
        tileDeviceCacheProvider.get(),
        persistenceDelegateProvider.get(),
        DoubleCheck.lazy(ringNotifierProvider),
        DoubleCheck.lazy(ringTileHelperProvider));
  }
}
