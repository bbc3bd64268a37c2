/*
 * Fills the dependency fields of a SingleTileDetailsActivity from 23 providers. The providers are
 * passed in once, through create() or the constructor, and kept in final fields. Each
 * injectMembers call then asks every provider for a value and assigns it to the matching field on
 * the given activity. All values are fetched eagerly except the logout manager's, which is wrapped
 * so its provider runs on first use. Only updatingTileSongDelegate and shareLaunchHelper are
 * declared on SingleTileDetailsActivity itself; the other 21 fields are inherited, so this
 * injector also supplies the dependencies the activity's superclasses need.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.MediaResourceDelegate;
import com.garnoto.tile.responsibilities.NetworkDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.responsibilities.UpdatingTileSongDelegate;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class SingleTileDetailsActivity_MembersInjector implements MembersInjector<SingleTileDetailsActivity> {
  /**
   * The providers themselves are stored, not their values: nothing is obtained until injectMembers
   * runs, and each run asks again, so whether two activities share one object depends on how each
   * provider is scoped.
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

  /**
   * Kept as a plain Provider like the others; it is only wrapped, not called, at injection time.
   */
  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<TileToastDelegate> tileToastDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  /**
   * Supplies the field that the activity's onCreate path reads in maybeLaunchEditTile.
   */
  private final Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider;

  /**
   * Supplies shareLaunchHelper, the second field declared directly on the activity.
   */
  private final Provider<ShareLaunchHelper> shareLaunchHelperProvider;

  /**
   * Stores the 23 providers as given, with no null checks, so a null provider only fails when
   * injectMembers calls get() on it.
   */
  public SingleTileDetailsActivity_MembersInjector(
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
      Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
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
    this.updatingTileSongDelegateProvider = updatingTileSongDelegateProvider;
    this.shareLaunchHelperProvider = shareLaunchHelperProvider;
  }

  /**
   * Static factory that passes its arguments to the constructor in the same order and returns only
   * the MembersInjector interface, so callers do not depend on this class's own type.
   */
  public static MembersInjector<SingleTileDetailsActivity> create(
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
      Provider<UpdatingTileSongDelegate> updatingTileSongDelegateProvider,
      Provider<ShareLaunchHelper> shareLaunchHelperProvider) {
    return new SingleTileDetailsActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, logoutManagerProvider, betaFeatureManagerProvider, tileToastDelegateProvider, mediaResourceDelegateProvider, networkDelegateProvider, headsetInUseManagerProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, updatingTileSongDelegateProvider, shareLaunchHelperProvider);
  }

  @Override
  public void injectMembers(SingleTileDetailsActivity instance) {
    // A null activity is rejected before any provider is asked, so no provider work is done for a
    // call that cannot succeed.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Values are fetched on every call, so injecting the same activity a second time replaces each
    // field with whatever the providers return at that moment.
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
    // Logout manager is injected lazily
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    instance.betaFeatureManager = betaFeatureManagerProvider.get();
    instance.tileToastDelegate = tileToastDelegateProvider.get();
    instance.mediaResourceDelegate = mediaResourceDelegateProvider.get();
    instance.networkDelegate = networkDelegateProvider.get();
    instance.headsetInUseManager = headsetInUseManagerProvider.get();
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegateProvider.get();
    instance.subscriptionDelegate = subscriptionDelegateProvider.get();
    // The value must be in place before the activity's showTileDetails runs, since
    // maybeLaunchEditTile calls needsSongUpdate on it without a null check.
    instance.updatingTileSongDelegate = updatingTileSongDelegateProvider.get();
    instance.shareLaunchHelper = shareLaunchHelperProvider.get();
  }
}
