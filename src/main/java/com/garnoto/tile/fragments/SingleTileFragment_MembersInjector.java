/*
 * Fills the dependency fields of a SingleTileFragment from twenty-five javax.inject Providers. The
 * Providers are taken in once, through the constructor or the static create factory, and kept in
 * final fields. No dependency is fetched until injectMembers runs: it calls get() on each Provider
 * and writes the result straight into the fragment's non-private fields. Because fields are
 * assigned directly, the fields in SingleTileFragment and its superclasses must keep the names and
 * visibility used here. The tilesListeners Provider is read twice so that both the
 * BaseDetailsFragment field and the SingleTileFragment field receive a value.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.BatteryStatusFeatureManager;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.home.detail.singletile.SingleTilePresenter;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.location.TileLocationListeners;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.volumecontrol.VolumeControlFeatureManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleTileFragment_MembersInjector implements MembersInjector<SingleTileFragment> {
  /**
   * Each field holds a Provider rather than an instance. Whether a fresh object or a shared one is
   * handed out is left to the Provider, and it is decided again on every injectMembers call.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<RemoteControlStateMachineManager> remoteControlManagerProvider;

  private final Provider<VolumeControlFeatureManager> volumeControlManagerProvider;

  private final Provider<TileIconHelper> tileIconHelperProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<MqttFeatureManager> mqttFeatureManagerProvider;

  private final Provider<MqttDelegate> mqttDelegateProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<DefaultAssetDelegate> assetDelegateProvider;

  /**
   * Holds a Provider of DateProvider, not a DateProvider itself; injectMembers unwraps it with
   * get() like every other field here.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  private final Provider<SubscriptionFeatureManager> subscriptionManagerProvider;

  private final Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider;

  private final Provider<Handler> handlerProvider;

  /**
   * Supplies the fragment's presenter field, so each injected SingleTileFragment gets whatever
   * instance this Provider returns at injection time.
   */
  private final Provider<SingleTilePresenter> singleTilePresenterProvider;

  private final Provider<BatteryStatusFeatureManager> batteryStatusManagerProvider;

  private final Provider<ZoneDelegate> zoneDelegateProvider;

  private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;

  private final Provider<TileLocationListeners> tileLocationListenersProvider;

  /**
   * Only stores each Provider and performs no checks, so building the injector fetches no
   * dependency. A null Provider is accepted here and only fails later, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public SingleTileFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<RemoteControlStateMachineManager> remoteControlManagerProvider, 
      Provider<VolumeControlFeatureManager> volumeControlManagerProvider, 
      Provider<TileIconHelper> tileIconHelperProvider, 
      Provider<PicassoDiskBacked> picassoDiskBackedProvider, 
      Provider<LocationPersistor> locationPersistorProvider, Provider<GeoUtils> geoUtilsProvider, 
      Provider<MqttFeatureManager> mqttFeatureManagerProvider, 
      Provider<MqttDelegate> mqttDelegateProvider, 
      Provider<GeocoderDelegate> geocoderDelegateProvider, 
      Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<DateProvider> dateProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider, 
      Provider<TilesListeners> tilesListenersProvider, 
      Provider<SubscriptionFeatureManager> subscriptionManagerProvider, 
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, 
      Provider<Handler> handlerProvider, 
      Provider<SingleTilePresenter> singleTilePresenterProvider, 
      Provider<BatteryStatusFeatureManager> batteryStatusManagerProvider, 
      Provider<ZoneDelegate> zoneDelegateProvider, 
      Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, 
      Provider<AuthenticationDelegate> authenticationDelegateProvider, 
      Provider<TileBleClient> tileBleClientProvider, 
      Provider<HeadsetInUseManager> headsetInUseManagerProvider, 
      Provider<TileLocationListeners> tileLocationListenersProvider) {  
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.volumeControlManagerProvider = volumeControlManagerProvider;
    this.tileIconHelperProvider = tileIconHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.locationPersistorProvider = locationPersistorProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.mqttFeatureManagerProvider = mqttFeatureManagerProvider;
    this.mqttDelegateProvider = mqttDelegateProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.assetDelegateProvider = assetDelegateProvider;
    this.dateProvider = dateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.analyticsDelegateProvider = analyticsDelegateProvider;
    this.handlerProvider = handlerProvider;
    this.singleTilePresenterProvider = singleTilePresenterProvider;
    this.batteryStatusManagerProvider = batteryStatusManagerProvider;
    this.zoneDelegateProvider = zoneDelegateProvider;
    this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.headsetInUseManagerProvider = headsetInUseManagerProvider;
    this.tileLocationListenersProvider = tileLocationListenersProvider;
  }

  /**
   * Forwards its arguments unchanged and in the same order to the constructor, with no caching, so
   * each call yields a new injector.
   */
  public static MembersInjector<SingleTileFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<RemoteControlStateMachineManager> remoteControlManagerProvider, 
      Provider<VolumeControlFeatureManager> volumeControlManagerProvider, 
      Provider<TileIconHelper> tileIconHelperProvider, 
      Provider<PicassoDiskBacked> picassoDiskBackedProvider, 
      Provider<LocationPersistor> locationPersistorProvider, Provider<GeoUtils> geoUtilsProvider, 
      Provider<MqttFeatureManager> mqttFeatureManagerProvider, 
      Provider<MqttDelegate> mqttDelegateProvider, 
      Provider<GeocoderDelegate> geocoderDelegateProvider, 
      Provider<DefaultAssetDelegate> assetDelegateProvider, Provider<DateProvider> dateProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider, 
      Provider<TilesListeners> tilesListenersProvider, 
      Provider<SubscriptionFeatureManager> subscriptionManagerProvider, 
      Provider<TileEventAnalyticsDelegate> analyticsDelegateProvider, 
      Provider<Handler> handlerProvider, 
      Provider<SingleTilePresenter> singleTilePresenterProvider, 
      Provider<BatteryStatusFeatureManager> batteryStatusManagerProvider, 
      Provider<ZoneDelegate> zoneDelegateProvider, 
      Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, 
      Provider<AuthenticationDelegate> authenticationDelegateProvider, 
      Provider<TileBleClient> tileBleClientProvider, 
      Provider<HeadsetInUseManager> headsetInUseManagerProvider, 
      Provider<TileLocationListeners> tileLocationListenersProvider) {  
    return new SingleTileFragment_MembersInjector(synchronousHandlerProvider, remoteControlManagerProvider, volumeControlManagerProvider, tileIconHelperProvider, picassoDiskBackedProvider, locationPersistorProvider, geoUtilsProvider, mqttFeatureManagerProvider, mqttDelegateProvider, geocoderDelegateProvider, assetDelegateProvider, dateProvider, persistenceDelegateProvider, tilesListenersProvider, subscriptionManagerProvider, analyticsDelegateProvider, handlerProvider, singleTilePresenterProvider, batteryStatusManagerProvider, zoneDelegateProvider, tilesRenewalDelegateProvider, authenticationDelegateProvider, tileBleClientProvider, headsetInUseManagerProvider, tileLocationListenersProvider);
  }

  @Override
  public void injectMembers(SingleTileFragment instance) {
    // A null fragment is rejected before any Provider is touched, so no dependency is created for
    // an injection that cannot complete.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom with one get() per field. If a Provider throws partway, the
    // fields above are already set and those below keep their previous values, leaving the
    // fragment partly injected.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.remoteControlManager = remoteControlManagerProvider.get();
    // Provider names and field names do not always match. volumeControlManagerProvider fills
    // volumeControlFeatureManager, and the asset, subscription, analytics, presenter and battery
    // entries below differ in the same way, so pair them by type when editing.
    instance.volumeControlFeatureManager = volumeControlManagerProvider.get();
    instance.tileIconHelper = tileIconHelperProvider.get();
    instance.picassoDiskBacked = picassoDiskBackedProvider.get();
    instance.locationPersistor = locationPersistorProvider.get();
    instance.geoUtils = geoUtilsProvider.get();
    instance.mqttFeatureManager = mqttFeatureManagerProvider.get();
    instance.mqttDelegate = mqttDelegateProvider.get();
    instance.geocoderDelegate = geocoderDelegateProvider.get();
    instance.defaultAssetDelegate = assetDelegateProvider.get();
    instance.dateProvider = dateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    // BaseDetailsFragment has its own tilesListeners field, hidden by SingleTileFragment's
    ((BaseDetailsFragment) instance).tilesListeners = tilesListenersProvider.get();
    instance.subscriptionFeatureManager = subscriptionManagerProvider.get();
    instance.tileEventAnalyticsDelegate = analyticsDelegateProvider.get();
    instance.handler = handlerProvider.get();
    instance.presenter = singleTilePresenterProvider.get();
    instance.batteryStatusFeatureManager = batteryStatusManagerProvider.get();
    instance.zoneDelegate = zoneDelegateProvider.get();
    instance.tilesRenewalDelegate = tilesRenewalDelegateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.headsetInUseManager = headsetInUseManagerProvider.get();
    instance.tileLocationListeners = tileLocationListenersProvider.get();
    // This is a second, separate get() on the Provider already used for the BaseDetailsFragment
    // field. The two fields refer to the same object only if that Provider returns the same
    // instance on each call.
    instance.tilesListeners = tilesListenersProvider.get();
  }
}
