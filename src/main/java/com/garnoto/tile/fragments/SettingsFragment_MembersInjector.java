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
import com.garnoto.tile.responsibilities.PersistenceDelegate;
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
import com.pelsaza.android.network.ApiEndpoints;
import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.MembersInjector;

import java.util.concurrent.Executor;

/**
 * Dagger injector for SettingsFragment. Every method assigns a single field with no checks, so a
 * null argument is stored as null. Calls are independent and can run in any order. Any field the
 * fragment reads must have been injected first, or it is still null.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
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
   * Stores the Lazy wrapper, not a SkuHelper. The helper is created only when get() is first
   * called.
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

  public static void injectDateProvider(SettingsFragment fragment,DateProvider dateProvider) {
    fragment.dateProvider = dateProvider;
  }

  public static void injectTileEventAnalyticsDelegate(SettingsFragment fragment,TileEventAnalyticsDelegate tileEventAnalyticsDelegate) {
    fragment.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
  }

  public static void injectTilesDelegate(SettingsFragment fragment,TilesDelegate tilesDelegate) {
    fragment.tilesDelegate = tilesDelegate;
  }

  public static void injectTileDeviceDb(SettingsFragment fragment,TileDeviceDb tileDeviceDb) {
    fragment.tileDeviceDb = tileDeviceDb;
  }

  public static void injectPurchaseLauncher(SettingsFragment fragment,PurchaseLauncher purchaseLauncher) {
    fragment.purchaseLauncher = purchaseLauncher;
  }

  /**
   * The field type is the nested BatchUpdateJob.Scheduler, not BatchUpdateJob itself.
   */
  public static void injectBatchUpdateScheduler(SettingsFragment fragment,BatchUpdateJob.Scheduler batchUpdateScheduler) {
    fragment.batchUpdateScheduler = batchUpdateScheduler;
  }

  public static void injectDebugOptionsFeatureManager(SettingsFragment fragment,DebugOptionsFeatureManager debugOptionsFeatureManager) {
    fragment.debugOptionsFeatureManager = debugOptionsFeatureManager;
  }

  public static void injectBetaFeatureManager(SettingsFragment fragment,BetaFeatureManager betaFeatureManager) {
    fragment.betaFeatureManager = betaFeatureManager;
  }

  public static void injectAuthenticationDelegate(SettingsFragment fragment,AuthenticationDelegate authenticationDelegate) {
    fragment.authenticationDelegate = authenticationDelegate;
  }

  /**
   * Whatever Executor is bound is stored as is. The fragment decides which work runs on it.
   */
  public static void injectExecutor(SettingsFragment fragment,Executor executor) {
    fragment.executor = executor;
  }
}
