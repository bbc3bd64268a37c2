/*
 * Fills the injected fields of a SinglePhoneTileFragment from nineteen providers given at
 * construction. These include fields the fragment inherits as well as its own. create is a static
 * factory taking the same parameters in the same order as the constructor. injectMembers calls
 * get() on each provider in turn and assigns the result, with the tiles-listeners provider used
 * twice. SinglePhoneTileFragment runs this injection at the start of onCreateView and reads
 * several of these fields right after to build its managers.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SinglePhoneTileFragment_MembersInjector
  implements MembersInjector<SinglePhoneTileFragment>
{
  /**
   * Each provider field is written only in the constructor and read only in injectMembers.
   */
  private final Provider<AppRaterDelegate> appRaterDelegateProvider;
  /**
   * Unlike its neighbours, this field has no Provider suffix. It still holds the provider that
   * fills the fragment's dateProvider field.
   */
  private final Provider<DateProvider> dateProvider;
  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;
  private final Provider<GeoUtils> geoUtilsProvider;
  private final Provider<GeocoderDelegate> geocoderDelegateProvider;
  /**
   * Supplies an android.os.Handler, separate from the SynchronousHandler provider. The fragment
   * passes this handler into both managers it builds.
   */
  private final Provider<Handler> handlerProvider;
  private final Provider<LocationPersistor> locationPersistorProvider;
  private final Provider<MqttDelegate> mqttDelegateProvider;
  private final Provider<MqttFeatureManager> mqttFeatureManagerProvider;
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;
  private final Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider;
  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;
  private final Provider<SynchronousHandler> synchronousHandlerProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<TileIconHelper> tileIconHelperProvider;
  private final Provider<TileLocationListeners> tileLocationListenersProvider;
  private final Provider<TilesListeners> tilesListenersProvider;
  private final Provider<VolumeControlFeatureManager> volumeControlFeatureManagerProvider;
  
  /**
   * Parameters come in the same order that injectMembers assigns fields, not the alphabetical
   * order of the field declarations. Every parameter has a distinct Provider type, so a call that
   * swaps any two fails to compile.
   */
  public SinglePhoneTileFragment_MembersInjector(Provider<SynchronousHandler> paramProvider, Provider<RemoteControlStateMachineManager> paramProvider1, Provider<VolumeControlFeatureManager> paramProvider2, Provider<TileIconHelper> paramProvider3, Provider<PicassoDiskBacked> paramProvider4, Provider<LocationPersistor> paramProvider5, Provider<GeoUtils> paramProvider6, Provider<MqttFeatureManager> paramProvider7, Provider<MqttDelegate> paramProvider8, Provider<GeocoderDelegate> paramProvider9, Provider<DefaultAssetDelegate> paramProvider10, Provider<DateProvider> paramProvider11, Provider<PersistenceDelegate> paramProvider12, Provider<TilesListeners> paramProvider13, Provider<SubscriptionFeatureManager> paramProvider14, Provider<TileEventAnalyticsDelegate> paramProvider15, Provider<Handler> paramProvider16, Provider<AppRaterDelegate> paramProvider17, Provider<TileLocationListeners> paramProvider18)
  {
    this.synchronousHandlerProvider = paramProvider;
    this.remoteControlStateMachineManagerProvider = paramProvider1;
    this.volumeControlFeatureManagerProvider = paramProvider2;
    this.tileIconHelperProvider = paramProvider3;
    this.picassoDiskBackedProvider = paramProvider4;
    this.locationPersistorProvider = paramProvider5;
    this.geoUtilsProvider = paramProvider6;
    this.mqttFeatureManagerProvider = paramProvider7;
    this.mqttDelegateProvider = paramProvider8;
    this.geocoderDelegateProvider = paramProvider9;
    this.defaultAssetDelegateProvider = paramProvider10;
    this.dateProvider = paramProvider11;
    this.persistenceDelegateProvider = paramProvider12;
    this.tilesListenersProvider = paramProvider13;
    this.subscriptionFeatureManagerProvider = paramProvider14;
    this.tileEventAnalyticsDelegateProvider = paramProvider15;
    this.handlerProvider = paramProvider16;
    this.appRaterDelegateProvider = paramProvider17;
    this.tileLocationListenersProvider = paramProvider18;
  }
  
  /**
   * Does exactly what the constructor does and adds no checks of its own.
   */
  public static MembersInjector<SinglePhoneTileFragment> create(Provider<SynchronousHandler> paramProvider, Provider<RemoteControlStateMachineManager> paramProvider1, Provider<VolumeControlFeatureManager> paramProvider2, Provider<TileIconHelper> paramProvider3, Provider<PicassoDiskBacked> paramProvider4, Provider<LocationPersistor> paramProvider5, Provider<GeoUtils> paramProvider6, Provider<MqttFeatureManager> paramProvider7, Provider<MqttDelegate> paramProvider8, Provider<GeocoderDelegate> paramProvider9, Provider<DefaultAssetDelegate> paramProvider10, Provider<DateProvider> paramProvider11, Provider<PersistenceDelegate> paramProvider12, Provider<TilesListeners> paramProvider13, Provider<SubscriptionFeatureManager> paramProvider14, Provider<TileEventAnalyticsDelegate> paramProvider15, Provider<Handler> paramProvider16, Provider<AppRaterDelegate> paramProvider17, Provider<TileLocationListeners> paramProvider18)
  {
    return new SinglePhoneTileFragment_MembersInjector(paramProvider, paramProvider1, paramProvider2, paramProvider3, paramProvider4, paramProvider5, paramProvider6, paramProvider7, paramProvider8, paramProvider9, paramProvider10, paramProvider11, paramProvider12, paramProvider13, paramProvider14, paramProvider15, paramProvider16, paramProvider17, paramProvider18);
  }
  
  /**
   * A null target throws before any provider is queried.
   */
  public void injectMembers(SinglePhoneTileFragment paramSinglePhoneTileFragment)
  {
    if (paramSinglePhoneTileFragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    paramSinglePhoneTileFragment.synchronousHandler = this.synchronousHandlerProvider.get();
    // SinglePhoneTileFragment does not declare remoteControlStateMachineManager,
    // locationPersistor, dateProvider, persistenceDelegate or handler itself. It passes all of
    // them to PhoneDetailStateManager in onCreateView, so they must be assigned before that method
    // builds the manager.
    paramSinglePhoneTileFragment.remoteControlStateMachineManager = this.remoteControlStateMachineManagerProvider.get();
    paramSinglePhoneTileFragment.volumeControlFeatureManager = this.volumeControlFeatureManagerProvider.get();
    paramSinglePhoneTileFragment.tileIconHelper = this.tileIconHelperProvider.get();
    paramSinglePhoneTileFragment.picassoDiskBacked = this.picassoDiskBackedProvider.get();
    paramSinglePhoneTileFragment.locationPersistor = this.locationPersistorProvider.get();
    paramSinglePhoneTileFragment.geoUtils = this.geoUtilsProvider.get();
    // In onResume, the fragment asks this manager whether a stored phone tile uuid that differs
    // from its own should reset the phone tile.
    paramSinglePhoneTileFragment.mqttFeatureManager = this.mqttFeatureManagerProvider.get();
    paramSinglePhoneTileFragment.mqttDelegate = this.mqttDelegateProvider.get();
    paramSinglePhoneTileFragment.geocoderDelegate = this.geocoderDelegateProvider.get();
    paramSinglePhoneTileFragment.defaultAssetDelegate = this.defaultAssetDelegateProvider.get();
    paramSinglePhoneTileFragment.dateProvider = this.dateProvider.get();
    paramSinglePhoneTileFragment.persistenceDelegate = this.persistenceDelegateProvider.get();
    // The base class has its own tilesListeners field, hidden by the subclass one set below
    ((BaseDetailsFragment)paramSinglePhoneTileFragment).tilesListeners = this.tilesListenersProvider.get();
    paramSinglePhoneTileFragment.subscriptionFeatureManager = this.subscriptionFeatureManagerProvider.get();
    paramSinglePhoneTileFragment.tileEventAnalyticsDelegate = this.tileEventAnalyticsDelegateProvider.get();
    paramSinglePhoneTileFragment.handler = this.handlerProvider.get();
    paramSinglePhoneTileFragment.appRaterDelegate = this.appRaterDelegateProvider.get();
    // appRaterDelegate and tileLocationListeners are package-private fields declared on
    // SinglePhoneTileFragment. They feed PhoneTileInteractionManager and PhoneDetailStateManager.
    paramSinglePhoneTileFragment.tileLocationListeners = this.tileLocationListenersProvider.get();
    // The tiles-listeners provider is queried a second time here. Whether the two fields end up
    // holding the same object depends on how that provider is scoped.
    paramSinglePhoneTileFragment.tilesListeners = this.tilesListenersProvider.get();
  }
}
