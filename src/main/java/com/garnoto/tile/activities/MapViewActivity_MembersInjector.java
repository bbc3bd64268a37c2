/*
 * Fills the injectable fields of an already built MapViewActivity from 28 javax.inject providers.
 * A caller gets an injector through create, which hands its arguments unchanged to the
 * constructor, and can then call injectMembers on any number of activities. The injector keeps
 * only the providers and never holds an activity. Each injectMembers call asks every provider but
 * one for a value, in field order, and writes that value to the activity field with the matching
 * name. The logout manager is the exception: it is stored as a wrapper that calls its provider
 * only when the activity first asks for it.
 */
package com.garnoto.tile.activities;

import android.os.Handler;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.factories.TileStateManagerFactory;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Its only state is the final provider fields. No provider result is kept between injectMembers
 * calls, so one instance can inject every MapViewActivity without one activity affecting another.
 */
public final class MapViewActivity_MembersInjector implements MembersInjector<MapViewActivity> {
  /**
   * The first 21 providers, ending with subscriptionDelegateProvider, match those of
   * RenewalsActivity_MembersInjector in type and order. The last seven exist only for the map
   * screen.
   */
  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<LocationPermissionsRequestDelegate>
      locationPermissionsRequestDelegateProvider;

  private final Provider<SoundDelegate> soundDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<LoggingManager> loggingManagerProvider;

  private final Provider<BleLoggingManager> bleLoggingManagerProvider;

  private final Provider<TestLoggingManager> testLoggingManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * This provider is not called during injectMembers. DoubleCheck.lazy wraps it in a Lazy that
   * calls get() at most once, on the activity's first Lazy.get(), and returns that same object on
   * every later get. Each injected activity gets a new wrapper, so the cached logout manager is
   * per activity.
   */
  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<TileToastDelegate> tileToastDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<RemoteControlStateMachineManager>
      remoteControlStateMachineManagerProvider;

  private final Provider<TileStateManagerFactory> tileStateManagerFactoryProvider;

  private final Provider<GeocoderDelegate> geocoderDelegateProvider;

  /**
   * Unlike the other fields, this name has no Provider suffix. The constructor parameter, this
   * field and the activity field are therefore all called dateProvider, and injectMembers tells
   * them apart only through this and instance.
   */
  private final Provider<DateProvider> dateProvider;

  private final Provider<GeoUtils> geoUtilsProvider;

