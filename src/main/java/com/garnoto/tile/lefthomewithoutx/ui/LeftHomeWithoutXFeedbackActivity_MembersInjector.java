/*
 * Fills the dependency fields of a LeftHomeWithoutXFeedbackActivity from twenty-two javax.inject
 * providers that the injector holds from construction onward. A caller builds the injector once
 * through create, then calls injectMembers or injectActivity for each activity instance. The
 * providers are the only state, and they are never reassigned. Thirteen providers go to
 * BaseActivity_MembersInjector helpers and seven go to SignedInBaseActivity_MembersInjector
 * helpers. The car delegate and the report-issue navigation controller are resolved here with
 * get() and written straight into the activity's fields.
 */
package com.garnoto.tile.lefthomewithoutx.ui;

import com.garnoto.tile.activities.BaseActivity_MembersInjector;
import com.garnoto.tile.activities.SignedInBaseActivity_MembersInjector;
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
import com.garnoto.tile.subscription.SubscriptionDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeftHomeWithoutXFeedbackActivity_MembersInjector implements MembersInjector {
  /**
   * Each provider field below matches the constructor parameter of the same name, and all are
   * final, so one injector keeps the same sources for every activity it fills.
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

  /**
   * Only this provider and carDelegateProvider are unwrapped inside this class; the others are
   * passed whole to the shared base-class helpers.
   */
  private final Provider<SmartAlertReportIssueNavController> smartAlertReportIssueNavControllerProvider;

  /**
   * Entry point of the raw dagger MembersInjector interface. The unchecked cast throws
   * ClassCastException for any object that is not this activity type, while null passes the cast
   * and is then rejected by injectActivity.
   */
  @Override
  public void injectMembers(Object o) {
    injectActivity((LeftHomeWithoutXFeedbackActivity) o);
  }

  /**
   * Stores each provider as given with no null checks, so a null provider shows up only later,
   * when injectActivity calls it or passes it on.
   */
  public LeftHomeWithoutXFeedbackActivity_MembersInjector(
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
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<HeadsetInUseManager> headsetInUseManagerProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SmartAlertReportIssueNavController> smartAlertReportIssueNavControllerProvider) {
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
    this.smartAlertReportIssueNavControllerProvider = smartAlertReportIssueNavControllerProvider;
  }

  /**
   * Static factory that forwards its twenty-two providers to the constructor in the same order and
   * returns the injector typed for this activity, so callers can use it without the raw cast in
   * injectMembers.
   */
  public static MembersInjector<LeftHomeWithoutXFeedbackActivity> create(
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
      Provider<BetaFeatureManager> betaFeatureManagerProvider,
      Provider<TileToastDelegate> tileToastDelegateProvider,
      Provider<MediaResourceDelegate> mediaResourceDelegateProvider,
      Provider<NetworkDelegate> networkDelegateProvider,
      Provider<HeadsetInUseManager> headsetInUseManagerProvider,
      Provider<LocationHistoryFeatureDelegate> locationHistoryFeatureDelegateProvider,
      Provider<SubscriptionDelegate> subscriptionDelegateProvider,
      Provider<SmartAlertReportIssueNavController> smartAlertReportIssueNavControllerProvider) {
    return new LeftHomeWithoutXFeedbackActivity_MembersInjector(branchManagerProvider, appPoliciesDelegateProvider, productArchetypeDelegateProvider, locationPermissionsRequestDelegateProvider, soundDelegateProvider, appStateTrackerDelegateProvider, accountDelegateProvider, carDelegateProvider, loggingManagerProvider, bleLoggingManagerProvider, testLoggingManagerProvider, authenticationDelegateProvider, persistenceDelegateProvider, logoutManagerProvider, betaFeatureManagerProvider, tileToastDelegateProvider, mediaResourceDelegateProvider, networkDelegateProvider, headsetInUseManagerProvider, locationHistoryFeatureDelegateProvider, subscriptionDelegateProvider, smartAlertReportIssueNavControllerProvider);
  }

  /**
   * Writes every dependency into one activity in this order: base-class fields, then signed-in
   * fields, then this activity's own report-issue controller. No step reads a field set by another
   * step, so the order does not change the values written. If a provider throws partway, the
   * fields already written stay set and the rest keep their previous values, and calling again
   * repeats all twenty-two writes.
   */
  public void injectActivity(LeftHomeWithoutXFeedbackActivity instance) {
    // A null instance fails here, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // These first seven calls and the six after the car delegate fill fields through
    // BaseActivity_MembersInjector. The provider object itself is handed over, so what is read
    // from it is left to that helper.
    BaseActivity_MembersInjector.injectBranchManager(instance, branchManagerProvider);
    BaseActivity_MembersInjector.injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider);
    BaseActivity_MembersInjector.injectProductArchetypeDelegate(instance, productArchetypeDelegateProvider);
    BaseActivity_MembersInjector.injectLocationPermissionsRequestDelegate(instance, locationPermissionsRequestDelegateProvider);
    BaseActivity_MembersInjector.injectSoundDelegate(instance, soundDelegateProvider);
    BaseActivity_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider);
    BaseActivity_MembersInjector.injectAccountDelegate(instance, accountDelegateProvider);
    // The car delegate is not routed through a base-class helper: get() is called here, so any
    // failure of that provider is thrown from this method, between the account and logging
    // injections.
    instance.carDelegate = carDelegateProvider.get();
    BaseActivity_MembersInjector.injectLoggingManager(instance, loggingManagerProvider);
    BaseActivity_MembersInjector.injectBleLoggingManager(instance, bleLoggingManagerProvider);
    BaseActivity_MembersInjector.injectTestLoggingManager(instance, testLoggingManagerProvider);
    BaseActivity_MembersInjector.injectAuthenticationDelegate(instance, authenticationDelegateProvider);
    BaseActivity_MembersInjector.injectPersistenceDelegate(instance, persistenceDelegateProvider);
    BaseActivity_MembersInjector.injectLogoutManager(instance, logoutManagerProvider);
    // The next seven calls fill fields through SignedInBaseActivity_MembersInjector, using the
    // same pattern of passing the provider rather than its value.
    SignedInBaseActivity_MembersInjector.injectBetaFeatureManager(instance, betaFeatureManagerProvider);
    SignedInBaseActivity_MembersInjector.injectTileToastDelegate(instance, tileToastDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectMediaResourceDelegate(instance, mediaResourceDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectNetworkDelegate(instance, networkDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectHeadsetInUseManager(instance, headsetInUseManagerProvider);
    SignedInBaseActivity_MembersInjector.injectLocationHistoryFeatureDelegate(instance, locationHistoryFeatureDelegateProvider);
    SignedInBaseActivity_MembersInjector.injectSubscriptionDelegate(instance, subscriptionDelegateProvider);
    // The activity's own field is written last, from a single get() call on the report-issue
    // navigation controller provider.
    instance.reportIssueNavController = smartAlertReportIssueNavControllerProvider.get();
  }
}
