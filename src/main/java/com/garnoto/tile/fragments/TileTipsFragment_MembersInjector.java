/*
 * Fills the dependency fields of a TileTipsFragment from a fixed set of Providers. The Providers
 * are passed in once, through create() or the constructor, and kept in final fields. Each later
 * injectMembers() call goes through injectFragment(), which calls get() on every Provider and
 * writes the result into the matching field of the fragment. Nothing is cached here, so whether
 * two injections share an object depends only on what each Provider returns. The get() calls run
 * in the order of the assignments in injectFragment().
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXEligibleTileProvider;
import com.garnoto.tile.lefthomewithoutx.LeftHomeWithoutXHeimdall;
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
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.share.ShareFeatureManager;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.userappdata.data.BoseBatteryDrainTipShownToggle;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per injected field and no other state, so one injector can serve many
 * fragments.
 */
public final class TileTipsFragment_MembersInjector implements MembersInjector<TileTipsFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<RemoteControlStateMachineManager>
      remoteControlStateMachineManagerProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  private final Provider<ConnectionChangedListener<LocationConnectionChangedListener>>
      locationConnectionChangedListenerProvider;

  private final Provider<ConnectionChangedListener<BleConnectionChangedListener>>
      bleConnectionChangedListenerProvider;

  /**
   * Named dateProvider although it holds a Provider of DateProvider; injectFragment() stores the
   * result of its get() in the fragment's dateProvider field.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  private final Provider<TileLocationListeners> tileLocationListenersProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  /**
   * This Provider's element type also ends in Provider; the fragment's field receives the object
   * returned by get(), not this Provider.
   */
  private final Provider<LeftHomeWithoutXEligibleTileProvider>
      leftHomeWithoutXEligibleTileProvider;

  private final Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider;

  private final Provider<ShareFeatureManager> shareFeatureManagerProvider;

  private final Provider<TileTipStateManager> tileTipStateManagerProvider;

  private final Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider;

  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  /**
   * Entry point of the MembersInjector contract; it only forwards to injectFragment(), so both
   * paths apply the same null check and the same assignments.
   */
  @Override
  public void injectMembers(TileTipsFragment instance) {
    injectFragment((TileTipsFragment) instance);
  }

  /**
   * Stores each argument unchanged and checks none for null; a null Provider fails only later,
   * with a NullPointerException on its get() call inside injectFragment().
   */
  public TileTipsFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<LocationPersistor> locationPersistorProvider,
      Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionChangedListenerProvider,
      Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionChangedListenerProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider,
      Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider,
      Provider<ShareFeatureManager> shareFeatureManagerProvider,
      Provider<TileTipStateManager> tileTipStateManagerProvider,
      Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    // Only references are stored and no get() is called, so building the injector creates none of
    // the dependencies.
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;
    this.locationPersistorProvider = locationPersistorProvider;
    this.locationConnectionChangedListenerProvider = locationConnectionChangedListenerProvider;
    this.bleConnectionChangedListenerProvider = bleConnectionChangedListenerProvider;
    this.dateProvider = dateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.tileLocationListenersProvider = tileLocationListenersProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
    this.leftHomeWithoutXEligibleTileProvider = leftHomeWithoutXEligibleTileProvider;
    this.boseBatteryDrainTipShownToggleProvider = boseBatteryDrainTipShownToggleProvider;
    this.shareFeatureManagerProvider = shareFeatureManagerProvider;
    this.tileTipStateManagerProvider = tileTipStateManagerProvider;
    this.leftHomeWithoutXHeimdallProvider = leftHomeWithoutXHeimdallProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  /**
   * Static factory that takes the Providers in the constructor's order and passes them straight
   * through, returning the injector as a MembersInjector so callers depend only on the interface.
   */
  public static MembersInjector<TileTipsFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<LocationPersistor> locationPersistorProvider,
      Provider<ConnectionChangedListener<LocationConnectionChangedListener>> locationConnectionChangedListenerProvider,
      Provider<ConnectionChangedListener<BleConnectionChangedListener>> bleConnectionChangedListenerProvider,
      Provider<DateProvider> dateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<TileLocationListeners> tileLocationListenersProvider,
      Provider<Handler> handlerProvider, Provider<TilesListeners> tilesListenersProvider,
      Provider<LeftHomeWithoutXEligibleTileProvider> leftHomeWithoutXEligibleTileProvider,
      Provider<BoseBatteryDrainTipShownToggle> boseBatteryDrainTipShownToggleProvider,
      Provider<ShareFeatureManager> shareFeatureManagerProvider,
      Provider<TileTipStateManager> tileTipStateManagerProvider,
      Provider<LeftHomeWithoutXHeimdall> leftHomeWithoutXHeimdallProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new TileTipsFragment_MembersInjector(synchronousHandlerProvider,
        remoteControlStateMachineManagerProvider, locationPersistorProvider,
        locationConnectionChangedListenerProvider, bleConnectionChangedListenerProvider,
        dateProvider, persistenceDelegateProvider, tileEventAnalyticsDelegateProvider,
        authenticationDelegateProvider, productArchetypeDelegateProvider, geocoderDelegateProvider,
        geoUtilsProvider, tileLocationListenersProvider, handlerProvider, tilesListenersProvider,
        leftHomeWithoutXEligibleTileProvider, boseBatteryDrainTipShownToggleProvider,
        shareFeatureManagerProvider, tileTipStateManagerProvider, leftHomeWithoutXHeimdallProvider,
        shareLaunchHelperProvider);
  }

  /**
   * Assigns every field on instance from a new get() call. Fields are written one at a time, so if
   * a get() throws, the fields before it hold their new values and the fields after it keep their
   * old ones.
   */
  public void injectFragment(TileTipsFragment instance) {
    // Checked first, so a null fragment fails before any Provider is asked for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.remoteControlStateMachineManager = remoteControlStateMachineManagerProvider.get();
    instance.locationPersistor = locationPersistorProvider.get();
    instance.locationConnectionListener = locationConnectionChangedListenerProvider.get();
    instance.bleConnectionListener = bleConnectionChangedListenerProvider.get();
    instance.dateProvider = dateProvider.get();
    ((BaseDetailsTipsFragment) instance).persistenceDelegate = persistenceDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    instance.geocoderDelegate = geocoderDelegateProvider.get();
    // persistenceDelegateProvider.get() is called twice per injection: once on the line above,
    // through a cast to BaseDetailsTipsFragment, which reaches the field as that type declares it,
    // and once here through the TileTipsFragment type. If TileTipsFragment declares its own
    // persistenceDelegate, these are two separate fields; if it doesn't, this line overwrites the
    // first value. Whether the two calls return the same object depends on the Provider.
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    instance.geoUtils = geoUtilsProvider.get();
    instance.tileLocationListeners = tileLocationListenersProvider.get();
    instance.handler = handlerProvider.get();
    instance.tilesListeners = tilesListenersProvider.get();
    // The field and the Provider share the name leftHomeWithoutXEligibleTileProvider; the right
    // side is this injector's field and the left side is the fragment's field.
    instance.leftHomeWithoutXEligibleTileProvider = leftHomeWithoutXEligibleTileProvider.get();
    instance.boseBatteryDrainTipShownToggle = boseBatteryDrainTipShownToggleProvider.get();
    instance.shareFeatureManager = shareFeatureManagerProvider.get();
    instance.tileTipStateManager = tileTipStateManagerProvider.get();
    instance.leftHomeWithoutXHeimdall = leftHomeWithoutXHeimdallProvider.get();
    // A new dependency needs four matching changes: a field here, a parameter in the constructor,
    // a parameter in create(), and an assignment in this method.
    instance.shareLaunchHelper = shareLaunchHelperProvider.get();
  }
}