  /**
   * The activity receives the Handler as built for this provider, so the Looper it posts to is
   * fixed where that Handler is created, not in the activity.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  /**
   * Stores each provider as given, without calling it or checking it for null, so building the
   * injector has no side effects. A null provider only shows up as a NullPointerException once
   * injectMembers reaches it. No two parameters share a type, so passing arguments in the wrong
   * order fails to compile instead of wiring the wrong dependency.
   */
  public MapViewActivity_MembersInjector(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<HeadsetInUseManager> headsetInUseManagerProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<TileStateManagerFactory> tileStateManagerFactoryProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
    this.soundDelegateProvider = soundDelegateProvider;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    this.accountDelegateProvider = accountDelegateProvider;
    this.carDelegateProvider = carDelegateProvider;
    this.loggingManagerProvider = loggingManagerProvider;
    this.bleLoggingManagerProvider = bleLoggingManagerProvider;
    this.testLoggingManagerProvider = testLoggingManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.logoutManagerProvider = logoutManagerProvider;
    this.betaFeatureManagerProvider = betaFeatureManagerProvider;
    this.tileToastDelegateProvider = tileToastDelegateProvider;
    this.mediaResourceDelegateProvider = mediaResourceDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.headsetInUseManagerProvider = headsetInUseManagerProvider;
    this.locationHistoryFeatureDelegateProvider = locationHistoryFeatureDelegateProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.remoteControlStateMachineManagerProvider = remoteControlStateMachineManagerProvider;
    this.tileStateManagerFactoryProvider = tileStateManagerFactoryProvider;
    this.geocoderDelegateProvider = geocoderDelegateProvider;
    this.dateProvider = dateProvider;
    this.geoUtilsProvider = geoUtilsProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  /**
   * Static entry point with exactly the constructor's 28 parameters in the same order. It adds no
   * logic, so it yields the same injector as calling the constructor directly.
   */
  public static MembersInjector<MapViewActivity> create(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider,
      Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<HeadsetInUseManager> headsetInUseManagerProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<RemoteControlStateMachineManager> remoteControlStateMachineManagerProvider,
      Provider<TileStateManagerFactory> tileStateManagerFactoryProvider,
      Provider<GeocoderDelegate> geocoderDelegateProvider,
      Provider<DateProvider> dateProvider,
      Provider<GeoUtils> geoUtilsProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    // Arguments are passed by position, and the distinct parameter types make the compiler check
    // that this order matches the constructor.
    return new MapViewActivity_MembersInjector(
        branchManagerProvider,
        appPoliciesDelegateProvider,
        productArchetypeDelegateProvider,
        locationPermissionsRequestDelegateProvider,
        soundDelegateProvider,
        appStateTrackerDelegateProvider,
        accountDelegateProvider,
        carDelegateProvider,
        loggingManagerProvider,
        bleLoggingManagerProvider,
        testLoggingManagerProvider,
        authenticationDelegateProvider,
        persistenceDelegateProvider,
        logoutManagerProvider,
        betaFeatureManagerProvider,
        tileToastDelegateProvider,
        mediaResourceDelegateProvider,
        networkDelegateProvider,
        headsetInUseManagerProvider,
        locationHistoryFeatureDelegateProvider,
        subscriptionDelegateProvider,
        remoteControlStateMachineManagerProvider,
        tileStateManagerFactoryProvider,
        geocoderDelegateProvider,
        dateProvider,
        geoUtilsProvider,
        handlerProvider,
        tilesListenersProvider);
  }

  /**
   * Fields are assigned one by one, so a provider that throws part way leaves the activity half
   * filled. The fields before it hold their new values and the fields after it keep what they
   * held. A second call on the same activity overwrites every field with fresh provider results,
   * including a new lazy logout wrapper whose cache starts empty.
   */
  @Override
  public void injectMembers(MapViewActivity instance) {
    // Checked first so that a null activity fails with a clear message before any provider is
    // asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are called in exactly this order, once each per injection. Any work a provider
    // does on get() therefore happens in this sequence.
    instance.branchManager = branchManagerProvider.get();
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    instance.locationPermissionsRequestDelegate = locationPermissionsRequestDelegateProvider.get();
    instance.soundDelegate = soundDelegateProvider.get();
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
    instance.accountDelegate = accountDelegateProvider.get();
    instance.carDelegate = carDelegateProvider.get();
    instance.loggingManager = loggingManagerProvider.get();
    instance.bleLoggingManager = bleLoggingManagerProvider.get();
    instance.testLoggingManager = testLoggingManagerProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    // Resolved lazily on first use.
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    instance.betaFeatureManager = betaFeatureManagerProvider.get();
    instance.tileToastDelegate = tileToastDelegateProvider.get();
    instance.mediaResourceDelegate = mediaResourceDelegateProvider.get();
    instance.networkDelegate = networkDelegateProvider.get();
    instance.headsetInUseManager = headsetInUseManagerProvider.get();
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegateProvider.get();
    instance.subscriptionDelegate = subscriptionDelegateProvider.get();
    instance.remoteControlStateMachineManager = remoteControlStateMachineManagerProvider.get();
    // The activity receives the factory itself, not something built from it.
    instance.tileStateManagerFactory = tileStateManagerFactoryProvider.get();
    instance.geocoderDelegate = geocoderDelegateProvider.get();
    // The right-hand dateProvider is this injector's Provider field. The left-hand one is the
    // activity's DateProvider field.
    instance.dateProvider = dateProvider.get();
    instance.geoUtils = geoUtilsProvider.get();
    instance.handler = handlerProvider.get();
    instance.tilesListeners = tilesListenersProvider.get();
  }
}
