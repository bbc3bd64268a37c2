/*
 * Fills the dependency fields of an IntroActivity from nineteen javax.inject providers. The
 * constructor and the static create factory only store the providers, and no dependency is built
 * until injectMembers hands off to injectActivity. That method rejects a null activity, then calls
 * get() on each provider in a fixed order and writes each result into the matching field;
 * logoutManager is the exception and receives a lazy wrapper. The authentication provider is read
 * twice so that both the inherited BaseActivity field and IntroActivity's own field of that name
 * are set. The providers stay for the injector's lifetime, so one injector can fill many
 * activities, and each activity gets whatever its providers return at that moment.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.gdpr.GdprManager;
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
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.ZoneDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  /**
   * Providers are held rather than values so that each injection asks again; whether get() returns
   * a shared or a new object depends on how each provider is scoped, not on this class.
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

  private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  private final Provider<ZoneDelegate> zoneDelegateProvider;

  private final Provider<GdprManager> gdprManagerProvider;

  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  /**
   * Only assigns and checks nothing, so a null provider shows up when injectActivity runs, not at
   * construction.
   */
  public IntroActivity_MembersInjector(Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider, Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<UserAppDataDelegate> userAppDataDelegateProvider,
      Provider<ZoneDelegate> zoneDelegateProvider, Provider<GdprManager> gdprManagerProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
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
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    this.zoneDelegateProvider = zoneDelegateProvider;
    this.gdprManagerProvider = gdprManagerProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
  }

  /**
   * Static factory taking the constructor's parameter order; every provider has a distinct type
   * argument, so passing two of them in swapped positions fails to compile instead of wiring the
   * wrong dependency.
   */
  public static MembersInjector<IntroActivity> create(
      Provider<BranchManager> branchManagerProvider,
      Provider<AppPoliciesDelegate> appPoliciesDelegateProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider,
      Provider<SoundDelegate> soundDelegateProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider,
      Provider<AccountDelegate> accountDelegateProvider, Provider<CarDelegate> carDelegateProvider,
      Provider<LoggingManager> loggingManagerProvider,
      Provider<BleLoggingManager> bleLoggingManagerProvider,
      Provider<TestLoggingManager> testLoggingManagerProvider,
      Provider<AuthenticationDelegate> authenticationDelegateProvider,
      Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<LogoutManager> logoutManagerProvider,
      Provider<UserAppDataDelegate> userAppDataDelegateProvider,
      Provider<ZoneDelegate> zoneDelegateProvider, Provider<GdprManager> gdprManagerProvider,
      Provider<TileAppDelegate> tileAppDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider) {
    return new IntroActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider,
        productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider,
        soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider,
        carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider,
        testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider,
        logoutManagerProvider, userAppDataDelegateProvider, zoneDelegateProvider,
        gdprManagerProvider, tileAppDelegateProvider, tileBleClientProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Both entry points behave identically, so callers may use the MembersInjector interface or
    // injectActivity directly.
    injectActivity(instance);
  }

  public void injectActivity(IntroActivity instance) {
    // Checked before any provider is touched, so a null activity throws without creating a single
    // dependency.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled top to bottom; if a provider's get() throws, the fields above it stay
    // assigned and those below keep their previous values.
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
    // BaseActivity's field is hidden by IntroActivity's own authenticationDelegate
    ((BaseActivity) instance).authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    // No LogoutManager is built here: the field gets Dagger's DoubleCheck.lazy wrapper, which
    // calls logoutManagerProvider.get() on the first Lazy.get() and returns that same object on
    // every later call.
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    // The first fourteen assignments match the IntroVideoActivity injector in order; from here on,
    // apart from the second authentication one, the fields have no counterpart there.
    instance.userAppDataDelegate = userAppDataDelegateProvider.get();
    instance.zoneDelegate = zoneDelegateProvider.get();
    // Second get() on the same provider, this time for IntroActivity's own field; the two fields
    // hold one object only if the provider is scoped, otherwise they may get two separate
    // instances.
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.gdprManager = gdprManagerProvider.get();
    instance.tileAppDelegate = tileAppDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
  }
}
