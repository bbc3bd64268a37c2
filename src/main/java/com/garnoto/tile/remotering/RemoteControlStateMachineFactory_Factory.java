/*
 * Creates RemoteControlStateMachineFactory instances from nine providers. create or the
 * constructor stores the providers, and each get call pulls one value from every provider and
 * passes them to the factory's constructor in matching order. Nothing is cached, so repeated get
 * calls yield separate factory objects whose dependencies are shared only as far as the providers
 * return the same objects.
 */
package com.garnoto.tile.remotering;

import android.content.Context;

import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements the dagger Factory interface so that callers can ask it for a
 * RemoteControlStateMachineFactory on demand.
 */
public final class RemoteControlStateMachineFactory_Factory implements Factory<RemoteControlStateMachineFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  /**
   * Despite its name, this field is a Provider of DateProvider, and get unwraps it once per call
   * like the others.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get runs.
   */
  public RemoteControlStateMachineFactory_Factory(Provider<Context> contextProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<MqttDelegate> mqttDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<DateProvider> dateProvider, Provider<TilesListeners> tilesListenersProvider) {
    this.contextProvider = contextProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.dateProvider = dateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  @Override
  public RemoteControlStateMachineFactory get() {  
    // Provider values are passed in the constructor's parameter order. Since each parameter has a
    // distinct type, a misordering would fail to compile rather than silently swap dependencies.
    return new RemoteControlStateMachineFactory(contextProvider.get(), tileEventAnalyticsDelegateProvider.get(), tilesDelegateProvider.get(), mqttDelegateProvider.get(), persistenceDelegateProvider.get(), authenticationDelegateProvider.get(), tileAppDelegateProvider.get(), dateProvider.get(), tilesListenersProvider.get());  }

  /**
   * Static helper equivalent to calling the constructor with the same nine providers.
   */
  public static Factory<RemoteControlStateMachineFactory> create(Provider<Context> contextProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<MqttDelegate> mqttDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<DateProvider> dateProvider, Provider<TilesListeners> tilesListenersProvider) {
    return new RemoteControlStateMachineFactory_Factory(contextProvider, tileEventAnalyticsDelegateProvider, tilesDelegateProvider, mqttDelegateProvider, persistenceDelegateProvider, authenticationDelegateProvider, tileAppDelegateProvider, dateProvider, tilesListenersProvider);
  }
}
