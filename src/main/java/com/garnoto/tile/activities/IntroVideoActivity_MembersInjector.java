/*
 * Fills an IntroVideoActivity's fields from fifteen javax.inject providers. The constructor and
 * create only store the providers; dependencies are obtained when injectMembers, through
 * injectActivity, runs against an activity. Each field is assigned provider.get() in turn, while
 * logoutManager gets a lazy wrapper that defers building the LogoutManager until it is first asked
 * for. The last assignment, fileCachingDelegate, is the only field here that IntroVideoActivity
 * declares itself; the rest are inherited.
 */
package com.garnoto.tile.activities;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.appstate.AppStateTrackerDelegate;
import com.garnoto.tile.managers.BleLoggingManager;
import com.garnoto.tile.managers.BranchManager;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.LogoutManager;
import com.garnoto.tile.managers.TestLoggingManager;
import com.garnoto.tile.notification.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.FileCachingDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.SoundDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class IntroVideoActivity_MembersInjector
    implements MembersInjector<IntroVideoActivity> {
  /**
   * Each provider is kept for the injector's lifetime, so the same injector can serve many
   * activity instances and asks the providers again for each one.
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

  /**
   * The only provider here without a counterpart in the IntroActivity injector.
   */
  private final Provider<FileCachingDelegate> fileCachingDelegateProvider;

  /**
   * Stores the providers without checking them; a null one fails only once injection runs.
   */
  public IntroVideoActivity_MembersInjector(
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
      Provider<FileCachingDelegate> fileCachingDelegateProvider) {
    this.branchManagerProvider = branchManagerProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.locationPermissionsRequestDelegateProvider =
        locationPermissionsRequestDelegateProvider;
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
    this.fileCachingDelegateProvider = fileCachingDelegateProvider;
  }

  /**
   * Factory taking the constructor's parameter order; all fifteen type arguments differ, so a
   * misordered call would not compile.
   */
  public static MembersInjector<IntroVideoActivity> create(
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
      Provider<FileCachingDelegate> fileCachingDelegateProvider) {
    return new IntroVideoActivity_MembersInjector(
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
        fileCachingDelegateProvider);
  }

  @Override
  public void injectMembers(IntroVideoActivity instance) {
    // Delegates, so both entry points run the same null check and assignments.
    injectActivity(instance);
  }

  public void injectActivity(IntroVideoActivity instance) {
    // Throws before any provider is asked, so a null activity creates no dependencies.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order, and a provider that throws stops injection midway, leaving
    // the later fields at their previous values.
    instance.branchManager = branchManagerProvider.get();
    instance.appPoliciesDelegate = appPoliciesDelegateProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    instance.locationPermissionsRequestDelegate =
        locationPermissionsRequestDelegateProvider.get();
    // IntroVideoActivity uses soundDelegate to request and give up audio focus around playback,
    // including in onDestroy.
    instance.soundDelegate = soundDelegateProvider.get();
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
    instance.accountDelegate = accountDelegateProvider.get();
    instance.carDelegate = carDelegateProvider.get();
    instance.loggingManager = loggingManagerProvider.get();
    instance.bleLoggingManager = bleLoggingManagerProvider.get();
    instance.testLoggingManager = testLoggingManagerProvider.get();
    // One authentication assignment suffices because IntroVideoActivity declares no field of that
    // name, so this writes the inherited field.
    instance.authenticationDelegate = authenticationDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
    // The field receives a DoubleCheck.lazy wrapper: the first Lazy.get() calls the provider, and
    // every later call returns that same LogoutManager.
    instance.logoutManager = DoubleCheck.lazy(logoutManagerProvider);
    // startPlayback calls getCachedFile and cacheFile on this field, so the activity cannot play
    // the video until injection has set it.
    instance.fileCachingDelegate = fileCachingDelegateProvider.get();
  }
}
