/*
 * Fills SettingsFragment's forty-three injected fields for Dagger, covering account, billing and
 * subscriptions, BLE, left-behind alerts, feature flags, persistence, networking and analytics.
 * The constructor and create only store the providers. injectMembers then pulls a value from each
 * provider and hands it to a public static setter that writes one fragment field. SkuHelper is the
 * exception: the fragment receives a Lazy built with DoubleCheck, so the SkuHelper is obtained on
 * first use and then reused. Because the setters are static and independent, a caller can fill or
 * replace any single field without an injector instance.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.billing.BillingDelegate;
import com.garnoto.tile.billing.SkuHelper;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.JapanUxFeatureManager;
import com.garnoto.tile.gdpr.LegalComplianceManager;
import com.garnoto.tile.homescreen.BetaFeatureManager;
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.leftbehind.common.LeftBehindManager;
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier;
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager;
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory;
import com.garnoto.tile.lir.LirFeatureManager;
import com.garnoto.tile.listeners.LogInLogOutListeners;
import com.garnoto.tile.locationupdate.api.BatchUpdateJob;
import com.garnoto.tile.peltedor.PelteDorSharedPrefs;
import com.garnoto.tile.premium.PurchaseLauncher;
import com.garnoto.tile.productcatalog.api.ProductCatalogPersistor;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.replacements.ReplacementsSharedPrefs;
import com.garnoto.tile.responsibilities.AccountDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesRenewalDelegate;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.smarthome.SmartHomeFeatureManager;
import com.garnoto.tile.sound.SoundProvider;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.subscription.SubscriptionFeatureManager;
import com.garnoto.tile.support.ContactSupportBySmsFeatureManager;
import com.garnoto.tile.support.SupportLauncher;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;
import com.pelsaza.android.data.db.TileDeviceDb;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Providers are kept instead of values, so nothing is resolved until injectMembers runs. The
   * field order matches both the constructor parameters and the fetch order in injectMembers.
   */
  private final Provider<PersistenceDelegate> persistenceDelegateProvider;
  private final Provider<AccountDelegate> accountDelegateProvider;
  private final Provider<NetworkDelegate> networkDelegateProvider;
  private final Provider<AppPoliciesDelegate> appPoliciesDelegateProvider;
  private final Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider;
  private final Provider<TileBleClient> tileBleClientProvider;
  private final Provider<ApiEndpoints> apiEndpointsProvider;
  /**
   * The feature-manager providers (AutoFixRestart, ContactSupportBySms, JapanUx, Lir,
   * Subscription, SmartHome, DebugOptions, Beta) each feed their own field, and all are resolved
   * together at injection.
   */
  private final Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider;
  private final Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider;
  private final Provider<ProductCatalogPersistor> productCatalogPersistorProvider;
  private final Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider;
  private final Provider<LirFeatureManager> lirFeatureManagerProvider;
  /**
   * Of the billing, subscription and purchase collaborators, only the SkuHelper is deferred; the
   * others are fetched eagerly.
   */
  private final Provider<BillingDelegate> billingDelegateProvider;
  private final Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider;
  private final Provider<SmartHomeFeatureManager> smartHomeFeatureManagerProvider;
  private final Provider<SubscriptionDelegate> subscriptionDelegateProvider;
  private final Provider<GeofenceTriggerManager> geofenceTriggerManagerProvider;
  private final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
  private final Provider<TileAppDelegate> tileAppDelegateProvider;
  private final Provider<LeftBehindManager> leftBehindManagerProvider;
  private final Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider;
  private final Provider<LeftBehindHeimdall> leftBehindHeimdallProvider;
  private final Provider<LeftBehindLauncher> leftBehindLauncherProvider;
  private final Provider<LogInLogOutListeners> logInLogOutListenersProvider;
  /**
   * injectMembers never calls get on this provider directly. It is wrapped in a Lazy, so the
   * SkuHelper is resolved when the fragment first calls get on skuHelperLazy.
   */
  private final Provider<SkuHelper> skuHelperProvider;
  private final Provider<LegalComplianceManager> legalComplianceManagerProvider;
  private final Provider<SoundProvider> soundProviderProvider;
  private final Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider;
  private final Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider;
  private final Provider<ReplacementsLauncher> replacementsLauncherProvider;
  private final Provider<RestartBleManager> restartBleManagerProvider;
  private final Provider<PermissionItemFactory> permissionItemFactoryProvider;
  private final Provider<SupportLauncher> supportLauncherProvider;
  /**
   * The fragment gets its time source through this provider, so the binding decides which clock it
   * reads.
   */
  private final Provider<DateProvider> dateProviderProvider;
  private final Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider;
  private final Provider<TilesDelegate> tilesDelegateProvider;
  private final Provider<TileDeviceDb> tileDeviceDbProvider;
  private final Provider<PurchaseLauncher> purchaseLauncherProvider;
  /**
   * BatchUpdateJob.Scheduler is a nested type of BatchUpdateJob, and the fragment receives a
   * scheduler instance.
   */
  private final Provider<BatchUpdateJob.Scheduler> batchUpdateSchedulerProvider;
  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;
  private final Provider<BetaFeatureManager> betaFeatureManagerProvider;
  /**
   * Kept apart from AccountDelegate and LogInLogOutListeners; each of the three is fetched from
   * its own provider.
   */
  private final Provider<AuthenticationDelegate> authenticationDelegateProvider;
  /**
   * A plain java.util.concurrent.Executor; which threads run its tasks is decided by the binding
   * that supplies it.
   */
  private final Provider<Executor> executorProvider;

  /**
   * Stores the providers positionally. Every parameter type is distinct, so misordered arguments
   * fail to compile instead of wiring the wrong dependency. Adding a dependency means adding a
   * parameter, field, assignment, create argument, injectMembers call and setter together.
   */
  public SettingsFragment_MembersInjector(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider, Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider, Provider<ProductCatalogPersistor> productCatalogPersistorProvider, Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<BillingDelegate> billingDelegateProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<SmartHomeFeatureManager> smartHomeFeatureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<GeofenceTriggerManager> geofenceTriggerManagerProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<LeftBehindManager> leftBehindManagerProvider, Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider, Provider<LeftBehindHeimdall> leftBehindHeimdallProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<SkuHelper> skuHelperProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<SoundProvider> soundProviderProvider, Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider, Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<PermissionItemFactory> permissionItemFactoryProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<DateProvider> dateProviderProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<BatchUpdateJob.Scheduler> batchUpdateSchedulerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Executor> executorProvider) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.accountDelegateProvider = accountDelegateProvider;
    this.networkDelegateProvider = networkDelegateProvider;
    this.appPoliciesDelegateProvider = appPoliciesDelegateProvider;
    this.tilesRenewalDelegateProvider = tilesRenewalDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.apiEndpointsProvider = apiEndpointsProvider;
    this.autoFixRestartFeatureManagerProvider = autoFixRestartFeatureManagerProvider;
    this.contactSupportBySmsFeatureManagerProvider = contactSupportBySmsFeatureManagerProvider;
    this.productCatalogPersistorProvider = productCatalogPersistorProvider;
    this.japanUxFeatureManagerProvider = japanUxFeatureManagerProvider;
    this.lirFeatureManagerProvider = lirFeatureManagerProvider;
    this.billingDelegateProvider = billingDelegateProvider;
    this.subscriptionFeatureManagerProvider = subscriptionFeatureManagerProvider;
    this.smartHomeFeatureManagerProvider = smartHomeFeatureManagerProvider;
    this.subscriptionDelegateProvider = subscriptionDelegateProvider;
    this.geofenceTriggerManagerProvider = geofenceTriggerManagerProvider;
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.tileAppDelegateProvider = tileAppDelegateProvider;
    this.leftBehindManagerProvider = leftBehindManagerProvider;
    this.leftBehindSetupNotifierProvider = leftBehindSetupNotifierProvider;
    this.leftBehindHeimdallProvider = leftBehindHeimdallProvider;
    this.leftBehindLauncherProvider = leftBehindLauncherProvider;
    this.logInLogOutListenersProvider = logInLogOutListenersProvider;
    this.skuHelperProvider = skuHelperProvider;
    this.legalComplianceManagerProvider = legalComplianceManagerProvider;
    this.soundProviderProvider = soundProviderProvider;
    this.pelteDorSharedPrefsProvider = pelteDorSharedPrefsProvider;
    this.replacementsSharedPrefsProvider = replacementsSharedPrefsProvider;
    this.replacementsLauncherProvider = replacementsLauncherProvider;
    this.restartBleManagerProvider = restartBleManagerProvider;
    this.permissionItemFactoryProvider = permissionItemFactoryProvider;
    this.supportLauncherProvider = supportLauncherProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.tileEventAnalyticsDelegateProvider = tileEventAnalyticsDelegateProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.tileDeviceDbProvider = tileDeviceDbProvider;
    this.purchaseLauncherProvider = purchaseLauncherProvider;
    this.batchUpdateSchedulerProvider = batchUpdateSchedulerProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.betaFeatureManagerProvider = betaFeatureManagerProvider;
    this.authenticationDelegateProvider = authenticationDelegateProvider;
    this.executorProvider = executorProvider;
  }

  /**
   * Static factory that passes the providers to the constructor in the same order; it adds no
   * behaviour, so the two entry points are interchangeable.
   */
  public static MembersInjector<SettingsFragment> create(Provider<PersistenceDelegate> persistenceDelegateProvider, Provider<AccountDelegate> accountDelegateProvider, Provider<NetworkDelegate> networkDelegateProvider, Provider<AppPoliciesDelegate> appPoliciesDelegateProvider, Provider<TilesRenewalDelegate> tilesRenewalDelegateProvider, Provider<TileBleClient> tileBleClientProvider, Provider<ApiEndpoints> apiEndpointsProvider, Provider<AutoFixRestartFeatureManager> autoFixRestartFeatureManagerProvider, Provider<ContactSupportBySmsFeatureManager> contactSupportBySmsFeatureManagerProvider, Provider<ProductCatalogPersistor> productCatalogPersistorProvider, Provider<JapanUxFeatureManager> japanUxFeatureManagerProvider, Provider<LirFeatureManager> lirFeatureManagerProvider, Provider<BillingDelegate> billingDelegateProvider, Provider<SubscriptionFeatureManager> subscriptionFeatureManagerProvider, Provider<SmartHomeFeatureManager> smartHomeFeatureManagerProvider, Provider<SubscriptionDelegate> subscriptionDelegateProvider, Provider<GeofenceTriggerManager> geofenceTriggerManagerProvider, Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileAppDelegate> tileAppDelegateProvider, Provider<LeftBehindManager> leftBehindManagerProvider, Provider<LeftBehindSetupNotifier> leftBehindSetupNotifierProvider, Provider<LeftBehindHeimdall> leftBehindHeimdallProvider, Provider<LeftBehindLauncher> leftBehindLauncherProvider, Provider<LogInLogOutListeners> logInLogOutListenersProvider, Provider<SkuHelper> skuHelperProvider, Provider<LegalComplianceManager> legalComplianceManagerProvider, Provider<SoundProvider> soundProviderProvider, Provider<PelteDorSharedPrefs> pelteDorSharedPrefsProvider, Provider<ReplacementsSharedPrefs> replacementsSharedPrefsProvider, Provider<ReplacementsLauncher> replacementsLauncherProvider, Provider<RestartBleManager> restartBleManagerProvider, Provider<PermissionItemFactory> permissionItemFactoryProvider, Provider<SupportLauncher> supportLauncherProvider, Provider<DateProvider> dateProviderProvider, Provider<TileEventAnalyticsDelegate> tileEventAnalyticsDelegateProvider, Provider<TilesDelegate> tilesDelegateProvider, Provider<TileDeviceDb> tileDeviceDbProvider, Provider<PurchaseLauncher> purchaseLauncherProvider, Provider<BatchUpdateJob.Scheduler> batchUpdateSchedulerProvider, Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, Provider<BetaFeatureManager> betaFeatureManagerProvider, Provider<AuthenticationDelegate> authenticationDelegateProvider, Provider<Executor> executorProvider) {
    return new SettingsFragment_MembersInjector(persistenceDelegateProvider, accountDelegateProvider, networkDelegateProvider, appPoliciesDelegateProvider, tilesRenewalDelegateProvider, tileBleClientProvider, apiEndpointsProvider, autoFixRestartFeatureManagerProvider, contactSupportBySmsFeatureManagerProvider, productCatalogPersistorProvider, japanUxFeatureManagerProvider, lirFeatureManagerProvider, billingDelegateProvider, subscriptionFeatureManagerProvider, smartHomeFeatureManagerProvider, subscriptionDelegateProvider, geofenceTriggerManagerProvider, trustedPlaceManagerProvider, tileAppDelegateProvider, leftBehindManagerProvider, leftBehindSetupNotifierProvider, leftBehindHeimdallProvider, leftBehindLauncherProvider, logInLogOutListenersProvider, skuHelperProvider, legalComplianceManagerProvider, soundProviderProvider, pelteDorSharedPrefsProvider, replacementsSharedPrefsProvider, replacementsLauncherProvider, restartBleManagerProvider, permissionItemFactoryProvider, supportLauncherProvider, dateProviderProvider, tileEventAnalyticsDelegateProvider, tilesDelegateProvider, tileDeviceDbProvider, purchaseLauncherProvider, batchUpdateSchedulerProvider, debugOptionsFeatureManagerProvider, betaFeatureManagerProvider, authenticationDelegateProvider, executorProvider);
  }

  /**
   * Resolves the dependencies in field order, calling get once on every provider except
   * skuHelperProvider. The calls run one after another, so a provider that throws leaves the
   * fields before it assigned and the fields after it unchanged. Running it again overwrites every
   * field, and the Lazy is replaced with a new one that has not resolved yet.
   */
  @Override
  public void injectMembers(SettingsFragment instance) {
    // PersistenceDelegate comes first only because of declaration order. No setter here reads
    // another field, so the order carries no dependency.
    injectPersistenceDelegate(instance, persistenceDelegateProvider.get());
    injectAccountDelegate(instance, accountDelegateProvider.get());
    injectNetworkDelegate(instance, networkDelegateProvider.get());
    injectAppPoliciesDelegate(instance, appPoliciesDelegateProvider.get());
    injectTilesRenewalDelegate(instance, tilesRenewalDelegateProvider.get());
    // TileBleClient, and further down RestartBleManager, are fetched eagerly, so any work their
    // providers do in get happens while this fragment is injected.
    injectTileBleClient(instance, tileBleClientProvider.get());
    injectApiEndpoints(instance, apiEndpointsProvider.get());
    injectAutoFixRestartFeatureManager(instance, autoFixRestartFeatureManagerProvider.get());
    injectContactSupportBySmsFeatureManager(instance, contactSupportBySmsFeatureManagerProvider.get());
    injectProductCatalogPersistor(instance, productCatalogPersistorProvider.get());
    injectJapanUxFeatureManager(instance, japanUxFeatureManagerProvider.get());
    injectLirFeatureManager(instance, lirFeatureManagerProvider.get());
    injectBillingDelegate(instance, billingDelegateProvider.get());
    injectSubscriptionFeatureManager(instance, subscriptionFeatureManagerProvider.get());
    injectSmartHomeFeatureManager(instance, smartHomeFeatureManagerProvider.get());
    injectSubscriptionDelegate(instance, subscriptionDelegateProvider.get());
    injectGeofenceTriggerManager(instance, geofenceTriggerManagerProvider.get());
    injectTrustedPlaceManager(instance, trustedPlaceManagerProvider.get());
    injectTileAppDelegate(instance, tileAppDelegateProvider.get());
    injectLeftBehindManager(instance, leftBehindManagerProvider.get());
    injectLeftBehindSetupNotifier(instance, leftBehindSetupNotifierProvider.get());
    injectLeftBehindHeimdall(instance, leftBehindHeimdallProvider.get());
    injectLeftBehindLauncher(instance, leftBehindLauncherProvider.get());
    injectLogInLogOutListeners(instance, logInLogOutListenersProvider.get());
    // DoubleCheck.lazy wraps the provider: the first get on the Lazy calls skuHelperProvider.get
    // and caches the result, and later calls return that same SkuHelper. Unlike every other line
    // in this method, no SkuHelper is obtained at injection time.
    injectSkuHelperLazy(instance, DoubleCheck.lazy(skuHelperProvider));
    injectLegalComplianceManager(instance, legalComplianceManagerProvider.get());
    injectSoundProvider(instance, soundProviderProvider.get());
    // PelteDorSharedPrefs and ReplacementsSharedPrefs are separate types, each with its own
    // provider and field.
    injectPelteDorSharedPrefs(instance, pelteDorSharedPrefsProvider.get());
    injectReplacementsSharedPrefs(instance, replacementsSharedPrefsProvider.get());
    injectReplacementsLauncher(instance, replacementsLauncherProvider.get());
    injectRestartBleManager(instance, restartBleManagerProvider.get());
    injectPermissionItemFactory(instance, permissionItemFactoryProvider.get());
    injectSupportLauncher(instance, supportLauncherProvider.get());
    injectDateProvider(instance, dateProviderProvider.get());
    injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsDelegateProvider.get());
    injectTilesDelegate(instance, tilesDelegateProvider.get());
    injectTileDeviceDb(instance, tileDeviceDbProvider.get());
    injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
    // The scheduler is fetched eagerly, like every value here except the SkuHelper.
    injectBatchUpdateScheduler(instance, batchUpdateSchedulerProvider.get());
    injectDebugOptionsFeatureManager(instance, debugOptionsFeatureManagerProvider.get());
    injectBetaFeatureManager(instance, betaFeatureManagerProvider.get());
    injectAuthenticationDelegate(instance, authenticationDelegateProvider.get());
    // Executor is set last, so by then every other field has been assigned, unless an earlier get
    // threw.
    injectExecutor(instance, executorProvider.get());
  }

  /**
   * Each static setter below makes one field write on the given fragment and nothing else: no null
   * check, no return value and no effect on other fields. The fields are reachable because
   * SettingsFragment lives in this package, as its use without an import shows.
   */
  public static void injectPersistenceDelegate(SettingsFragment fragment,PersistenceDelegate persistenceDelegate) {
    fragment.persistenceDelegate = persistenceDelegate;
  }

  public static void injectAccountDelegate(SettingsFragment fragment,AccountDelegate accountDelegate) {
    fragment.accountDelegate = accountDelegate;
  }

  public static void injectNetworkDelegate(SettingsFragment fragment,NetworkDelegate networkDelegate) {
    fragment.networkDelegate = networkDelegate;
  }

  public static void injectAppPoliciesDelegate(SettingsFragment fragment,AppPoliciesDelegate appPoliciesDelegate) {
    fragment.appPoliciesDelegate = appPoliciesDelegate;
  }

  public static void injectTilesRenewalDelegate(SettingsFragment fragment,TilesRenewalDelegate tilesRenewalDelegate) {
    fragment.tilesRenewalDelegate = tilesRenewalDelegate;
  }

  public static void injectTileBleClient(SettingsFragment fragment,TileBleClient tileBleClient) {
    fragment.tileBleClient = tileBleClient;
  }

  public static void injectApiEndpoints(SettingsFragment fragment,ApiEndpoints apiEndpoints) {
    fragment.apiEndpoints = apiEndpoints;
  }

  public static void injectAutoFixRestartFeatureManager(SettingsFragment fragment,AutoFixRestartFeatureManager autoFixRestartFeatureManager) {
    fragment.autoFixRestartFeatureManager = autoFixRestartFeatureManager;
  }

  public static void injectContactSupportBySmsFeatureManager(SettingsFragment fragment,ContactSupportBySmsFeatureManager contactSupportBySmsFeatureManager) {
    fragment.contactSupportBySmsFeatureManager = contactSupportBySmsFeatureManager;
  }

  public static void injectProductCatalogPersistor(SettingsFragment fragment,ProductCatalogPersistor productCatalogPersistor) {
    fragment.productCatalogPersistor = productCatalogPersistor;
  }

  public static void injectJapanUxFeatureManager(SettingsFragment fragment,JapanUxFeatureManager japanUxFeatureManager) {
    fragment.japanUxFeatureManager = japanUxFeatureManager;
  }

  public static void injectLirFeatureManager(SettingsFragment fragment,LirFeatureManager lirFeatureManager) {
    fragment.lirFeatureManager = lirFeatureManager;
  }

  public static void injectBillingDelegate(SettingsFragment fragment,BillingDelegate billingDelegate) {
    fragment.billingDelegate = billingDelegate;
  }

  public static void injectSubscriptionFeatureManager(SettingsFragment fragment,SubscriptionFeatureManager subscriptionFeatureManager) {
    fragment.subscriptionFeatureManager = subscriptionFeatureManager;
  }

  public static void injectSmartHomeFeatureManager(SettingsFragment fragment,SmartHomeFeatureManager smartHomeFeatureManager) {
    fragment.smartHomeFeatureManager = smartHomeFeatureManager;
  }

  public static void injectSubscriptionDelegate(SettingsFragment fragment,SubscriptionDelegate subscriptionDelegate) {
    fragment.subscriptionDelegate = subscriptionDelegate;
  }

  public static void injectGeofenceTriggerManager(SettingsFragment fragment,GeofenceTriggerManager geofenceTriggerManager) {
    fragment.geofenceTriggerManager = geofenceTriggerManager;
  }

  public static void injectTrustedPlaceManager(SettingsFragment fragment,TrustedPlaceManager trustedPlaceManager) {
    fragment.trustedPlaceManager = trustedPlaceManager;
  }

  public static void injectTileAppDelegate(SettingsFragment fragment,TileAppDelegate tileAppDelegate) {
    fragment.tileAppDelegate = tileAppDelegate;
  }

  /**
   * The four left-behind collaborators (manager, setup notifier, LeftBehindHeimdall, launcher)
   * have four separate setters; setting one does not supply the others.
   */
  public static void injectLeftBehindManager(SettingsFragment fragment,LeftBehindManager leftBehindManager) {
    fragment.leftBehindManager = leftBehindManager;
  }

  public static void injectLeftBehindSetupNotifier(SettingsFragment fragment,LeftBehindSetupNotifier leftBehindSetupNotifier) {
    fragment.leftBehindSetupNotifier = leftBehindSetupNotifier;
  }

  public static void injectLeftBehindHeimdall(SettingsFragment fragment,LeftBehindHeimdall leftBehindHeimdall) {
    fragment.leftBehindHeimdall = leftBehindHeimdall;
  }

  public static void injectLeftBehindLauncher(SettingsFragment fragment,LeftBehindLauncher leftBehindLauncher) {
    fragment.leftBehindLauncher = leftBehindLauncher;
  }

  public static void injectLogInLogOutListeners(SettingsFragment fragment,LogInLogOutListeners logInLogOutListeners) {
    fragment.logInLogOutListeners = logInLogOutListeners;
  }

  /**
   * Takes a Lazy rather than a SkuHelper. A direct caller may pass any Lazy, for example one
   * wrapping a fixed instance, and the fragment resolves it on its own first get.
   */
  public static void injectSkuHelperLazy(SettingsFragment fragment,Lazy<SkuHelper> skuHelperLazy) {
    fragment.skuHelperLazy = skuHelperLazy;
  }

  public static void injectLegalComplianceManager(SettingsFragment fragment,LegalComplianceManager legalComplianceManager) {
    fragment.legalComplianceManager = legalComplianceManager;
  }

  public static void injectSoundProvider(SettingsFragment fragment,SoundProvider soundProvider) {
    fragment.soundProvider = soundProvider;
  }

  public static void injectPelteDorSharedPrefs(SettingsFragment fragment,PelteDorSharedPrefs pelteDorSharedPrefs) {
    fragment.pelteDorSharedPrefs = pelteDorSharedPrefs;
  }

  public static void injectReplacementsSharedPrefs(SettingsFragment fragment,ReplacementsSharedPrefs replacementsSharedPrefs) {
    fragment.replacementsSharedPrefs = replacementsSharedPrefs;
  }

  public static void injectReplacementsLauncher(SettingsFragment fragment,ReplacementsLauncher replacementsLauncher) {
    fragment.replacementsLauncher = replacementsLauncher;
  }

  public static void injectRestartBleManager(SettingsFragment fragment,RestartBleManager restartBleManager) {
    fragment.restartBleManager = restartBleManager;
  }

  public static void injectPermissionItemFactory(SettingsFragment fragment,PermissionItemFactory permissionItemFactory) {
    fragment.permissionItemFactory = permissionItemFactory;
  }

  public static void injectSupportLauncher(SettingsFragment fragment,SupportLauncher supportLauncher) {
    fragment.supportLauncher = supportLauncher;
  }

  /**
   * Replacing the DateProvider here changes only the time source the fragment holds, without
   * touching any other field.
   */
  public static void injectDateProvider(SettingsFragment fragment,DateProvider dateProvider) {
    fragment.dateProvider = dateProvider;
  }

  public static void injectTileEventAnalyticsDelegate(SettingsFragment fragment,TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    fragment.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  public static void injectTilesDelegate(SettingsFragment fragment,TilesDelegate tilesDelegate) {
    fragment.tilesDelegate = tilesDelegate;
  }

  /**
   * The database handle is stored as given; this injector neither opens nor closes it.
   */
  public static void injectTileDeviceDb(SettingsFragment fragment,TileDeviceDb tileDeviceDb) {
    fragment.tileDeviceDb = tileDeviceDb;
  }

  public static void injectPurchaseLauncher(SettingsFragment fragment,PurchaseLauncher purchaseLauncher) {
    fragment.purchaseLauncher = purchaseLauncher;
  }

  public static void injectBatchUpdateScheduler(SettingsFragment fragment,BatchUpdateJob.Scheduler batchUpdateScheduler) {
    fragment.batchUpdateScheduler = batchUpdateScheduler;
  }

  public static void injectDebugOptionsFeatureManager(SettingsFragment fragment,DebugOptionsFeatureManager debugOptionsFeatureManager) {
    fragment.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }

  public static void injectBetaFeatureManager(SettingsFragment fragment,BetaFeatureManager betaFeatureManager) {
    fragment.betaFeatureManager = betaFeatureManager;
  }

  /**
   * Like the rest, these setters can run before or after injectMembers, and whichever write comes
   * last wins.
   */
  public static void injectAuthenticationDelegate(SettingsFragment fragment,AuthenticationDelegate authenticationDelegate) {
    fragment.authenticationDelegate = authenticationDelegate;
  }

  public static void injectExecutor(SettingsFragment fragment,Executor executor) {
    fragment.executor = executor;
  }
}
