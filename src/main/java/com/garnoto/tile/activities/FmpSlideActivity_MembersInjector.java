/*
 * Fills the dependency fields of an FmpSlideActivity for Dagger. The constructor, or the static
 * create method, receives one javax.inject.Provider per dependency and keeps each in a final
 * field, and nothing is fetched at that point. When injectMembers is called, the work passes
 * straight to injectActivity. That method rejects a null activity and then writes the fields in a
 * fixed order, taking an object from every provider except the logout manager, which gets a lazy
 * handle instead. The injector holds no other state, so one instance can fill any number of
 * activities.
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
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileToastDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Assigns the activity's fields directly rather than through setters, so those fields must stay
 * visible from this package.
 */
public final class FmpSlideActivity_MembersInjector implements MembersInjector<FmpSlideActivity> {
  /**
   * Supplies the activity's branchManager field. Like every provider here, it is read only inside
   * injectActivity, once per injected activity.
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
   * Unlike the others, this provider is not called during injection. injectActivity wraps it with
   * DoubleCheck.lazy, so the logout manager is first requested when the activity calls get() on
   * its Lazy field.
   */
  private final Provider<LogoutManager> logoutManagerProvider;

  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;

  private final Provider<TileToastDelegate> tileToastDelegateProvider;

  private final Provider<MediaResourceDelegate> mediaResourceDelegateProvider;

  private final Provider<NetworkDelegate> networkDelegateProvider;

  private final Provider<HeadsetInUseManager> headsetInUseManagerProvider;

  private final Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider;

  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;

  private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  /**
   * Stores the 23 providers unchanged, in parameter order, and calls none of them, so building the
   * injector creates no dependency. A null provider is not checked here; it would only fail with a
   * NullPointerException when injectActivity calls get() on it.
   */
  public FmpSlideActivity_MembersInjector(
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
      Provider<UserAppDataDelegate> userAppDataDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider) {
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
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
  }

  /**
   * Static entry point that forwards its arguments positionally to the constructor. The 23
   * provider types are all distinct, so an argument in the wrong position fails to compile rather
   * than injecting the wrong object.
   */
  public static MembersInjector<FmpSlideActivity> create(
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
      Provider<UserAppDataDelegate> userAppDataDelegateProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider) {
    return new FmpSlideActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, logoutManagerProvider, betaFeatureManagerProvider, tileToastDelegateProvider, mediaResourceDelegateProvider, networkDelegateProvider, headsetInUseManagerProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, userAppDataDelegateProvider, tileAppDelegateProvider);
  }

  @Override
  public void injectMembers(FmpSlideActivity instance) {
    injectActivity(instance);
  }

  /**
   * Writes all 23 dependency fields of the given activity. Each call asks the providers again, so
   * injecting the same activity twice replaces its fields with whatever the providers return on
   * the second call, and the logout field gets a fresh Lazy.
   */
  public void injectActivity(FmpSlideActivity instance) {
    // Fails before any provider is touched, so a null activity never causes a dependency to be
    // created.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the constructor's order. A provider that throws stops injection part way,
    // and the fields after it are left unset.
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
    // Stores a Dagger Lazy rather than the manager itself. DoubleCheck.lazy calls
    // logoutManagerProvider on the first get() and returns that same object on every later get()
    // through this field.
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    instance.betaFeatureManager = betaFeatureManagerProvider.get();
    instance.tileToastDelegate = tileToastDelegateProvider.get();
    instance.mediaResourceDelegate = mediaResourceDelegateProvider.get();
    instance.networkDelegate = networkDelegateProvider.get();
    instance.headsetInUseManager = headsetInUseManagerProvider.get();
    instance.locationHistoryFeatureDelegate = locationHistoryFeatureDelegateProvider.get();
    instance.subscriptionDelegate = subscriptionDelegateProvider.get();
    instance.userAppDataDelegate = userAppDataDelegateProvider.get();
    // After this last assignment the activity holds every dependency, with the logout manager
    // still unresolved until its first use.
    instance.tileAppDelegate = tileAppDelegateProvider.get();
  }
}
