/*
 * Fills an AddTileActivity with its 28 dependencies, using the Dagger MembersInjector contract.
 * The constructor, or the static create factory, stores one Provider per dependency and resolves
 * none of them. Each call to injectMembers or injectAddTileActivity first rejects a null target.
 * It then walks every provider in a fixed order. Fields declared on BaseActivity and
 * SignedInBaseActivity are set through those classes' own injector helpers, and the remaining
 * fields are assigned directly from Provider.get(). One injector can be reused for many activity
 * instances, because it keeps no per-instance state.
 */
package com.garnoto.tile.activation;

import com.garnoto.tile.activities.BaseActivity_MembersInjector;
import com.garnoto.tile.activities.SignedInBaseActivity_MembersInjector;
import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.partnersubscription.RetrievePartnerSubscriptionStatusHelper;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.TilesApi;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * An immutable holder of providers. Construction only captures references, so building the
 * injector triggers no dependency creation, and errors in a provider show up only when an activity
 * is injected.
 */
public final class AddTileActivity_MembersInjector implements MembersInjector<AddTileActivity> {
  /**
   * Each field keeps the Provider itself, not a resolved value, so every injection asks the
   * provider again. Whether two activities share an object depends on how the provider is bound,
   * not on this class.
   */
  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;

  private final Provider<SoundDelegate> soundDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<LoggingManager> loggingManagerProvider;

  private final Provider<BleLoggingManager> bleLoggingManagerProvider;

  private final Provider<TestLoggingManager> testLoggingManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<TileToastDelegate> tileToastDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<RetrievePartnerSubscriptionStatusHelper> retrievePartnerSubscriptionStatusHelperProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<AddTileTypeManager> addTileTypeManagerProvider;

  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;

  private final Provider<TilesApi> tilesApiProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<RemoteLogging> remoteLoggingProvider;

  /**
   * Parameters are positional and every one has a distinct type, so passing them in the wrong
   * order fails to compile. A null provider is not rejected here; it fails only when injection
   * reaches it.
   */
  public AddTileActivity_MembersInjector(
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
      Provider<RetrievePartnerSubscriptionStatusHelper> retrievePartnerSubscriptionStatusHelperProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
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
    this.retrievePartnerSubscriptionStatusHelperProvider = retrievePartnerSubscriptionStatusHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.addTileTypeManagerProvider = addTileTypeManagerProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.tilesApiProvider = tilesApiProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.remoteLoggingProvider = remoteLoggingProvider;
  }

  /**
   * A static factory that forwards its arguments in the same order to the constructor and returns
   * a fresh injector on each call, typed as the MembersInjector interface.
   */
  public static MembersInjector<AddTileActivity> create(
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
      Provider<RetrievePartnerSubscriptionStatusHelper> retrievePartnerSubscriptionStatusHelperProvider,
      Provider<PicassoDiskBacked> picassoDiskBackedProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider,
      Provider<TilesApi> tilesApiProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<RemoteLogging> remoteLoggingProvider) {
    return new AddTileActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, logoutManagerProvider, betaFeatureManagerProvider, tileToastDelegateProvider, mediaResourceDelegateProvider, networkDelegateProvider, headsetInUseManagerProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, retrievePartnerSubscriptionStatusHelperProvider, picassoDiskBackedProvider, addTileTypeManagerProvider, defaultAssetDelegateProvider, tilesApiProvider, tileBleClientProvider, remoteLoggingProvider);
  }

  /**
   * The interface entry point only delegates, so callers holding the concrete type can call
   * injectAddTileActivity directly and get exactly the same effect.
   */
  @Override
  public void injectMembers(AddTileActivity instance) {
    injectAddTileActivity(instance);
  }

  public void injectAddTileActivity(AddTileActivity instance) {
    // Checked before any provider is touched, so a null activity causes no dependency to be
    // created and fails with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These calls hand the provider, not a resolved value, to BaseActivity's injector helpers for
    // the 13 fields declared there. Resolving happens inside those helpers.
    BaseActivity_MembersInjector.injectBranchManager(instance, branchManagerProvider);
    BaseActivity_MembersInjector.injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider);
    BaseActivity_MembersInjector.injectProductArchetypeDelegate(instance, productArchetypeDelegateProvider);
    BaseActivity_MembersInjector.injectLocationPermissionsRequestDelegate(instance, locationPermissionsRequestDelegateProvider);
    BaseActivity_MembersInjector.injectSoundDelegate(instance, soundDelegateProvider);
    BaseActivity_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider);
    BaseActivity_MembersInjector.injectAccountDelegate(instance, accountDelegateProvider);
    // This is the one BaseActivity-level dependency assigned straight to the field rather than
    // through a helper, in its place in the provider order. If this get() or any later one throws,
    // the fields set on earlier lines stay set and the rest stay unassigned, leaving the activity
    // partly injected.
    instance.carDelegate = carDelegateProvider.get();
    BaseActivity_MembersInjector.injectLoggingManager(instance, loggingManagerProvider);
    BaseActivity_MembersInjector.injectBleLoggingManager(instance, bleLoggingManagerProvider);
    BaseActivity_MembersInjector.injectTestLoggingManager(instance, testLoggingManagerProvider);
    BaseActivity_MembersInjector.injectAuthenticationDelegate(instance, authenticationDelegateProvider);
    BaseActivity_MembersInjector.injectPersistenceDelegate(instance, persistenceDelegateProvider);
    BaseActivity_MembersInjector.injectLogoutManager(instance, logoutManagerProvider);
    // The seven SignedInBaseActivity fields go through that class's helpers. They run after every
    // base-class field, so those dependencies are already in place when these are resolved.
    SignedInBaseActivity_MembersInjector.injectBetaFeatureManager(instance, betaFeatureManagerProvider);
    SignedInBaseActivity_MembersInjector.injectTileToastDelegate(instance, tileToastDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectMediaResourceDelegate(instance, mediaResourceDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectNetworkDelegate(instance, networkDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectHeadsetInUseManager(instance, headsetInUseManagerProvider);
    SignedInBaseActivity_MembersInjector.injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectSubscriptionDelegate(instance, subscriptionDelegateProvider);
    // AddTileActivity's own fields are written directly, which requires them to be non-private and
    // reachable from this package. Each get() runs once per injection of an instance.
    instance.retrievePartnerSubscriptionStatusHelper = retrievePartnerSubscriptionStatusHelperProvider.get();
    instance.picassoDiskBacked = picassoDiskBackedProvider.get();
    instance.addTileTypeManager = addTileTypeManagerProvider.get();
    instance.defaultAssetDelegate = defaultAssetDelegateProvider.get();
    instance.tilesApi = tilesApiProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    // After this last assignment all 28 providers have been consumed once. Injecting the same
    // instance again re-resolves every provider and overwrites each field.
    instance.remoteLogging = remoteLoggingProvider.get();
  }
}
