/*
 * Builds the application-wide Dagger component's providers: initialize() creates a
 * SwitchingProvider for each binding, handing it this component and an index. Each provider is
 * then kept bare or wrapped in SingleCheck or DoubleCheck, and stored either in a lateinit field
 * or in a local that lasts only for the call. Callers read a field and call get() on it, so
 * initialize() must finish before any field is touched. The wrapper decides how long an instance
 * lives: DoubleCheck keeps one instance even across threads, SingleCheck caches without locking,
 * and a bare provider adds no caching of its own.
 */
package com.garnoto.tile

import android.app.NotificationManager
import android.location.LocationManager
import android.os.PowerManager
import com.google.android.libraries.places.compat.GeoDataClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.community.info.CommunityInfoManager
import com.garnoto.tile.community.info.api.CommunityInfoApi
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.gdpr.api.GdprApiImpl
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.locationhistory.view.map.HistoryMapStates
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.managers.BranchManager
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LostModeMessageManager
import com.garnoto.tile.managers.NotificationInfoManager
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.managers.TilesRenewalManager
import com.garnoto.tile.managers.TilesRenewalObserver
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.nux.activation.turnkey.TurnKeyVideoControllerDelegate
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncherImpl
import com.garnoto.tile.permissions.MetadataApi
import com.garnoto.tile.permissions.PermissionsLogger
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.productcatalog.CustomizableSongManager
import com.garnoto.tile.proximitymeter.ProximityStateProvider
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.pushnotification.FetchEndpointHelper
import com.garnoto.tile.pushnotification.PushNotificationManager
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.reset.DeviceResetLauncher
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.garnoto.tile.rssi.AdvertisementRssiProvider
import com.garnoto.tile.rssi.RssiCalibrator
import com.garnoto.tile.rssi.RssiFeatureManager
import com.garnoto.tile.share.ContactLoader
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.tag.TagApiImpl
import com.garnoto.tile.toa.UpdatingTileSongManager
import com.garnoto.tile.trackers.TimeToRingTracker
import com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl
import com.garnoto.tile.utils.DateFormatter
import com.pelsaza.android.ar.FindFragmentDebugControlsHelper
import com.pelsaza.android.ar.LocateViewModelImpl
import com.pelsaza.android.ar.Test2dFindViewModel
import com.pelsaza.android.ar.Tile2dFindViewModelImpl
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb
import com.pelsaza.android.location.update.LocationUpdateReceiver
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.android.uwb.TileUwbClient
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.pelsaza.changeemail.api.EmailChangeApiImpl
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher
import com.pelsaza.utils.coroutines.TileCoroutines
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import javax.inject.Provider

/*
 * This file is one section of a larger generated component class. It holds the
 * lazily wired provider fields and the initializer that sets them up, using
 * SwitchingProvider to build each provider for its binding index.
 */
