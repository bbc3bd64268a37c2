/*
 * Supplies TileTipStateManager instances by asking each of seventeen providers for a value and
 * passing the values, in field order, to ActivityModule.provideTileTipStateManager. The public
 * constructor and the static create method only record the module and the providers, so nothing is
 * resolved until a value is requested. Both get and createTileTipStateManager follow the same
 * path, which means every request re-reads all providers at call time. The field list mirrors the
 * module method's parameter list, and that match is what keeps each argument in its slot.
 */
package com.garnoto.tile.di.modules;

import android.content.Context;

import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXHeimdall;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXManager;
import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.location.state.LocationConnectionChangedListener;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.managers.TileTipStateManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.BoseBatteryDrainTipShownToggle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityModule_ProvideTileTipStateManagerFactory implements Factory<TileTipStateManager> {
  /**
   * Module instance that does the real construction; this class only gathers arguments for it.
   */
  private final ActivityModule activityModule;
  /**
   * Context handed to the module as its first argument; like every provider here it is read only
   * when a manager is built.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  /**
   * Unqualified String binding, passed through untouched as the third argument; its meaning is set
   * by the module method, not here.
   */
  private final Provider<String> stringProvider;

  private final Provider<DateProvider> dateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * The two connection-listener providers differ only in their listener type argument, so their
   * order in the constructor and in the module call must stay aligned.
   */
  private final Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionChangedListenerProvider;

  private final Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionChangedListenerProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  private final Provider<TileLocationListeners> tileLocationListenersProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider;

  /**
   * The three left-home providers are the last arguments of the module call and keep that trailing
   * position in both the constructor and create.
   */
  private final Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider;

  private final Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider;

  private final Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider;

  /**
   * Stores references only; no provider is called here, so creating the factory builds none of the
   * seventeen dependencies and cannot fail on them.
   */
  public ActivityModule_ProvideTileTipStateManagerFactory(ActivityModule activityModule, Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<String> stringProvider, Provider<DateProvider> dateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionChangedListenerProvider, Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionChangedListenerProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider,  Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider, Provider<LocationPersistor> locationPersistorProvider, Provider<TileLocationListeners> tileLocationListenersProvider, Provider<TilesListeners> tilesListenersProvider, Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider, Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider, Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider, Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider) {
    this.activityModule = activityModule;
    this.contextProvider = contextProvider;

    this.tilesDelegateProvider = tilesDelegateProvider;

    this.stringProvider = stringProvider;

    this.dateProvider = dateProvider;

    this.authenticationDelegateProvider = authenticationDelegateProvider;

    this.bleConnectionChangedListenerProvider = bleConnectionChangedListenerProvider;

    this.locationConnectionChangedListenerProvider = locationConnectionChangedListenerProvider;

    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;

    this.persistenceDelegateProvider = persistenceDelegateProvider;

    this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;

    this.locationPersistorProvider = locationPersistorProvider;

    this.tileLocationListenersProvider = tileLocationListenersProvider;

    this.tilesListenersProvider = tilesListenersProvider;

    this.boseBatteryDrainTipShownToggleProvider = boseBatteryDrainTipShownToggleProvider;

    this.leftHomeWithoutXEligibleTileProvider = leftHomeWithoutXEligibleTileProvider;

    this.leftHomeWithoutXManagerProvider = leftHomeWithoutXManagerProvider;

    this.leftHomeWithoutXHeimdallProvider = leftHomeWithoutXHeimdallProvider;
  }

  /**
   * Meets the Factory contract by delegating; nothing is cached, so each call goes through the
   * module method again with freshly requested provider values.
   */
  @Override
  public TileTipStateManager get() {
    return createTileTipStateManager();
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order and an
   * exception from any of them stops the call before the module runs. The module's result is
   * returned as is: unlike the ApiModule factories in this package, no null check wraps it, so a
   * null would reach the caller.
   */
  public TileTipStateManager createTileTipStateManager() {
    return activityModule.provideTileTipStateManager(contextProvider.get(), tilesDelegateProvider.get(), stringProvider.get(), dateProvider.get(), authenticationDelegateProvider.get(), bleConnectionChangedListenerProvider.get(), locationConnectionChangedListenerProvider.get(), productArchetypeDelegateProvider.get(), persistenceDelegateProvider.get(), remoteControlStateMachineManagerProvider.get(), locationPersistorProvider.get(), tileLocationListenersProvider.get(), tilesListenersProvider.get(), boseBatteryDrainTipShownToggleProvider.get(), leftHomeWithoutXEligibleTileProvider.get(), leftHomeWithoutXManagerProvider.get(), leftHomeWithoutXHeimdallProvider.get());
  }

  /**
   * Static alternative to the constructor with an identical parameter list; it forwards every
   * argument unchanged and returns the instance typed as Factory.
   */
  public static Factory<TileTipStateManager> create(ActivityModule activityModule, Provider<Context> contextProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<String> stringProvider, Provider<DateProvider> dateProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionChangedListenerProvider, Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionChangedListenerProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider,  Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider, Provider<LocationPersistor> locationPersistorProvider, Provider<TileLocationListeners> tileLocationListenersProvider, Provider<TilesListeners> tilesListenersProvider, Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider, Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider, Provider<LeftHomeWithoutXManager> leftHomeWithoutXManagerProvider, Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider) {
    return new ActivityModule_ProvideTileTipStateManagerFactory(activityModule, contextProvider, tilesDelegateProvider, stringProvider, dateProvider, authenticationDelegateProvider, bleConnectionChangedListenerProvider, locationConnectionChangedListenerProvider, productArchetypeDelegateProvider, persistenceDelegateProvider, remoteControlStateMachineManagerProvider, locationPersistorProvider, tileLocationListenersProvider, tilesListenersProvider, boseBatteryDrainTipShownToggleProvider, leftHomeWithoutXEligibleTileProvider, leftHomeWithoutXManagerProvider, leftHomeWithoutXHeimdallProvider);
  }
}
