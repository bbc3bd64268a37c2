/*
 * Dagger members injector for ReeducationActivity. It holds one Provider per injectable field, and
 * each injectMembers call pulls a value from every provider and writes it into the matching field
 * of the given activity. Only the last three fields are declared in ReeducationActivity itself;
 * the other thirteen are fields the activity inherits, which is why openMainActivity can pass
 * persistenceDelegate and carDelegate without declaring them. The constructor, create and the
 * assignments all follow the same order of the sixteen providers.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.userappdata.UserAppDataDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReeducationActivity_MembersInjector implements MembersInjector<ReeducationActivity> {
  /**
   * Each provider field is final and set once in the constructor, so one injector always writes
   * from the same sixteen sources.
   */
  private final Provider<BranchManager> branchManagerProvider;

  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider;

  private final Provider<SoundDelegate> soundDelegateProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<AccountDelegate> accountDelegateProvider;

  /**
   * Supplies carDelegate, which the activity passes on to MainActivity.launch when leaving the
   * tour.
   */
  private final Provider<CarDelegate> carDelegateProvider;

  private final Provider<LoggingManager> loggingManagerProvider;

  private final Provider<BleLoggingManager> bleLoggingManagerProvider;

  private final Provider<TestLoggingManager> testLoggingManagerProvider;

  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;

  /**
   * Supplies persistenceDelegate, the other inherited value passed to MainActivity.launch.
   */
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Supplies userAppDataDelegate, which onCreate wraps in UserEducation right after injection, so
   * it must be filled before that step.
   */
  private final Provider<UserAppDataDelegate> userAppDataDelegateProvider;

  /**
   * Supplies the analytics delegate used to report that the tour was completed.
   */
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;

  /**
   * Supplies tileAppDelegate, also passed to MainActivity.launch.
   */
  private final Provider<TileAppDelegate> tileAppDelegateProvider;

  /**
   * Each provider has a distinct generic type, so the compiler rejects swapped arguments. The
   * asserts run only when Java assertions are enabled; without them, a null provider is stored and
   * only fails, as a NullPointerException from its get() call, during injection.
   */
  public ReeducationActivity_MembersInjector(Provider<BranchManager> branchManagerProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<SoundDelegate> soundDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<CarDelegate> carDelegateProvider, Provider<LoggingManager> loggingManagerProvider, Provider<BleLoggingManager> bleLoggingManagerProvider, Provider<TestLoggingManager> testLoggingManagerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider) {
    assert branchManagerProvider != null;
    this.branchManagerProvider = branchManagerProvider;
    assert appPoliciesDelegateProvider != null;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    assert productArchetypeDelegateProvider != null;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    assert locationPermissionsRequestDelegateProvider != null;
    this.locationPermissionsRequestDelegateProvider = locationPermissionsRequestDelegateProvider;
    assert soundDelegateProvider != null;
    this.soundDelegateProvider = soundDelegateProvider;
    assert appStateTrackerDelegateProvider != null;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    assert accountDelegateProvider != null;
    this.accountDelegateProvider = accountDelegateProvider;
    assert carDelegateProvider != null;
    this.carDelegateProvider = carDelegateProvider;
    assert loggingManagerProvider != null;
    this.loggingManagerProvider = loggingManagerProvider;
    assert bleLoggingManagerProvider != null;
    this.bleLoggingManagerProvider = bleLoggingManagerProvider;
    assert testLoggingManagerProvider != null;
    this.testLoggingManagerProvider = testLoggingManagerProvider;
    assert authenticationDelegateProvider != null;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    assert userAppDataDelegateProvider != null;
    this.userAppDataDelegateProvider = userAppDataDelegateProvider;
    assert tileEventAnalyticsDelegateProvider != null;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    assert tileAppDelegateProvider != null;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
  }

  /**
   * Static factory that forwards all sixteen providers unchanged, in the same order, to the
   * constructor.
   */
  public static MembersInjector<ReeducationActivity> create(Provider<BranchManager> branchManagerProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, Provider<LocationPermissionsRequestDelegate> locationPermissionsRequestDelegateProvider, Provider<SoundDelegate> soundDelegateProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<CarDelegate> carDelegateProvider, Provider<LoggingManager> loggingManagerProvider, Provider<BleLoggingManager> bleLoggingManagerProvider, Provider<TestLoggingManager> testLoggingManagerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<UserAppDataDelegate> userAppDataDelegateProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TileAppDelegate> tileAppDelegateProvider) {
      return new ReeducationActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, userAppDataDelegateProvider, tileEventAnalyticsDelegateProvider, tileAppDelegateProvider);
  }

  /**
   * Each call asks every provider again, so whether the activity receives a shared or a fresh
   * instance depends on each provider's own scoping.
   */
  @Override
  public void injectMembers(ReeducationActivity instance) {
    // Rejects a null target before any provider is asked, so a bad call triggers no provider work.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run top to bottom; if a provider throws, the fields after it stay unset while
    // the earlier ones keep their new values.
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
    // These three fields, and tileAppDelegate below, are the ones ReeducationActivity declares
    // itself and reads directly.
    instance.userAppDataDelegate = userAppDataDelegateProvider.get();
    instance.tileEventAnalyticsDelegate = tileEventAnalyticsDelegateProvider.get();
    instance.tileAppDelegate = tileAppDelegateProvider.get();
  }
}