class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {
  /**
   * Holds the provider without any caching wrapper; the DoubleCheck-wrapped form of the same
   * provider is stored separately in tileUwbClientProvider.
   */
  lateinit var nearbyTileUwbClientProvider: Provider<NearbyTileUwbClient>
  /**
   * Wrapped in DoubleCheck, so every get() after the first returns the same
   * PushNotificationManager, even when threads race on the first call.
   */
  lateinit var pushNotificationManagerProvider: Provider<PushNotificationManager>
  lateinit var appLifecycleObjectsProvider: Provider<List<@JvmSuppressWildcards AppLifecycleObject>>
  /**
   * Wrapped in SingleCheck, which caches the first result without locking, so two threads racing
   * on the first get() can each build a factory.
   */
  lateinit var tile2dFindViewModelFactory: Provider<Tile2dFindViewModelImpl.Factory>
  /**
   * Bare provider: no caching wrapper is added here, so each get() goes straight to
   * SwitchingProvider 419.
   */
  lateinit var test2dFindViewModel: Provider<Test2dFindViewModel>
  lateinit var findFragmentDebugControlsHelper: Provider<FindFragmentDebugControlsHelper>
  /**
   * Typed as the concrete WebLauncherImpl rather than an interface, so consumers of this field
   * receive the implementation class itself.
   */
  lateinit var webLauncher: Provider<WebLauncherImpl>
  lateinit var locateViewModelFactory: Provider<LocateViewModelImpl.Factory>
  lateinit var tileUwbClientProvider: Provider<TileUwbClient>
  /**
   * Self-reference passed as the first argument to every SwitchingProvider built in initialize(),
   * so each provider is tied to this component instance.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Must run once, before any lateinit field below is read; reading one earlier throws
   * UninitializedPropertyAccessException. Inside this method order matters only where a field is
   * read, as with nearbyTileUwbClientProvider below.
   */
  fun initialize() {
      // Locals like this one live only for the duration of initialize(); the component keeps no
      // reference to them after it returns.
      val advertisementRssiProviderProvider = SwitchingProvider<AdvertisementRssiProvider>(singletonC, 416)
      // Traced: the first tile2dFindViewModelFactory.get() calls SwitchingProvider 414 and stores
      // the result; a second get() returns that stored factory without calling the
      // SwitchingProvider again.
      this.tile2dFindViewModelFactory = SingleCheck.provider(SwitchingProvider<Tile2dFindViewModelImpl.Factory>(singletonC, 414))
      this.test2dFindViewModel = SwitchingProvider<Test2dFindViewModel>(singletonC, 419)
      this.findFragmentDebugControlsHelper = SingleCheck.provider(SwitchingProvider<FindFragmentDebugControlsHelper>(singletonC, 420))
      this.locateViewModelFactory = SingleCheck.provider(SwitchingProvider<LocateViewModelImpl.Factory>(singletonC, 421))
      val remoteControlManagerProvider = SwitchingProvider<RemoteControlManager>(singletonC, 447)
      // This local shadows the field of the same name, so the unqualified name refers to the bare
      // provider and this-qualified refers to the field.
      val pushNotificationManagerProvider = SwitchingProvider<PushNotificationManager>(singletonC, 446)
      // Only the field gets the DoubleCheck wrapper; the bare local above goes out of scope when
      // initialize() returns.
      this.pushNotificationManagerProvider = DoubleCheck.provider(pushNotificationManagerProvider)
      val lirBackgroundActionJobSchedulerProvider = SwitchingProvider<LirBackgroundActionJob.Scheduler>(singletonC, 456)
      val testLoggingManagerProvider = SwitchingProvider<TestLoggingManager>(singletonC, 457)
      val branchManagerProvider = SwitchingProvider<BranchManager>(singletonC, 458)
      val updateManagerProvider = SwitchingProvider<UpdateManager>(singletonC, 460)
      val lostModeMessageManagerProvider = SwitchingProvider<LostModeMessageManager>(singletonC, 462)
      val communityInfoManagerProvider = SwitchingProvider<CommunityInfoManager>(singletonC, 463)
      val legalComplianceManagerProvider = SwitchingProvider<LegalComplianceManager>(singletonC, 465)
      val timeToRingTrackerProvider = SwitchingProvider<TimeToRingTracker>(singletonC, 467)
      val updatingTileSongManagerProvider = SwitchingProvider<UpdatingTileSongManager>(singletonC, 469)
      // SingleCheck again: one cached WebLauncherImpl in the usual case, with no lock guarding the
      // first construction.
      this.webLauncher = SingleCheck.provider(SwitchingProvider<WebLauncherImpl>(singletonC, 472))
      val infoFindCardPresenterProvider = SwitchingProvider<InfoFindCardPresenter>(singletonC, 475)
      val lirRegistrationTileCardPresenterProvider = SwitchingProvider<LirRegistrationTileCardPresenter>(singletonC, 476)
      val turnKeyVideoControllerDelegateProvider = SwitchingProvider<TurnKeyVideoControllerDelegate>(singletonC, 479)
      // Must be assigned before the cast below reads it. The cast is marked unchecked because
      // Provider is invariant in its type argument; since generics are erased at runtime, the cast
      // itself does not fail at that point.
      this.nearbyTileUwbClientProvider = SwitchingProvider<NearbyTileUwbClient>(singletonC, 397)
      // The nearby UWB client is exposed as the general TileUwbClient binding.
      @Suppress("UNCHECKED_CAST")
      this.tileUwbClientProvider = DoubleCheck.provider(this.nearbyTileUwbClientProvider as Provider<TileUwbClient>)
      val customizableSongDownloadDelegateProvider = SwitchingProvider<CustomizableSongDownloadDelegate>(singletonC, 483)
      // Index 482 sits below the 483 used just above; creation order here does not follow index
      // order, and neither local is stored on the component.
      val customizableSongManagerProvider = SwitchingProvider<CustomizableSongManager>(singletonC, 482)
  }

}
