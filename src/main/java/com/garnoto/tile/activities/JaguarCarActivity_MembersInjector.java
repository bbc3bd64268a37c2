/*
 * Fills a JaguarCarActivity's injectable fields from Dagger Providers. create and the constructor
 * only store the sixteen providers, and injectMembers later takes one value from each and writes
 * it into the matching field of the given activity. The activity itself starts injection from
 * onCreate through getAppComponent().inject, so these fields, carDelegate included, are set before
 * onResume uses them.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.car.CarSmartUpdateListeners;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class JaguarCarActivity_MembersInjector
    implements MembersInjector<JaguarCarActivity> {
  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<LocationPermissionsRequestDelegate>
      locationPermissionsDelegateProvider;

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

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider;

  /**
   * Stores the references only; no provider is called, so nothing is obtained until injectMembers
   * runs.
   */
  public JaguarCarActivity_MembersInjector(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsDelegateProvider,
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
      Provider<TileBleClient> tileBleClientProvider,
      Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.locationPermissionsDelegateProvider = locationPermissionsDelegateProvider;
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
    this.tileBleClientProvider = tileBleClientProvider;
    this.carSmartUpdateListenersProvider = carSmartUpdateListenersProvider;
  }

  /**
   * Every parameter has a distinct Provider type, so passing arguments in the wrong order fails to
   * compile instead of crossing dependencies.
   */
  public static MembersInjector<JaguarCarActivity> create(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsDelegateProvider,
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
      Provider<TileBleClient> tileBleClientProvider,
      Provider<CarSmartUpdateListeners> carSmartUpdateListenersProvider) {
    return new JaguarCarActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, logoutManagerProvider, tileBleClientProvider, carSmartUpdateListenersProvider);
  }

  @Override
  public void injectMembers(JaguarCarActivity instance) {
    // Throws before any provider is asked for a value, so a null target causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is called once per injection; whether the value is new or shared depends on
    // how that binding is scoped.
    instance.branchManager = branchManagerProvider.get();
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    instance.locationPermissionsDelegate = locationPermissionsDelegateProvider.get();
    instance.soundDelegate = soundDelegateProvider.get();
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
    instance.accountDelegate = accountDelegateProvider.get();
    // This is the car delegate the activity uses for reverse-ring and smart-update registration.
    instance.carDelegate = carDelegateProvider.get();
    instance.loggingManager = loggingManagerProvider.get();
    instance.bleLoggingManager = bleLoggingManagerProvider.get();
    instance.testLoggingManager = testLoggingManagerProvider.get();
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    // The field receives a Lazy instead of an instance. The provider is not called until the first
    // get on that Lazy, and DoubleCheck keeps the first result for later gets.
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    instance.tileBleClient = tileBleClientProvider.get();
    // Supplies the listener collection that the activity clears in onDestroy.
    instance.carSmartUpdateListeners = carSmartUpdateListenersProvider.get();
  }
}
