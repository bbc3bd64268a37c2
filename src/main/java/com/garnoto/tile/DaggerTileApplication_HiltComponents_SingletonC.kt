package com.garnoto.tile

import com.pelsaza.auth.api.MigrateAuthApi
import com.pelsaza.auth.api.UserKeysApi
import com.pelsaza.auth.api.AuthChallengeApi
import com.pelsaza.auth.TilePasswordCipher
import com.pelsaza.auth.TileSessionTokenCipher
import com.pelsaza.crypto.TileAsymmetricCipher
import com.pelsaza.featureflags.flags.LheFeatureManager
import com.garnoto.tile.billing.SkuHelper
import com.garnoto.tile.lir.basic.BasicLegalPresenter
import com.garnoto.tile.lir.basic.BasicProtectLegalFragment
import com.garnoto.tile.premium.protect.ProtectLegalAdapter
import com.garnoto.tile.di.modules.ImageModule_ProvideDiskCachedPicassoFactory
import com.garnoto.tile.di.modules.ImageModule_ProvideDiskCachedPicassoOkHttpClientFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment
import com.garnoto.tile.productcatalog.CustomizableSongManager
import com.garnoto.tile.responsibilities.CustomizableSongDownloadDelegate
import com.garnoto.tile.apprater.AppRaterV2Manager
import com.garnoto.tile.featureflags.CannotConnectTipFeatureManager
import com.garnoto.tile.peltedor.DetailsTipsLauncher
import com.garnoto.tile.peltedor.ObjectDetailsActivityPresenter
import com.garnoto.tile.peltedor.PelteDorActivity
import com.garnoto.tile.peltedor.SmartAlertsUIHelper
import com.garnoto.tile.share.ShareLaunchHelper
import com.garnoto.tile.support.SupportLauncher
import com.garnoto.tile.userappdata.data.AppRaterV2AppData
import com.pelsaza.android.ar.TileFindLauncher
import com.garnoto.tile.fragments.TileArchetypeListFragment
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.lir.DcsSource
import com.garnoto.tile.lir.LirActivity
import com.garnoto.tile.lir.LirErrorViewMixin
import com.garnoto.tile.lir.LirErrorViewMixin_MembersInjector
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.lir.LirPresenter
import com.garnoto.tile.lir.StartFlow
import com.garnoto.tile.lir.basic.LirBasicReimburseMeFragment
import com.garnoto.tile.lir.basic.LirBasicReimburseMePresenter
import com.garnoto.tile.lir.di.LirMetaDataProvider
import com.garnoto.tile.premium.postpremium.PostPremiumLauncher
import dagger.MembersInjector
import dagger.internal.DelegateFactory
import dagger.internal.InstanceFactory
import com.garnoto.tile.di.modules.NodeIdProvider
import com.garnoto.tile.productcatalog.MediaResourceManager
import com.garnoto.tile.di.modules.SqlDataModule_ProvideMediaAssetTileDataFactory
import com.garnoto.tile.di.modules.SqlDataModule_ProvideMediaMappingTileDataFactory
import com.garnoto.tile.di.modules.SqlDataModule_ProvideMediaResourceTileDataFactory
import com.garnoto.tile.di.modules.SqlDataModule_ProvideTileSqliteOpenHelperFactory
import com.garnoto.tile.database.TileSqliteOpenHelper
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultFeatureManager
import com.garnoto.tile.locationhistory.v2.cluster.GeoClusterProvider
import com.garnoto.tile.locationhistory.v2.cluster.MotionClusterProvider
import com.garnoto.tile.locationhistory.v2.view.HistoryActivity
import com.garnoto.tile.locationhistory.v2.view.HistoryMapFragment
import com.garnoto.tile.locationhistory.v2.view.HistoryMapPresenterImpl
import com.garnoto.tile.subscription.SubscriptionUiHelper
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.Tile
import io.reactivex.subjects.BehaviorSubject
import com.garnoto.tile.nux.signup.NuxSignUpActivity
import com.garnoto.tile.nux.signup.NuxSignUpActivity_MembersInjector
import com.garnoto.tile.managers.BleLoggingManager
import com.garnoto.tile.di.modules.LoggingModule
import androidx.fragment.app.FragmentActivity
import dagger.hilt.android.internal.modules.ActivityModule_ProvideFragmentActivityFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvidePermissionsSharedPrefsFactory
import com.garnoto.tile.nux.NuxNavFeatureManager
import com.garnoto.tile.nux.permissions.NuxPermissionsLauncherImpl
import com.pelsaza.core.permissions.NuxPermissionsLauncher
import com.pelsaza.core.permissions.AndroidSystemPermissionHelper
import com.pelsaza.core.permissions.NearbyDevicePermissionHelper
import com.pelsaza.core.permissions.PostNotificationsPermissionHelper
import com.garnoto.tile.nux.login.NuxLogInActivity
import com.garnoto.tile.nux.login.NuxLogInActivity_MembersInjector
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment
import com.garnoto.tile.nux.login.NuxLogInEnterCredsFragment_MembersInjector
import com.garnoto.tile.nux.login.NuxLogInEnterCredsPresenter
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordFragment_MembersInjector
import com.garnoto.tile.nux.login.NuxLogInForgotPasswordPresenter
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsFragment_MembersInjector
import com.garnoto.tile.nux.signup.NuxSignUpEnterCredsPresenter
import com.garnoto.tile.tiles.truewireless.NodeRepositoryObserver
import com.garnoto.tile.gdpr.LegalComplianceManager
import com.garnoto.tile.gdpr.api.GdprApiImpl
import com.garnoto.tile.TileApplication
import com.garnoto.tile.TileApplication_MembersInjector
import com.garnoto.tile.analytics.dcs.DcsUploadJobService
import com.garnoto.tile.analytics.dcs.DcsUploadJobService_MembersInjector
import com.garnoto.tile.apppolicies.AppPoliciesJob_MembersInjector
import com.garnoto.tile.appstate.DeviceRestartReceiver
import com.garnoto.tile.appstate.DeviceRestartReceiver_MembersInjector
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob_MembersInjector
import com.garnoto.tile.ble.TileBleReceiver
import com.garnoto.tile.ble.TileBleReceiver_MembersInjector
import com.garnoto.tile.feedback.FeedbackWidget
import com.garnoto.tile.feedback.FeedbackWidget_MembersInjector
import com.garnoto.tile.homescreen.promocard.PromoCardView
import com.garnoto.tile.homescreen.promocard.PromoCardView_MembersInjector
import com.garnoto.tile.jobmanager.TileJobDIComponent
import com.garnoto.tile.leftbehind.common.LeftBehindGeofenceJob
import com.garnoto.tile.leftbehind.common.LeftBehindGeofenceJob_MembersInjector
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.garnoto.tile.leftbehind.common.LeftBehindService_MembersInjector
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob_MembersInjector
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.LirBackgroundActionJob_MembersInjector
import com.garnoto.tile.location.geofence.GeofenceReceiver
import com.garnoto.tile.location.geofence.GeofenceReceiver_MembersInjector
import com.garnoto.tile.location.state.LocationStateReceiver_MembersInjector
import com.garnoto.tile.locationupdate.api.BatchUpdateJob_MembersInjector
import com.garnoto.tile.notification.BluetoothNotificationJob
import com.garnoto.tile.notification.BluetoothNotificationJob_MembersInjector
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay_MembersInjector
import com.garnoto.tile.powersaver.PowerSaverStateReceiver
import com.garnoto.tile.powersaver.PowerSaverStateReceiver_MembersInjector
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.premium.PremiumModal_MembersInjector
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob_MembersInjector
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.receivers.AlarmReceiver_MembersInjector
import com.garnoto.tile.receivers.ServicesStateReceiver
import com.garnoto.tile.receivers.ServicesStateReceiver_MembersInjector
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.smartviews.TileMapScreenshotImageView_MembersInjector
import com.garnoto.tile.smartviews.TilesBannerSmartView
import com.garnoto.tile.smartviews.TilesBannerSmartView_MembersInjector
import com.garnoto.tile.subscription.PostTilePurchaseJob_MembersInjector
import com.garnoto.tile.tiles.TileSyncJob_MembersInjector
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob_MembersInjector
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob_MembersInjector
import com.garnoto.tile.views.BottomNavigationView
import com.garnoto.tile.views.BottomNavigationView_MembersInjector
import com.garnoto.tile.views.ProductItemView
import com.garnoto.tile.views.ProductItemView_MembersInjector
import com.garnoto.tile.views.TileImageCard
import com.garnoto.tile.views.TileImageCard_MembersInjector
import com.pelsaza.android.analytics.splunk.RemoteLogger
import com.pelsaza.android.location.di.TileLocationClientComponent
import com.garnoto.tile.di.BaseTileApplicationComponent
import com.garnoto.tile.di.modules.ActivityModule
import com.garnoto.tile.di.modules.NodeIdModule
import com.garnoto.tile.di.modules.ApiModule
import com.garnoto.tile.lir.di.LirActivityModule
import com.garnoto.tile.analytics.SplunkUploadJob
import com.garnoto.tile.analytics.SplunkUploadJob_MembersInjector
import com.garnoto.tile.analytics.api.SplunkLogger
import com.garnoto.tile.jobmanager.jobs.FeedbackJob
import com.garnoto.tile.jobmanager.jobs.FeedbackJob_MembersInjector
import com.garnoto.tile.permissions.PermissionsLogger
import com.garnoto.tile.permissions.MetadataApi
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.garnoto.tile.leftbehind.separationalerts.ui.PermissionItemFactory
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup_MembersInjector
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsPresenter
import com.garnoto.tile.leftbehind.common.SmartAlertImprovementsFeatureManager
import com.garnoto.tile.location.motion.ActivityRecognitionPermissionHelper
import com.garnoto.tile.diagnostics.TileDiagnosticJob_MembersInjector
import com.garnoto.tile.diagnostics.TileDiagnosticApiImpl
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyJob
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyFinder
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyFactory
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyLogger
import com.pelsaza.featureflags.flags.LheAndroidFeatureManager
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.replacements.BatteryRecoveryBackgroundActionReceiver
import com.garnoto.tile.location.StillLocationScanJob
import com.garnoto.tile.location.StillLocationFeatureManager
import com.garnoto.tile.location.StillLocationPersistor
import com.garnoto.tile.pushnotification.BrazeReceiver
import com.garnoto.tile.location.motion.MotionTransitionReceiver
import com.garnoto.tile.location.motion.MotionTransitionReceiver_MembersInjector
import com.garnoto.tile.location.motion.MotionTransitionListeners
import com.garnoto.tile.location.motion.MotionTransitionLogger
import com.garnoto.tile.location.fence.FenceReceiver
import com.garnoto.tile.location.fence.FenceReceiver_MembersInjector
import com.garnoto.tile.location.fence.FenceListeners
import com.garnoto.tile.reversering.ScanReceiver
import com.garnoto.tile.views.TileMapCard
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.dialogs.EndpointDialog_MembersInjector
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationCardViewHolder
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService_MembersInjector
import com.garnoto.tile.pushnotification.TilePushNotificationManager
import com.garnoto.tile.pushnotification.FetchEndpointHelper
import com.garnoto.tile.remotering.RemoteControlManager
import com.garnoto.tile.jobmanager.TileJobWorker
import com.garnoto.tile.jobmanager.JobFactory
import com.pelsaza.android.location.update.LocationUpdateReceiver
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.garnoto.tile.fragments.BaseFragment
import com.garnoto.tile.fragments.BaseFragment_MembersInjector
import com.garnoto.tile.nux.intro.IntroNuxFragment
import com.garnoto.tile.nux.intro.IntroNuxFragment_MembersInjector
import com.garnoto.tile.threads.SynchronousHandler
import com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel
import com.pelsaza.brinotia.ui.results.ScanAndSecureExporter
import com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel
import com.pelsaza.changeemail.api.EmailChangeApiImpl
import com.pelsaza.changeemail.data.datasources.EmailRemoteDataSource
import com.pelsaza.changeemail.data.repositories.EmailRepository
import com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel
import com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import android.app.Activity
import com.garnoto.tile.applifecycle.AppLifecycleTracker
import com.pelsaza.android.analytics.dcs.DcsSessionsTracker
import com.pelsaza.core.appstate.AppStateTrackerDelegate
import com.pelsaza.core.time.DateProvider
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import java.util.Objects

import android.content.SharedPreferences
import android.location.Geocoder
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.GeofencingClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.firebase.messaging.FirebaseMessaging
import com.squareup.picasso.Picasso
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.geofence.GeofenceNotifier
import com.garnoto.tile.locationupdate.api.BatchUpdateApi
import com.garnoto.tile.locationupdate.api.BatchUpdateReporter
import com.garnoto.tile.managers.TestLoggingManager
import com.garnoto.tile.partnerdevicesble.PartnerDevice
import com.garnoto.tile.partnerdevicesble.PartnerScannedDevicesCache
import com.garnoto.tile.powersaver.PowerSaverChangeListeners
import com.garnoto.tile.powersaver.PowerSaverPersistManager
import com.garnoto.tile.privatetileid.HashJobLoggingPersistor
import com.garnoto.tile.pushnotification.FirebaseTokenProvider
import com.garnoto.tile.responsibilities.ScreenStateDelegate
import com.garnoto.tile.reversering.ReverseRingListeners
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl
import com.garnoto.tile.userappdata.data.UserAppDataFactory
import com.pelsaza.android.ar.TileAppUwbManager
import com.pelsaza.android.ar.TileFindProviderImpl
import com.pelsaza.android.data.db.ObjectBoxPrivateIdHashMappingDbImpl
import com.pelsaza.android.data.objectbox.ObjectBoxBatteryRecoveryDb
import com.pelsaza.android.data.objectbox.ObjectBoxBrowser
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxArchetypeGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAssemblyDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxBrandDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMinorLineDb
import com.pelsaza.productcatalog.api.ProductCatalogPersistor
import javax.inject.Provider
import com.garnoto.tile.api.AccountApi
import com.garnoto.tile.api.AccountApiImpl
import com.garnoto.tile.api.AccountApiImpl_Factory
import com.garnoto.tile.managers.AccountManager
import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate
import com.garnoto.tile.connect.ActivateTileConnectionManager
import android.app.AlarmManager
import com.garnoto.tile.api.ApiHelper
import com.garnoto.tile.di.modules.ApiModule_ProvideContactTheOwnerApiServiceFactory
import com.garnoto.tile.di.modules.ApiModule_ProvideSubscriptionApiServiceFactory
import com.garnoto.tile.di.modules.ApiModule_ProvideTrustedPlaceServiceFactory
import com.garnoto.tile.api.ApiService
import com.garnoto.tile.applifecycle.AppLifecycleModule_ProvideAppLifecycleObjectsFactory
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.apppolicies.api.AppPoliciesApi
import com.garnoto.tile.apppolicies.api.AppPoliciesApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.pelsaza.core.app.process.logging.AppProcessLoggingDelegate
import com.garnoto.tile.managers.AppProcessLoggingManager
import com.pelsaza.utils.common.AppVersionDelegate
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import com.garnoto.tile.api.AuthenticationApi
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.api.AuthenticationApiImpl_Factory
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.garnoto.tile.managers.AuthenticationManager_Factory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideAlarmManagerFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGeocoderFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideScreenStateDelegateFactory
import com.pelsaza.android.data.db.BatchUpdateDb
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.locationupdate.api.BatchUpdateReporterImpl
import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.phonebattery.BatteryStatusDelegate
import com.garnoto.tile.billing.BillingDelegate
import com.garnoto.tile.billing.v2.BillingManager
import com.garnoto.tile.ble.BleAccessHelper
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.ble.BleControlDelegate
import com.garnoto.tile.ble.BleControlManager
import com.garnoto.tile.ble.BleControlManager_Factory
import com.garnoto.tile.responsibilities.BleInfoDelegate
import com.pelsaza.android.ble.scan.utils.BleStateTracker
import com.garnoto.tile.ble.BleThreadDelegate
import com.garnoto.tile.ble.BleThreadManager
import com.pelsaza.android.ble.utils.BleUtils
import com.pelsaza.android.ble.utils.BleUtils_Factory
import com.pelsaza.core.ble.utils.BluetoothAdapterHelper
import com.garnoto.tile.notification.BluetoothNotificationJob_Scheduler_Factory
import com.garnoto.tile.notification.BluetoothNotificationManager
import com.garnoto.tile.notification.BluetoothNotificationManager_Factory
import com.pelsaza.android.ble.scan.scanner.BluetoothScanner
import com.pelsaza.android.ble.scan.scanner.BluetoothScannerImpl
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.partnerdevicesble.bose.BosePartnerDevice
import com.garnoto.tile.pushnotification.BrazeCustomAttributesHelper
import com.garnoto.tile.pushnotification.BrazeSdkManager
import com.pelsaza.brinotia.api.BrinoTiaApi
import com.pelsaza.android.network.api.BrinoTiaApiService
import com.pelsaza.brinotia.BrinoTiaFeatureStatusProvider
import com.pelsaza.brinotia.BrinoTiaFeatures
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProvider
import com.pelsaza.brinotia.worker.BrinoTiaLocationStateProviderImpl
import com.pelsaza.brinotia.BrinoTiaManagerImpl
import com.pelsaza.brinotia.report.BrinoTiaReportGenerator
import com.pelsaza.brinotia.worker.BrinoTiaTileDetectorImpl
import com.pelsaza.brinotia.worker.BrinoTiaWorkerProvider
import com.garnoto.tile.featureflags.ChangeEmailFeatureManager
import com.garnoto.tile.helpers.CoilNodeIconHelper
import com.garnoto.tile.connect.ConnectableTiles
import com.garnoto.tile.connect.ConnectionPriorities
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApi
import com.garnoto.tile.contacttheowner.api.ContactTheOwnerApiService
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.pelsaza.core.di.CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideScheduledExecutorServiceFactory
import com.garnoto.tile.fabric.CrashlyticsManager
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.pelsaza.android.data.objectbox.DbBrowser
import com.garnoto.tile.analytics.dcs.DcsLogManagerAppLifecycle
import com.garnoto.tile.analytics.dcs.DcsLogManagerProvider
import com.pelsaza.android.analytics.dcs.DcsLogger
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.debug.DebugToolsManager
import com.garnoto.tile.pushnotification.DeepLinkDispatcher
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.pelsaza.android.ble.privatetileid.DefaultPrivateIdResolver
import com.garnoto.tile.responsibilities.DeviceUUIDDelegate
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.disassociation.DisassociationManager
import com.garnoto.tile.location.dwell.DwellLogger
import com.garnoto.tile.location.dwell.DwellManager
import java.util.concurrent.ExecutorService
import com.garnoto.tile.sociallogin.FacebookManager
import com.garnoto.tile.subscription.FeatureCatalogDelegate
import com.garnoto.tile.subscription.FeatureCatalogManager
import com.garnoto.tile.feedback.FeedbackManager
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.responsibilities.FileObserverDelegate
import com.garnoto.tile.factories.FileObserverFactory
import com.garnoto.tile.responsibilities.FileUtilsDelegate
import com.garnoto.tile.pushnotification.FirebaseTokenManager
import com.garnoto.tile.connect.FocusDelegate
import com.garnoto.tile.connect.FocusEventBus
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.premium.FreeBatteryRemovalFeatureManager
import com.garnoto.tile.leftbehind.common.triggers.GeoTriggerDwellRepository
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.geo.GeocoderManager
import com.garnoto.tile.location.geofence.GeofenceLogger
import com.garnoto.tile.leftbehind.common.triggers.GeofenceTriggerManager
import com.pelsaza.android.data.db.GroupDb
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.tiles.truewireless.api.GroupsApiHelper
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesManager
import com.garnoto.tile.jobmanager.JobManager
import android.app.job.JobScheduler
import com.garnoto.tile.utils.JobSchedulerUtils
import com.pelsaza.auth.KeyStore
import com.garnoto.tile.location.LastLocationPersistor
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import dagger.Lazy
import com.garnoto.tile.leftbehind.common.LeftBehindAlerter
import com.garnoto.tile.leftbehind.common.LeftBehindDisqualifier
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.common.LeftBehindHeimdall
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher
import com.garnoto.tile.leftbehind.common.LeftBehindLogger
import com.garnoto.tile.leftbehind.common.LeftBehindManager
import com.garnoto.tile.leftbehind.common.LeftBehindNotificationHelper
import com.garnoto.tile.leftbehind.common.LeftBehindRepository
import com.garnoto.tile.leftbehind.common.LeftBehindScanner
import com.garnoto.tile.leftbehind.common.LeftBehindSessionManager
import com.garnoto.tile.leftbehind.common.LeftBehindSetupNotifier
import com.garnoto.tile.leftbehind.common.LeftBehindTriggerHelper
import com.garnoto.tile.userappdata.data.LeftHomeWithoutXAppData
import com.garnoto.tile.userappdata.data.LeftYWithoutXAppData
import java.util.LinkedList
import com.garnoto.tile.lir.net.LirClaimApi
import com.garnoto.tile.lir.net.LirClaimApiImpl
import com.garnoto.tile.lir.net.LirCoverageApi
import com.garnoto.tile.lir.net.LirCoverageApiImpl
import com.garnoto.tile.lir.net.LirCoverageEligibilityApi
import com.garnoto.tile.lir.net.LirCoverageStatusApi
import com.garnoto.tile.lir.LirFeatureManager
import com.garnoto.tile.lir.net.LirInsuranceTosApi
import com.garnoto.tile.lir.net.LirInsuranceTosApiImpl
import com.garnoto.tile.lir.LirLauncher
import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.lir.LirManagerImpl
import com.garnoto.tile.listeners.LocaleChangeListeners
import com.garnoto.tile.managers.LocaleManager
import com.pelsaza.utils.common.LocaleWrapperImpl
import com.garnoto.tile.utils.LocalizationUtils
import com.garnoto.tile.locationhistory.api.LocationHistoryApi
import com.garnoto.tile.locationhistory.api.LocationHistoryApi_Factory
import com.garnoto.tile.locationhistory.LocationHistoryFeatureDelegate
import com.garnoto.tile.locationhistory.LocationHistoryFeatureManager
import com.garnoto.tile.locationhistory.LocationHistoryManager
import com.pelsaza.android.location.LocationListeners
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import com.pelsaza.core.permissions.location.LocationPermissionNotifier
import com.garnoto.tile.notification.LocationPermissionsRequestManager
import com.garnoto.tile.notification.LocationPermissionsRequestManager_Factory
import com.pelsaza.android.location.LocationProvider
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.location.state.LocationStateReceiver_Factory
import com.garnoto.tile.location.update.LocationUpdateLoggerImpl
import com.garnoto.tile.location.update.LocationUpdateManager
import com.pelsaza.auth.api.LogInApi
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.LogoutManager
import com.garnoto.tile.logs.LogoutTrackerImpl
import com.garnoto.tile.markaslost.LostTileDelegate
import com.garnoto.tile.markaslost.LostTileManager
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl
import com.garnoto.tile.helpers.MediaAssetUrlHelperImpl_Factory
import com.garnoto.tile.di.modules.MockableModule_ProvideMqttDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideNodeCacheFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideNotificationCenterDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideTileAppDelegateFactory
import com.garnoto.tile.di.modules.MockableModule_ProvideTileRingDelegateFactory
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttClientFactoryDelegate
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.featureflags.MqttServiceFeatureManager
import com.garnoto.tile.notification.NearbyDevicePermissionRequestManager
import com.pelsaza.core.permissions.bluetooth.NearbyPermissionChangeNotifier
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.NetworkErrorHandler
import com.garnoto.tile.tiles.truewireless.NodeCacheImpl
import com.garnoto.tile.tiles.truewireless.NodeHelper
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.tiles.truewireless.NodeManager
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver_Factory
import com.garnoto.tile.responsibilities.NotificationCenterDelegate
import com.garnoto.tile.notificationcenter.NotificationCenterRepository
import com.pelsaza.android.data.db.NotificationDb
import com.pelsaza.android.data.db.NotificationTemplateDb
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.managers.NotificationsManager
import com.garnoto.tile.managers.NotificationsManager_Factory
import com.garnoto.tile.nux.activation.NuxLauncher
import com.garnoto.tile.smarthome.api.OauthStatusApi
import com.pelsaza.android.data.objectbox.db.ObjectBoxBatchUpdateDb
import com.pelsaza.android.data.objectbox.ObjectBoxDbTxHelper
import com.pelsaza.android.data.objectbox.db.ObjectBoxMotionEventDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSubscriptionFeatureCatalogDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTrustedPlaceDb
import io.reactivex.Observable
import com.garnoto.tile.utils.PartnerAppUtils
import com.garnoto.tile.analytics.PayloadManager
import com.garnoto.tile.peltedor.PelteDorLauncher
import com.garnoto.tile.peltedor.PelteDorLauncherImpl
import com.garnoto.tile.di.modules.PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory
import com.garnoto.tile.di.modules.PelteDorModule_ProvidesPelteDorSharedPrefsFactory
import com.garnoto.tile.notification.PendingIntentFactory
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.permissions.PermissionLoggingManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.garnoto.tile.location.geofence.PersistentGeofenceManager
import com.garnoto.tile.featureflags.PismoVolumeFeatureManager
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.pelsaza.android.ble.privatetileid.PrivateIdFactory
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.privatetileid.PrivateIdHashMappingManager
import com.pelsaza.android.ble.privatetileid.PrivateIdV0
import com.pelsaza.android.ble.privatetileid.PrivateIdV2
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.productcatalog.api.ProductCatalogApi
import com.pelsaza.android.data.db.ProductCatalogDbImpl
import com.pelsaza.productcatalog.ProductCatalogFeatureManager
import com.garnoto.tile.productcatalog.ProductCatalogManager
import com.garnoto.tile.homescreen.promocard.PromoCardApi
import com.garnoto.tile.homescreen.promocard.PromoCardApiService
import com.garnoto.tile.homescreen.promocard.PromoCardApi_Factory
import com.garnoto.tile.homescreen.promocard.PromoCardValidator
import com.garnoto.tile.homescreen.promocard.PromoViewLogger_Factory
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter_Factory
import com.garnoto.tile.premium.PurchaseAnalyticsLogger
import com.garnoto.tile.subscription.PurchaseApiHelper
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.premium.purchase.PurchaseScreenFeatureManager
import com.garnoto.tile.premium.purchase.PurchaseScreenProvider
import com.garnoto.tile.geo.RegionIdentifierManager
import com.pelsaza.auth.api.RegisterClientApi
import com.garnoto.tile.analytics.RemoteLogging
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.garnoto.tile.replacements.ReplacementsLauncher
import com.garnoto.tile.replacements.ReplacementsManager
import com.garnoto.tile.replacements.ReplacementsManagerImpl
import com.garnoto.tile.restartblestack.RestartBleManager
import com.garnoto.tile.restartblestack.RestartBleManager_Factory
import com.garnoto.tile.restartblestack.RestartProcessingQueue_Factory
import com.pelsaza.android.network.Retrofit2Module
import com.pelsaza.android.network.Retrofit2Module_ProvideAsyncRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideLocationRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideOkHttpClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3LogRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideS3OkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideShortTimeoutRetrofitFactory
import com.pelsaza.android.network.Retrofit2Module_ProvideTileRequestInterceptorFactory
import com.garnoto.tile.reversering.ReverseRingManager
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanReceiver
import com.garnoto.tile.reversering.ReverseRingScanManager
import com.garnoto.tile.reversering.ReverseRingScannerImpl
import com.garnoto.tile.managers.RingNotifier
import com.garnoto.tile.managers.RingTileHelper
import com.pelsaza.android.ble.scan.client.ScanClient
import com.pelsaza.android.ble.scan.client.ScanClientImpl
import com.pelsaza.android.ble.scan.ScanEvent
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.scan.ScanEventPublisher
import com.garnoto.tile.ble.scan.ScanManager
import com.pelsaza.android.ble.scan.result.ScanResultNotifier
import com.pelsaza.android.ble.scan.utils.ScanWindowCounter
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertNotifier
import com.garnoto.tile.userappdata.data.SeparationAlertsAppData
import com.pelsaza.utils.coroutines.SerialCoroutineLauncher
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.auth.api.SignUpApi
import com.pelsaza.android.billing.skus.SkuProvider
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.leftbehind.common.SmartAlertRepositoryImpl
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.leftbehind.common.SmartAlertTileProvider
import com.garnoto.tile.leftbehind.common.SmartAlertTriggerManager
import com.garnoto.tile.smarthome.SmartHomeManager
import com.garnoto.tile.api.SocialLoginApiImpl
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.managers.SoundManager
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.subscription.api.SubscriptionApi
import com.garnoto.tile.subscription.api.SubscriptionApiService
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFactory
import com.pelsaza.android.data.db.SubscriptionFeatureCatalogDb
import com.garnoto.tile.subscription.SubscriptionLogger
import com.garnoto.tile.subscription.SubscriptionManager
import com.garnoto.tile.tag.TagApi
import com.garnoto.tile.tag.TagApiImpl
import com.garnoto.tile.tag.TagManagerImpl
import com.pelsaza.auth.TileAccountDelegate
import com.pelsaza.auth.TileAccountManager
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileAppInfo_Factory
import com.garnoto.tile.appstate.TileAppStateListener
import com.pelsaza.android.ar.TileAppTileInfoProvider
import com.pelsaza.auth.TileAuthClient
import com.pelsaza.auth.TileAuthClientImpl
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.TileBleClientImpl
import com.garnoto.tile.ble.TileBleClientImpl_Factory
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TileClockSetter
import com.pelsaza.android.time.TileClockSyncDelegate
import com.garnoto.tile.ble.gatt.TileConnectionClient
import com.garnoto.tile.connect.TileConnectionManager
import com.pelsaza.android.data.db.TileDb
import com.garnoto.tile.tiledevice.TileDeviceNotifier
import com.garnoto.tile.tiledevice.TileDeviceRecorder
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.diagnostics.TileDiagnosticManager
import com.garnoto.tile.diagnostics.TileDiagnosticsFeatureManager
import com.garnoto.tile.disassociation.api.TileDisassociationApi
import com.pelsaza.android.ble.TileEvent
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.managers.TileEventAnalyticsManager
import com.garnoto.tile.ble.TileEventAnalyticsTracker
import com.pelsaza.android.ble.TileEventBus
import com.garnoto.tile.tilestate.TileEventManager
import com.garnoto.tile.ble.gatt.TileGattManager
import com.garnoto.tile.location.geofence.TileGeofenceClientImpl
import com.pelsaza.android.data.db.TileLocationDb
import com.garnoto.tile.locationupdate.TileLocationRecorderImpl
import com.garnoto.tile.locationhistory.TileLocationRepository
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.pelsaza.android.location.update.TileLocationUpdateClientImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateFeatureGateImpl
import com.garnoto.tile.locationupdate.TileLocationUpdateManager
import com.garnoto.tile.lir.TilePhotoUpdaterImpl
import com.pelsaza.android.data.db.TilePurchaseRepository
import com.pelsaza.android.network.TileRequestInterceptor
import com.garnoto.tile.tiles.TileRingDelegate
import com.pelsaza.featureflags.flags.TileRingFeatureManager
import com.garnoto.tile.tiles.TileRingManager
import com.garnoto.tile.ble.scan.TileScanProcessor
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.tilestate.TileStateManagerFactory
import com.garnoto.tile.tilestate.TileStateProvider
import com.garnoto.tile.tilestate.TileStateProviderImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.responsibilities.TileToastDelegate
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.core.web.TileWebUrlProvider
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesApiImpl_Factory
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.managers.TilesRenewalManager
import com.garnoto.tile.managers.TilesRenewalObserver
import com.pelsaza.android.time.TimeProvider
import com.garnoto.tile.trackers.TimeToConnectToUserTileTracker
import com.garnoto.tile.toa.ToaAlertManager
import com.pelsaza.toa.tofu.ToaCommunicationDelegate
import com.garnoto.tile.ble.TofuController
import com.garnoto.tile.ble.TofuEventNotifier
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.featureflags.TofuReconnectFeatureManager
import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper
import com.garnoto.tile.trustedplace.TrustedPlaceApi
import com.garnoto.tile.trustedplace.endpoints.TrustedPlaceApiService
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.TrustedPlaceRepository
import com.garnoto.tile.userappdata.api.UserAppDataApi
import com.garnoto.tile.userappdata.api.UserAppDataApiService
import com.garnoto.tile.userappdata.api.UserAppDataApi_Factory
import com.garnoto.tile.userappdata.UserAppDataDelegate
import com.garnoto.tile.userappdata.UserAppDataManager
import com.pelsaza.android.data.db.UserDb
import com.pelsaza.android.data.db.UserNodeRelationDb
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.remotering.VoiceAssistantRingTracker
import com.pelsaza.featureflags.flags.WebCheckoutFeatureManager
import com.garnoto.tile.nux.intro.NuxIntroActivity
import com.garnoto.tile.nux.intro.NuxIntroActivity_GeneratedInjector
import com.garnoto.tile.nux.intro.NuxIntroActivity_MembersInjector
import com.garnoto.tile.replacements.ReplacementsSharedPrefs
import com.garnoto.tile.replacements.ReplacementsSharedPrefsImpl
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.receivers.BluetoothStateReceiver_MembersInjector
import com.garnoto.tile.receivers.DataSaverStateReceiver_MembersInjector
import com.garnoto.tile.receivers.NotificationActionReceiver_MembersInjector
import com.garnoto.tile.utils.imageloader.CoilBackend
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.utils.common.ClearApplicationDelegate
import android.content.res.AssetManager
import android.telephony.TelephonyManager
import com.garnoto.tile.apppolicies.AppPoliciesDelegate
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesApiImpl
import com.garnoto.tile.leftbehind.common.TileNearbyManager
import com.garnoto.tile.leftbehind.separationalerts.SeparationAlertsLogger
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier
import com.garnoto.tile.managers.FileCachingTask
import com.garnoto.tile.responsibilities.FileCachingDelegate
import com.garnoto.tile.smarthome.model.SmartHomeFactory
import com.pelsaza.core.find.DcsConnectivityTracker
import com.pelsaza.core.find.DcsConnectivityTrackerImpl
import com.garnoto.tile.time.ClockManager
import com.garnoto.tile.time.ClockChangeNotifier
import com.garnoto.tile.ble.BleControlStatusManager
import com.garnoto.tile.pushnotification.BrazeFeatureManager
import com.garnoto.tile.connect.ConnectionLogicFeatureManager
import com.garnoto.tile.share.ContactLoader
import com.garnoto.tile.managers.DataSaverStatusChangedManager
import com.garnoto.tile.utils.DataSaverUtils
import com.pelsaza.productcatalog.ProductCatalogListeners
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.database.DbHelper
import com.garnoto.tile.featureflags.BluetoothScanFeatureManager
import com.pelsaza.android.ble.scan.type.ScanConfigurationFactory
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.WorkManager
import com.garnoto.tile.di.modules.BaseTileModule_ProvideMoshiFactory
import com.squareup.moshi.Moshi
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper
import com.garnoto.tile.utils.AndroidUtils
import com.garnoto.tile.apppolicies.AppPoliciesListeners
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.pelsaza.android.data.db.ArchetypeDb
import com.pelsaza.android.data.db.ArchetypeGroupDb
import com.pelsaza.android.data.db.AssemblyDb
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager
import com.garnoto.tile.phonebattery.BatteryStatusManager
import com.garnoto.tile.phonebattery.BatteryStatusReceiver
import com.garnoto.tile.homescreen.BetaFeatureManager
import com.pelsaza.android.billing.BillingClientWrapper
import com.pelsaza.android.data.db.BrandDb
import com.garnoto.tile.featureflags.BrinoTiaFeatureManager
import com.pelsaza.core.di.CoreModule_Companion_ProvideSingleThreadExecutorFactory
import crashlogging.CrashlyticsExceptionLogger
import com.garnoto.tile.utils.DateFormatter
import com.garnoto.tile.analytics.dcs.DcsFeatureManager
import com.garnoto.tile.reset.DeviceResetLauncher
import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.ar.FakeBleUwbSetupClient
import com.pelsaza.featureflags.FeatureFlagManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnoto.tile.featureflags.GattRefreshFeatureManager
import com.google.android.libraries.places.compat.GeoDataClient
import com.garnoto.tile.managers.HeadsetInUseManager
import com.garnoto.tile.locationhistory.view.map.HistoryMapStates
import com.pelsaza.auth.KeyStoreImpl
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import android.location.LocationManager
import com.garnoto.tile.location.LocationModule_ProvideFusedLocationProviderClientFactory
import com.garnoto.tile.location.LocationModule_ProvideGeofencingClientFactory
import com.garnoto.tile.location.LocationParamsFeatureManager
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate
import com.pelsaza.android.data.db.MinorLineDb
import com.pelsaza.android.network.NetworkListeners
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.jobmanager.NotificationChannelFactory
import com.garnoto.tile.managers.NotificationInfoManager
import android.app.NotificationManager
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxPortfolioResourcesDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxProductGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxSongDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTilePurchaseRepository
import com.google.android.libraries.places.compat.Places
import android.os.PowerManager
import com.garnoto.tile.powersaver.PowerSaverFeatureManager
import com.pelsaza.productcatalog.ProductCatalogImpl
import com.pelsaza.android.data.db.ProductDb
import com.pelsaza.android.data.db.ProductGroupDb
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pushnotification.PushNotificationModule_ProvideBrazeSharedPrefsFactory
import com.garnoto.tile.analytics.api.RemoteLoggingFeatureManager
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager
import com.garnoto.tile.rssi.RssiFeatureManager
import com.pelsaza.android.ble.scan.ScanLogger
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.featureflags.SoftBankFeatureManager
import com.pelsaza.android.data.db.SongDb
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.subscription.SubscriptionListeners
import com.garnoto.tile.trackers.TileBluetoothStateTracker
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.pelsaza.utils.coroutines.TileCoroutines
import com.pelsaza.utils.coroutines.TileCoroutinesImpl
import com.pelsaza.toa.processor.TileCryptoManager
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.utils.common.TileHandler
import com.pelsaza.utils.common.TileHandlerImpl
import com.pelsaza.utils.android.TileSchedulers
import com.garnoto.tile.toa.TileSongFileManager
import com.pelsaza.toa.tofu.ToaCommunicationManager
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.managers.UpdateManager
import com.garnoto.tile.userappdata.UserAppDataListeners
import com.garnoto.tile.di.modules.UserModule_ProvideFirebaseMessagingFactory
import com.pelsaza.utils.common.UuidFactoryImpl
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.garnoto.tile.managers.AuthenticationManager
import com.pelsaza.android.network.CookieDelegate
import com.pelsaza.android.network.Retrofit2Module_ProvideTileCookieManagerFactory
import com.pelsaza.android.network.TileCookieManager
import com.garnoto.tile.di.modules.ApiModule_ProvideNotificationsApiServiceFactory
import com.pelsaza.android.network.NetworkManager
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.di.modules.HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.FileUtilsManager_Factory
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.BleInfoManager_Factory
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.di.modules.TargetHelperModule_ProvideAppTargetSdkHelperFactory
import android.app.usage.UsageStatsManager
import com.garnoto.tile.di.modules.UserModule_ProvideUsageStatsManagerFactory
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import io.objectbox.BoxStore
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`
import com.garnoto.tile.di.modules.BaseTileModule_ProvideSharedPreferencesFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import android.content.Context
import com.pelsaza.android.data.objectbox.`ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.garnoto.tile.di.modules.BaseTileModule_ProvideDownloadDelegateFactory
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.di.modules.HandlerModule_ProvideSingleHandlerThreadFactory
import android.os.HandlerThread
import android.os.Handler
import com.garnoto.tile.di.modules.HandlerModule_ProvideUiHandlerFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideRandomFactory
import java.util.Random
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.core.di.CoreModule_Companion_ProvideProcessLifecycleFactory
import com.garnoto.tile.di.modules.BaseTileModule_ProvideBluetoothAdaptorFactory
import android.bluetooth.BluetoothAdapter
import com.google.gson.Gson
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.utils.android.TileSchedulersImpl
import java.util.concurrent.Executor
import dagger.internal.SingleCheck
import com.garnoto.tile.di.modules.BaseTileModule_ProvideGsonFactory
import com.pelsaza.core.di.CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

// Singleton component holding one provider per dependency it supplies: the application's
// managers, clients, stores and API services.
public class DaggerTileApplication_HiltComponents_SingletonC private constructor(
  @JvmField val applicationContextModule: ApplicationContextModule
) : TileApplication_HiltComponents.SingletonC() {

  /**
   * singletonC points back at this instance and is handed to every nested component, so their
   * bindings resolve shared objects from one root.
   */
  @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Every field below is lateinit. Reading one before it has been assigned throws
   * UninitializedPropertyAccessException, so the component must be fully wired before any caller
   * uses its providers. Each field holds a Provider rather than the object itself, so nothing is
   * built until get() is called.
   */
  lateinit var sharedPreferences: Provider<SharedPreferences>

  lateinit var userAppDataFactory: Provider<UserAppDataFactory>

  /**
   * Retrofit, OkHttpClient (541), Executor (315) and SharedPreferences (195) each appear once and
   * are told apart only by type. This component therefore holds a single binding for each, and a
   * second variant of any of them would need its own field.
   */
  lateinit var retrofit: Provider<Retrofit>

  lateinit var screenStateDelegate: Provider<ScreenStateDelegate>

  lateinit var objectBoxBrowser: Provider<ObjectBoxBrowser>

  lateinit var geocoder: Provider<Geocoder>

  lateinit var fusedLocationProviderClient: Provider<FusedLocationProviderClient>

  /**
   * Here the "Provider" suffix belongs only to the field name, and the type is
   * Provider<PowerSaverPersistManager>. get() yields the manager directly, which is unlike the
   * fields listed at 265. powerSaverChangeListenersProvider (295) and
   * pushNotificationManagerProvider (339) follow the same pattern.
   */
  lateinit var powerSaverPersistManagerProvider: Provider<PowerSaverPersistManager>

  lateinit var geoUtils: Provider<GeoUtils>

  lateinit var objectBoxDiagnosticDb: Provider<ObjectBoxDiagnosticDb>

  lateinit var powerSaverChangeListenersProvider: Provider<PowerSaverChangeListeners>

  lateinit var tileFindProvider: Provider<TileFindProviderImpl>

  lateinit var tileAppUwbManager: Provider<TileAppUwbManager>

  lateinit var objectBoxBatteryRecoveryDb: Provider<ObjectBoxBatteryRecoveryDb>

  lateinit var batchUpdateApi: Provider<BatchUpdateApi>

  lateinit var objectBoxArchetypeDb: Provider<ObjectBoxArchetypeDb>

  /**
   * Typed to the BatchUpdateReporter type rather than its Impl, unlike the field at 365. Callers
   * that depend on the abstraction should read this one.
   */
  lateinit var batchUpdateReporter: Provider<BatchUpdateReporter>

  lateinit var objectBoxArchetypeGroupDb: Provider<ObjectBoxArchetypeGroupDb>

  lateinit var objectBoxAssemblyDb: Provider<ObjectBoxAssemblyDb>

  lateinit var sessionRepository: Provider<SessionRepository>

  lateinit var objectBoxBrandDb: Provider<ObjectBoxBrandDb>

  lateinit var dwellRepository: Provider<DwellRepository>

  lateinit var objectBoxCapabilityDb: Provider<ObjectBoxCapabilityDb>

  lateinit var geofencingClient: Provider<GeofencingClient>

  /**
   * One get() returns the whole List<PartnerDevice>, so callers receive every partner device at
   * once. The list may hold any number of entries, including none, so code iterating it must not
   * assume a first element.
   */
  lateinit var partnerDevices: Provider<List<PartnerDevice>>

  lateinit var geofenceNotifier: Provider<GeofenceNotifier>

  lateinit var objectBoxPrivateIdHashMappingDb: Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var testLoggingManager: Provider<TestLoggingManager>

  /**
   * The cache and the device list at 455 are held by independent providers. Assigning one does not
   * set the other.
   */
  lateinit var partnerScannedDevicesCache: Provider<PartnerScannedDevicesCache>

  lateinit var hashJobLoggingPersistor: Provider<HashJobLoggingPersistor>

  lateinit var objectBoxMinorLineDb: Provider<ObjectBoxMinorLineDb>

  lateinit var reverseRingListeners: Provider<ReverseRingListeners>

  lateinit var appUpdateManager: Provider<AppUpdateManager>

  lateinit var nodeCache: Provider<NodeCache>

  /**
   * Like the field at 243, this is typed to the concrete NodeShareHelperImpl, so a different
   * implementation needs a change to this declaration.
   */
  lateinit var nodeShareHelperImpl: Provider<NodeShareHelperImpl>

  /**
   * FirebaseMessaging, FusedLocationProviderClient (277), GeofencingClient (445), AppUpdateManager
   * (507) and Geocoder (269) are library types. They are held behind providers like the app's own
   * classes, so they can be supplied by assigning the field instead of being fetched where they
   * are used.
   */
  lateinit var firebaseMessaging: Provider<FirebaseMessaging>

  lateinit var productCatalogPersistor: Provider<ProductCatalogPersistor>

  lateinit var firebaseTokenProvider: Provider<FirebaseTokenProvider>

  /**
   * Retrofit (209) and the OkHttpClient here have separate providers. Nothing in this class ties
   * the client that Retrofit uses to this one.
   */
  lateinit var okHttpClient: Provider<OkHttpClient>

  lateinit var picasso: Provider<Picasso>

  lateinit var appStateTrackerDelegateProvider: Provider<AppStateTrackerDelegate>

  lateinit var appLifecycleTrackerProvider: Provider<AppLifecycleTracker>

  lateinit var dcsSessionsTrackerProvider: Provider<DcsSessionsTracker>

  lateinit var dateProvider: Provider<DateProvider>

  public lateinit var provideGsonProvider: Provider<Gson>

  public lateinit var systemClockWrapperProvider: Provider<SystemClockWrapper>

  /**
   * Two fields share the type Provider<Executor>: this one and backgroundExecutorProvider. Only
   * the field name and the SwitchingProvider id tell them apart.
   */
  public lateinit var provideExecutorProvider: Provider<Executor>

  public lateinit var tileClockChangeNotifierProvider: Provider<TileClockChangeNotifier>

  public lateinit var timestampResolverProvider: Provider<TimestampResolver>

  public lateinit var logInLogOutListenersProvider: Provider<LogInLogOutListeners>

  public lateinit var tileSchedulersImplProvider: Provider<TileSchedulersImpl>

  public lateinit var bluetoothAdapterProvider: Provider<BluetoothAdapter>

  public lateinit var appStateTrackerProvider: Provider<AppStateTracker>

  public lateinit var randomProvider: Provider<Random>

  /**
   * This is one of two Provider<Handler> fields; the other is backgroundHandlerProvider. The
   * compiler cannot catch a mix-up between them.
   */
  public lateinit var handlerProvider: Provider<Handler>

  /**
   * Creating a HandlerThread creates a separate thread object. Keeping it under DoubleCheck means
   * a race on first use still yields only one.
   */
  public lateinit var handlerThreadProvider: Provider<HandlerThread>

  public lateinit var downloadDelegateProvider: Provider<DownloadDelegate>

  public lateinit var featureFlagUpdaterProvider: Provider<FeatureFlagUpdater>

  public lateinit var provideContextProvider: Provider<Context>

  public lateinit var provideSharedPreferencesProvider: Provider<SharedPreferences>

  /**
   * The BoxStore is shared by every ObjectBox*Db provider. ObjectBox refuses to open a second
   * BoxStore on a directory that already has one open, so this field relies on DoubleCheck to keep
   * exactly one instance.
   */
  public lateinit var provideBoxStoreProvider: Provider<BoxStore>

  public lateinit var apiEndpointRepositoryProvider: Provider<ApiEndpointRepositoryImpl>

  public lateinit var usageStatsManagerProvider: Provider<UsageStatsManager>

  public lateinit var appTargetSdkHelperProvider: Provider<AppTargetSdkHelper>

  public lateinit var bleInfoManagerProvider: Provider<BleInfoManager>

  public lateinit var fileUtilsManagerProvider: Provider<FileUtilsManager>

  public lateinit var trueWirelessPersistorProvider: Provider<TrueWirelessPersistor>

  public lateinit var backgroundHandlerProvider: Provider<Handler>

  public lateinit var tileToastManagerProvider: Provider<TileToastManager>

  public lateinit var tileCookieManagerProvider: Provider<TileCookieManager>

  public lateinit var objectBoxGroupDbProvider: Provider<ObjectBoxGroupDb>

  public lateinit var objectBoxUserNodeRelationDbProvider: Provider<ObjectBoxUserNodeRelationDb>

  public lateinit var objectBoxUserDbProvider: Provider<ObjectBoxUserDb>

  lateinit var mateTofuSignatureVerificationProvider: Provider<MateTofuSignatureVerification>

  lateinit var objectBoxAdvertisedAuthDataDbProvider: Provider<ObjectBoxAdvertisedAuthDataDb>

  public lateinit var objectBoxAuthTripletDbProvider: Provider<ObjectBoxAuthTripletDb>

  lateinit var modifiedFeatureFlagDataStoreProvider: Provider<ModifiedFeatureFlagDataStore>

  lateinit var serverFeatureFlagDataStoreProvider: Provider<ServerFeatureFlagDataStore>

  lateinit var defaultFeatureFlagDataStoreProvider: Provider<DefaultFeatureFlagDataStore>

  lateinit var bluetoothLeAdvertiserProviderProvider: Provider<BluetoothLeAdvertiserProvider>

  lateinit var objectBoxNotificationTemplateDbProvider: Provider<ObjectBoxNotificationTemplateDb>

  public lateinit var featureStoreManagerProvider: Provider<FeatureStoreManager>

  lateinit var tofuSignatureVerificationManagerProvider: Provider<TofuSignatureVerificationManager>

  public lateinit var nonConnectableTileHelperProvider: Provider<NonConnectableTileHelper>

  public lateinit var tileDeviceCacheProvider: Provider<TileDeviceCache>

  public lateinit var objectBoxTileDeviceDbProvider: Provider<ObjectBoxTileDeviceDb>

  lateinit var proximityMeterFeatureManagerProvider: Provider<ProximityMeterFeatureManager>

  public lateinit var featureFlagManagerProvider: Provider<FeatureFlagManager>

  public lateinit var displayUtilsProvider: Provider<DisplayUtils>

  public lateinit var objectBoxNotificationDbProvider: Provider<ObjectBoxNotificationDb>

  lateinit var objectBoxNotificationIconDbProvider: Provider<ObjectBoxNotificationIconDb>

  lateinit var objectBoxNotificationButtonDbProvider: Provider<ObjectBoxNotificationButtonDb>

  lateinit var objectBoxNotificationPostActionDbProvider: Provider<ObjectBoxNotificationPostActionDb>

  lateinit var objectBoxNotificationContentDbProvider: Provider<ObjectBoxNotificationContentDb>

  lateinit var objectBoxNotificationContentDataDbProvider: Provider<ObjectBoxNotificationContentDataDb>

  public lateinit var dcsFeatureManagerProvider: Provider<DcsFeatureManager>

  public lateinit var batteryStatusManagerProvider: Provider<BatteryStatusManager>

  public lateinit var batteryStatusReceiverProvider: Provider<BatteryStatusReceiver>

  lateinit var remoteLoggingFeatureManagerProvider: Provider<RemoteLoggingFeatureManager>

  lateinit var notificationChannelFactory: Provider<NotificationChannelFactory>

  lateinit var autoFixRestartFeatureManager: Provider<AutoFixRestartFeatureManager>

  lateinit var androidUtils: Provider<AndroidUtils>

  lateinit var subscriptionFeatureManager: Provider<SubscriptionFeatureManager>

  lateinit var softBankFeatureManager: Provider<SoftBankFeatureManager>

  lateinit var subscriptionListeners: Provider<SubscriptionListeners>

  lateinit var objectBoxTilePurchaseRepository: Provider<ObjectBoxTilePurchaseRepository>

  lateinit var billingClientWrapper: Provider<BillingClientWrapper>

  lateinit var keyStore: Provider<KeyStoreImpl>

  lateinit var locationParamsFeatureManager: Provider<LocationParamsFeatureManager>

  lateinit var productCatalogImpl: Provider<ProductCatalogImpl>

  lateinit var objectBoxProductDb: Provider<ObjectBoxProductDb>

  lateinit var objectBoxPortfolioResourcesDb: Provider<ObjectBoxPortfolioResourcesDb>

  lateinit var objectBoxProductGroupDb: Provider<ObjectBoxProductGroupDb>

  lateinit var objectBoxSongDb: Provider<ObjectBoxSongDb>

  lateinit var headsetInUseManager: Provider<HeadsetInUseManager>

  lateinit var toaCommunicationManager: Provider<ToaCommunicationManager>

  lateinit var tileSongFileManager: Provider<TileSongFileManager>

  lateinit var tileCryptoManager: Provider<TileCryptoManager>

  lateinit var killSwitchFeatureManager: Provider<KillSwitchFeatureManager>

  lateinit var gattRefreshFeatureManager: Provider<GattRefreshFeatureManager>

  lateinit var tileHandler: Provider<TileHandler>

  lateinit var tileBluetoothStateTrackerProvider: Provider<TileBluetoothStateTracker>

  lateinit var handlerThread2: Provider<HandlerThread>

  lateinit var restartProcessingQueueFeatureManager: Provider<RestartProcessingQueueFeatureManager>

  lateinit var tileConnectionChangedListenersProvider: Provider<TileConnectionChangedListeners>

  lateinit var uuidFactory: Provider<UuidFactoryImpl>

  lateinit var userAppDataListeners: Provider<UserAppDataListeners>

  lateinit var trustedPlaceListeners: Provider<TrustedPlaceListeners>

  lateinit var scanLogger: Provider<ScanLogger>

  lateinit var networkListeners: Provider<NetworkListeners>

  lateinit var appPoliciesListeners: Provider<AppPoliciesListeners>

  lateinit var sharedPreferences3: Provider<SharedPreferences>

  lateinit var smartAlertListeners: Provider<SmartAlertListeners>

  lateinit var fakeBleUwbSetupClient: Provider<FakeBleUwbSetupClient>

  lateinit var brinoTiaFeatureManager: Provider<BrinoTiaFeatureManager>

  lateinit var rssiFeatureManager: Provider<RssiFeatureManager>

  lateinit var loggedExceptionDelegate: Provider<LoggedExceptionDelegate>

  lateinit var analyticsLocationPermissionHelper: Provider<AnalyticsLocationPermissionHelper>

  lateinit var notificationInfoManager: Provider<NotificationInfoManager>

  lateinit var notificationManager: Provider<NotificationManager>

  lateinit var powerManager: Provider<PowerManager>

  lateinit var locationManager: Provider<LocationManager>

  lateinit var betaFeatureManager: Provider<BetaFeatureManager>

  lateinit var powerSaverFeatureManager: Provider<PowerSaverFeatureManager>

  lateinit var dateFormatter: Provider<DateFormatter>

  lateinit var historyMapStates: Provider<HistoryMapStates>

  lateinit var tileCoroutines: Provider<TileCoroutines>

  lateinit var deviceResetLauncher: Provider<DeviceResetLauncher>

  lateinit var geoDataClient: Provider<GeoDataClient>

  lateinit var objectBoxCoverageLevelDb: Provider<ObjectBoxCoverageLevelDb>

  public lateinit var notificationBuilderProvider: Provider<NotificationBuilder>

  public lateinit var provideMoshiProvider: Provider<Moshi>

  lateinit var locationConnectionChangedManager: Provider<LocationConnectionChangedManager>

  lateinit var japanUxFeatureManager: Provider<JapanUxFeatureManager>

  lateinit var scanConfigurationFactory: Provider<ScanConfigurationFactory>

  lateinit var dbHelper: Provider<DbHelper>

  public lateinit var tileWorkManagerProvider: Provider<TileWorkManager>

  public lateinit var tilesListenersProvider: Provider<TilesListeners>

  lateinit var bleControlStatusManager: Provider<BleControlStatusManager>

  lateinit var connectionLogicFeatureManager: Provider<ConnectionLogicFeatureManager>

  lateinit var brazeFeatureManager: Provider<BrazeFeatureManager>

  lateinit var dataSaverStatusChangedManagerProvider: Provider<DataSaverStatusChangedManager>

  lateinit var productCatalogListeners: Provider<ProductCatalogListeners>

  lateinit var contactLoader: Provider<ContactLoader>

  lateinit var dcsConnectivityTracker: Provider<DcsConnectivityTracker>

  lateinit var telephonyManager: Provider<TelephonyManager>

  lateinit var coilBackend: Provider<CoilBackend>

  lateinit var appLifecycleObjectsProvider: Provider<List<AppLifecycleObject>>

  lateinit var appPoliciesManager: Provider<AppPoliciesManager>

  public lateinit var persistenceManagerProvider: Provider<PersistenceManager>

  public lateinit var tileClockManagerProvider: Provider<TileClockManager>

  lateinit var appPoliciesApi: Provider<AppPoliciesApiImpl>

  lateinit var networkManager: Provider<NetworkManager>

  lateinit var asyncOkHttpClient: Provider<OkHttpClient>

  lateinit var tileRequestInterceptor: Provider<TileRequestInterceptor>

  lateinit var logoutManager: Provider<LogoutManager>

  internal lateinit var scanClientImpl: Provider<ScanClientImpl>

  lateinit var bluetoothScannerImpl: Provider<BluetoothScannerImpl>

  lateinit var bluetoothAdapterHelper: Provider<BluetoothAdapterHelper>

  lateinit var tileAppStateListener: Provider<TileAppStateListener>

  lateinit var authenticationManager: Provider<AuthenticationManager>

  public lateinit var tileAppDelegateProvider: Provider<TileAppDelegate>

  public lateinit var tileAppInfoProvider: Provider<TileAppInfo>

  public lateinit var authenticationApiImplProvider: Provider<AuthenticationApiImpl>

  public lateinit var deviceUUIDManagerProvider: Provider<DeviceUUIDManager>

  lateinit var tilesManager: Provider<TilesManager>

  public lateinit var tilesApiImplProvider: Provider<TilesApiImpl>

  lateinit var remoteRingSubscriptionManager: Provider<RemoteRingSubscriptionManager>

  public lateinit var mqttDelegateProvider: Provider<MqttDelegate>

  public lateinit var mqttManagerProvider: Provider<MqttManager>

  public lateinit var mqttClientFactoryProvider: Provider<MqttClientFactory>

  lateinit var nodeCache2: Provider<NodeCacheImpl>

  lateinit var nodeRepository: Provider<NodeRepository>

  public lateinit var groupsApiProvider: Provider<GroupsApi>

  internal lateinit var objectBoxTileDbProvider: Provider<ObjectBoxTileDb>

  internal lateinit var objectBoxTileFirmwareDbProvider: Provider<ObjectBoxTileFirmwareDb>

  lateinit var tofuFileManager: Provider<TofuFileManager>

  lateinit var tileBleClient: Provider<TileBleClientImpl>

  lateinit var bleControlManager: Provider<BleControlManager>

  lateinit var tileRingDelegate: Provider<TileRingDelegate>

  lateinit var tileRingManager: Provider<TileRingManager>

  public lateinit var remoteRingCmdHelperProvider: Provider<RemoteRingCmdHelper>

  public lateinit var tileTriggerManagerProvider: Provider<TileTriggerManager>

  public lateinit var scanEventBusProvider: Provider<ScanEventBus>

  public lateinit var provideTileTriggerAdvertiserProvider: Provider<TileTriggerAdvertiser>

  internal lateinit var bleAdvertiserTrackerProvider: Provider<BleAdvertiserTracker>

  public lateinit var tileTriggerPacketFactoryProvider: Provider<TileTriggerPacketFactory>

  lateinit var ringNotifier: Provider<RingNotifier>

  lateinit var notificationsManager: Provider<NotificationsManager>

  public lateinit var tileLocationRepositoryImplProvider: Provider<TileLocationRepositoryImpl>

  internal lateinit var objectBoxTileLocationDbProvider: Provider<ObjectBoxTileLocationDb>

  public lateinit var tileStatesApiProvider: Provider<TileStatesApi>

  public lateinit var lastVisibleLocationTrackerProvider: Provider<LastVisibleLocationTracker>

  public lateinit var notificationCenterDelegateProvider: Provider<NotificationCenterDelegate>

  public lateinit var notificationCenterRepositoryProvider: Provider<NotificationCenterRepository>

  public lateinit var notificationsApiProvider: Provider<NotificationsApi>

  public lateinit var notificationsApiServiceProvider: Provider<NotificationsApiService>

  lateinit var tileEventAnalyticsManager: Provider<TileEventAnalyticsManager>

  public lateinit var dcsLogManagerProviderProvider: Provider<DcsLogManagerProvider>

  public lateinit var jobSchedulerUtilsProvider: Provider<JobSchedulerUtils>

  public lateinit var jobSchedulerProvider: Provider<JobScheduler>

  public lateinit var fileObserverFactoryProvider: Provider<FileObserverFactory>

  public lateinit var payloadManagerProvider: Provider<PayloadManager>

  lateinit var appProcessLoggingManagerProvider: Provider<AppProcessLoggingManager>

  lateinit var scanResultNotifierProvider: Provider<ScanResultNotifier>

  lateinit var lostTileManagerProvider: Provider<LostTileManager>

  lateinit var pendingIntentFactory: Provider<PendingIntentFactory>

  lateinit var pelteDorLauncher: Provider<PelteDorLauncher>

  lateinit var lirFeatureManager: Provider<LirFeatureManager>

  lateinit var subscriptionManager: Provider<SubscriptionManager>

  lateinit var subscriptionFactory: Provider<SubscriptionFactory>

  internal lateinit var objectBoxSubscriptionFeatureCatalogDb: Provider<ObjectBoxSubscriptionFeatureCatalogDb>

  lateinit var purchaseApiHelperProvider: Provider<PurchaseApiHelper>

  lateinit var subscriptionApi: Provider<SubscriptionApi>

  lateinit var subscriptionApiService: Provider<SubscriptionApiService>

  lateinit var subscriptionLogger: Provider<SubscriptionLogger>

  lateinit var remoteLogging: Provider<RemoteLogging>

  lateinit var billingManager: Provider<BillingManager>

  lateinit var postTilePurchaseJobScheduler: Provider<PostTilePurchaseJob.Scheduler>

  lateinit var tileAccountManager: Provider<TileAccountManager>

  lateinit var regionIdentifierManager: Provider<RegionIdentifierManager>

  lateinit var geocoderManager: Provider<GeocoderManager>

  lateinit var geoCoder: Provider<Geocoder>

  lateinit var locationListeners: Provider<LocationListeners>

  lateinit var debugOptionsFeatureManager: Provider<DebugOptionsFeatureManager>

  lateinit var lirManager: Provider<LirManagerImpl>

  lateinit var nodeIconHelper: Provider<NodeIconHelper>

  lateinit var defaultAssetManager: Provider<DefaultAssetManager>

  lateinit var groupsApiHelper: Provider<GroupsApiHelper>

  lateinit var seamlessLoginApi: Provider<SeamlessLoginApi>

  lateinit var lirCoverageStatusApi: Provider<LirCoverageStatusApi>

  lateinit var lirCoverageApi: Provider<LirCoverageApiImpl>

  lateinit var lirClaimApi: Provider<LirClaimApiImpl>

  lateinit var lirCoverageEligibilityApi: Provider<LirCoverageEligibilityApi>

  lateinit var trueWirelessAssemblyHelper: Provider<TrueWirelessAssemblyHelper>

  lateinit var lirInsuranceTosApi: Provider<LirInsuranceTosApiImpl>

  lateinit var nodeHelper: Provider<NodeHelper>

  lateinit var tileEventManager: Provider<TileEventManager>

  lateinit var tileStateManagerFactory: Provider<TileStateManagerFactory>

  lateinit var lastLocationPersistor: Provider<LastLocationPersistor>

  lateinit var bleAccessHelper: Provider<BleAccessHelper>

  lateinit var tileStateProvider: Provider<TileStateProviderImpl>

  lateinit var featureCatalogManager: Provider<FeatureCatalogManager>

  lateinit var soundManager: Provider<SoundManager>

  lateinit var soundProvider: Provider<SoundProvider>

  lateinit var ringTileHelper: Provider<RingTileHelper>

  lateinit var toaAlertManager: Provider<ToaAlertManager>

  lateinit var bleThreadManager: Provider<BleThreadManager>

  lateinit var disassociationManager: Provider<DisassociationManager>

  lateinit var tileDisassociationApi: Provider<TileDisassociationApi>

  lateinit var tileEventBus: Provider<TileEventBus>

  lateinit var activateTileConnectionManager: Provider<ActivateTileConnectionManager>

  lateinit var tileConnectionClient: Provider<TileConnectionClient>

  lateinit var tileGattManager: Provider<TileGattManager>

  lateinit var tileSeenListeners: Provider<TileSeenListeners>

  lateinit var userTileHelper: Provider<UserTileHelper>

  lateinit var replacementsFeatureManager: Provider<ReplacementsFeatureManager>

  lateinit var replacementsManager: Provider<ReplacementsManagerImpl>

  lateinit var batteryShipmentApi: Provider<BatteryShipmentApi>

  lateinit var tofuController: Provider<TofuController>

  lateinit var timeToConnectToUserTileTracker: Provider<TimeToConnectToUserTileTracker>

  lateinit var restartBleManager: Provider<RestartBleManager>

  lateinit var bleConnectionChangedManager: Provider<BleConnectionChangedManager>

  lateinit var focusEventBus: Provider<FocusEventBus>

  lateinit var pismoVolumeFeatureManager: Provider<PismoVolumeFeatureManager>

  lateinit var voiceAssistantRingTracker: Provider<VoiceAssistantRingTracker>

  lateinit var accountApi: Provider<AccountApiImpl>

  lateinit var smartAlertRepository: Provider<SmartAlertRepositoryImpl>

  lateinit var leftBehindRepository: Provider<LeftBehindRepository>

  lateinit var leftYWithoutXAppData: Provider<LeftYWithoutXAppData>

  lateinit var userAppDataManager: Provider<UserAppDataManager>

  lateinit var userAppDataApiProvider: Provider<UserAppDataApi>

  lateinit var userAppDataApiService: Provider<UserAppDataApiService>

  lateinit var userAppDataFactoryProvider: Provider<UserAppDataFactory>

  lateinit var trustedPlaceManager: Provider<TrustedPlaceManager>

  lateinit var trustedPlaceRepository: Provider<TrustedPlaceRepository>

  lateinit var trustedPlaceApiProvider: Provider<TrustedPlaceApi>

  lateinit var trustedPlaceApiServiceProvider: Provider<TrustedPlaceApiService>

  lateinit var tileSyncJobSchedulerProvider: Provider<TileSyncJob.Scheduler>

  lateinit var tileAuthClientImpl: Provider<TileAuthClientImpl>

  internal lateinit var registerClientApi: Provider<RegisterClientApi>

  internal lateinit var signUpApi: Provider<SignUpApi>

  internal lateinit var logInApi: Provider<LogInApi>

  lateinit var scanWindowCounter: Provider<ScanWindowCounter>

  lateinit var facebookManager: Provider<FacebookManager>

  lateinit var socialLoginApiImpl: Provider<SocialLoginApiImpl>

  lateinit var networkErrorHandler: Provider<NetworkErrorHandler>

  lateinit var logoutTracker: Provider<LogoutTrackerImpl>

  lateinit var retrofitOne: Provider<Retrofit>

  lateinit var retrofit2: Provider<Retrofit>

  lateinit var okHttpClient2: Provider<OkHttpClient>

  lateinit var retrofit22: Provider<Retrofit>

  lateinit var okHttpClientTertiary: Provider<OkHttpClient>

  lateinit var retrofit3: Provider<Retrofit>

  lateinit var retrofit4: Provider<Retrofit>

  lateinit var appPoliciesJobScheduler: Provider<AppPoliciesJob.Scheduler>

  lateinit var bluetoothNotificationManager: Provider<BluetoothNotificationManager>

  lateinit var bluetoothNotificationSupport: Provider<Any>

  lateinit var bluetoothStateReceiver: Provider<BluetoothStateReceiver>

  lateinit var brazeSdkManager: Provider<BrazeSdkManager>

  lateinit var brazeCustomAttributesHelper: Provider<BrazeCustomAttributesHelper>

  lateinit var crashlyticsManager: Provider<CrashlyticsManager>

  lateinit var contactTheOwnerManager: Provider<ContactTheOwnerManager>

  lateinit var contactTheOwnerApiProvider: Provider<ContactTheOwnerApi>

  lateinit var contactTheOwnerApiService: Provider<ContactTheOwnerApiService>

  lateinit var dataSaverStateReceiver: Provider<DataSaverStateReceiver>

  lateinit var dcsLogManagerAppLifecycle: Provider<DcsLogManagerAppLifecycle>

  lateinit var debugToolsManager: Provider<DebugToolsManager>

  lateinit var tileDiagnosticManager: Provider<TileDiagnosticManager>

  lateinit var tileDiagnosticJobSchedulerProvider: Provider<TileDiagnosticJob.Scheduler>

  lateinit var dwellManager: Provider<DwellManager>

  lateinit var dwellLogger: Provider<DwellLogger>

  lateinit var separationAlertNotifier: Provider<SeparationAlertNotifier>

  lateinit var smartAlertSessionFactory: Provider<SmartAlertSessionFactory>

  lateinit var leftBehindLogger: Provider<LeftBehindLogger>

  lateinit var smartAlertTileProvider: Provider<SmartAlertTileProvider>

  lateinit var tileGeofenceClientImpl: Provider<TileGeofenceClientImpl>

  lateinit var geofenceLogger: Provider<GeofenceLogger>

  lateinit var firebaseTokenManager: Provider<FirebaseTokenManager>

  lateinit var isReportingLocationUpdatesManager: Provider<IsReportingLocationUpdatesManager>

  lateinit var isReportingLocationUpdatesJobScheduler: Provider<IsReportingLocationUpdatesJob.Scheduler>

  lateinit var leftBehindManager: Provider<LeftBehindManager>

  lateinit var leftBehindScanner: Provider<LeftBehindScanner>

  lateinit var leftBehindDisqualifier: Provider<LeftBehindDisqualifier>

  lateinit var leftBehindHeimdall: Provider<LeftBehindHeimdall>

  lateinit var smartAlertTriggerManager: Provider<SmartAlertTriggerManager>

  lateinit var geofenceTriggerManager: Provider<GeofenceTriggerManager>

  lateinit var geoTriggerDwellRepository: Provider<GeoTriggerDwellRepository>

  lateinit var leftBehindSessionManager: Provider<LeftBehindSessionManager>

  lateinit var leftBehindAlerter: Provider<LeftBehindAlerter>

  lateinit var alarmManager: Provider<AlarmManager>

  lateinit var leftBehindNotificationHelper: Provider<LeftBehindNotificationHelper>

  lateinit var smartAlertNotificationJobScheduler: Provider<SmartAlertNotificationJob.Scheduler>

  lateinit var leftBehindLauncher: Provider<LeftBehindLauncher>

  lateinit var purchaseLauncher: Provider<PurchaseLauncher>

  lateinit var leftBehindSetupNotifier: Provider<LeftBehindSetupNotifier>

  lateinit var leftBehindEligibleTileProvider: Provider<LeftBehindEligibleTileProvider>

  lateinit var leftHomeWithoutXAppData: Provider<LeftHomeWithoutXAppData>

  lateinit var separationAlertsAppData: Provider<SeparationAlertsAppData>

  lateinit var localeManager: Provider<LocaleManager>

  lateinit var accountManager: Provider<AccountManager>

  lateinit var changeEmailFeatureManager: Provider<ChangeEmailFeatureManager>

  lateinit var localeChangeListeners: Provider<LocaleChangeListeners>

  lateinit var locationHistoryManager: Provider<LocationHistoryManager>

  lateinit var locationHistoryApi: Provider<LocationHistoryApi>

  lateinit var locationHistoryFeatureManager: Provider<LocationHistoryFeatureManager>

  lateinit var locationPermissionsRequestManager: Provider<LocationPermissionsRequestManager>

  lateinit var locationStateReceiver: Provider<LocationStateReceiver>

  lateinit var locationUpdateManager: Provider<LocationUpdateManager>

  lateinit var tileLocationUpdateClientImpl: Provider<TileLocationUpdateClientImpl>

  lateinit var locationUpdateLoggerImpl: Provider<LocationUpdateLoggerImpl>

  lateinit var nodeManager: Provider<NodeManager>

  lateinit var notificationActionReceiver: Provider<NotificationActionReceiver>

  lateinit var permissionLoggingManager: Provider<PermissionLoggingManager>

  lateinit var permissionLoggingJobScheduler: Provider<PermissionLoggingJob.Scheduler>

  lateinit var persistentGeofenceManager: Provider<PersistentGeofenceManager>

  lateinit var privateIdHashMappingManager: Provider<PrivateIdHashMappingManager>

  lateinit var objectBoxPrivateIdHashMappingDbImpl: Provider<ObjectBoxPrivateIdHashMappingDbImpl>

  lateinit var privateIdHashMappingComputationJobScheduler: Provider<PrivateIdHashMappingComputationJob.Scheduler>

  lateinit var productCatalogManager: Provider<ProductCatalogManager>

  lateinit var productCatalogApi: Provider<ProductCatalogApi>

  lateinit var productCatalogFeatureManager: Provider<ProductCatalogFeatureManager>

  lateinit var localizationUtils: Provider<LocalizationUtils>

  lateinit var productCatalogDbImpl: Provider<ProductCatalogDbImpl>

  lateinit var reverseRingManager: Provider<ReverseRingManager>

  lateinit var privateIdFactory: Provider<PrivateIdFactory>

  lateinit var defaultPrivateIdResolver: Provider<DefaultPrivateIdResolver>

  lateinit var privateIdV0: Provider<PrivateIdV0>

  lateinit var privateIdV2: Provider<PrivateIdV2>

  lateinit var bleUtils: Provider<BleUtils>

  lateinit var reverseRingScanManager: Provider<ReverseRingScanManager>

  lateinit var reverseRingScannerImpl: Provider<ReverseRingScannerImpl>

  lateinit var reverseRingRestartAlarmScheduler: Provider<ReverseRingRestartAlarm.Scheduler>

  lateinit var scanManager: Provider<ScanManager>

  lateinit var shippingAddressOptInManager: Provider<ShippingAddressOptInManager>

  internal lateinit var shippingAddressCountriesDataProvider: Provider<ShippingAddressCountriesDataProvider>

  lateinit var shippingAddressApi: Provider<ShippingAddressApi>

  lateinit var shippingAddressVerifier: Provider<ShippingAddressVerifier>

  lateinit var smartHomeManager: Provider<SmartHomeManager>

  lateinit var oauthStatusApi: Provider<OauthStatusApi>

  lateinit var tileConnectionManager: Provider<TileConnectionManager>

  lateinit var connectionPriorities: Provider<ConnectionPriorities>

  lateinit var connectableTiles: Provider<ConnectableTiles>

  lateinit var tileDeviceRecorderProvider: Provider<TileDeviceRecorder>

  lateinit var tileDeviceNotifier: Provider<TileDeviceNotifier>

  lateinit var altWorkThreadPoolExecutor: Provider<Executor>

  lateinit var tileAppTileInfoProvider: Provider<TileAppTileInfoProvider>

  lateinit var mediaAssetUrlHelperImpl: Provider<MediaAssetUrlHelperImpl>

  lateinit var fileCachingManager: Provider<FileCachingManager>

  lateinit var tileLocationUpdateManager: Provider<TileLocationUpdateManager>

  lateinit var tileLocationRecorder: Provider<TileLocationRecorderImpl>

  internal lateinit var objectBoxBatchUpdateDb: Provider<ObjectBoxBatchUpdateDb>

  lateinit var batchUpdateJobScheduler: Provider<BatchUpdateJob.Scheduler>

  lateinit var batchUpdateReporterImpl: Provider<BatchUpdateReporterImpl>

  lateinit var tileLocationUpdateFeatureGate: Provider<TileLocationUpdateFeatureGateImpl>

  lateinit var brinoTiaManager: Provider<BrinoTiaManagerImpl>

  lateinit var brinoTiaWorkerProvider: Provider<BrinoTiaWorkerProvider>

  lateinit var brinoTiaLocationStateProvider: Provider<BrinoTiaLocationStateProviderImpl>

  lateinit var brinoTiaReportGenerator: Provider<BrinoTiaReportGenerator>

  lateinit var brinoTiaApi: Provider<BrinoTiaApi>

  lateinit var brinoTiaApiService: Provider<BrinoTiaApiService>

  lateinit var tileScanProcessor: Provider<TileScanProcessor>

  lateinit var loggingManager: Provider<LoggingManager>

  lateinit var leftBehindTriggerHelper: Provider<LeftBehindTriggerHelper>

  lateinit var promoViewPresenter: Provider<PromoViewPresenter>

  lateinit var deferredProvider: Provider<*>

  lateinit var promoCardApi: Provider<PromoCardApi>

  lateinit var apiHelper: Provider<ApiHelper>

  lateinit var apiServiceProvider: Provider<ApiService>

  lateinit var promoCardApiServiceProvider: Provider<PromoCardApiService>

  lateinit var promoCardValidator: Provider<PromoCardValidator>

  lateinit var purchaseAnalyticsLogger: Provider<PurchaseAnalyticsLogger>

  internal lateinit var purchaseScreenFeatureManager: Provider<PurchaseScreenFeatureManager>

  lateinit var lirLauncher: Provider<LirLauncher>

  lateinit var deepLinkDispatcher: Provider<DeepLinkDispatcher>

  lateinit var replacementsLauncher: Provider<ReplacementsLauncher>

  lateinit var nuxLauncher: Provider<NuxLauncher>

  lateinit var tilesRenewalObserver: Provider<TilesRenewalObserver>

  lateinit var tilesRenewalManager: Provider<TilesRenewalManager>

  lateinit var serialCoroutineLauncher: Provider<SerialCoroutineLauncher>

  lateinit var tagApiProvider: Provider<TagApiImpl>
  lateinit var emailChangeApiProvider: Provider<EmailChangeApiImpl>
  lateinit var nodeRepositoryObserver: Provider<NodeRepositoryObserver>
  lateinit var bleLoggingManager: Provider<BleLoggingManager>
  lateinit var legalComplianceManager: Provider<LegalComplianceManager>
  lateinit var gdprApiImpl: Provider<GdprApiImpl>
  lateinit var splunkLogger: Provider<SplunkLogger>
  lateinit var tileSqliteOpenHelper: Provider<TileSqliteOpenHelper>
  lateinit var picassoDiskBacked: Provider<PicassoDiskBacked>
  lateinit var mediaResourceManager: Provider<MediaResourceManager>
  lateinit var objectBoxMotionEventDb: Provider<ObjectBoxMotionEventDb>
  lateinit var smartAlertsOnByDefaultFeatureManager: Provider<SmartAlertsOnByDefaultFeatureManager>

  lateinit var proximityStateProviderProvider: Provider<com.garnoto.tile.proximitymeter.ProximityStateProvider>

  lateinit var advertisementRssiProviderProvider: Provider<com.garnoto.tile.rssi.AdvertisementRssiProvider>

  lateinit var rssiCalibratorProvider: Provider<com.garnoto.tile.rssi.RssiCalibrator>

  lateinit var antiTheftManagerProvider: Provider<com.pelsaza.antitheft.managers.AntiTheftManager>

  lateinit var scannedDeviceTrackerProvider: Provider<com.pelsaza.android.ble.scan.scanner.ScannedDeviceTracker>

  lateinit var updatingTileSongManagerProvider: Provider<com.garnoto.tile.toa.UpdatingTileSongManager>

  lateinit var branchManagerProvider: Provider<com.garnoto.tile.managers.BranchManager>

  lateinit var timeToRingTrackerProvider: Provider<com.garnoto.tile.trackers.TimeToRingTracker>

  lateinit var findTileRingTrackerImplProvider: Provider<com.garnoto.tile.trackers.FindTileRingTrackerImpl>

  lateinit var lostModeMessageManagerProvider: Provider<com.garnoto.tile.managers.LostModeMessageManager>

  lateinit var screenshotManagerProvider: Provider<com.garnoto.tile.managers.ScreenshotManager>

  lateinit var appStateLoggerProvider: Provider<com.garnoto.tile.appstate.AppStateLogger>

  lateinit var leftBehindAppDataListenerProvider: Provider<com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener>

  lateinit var lirBackgroundActionJobSchedulerProvider: Provider<com.garnoto.tile.lir.LirBackgroundActionJob.Scheduler>

  lateinit var updateManagerProvider: Provider<com.garnoto.tile.managers.UpdateManager>

  lateinit var communityInfoManagerProvider: Provider<com.garnoto.tile.community.info.CommunityInfoManager>

  lateinit var infoFindCardPresenterProvider: Provider<com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter>

  lateinit var lirRegistrationTileCardPresenterProvider: Provider<com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter>
  lateinit var customizableSongDownloadDelegate: Provider<CustomizableSongDownloadDelegate>
  lateinit var customizableSongManager: Provider<CustomizableSongManager>
  lateinit var feedbackManager: Provider<FeedbackManager>
  lateinit var permissionsLogger: Provider<PermissionsLogger>
  lateinit var metadataApi: Provider<MetadataApi>
  lateinit var analyticsBluetoothPermissionHelper: Provider<AnalyticsBluetoothPermissionHelper>
  lateinit var permissionItemFactory: Provider<PermissionItemFactory>
  lateinit var smartAlertImprovementsFeatureManager: Provider<SmartAlertImprovementsFeatureManager>
  lateinit var batteryRecoveryManager: Provider<BatteryRecoveryManager>
  lateinit var batteryRecoveryJobScheduler: Provider<BatteryRecoveryJob.Scheduler>
  lateinit var lheAndroidFeatureManager: Provider<LheAndroidFeatureManager>
  lateinit var stillLocationFeatureManager: Provider<StillLocationFeatureManager>
  lateinit var stillLocationPersistor: Provider<StillLocationPersistor>
  lateinit var motionTransitionListeners: Provider<MotionTransitionListeners>
  lateinit var fenceListeners: Provider<FenceListeners>
  lateinit var tilePushNotificationManager: Provider<TilePushNotificationManager>
  lateinit var remoteControlManager: Provider<RemoteControlManager>
  lateinit var fetchEndpointHelper: Provider<FetchEndpointHelper>

  lateinit var nearbyPermissionChangeNotifier: Provider<NearbyPermissionChangeNotifier>

  lateinit var tagManager: Provider<TagManagerImpl>

  lateinit var nearbyDevicePermissionRequestManager: Provider<NearbyDevicePermissionRequestManager>

  lateinit var tileEventAnalyticsTracker: Provider<TileEventAnalyticsTracker>

  lateinit var locationPermissionNotifier: Provider<LocationPermissionNotifier>

  lateinit var locationPermissionHelper: Provider<LocationPermissionHelperImpl>

  lateinit var tofuEventNotifier: Provider<TofuEventNotifier>

  init {
    this.provideGsonProvider = SingleCheck.provider(SwitchingProvider<Gson>(singletonC, 6))
    this.systemClockWrapperProvider = SingleCheck.provider(SwitchingProvider<SystemClockWrapper>(singletonC,
        8))
    this.provideExecutorProvider = DoubleCheck.provider(SwitchingProvider<Executor>(singletonC,
        10))
    this.tileClockChangeNotifierProvider = DoubleCheck.provider(SwitchingProvider<TileClockChangeNotifier>(singletonC,
        9))
    this.timestampResolverProvider = SingleCheck.provider(SwitchingProvider<TimestampResolver>(singletonC,
        11))
    this.logInLogOutListenersProvider =
        DoubleCheck.provider(SwitchingProvider<LogInLogOutListeners>(singletonC, 38))
    this.tileSchedulersImplProvider =
        SingleCheck.provider(SwitchingProvider<TileSchedulersImpl>(singletonC, 52))
    this.dcsSessionsTrackerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 122))
    this.bluetoothAdapterProvider = SingleCheck.provider(SwitchingProvider<BluetoothAdapter>(singletonC,
        23))
    this.appStateTrackerProvider = DoubleCheck.provider(SwitchingProvider<AppStateTracker>(singletonC,
        25))
    this.randomProvider = SingleCheck.provider(SwitchingProvider<Random>(singletonC, 37))
    // Example: handlerProvider uses id 66 and backgroundHandlerProvider uses id 80. Both are
    // Provider<Handler>, so exchanging 66 and 80 still compiles and silently hands each caller the
    // other Handler.
    this.handlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC, 66))
    // Assigned before backgroundHandlerProvider (id 80). Because nothing is built during wiring,
    // this order is not what makes the Handler receive the thread; what matters is that both
    // fields are set before the first get().
    this.handlerThreadProvider = DoubleCheck.provider(SwitchingProvider<HandlerThread>(singletonC,
        81))
    this.downloadDelegateProvider =
        SingleCheck.provider(SwitchingProvider<DownloadDelegate>(singletonC, 59))
    this.featureFlagUpdaterProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagUpdater>(singletonC, 79))
    // The integer selects which binding this SwitchingProvider builds, so each field must keep the
    // id that matches its type. Ids are not in assignment order: Context uses 5, and
    // SharedPreferences, assigned next, uses 4.
    this.provideContextProvider = DoubleCheck.provider(SwitchingProvider<Context>(singletonC, 5))
    // SingleCheck memoizes without locking. If two threads hit the first get() at the same time,
    // the value may be built twice. Later calls then return a cached instance. SingleCheck is
    // suitable only for objects where an extra copy does no harm.
    this.provideSharedPreferencesProvider = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC,
        4))
    // Changing this from DoubleCheck to SingleCheck would allow a second BoxStore to be built
    // under a race.
    this.provideBoxStoreProvider = DoubleCheck.provider(SwitchingProvider<BoxStore>(singletonC,
        50))
    this.apiEndpointRepositoryProvider =
        SingleCheck.provider(SwitchingProvider<ApiEndpointRepositoryImpl>(singletonC, 18))
    this.usageStatsManagerProvider = SingleCheck.provider(SwitchingProvider<UsageStatsManager>(singletonC,
        31))
    this.appTargetSdkHelperProvider =
        SingleCheck.provider(SwitchingProvider<AppTargetSdkHelper>(singletonC, 32))
    this.bleInfoManagerProvider = SingleCheck.provider(SwitchingProvider<BleInfoManager>(singletonC,
        34))
    this.fileUtilsManagerProvider = SingleCheck.provider(SwitchingProvider<FileUtilsManager>(singletonC,
        36))
    this.trueWirelessPersistorProvider =
        SingleCheck.provider(SwitchingProvider<TrueWirelessPersistor>(singletonC, 56))
    // SingleCheck here means a race on first use may create two Handler objects. The HandlerThread
    // they are meant to share is still one instance, because its own provider is a DoubleCheck.
    this.backgroundHandlerProvider = SingleCheck.provider(SwitchingProvider<Handler>(singletonC,
        80))
    this.tileToastManagerProvider =
        DoubleCheck.provider(SwitchingProvider<TileToastManager>(singletonC, 94))
    this.tileCookieManagerProvider = DoubleCheck.provider(SwitchingProvider<TileCookieManager>(singletonC,
        17))
    this.objectBoxGroupDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxGroupDb>(singletonC, 49))
    this.objectBoxUserNodeRelationDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserNodeRelationDb>(singletonC, 54))
    this.objectBoxUserDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxUserDb>(singletonC, 55))
    this.mateTofuSignatureVerificationProvider = SingleCheck.provider(SwitchingProvider<MateTofuSignatureVerification>(singletonC, 61))
    this.objectBoxAdvertisedAuthDataDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxAdvertisedAuthDataDb>(singletonC, 71))
    this.objectBoxAuthTripletDbProvider =
        SingleCheck.provider(SwitchingProvider<ObjectBoxAuthTripletDb>(singletonC, 72))
    this.modifiedFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ModifiedFeatureFlagDataStore>(singletonC, 76))
    this.serverFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<ServerFeatureFlagDataStore>(singletonC, 77))
    this.defaultFeatureFlagDataStoreProvider = DoubleCheck.provider(SwitchingProvider<DefaultFeatureFlagDataStore>(singletonC, 78))
    this.bluetoothLeAdvertiserProviderProvider = SingleCheck.provider(SwitchingProvider<BluetoothLeAdvertiserProvider>(singletonC, 85))
    this.objectBoxNotificationTemplateDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationTemplateDb>(singletonC, 97))
    this.featureStoreManagerProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureStoreManager>(singletonC, 75))
    this.tofuSignatureVerificationManagerProvider = SingleCheck.provider(SwitchingProvider<TofuSignatureVerificationManager>(singletonC, 60))
    this.nonConnectableTileHelperProvider =
        SingleCheck.provider(SwitchingProvider<NonConnectableTileHelper>(singletonC, 68))
    this.tileDeviceCacheProvider = DoubleCheck.provider(SwitchingProvider<TileDeviceCache>(singletonC,
        69))
    this.objectBoxTileDeviceDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxTileDeviceDb>(singletonC, 70))
    this.proximityMeterFeatureManagerProvider = SingleCheck.provider(SwitchingProvider<ProximityMeterFeatureManager>(singletonC, 73))
    this.featureFlagManagerProvider =
        DoubleCheck.provider(SwitchingProvider<FeatureFlagManager>(singletonC, 74))
    this.displayUtilsProvider = SingleCheck.provider(SwitchingProvider<DisplayUtils>(singletonC,
        100))
    this.objectBoxNotificationDbProvider =
        DoubleCheck.provider(SwitchingProvider<ObjectBoxNotificationDb>(singletonC, 103))
    this.objectBoxNotificationIconDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationIconDb>(singletonC, 104))
    this.objectBoxNotificationButtonDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationButtonDb>(singletonC, 105))
    this.objectBoxNotificationPostActionDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationPostActionDb>(singletonC, 106))
    this.objectBoxNotificationContentDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationContentDb>(singletonC, 107))
    this.objectBoxNotificationContentDataDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxNotificationContentDataDb>(singletonC, 108))
    this.dcsFeatureManagerProvider =
        SingleCheck.provider(SwitchingProvider<DcsFeatureManager>(singletonC, 111))
    this.batteryStatusManagerProvider =
        DoubleCheck.provider(SwitchingProvider<BatteryStatusManager>(singletonC, 117))
    this.batteryStatusReceiverProvider =
        SingleCheck.provider(SwitchingProvider<BatteryStatusReceiver>(singletonC, 118))
    this.remoteLoggingFeatureManagerProvider =
        DoubleCheck.provider(SwitchingProvider(singletonC, 120))
    this.notificationChannelFactory =
        SingleCheck.provider(SwitchingProvider(singletonC, 124))
    this.autoFixRestartFeatureManager =
        SingleCheck.provider(SwitchingProvider(singletonC, 125))
    this.androidUtils = SingleCheck.provider(SwitchingProvider<AndroidUtils>(singletonC, 126))
    this.subscriptionFeatureManager = DoubleCheck.provider(SwitchingProvider<SubscriptionFeatureManager>(singletonC, 132))
    this.softBankFeatureManager = SingleCheck.provider(SwitchingProvider<SoftBankFeatureManager>(singletonC, 133))
    this.subscriptionListeners = DoubleCheck.provider(SwitchingProvider<SubscriptionListeners>(singletonC, 137))
    this.objectBoxTilePurchaseRepository = DoubleCheck.provider(SwitchingProvider<ObjectBoxTilePurchaseRepository>(singletonC, 139))
    this.billingClientWrapper = DoubleCheck.provider(SwitchingProvider<BillingClientWrapper>(singletonC, 146))
    // With DoubleCheck, every consumer that needs a KeyStoreImpl receives the same object. Any
    // state it keeps in memory is therefore shared by all of them.
    this.keyStore = DoubleCheck.provider(SwitchingProvider<KeyStoreImpl>(singletonC, 149))
    this.geoUtils = SingleCheck.provider(SwitchingProvider<GeoUtils>(singletonC, 154))
    this.locationParamsFeatureManager = DoubleCheck.provider(SwitchingProvider<LocationParamsFeatureManager>(singletonC, 156))
    this.productCatalogImpl = SingleCheck.provider(SwitchingProvider<ProductCatalogImpl>(singletonC, 159))
    this.objectBoxArchetypeDb = SingleCheck.provider(SwitchingProvider<ObjectBoxArchetypeDb>(singletonC, 160))
    this.objectBoxArchetypeGroupDb = SingleCheck.provider(SwitchingProvider<ObjectBoxArchetypeGroupDb>(singletonC, 161))
    this.objectBoxAssemblyDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxAssemblyDb>(singletonC, 162))
    this.objectBoxBrandDb = SingleCheck.provider(SwitchingProvider<ObjectBoxBrandDb>(singletonC, 163))
    this.objectBoxProductDb = SingleCheck.provider(SwitchingProvider<ObjectBoxProductDb>(singletonC, 164))
    this.objectBoxPortfolioResourcesDb = SingleCheck.provider(SwitchingProvider<ObjectBoxPortfolioResourcesDb>(singletonC, 165))
    this.objectBoxCapabilityDb = SingleCheck.provider(SwitchingProvider<ObjectBoxCapabilityDb>(singletonC, 166))
    this.objectBoxProductGroupDb = SingleCheck.provider(SwitchingProvider<ObjectBoxProductGroupDb>(singletonC, 167))
    this.objectBoxSongDb = SingleCheck.provider(SwitchingProvider<ObjectBoxSongDb>(singletonC, 168))
    this.objectBoxMinorLineDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxMinorLineDb>(singletonC, 169))
    this.headsetInUseManager = DoubleCheck.provider(SwitchingProvider<HeadsetInUseManager>(singletonC, 189))
    this.toaCommunicationManager = DoubleCheck.provider(SwitchingProvider<ToaCommunicationManager>(singletonC, 198))
    this.tileSongFileManager = DoubleCheck.provider(SwitchingProvider<TileSongFileManager>(singletonC, 209))
    this.tileCryptoManager = SingleCheck.provider(SwitchingProvider<TileCryptoManager>(singletonC, 210))
    this.reverseRingListeners = DoubleCheck.provider(SwitchingProvider<ReverseRingListeners>(singletonC, 214))
    this.killSwitchFeatureManager = SingleCheck.provider(SwitchingProvider<KillSwitchFeatureManager>(singletonC, 221))
    this.gattRefreshFeatureManager = SingleCheck.provider(SwitchingProvider<GattRefreshFeatureManager>(singletonC, 222))
    this.tileHandler = SingleCheck.provider(SwitchingProvider<TileHandler>(singletonC, 224))
    this.tileBluetoothStateTrackerProvider = DoubleCheck.provider(SwitchingProvider<TileBluetoothStateTracker>(singletonC, 226))
    this.handlerThread2 = DoubleCheck.provider(SwitchingProvider<HandlerThread>(singletonC, 227))
    this.restartProcessingQueueFeatureManager = SingleCheck.provider(SwitchingProvider<RestartProcessingQueueFeatureManager>(singletonC, 228))
    this.tileConnectionChangedListenersProvider = DoubleCheck.provider(SwitchingProvider<TileConnectionChangedListeners>(singletonC, 233))
    this.uuidFactory = SingleCheck.provider(SwitchingProvider<UuidFactoryImpl>(singletonC, 235))
    this.userAppDataListeners = DoubleCheck.provider(SwitchingProvider<UserAppDataListeners>(singletonC, 243))
    this.trustedPlaceListeners = DoubleCheck.provider(SwitchingProvider<TrustedPlaceListeners>(singletonC, 249))
    this.scanLogger = SingleCheck.provider(SwitchingProvider<ScanLogger>(singletonC, 256))
    this.networkListeners = DoubleCheck.provider(SwitchingProvider<NetworkListeners>(singletonC, 262))
    this.appPoliciesListeners = DoubleCheck.provider(SwitchingProvider<AppPoliciesListeners>(singletonC, 272))
    this.sharedPreferences3 = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC, 280))
    // Also unwrapped: each get() reaches the SwitchingProvider directly, while
    // debugToolsManager below is memoized.
    this.objectBoxBrowser = SwitchingProvider(singletonC, 290)
    this.smartAlertListeners = DoubleCheck.provider(SwitchingProvider<SmartAlertListeners>(singletonC, 297))
    this.geofencingClient = SingleCheck.provider(SwitchingProvider<GeofencingClient>(singletonC, 304))
    this.firebaseMessaging = SingleCheck.provider(SwitchingProvider<FirebaseMessaging>(singletonC, 309))
    this.fusedLocationProviderClient = SingleCheck.provider(SwitchingProvider<FusedLocationProviderClient>(singletonC, 344))
    // fakeBleUwbSetupClient is also unwrapped, so each get() yields a fresh instance. Compare with
    // bleUwbSetupClient above.
    this.fakeBleUwbSetupClient = SwitchingProvider(singletonC, 393)
    // SingleCheck caches the first result without locking. If two threads call get() at the same
    // moment, each can build its own instance. It suits only bindings where an extra copy does
    // no harm; bindings that must be unique use DoubleCheck instead.
    this.brinoTiaFeatureManager = SingleCheck.provider(SwitchingProvider<BrinoTiaFeatureManager>(singletonC, 408))
    this.rssiFeatureManager = SingleCheck.provider(SwitchingProvider<RssiFeatureManager>(singletonC, 418))
    this.loggedExceptionDelegate = SingleCheck.provider(SwitchingProvider<LoggedExceptionDelegate>(singletonC, 425))
    this.analyticsLocationPermissionHelper = SingleCheck.provider(SwitchingProvider<AnalyticsLocationPermissionHelper>(singletonC, 429))
    this.notificationInfoManager = SingleCheck.provider(SwitchingProvider<NotificationInfoManager>(singletonC, 430))
    this.notificationManager = SingleCheck.provider(SwitchingProvider<NotificationManager>(singletonC, 431))
    this.powerManager = SingleCheck.provider(SwitchingProvider<PowerManager>(singletonC, 432))
    this.locationManager = SingleCheck.provider(SwitchingProvider<LocationManager>(singletonC, 433))
    this.betaFeatureManager = SingleCheck.provider(SwitchingProvider<BetaFeatureManager>(singletonC, 435))
    this.powerSaverFeatureManager = SingleCheck.provider(SwitchingProvider<PowerSaverFeatureManager>(singletonC, 443))
    this.powerSaverPersistManagerProvider = SingleCheck.provider(SwitchingProvider<PowerSaverPersistManager>(singletonC, 444))
    val powerSaverChangeListenersProvider = SwitchingProvider<PowerSaverChangeListeners>(singletonC, 445)
    this.powerSaverChangeListenersProvider = DoubleCheck.provider(powerSaverChangeListenersProvider)
    this.appUpdateManager = SingleCheck.provider(SwitchingProvider<AppUpdateManager>(singletonC, 461))
    this.dateFormatter = SingleCheck.provider(SwitchingProvider<DateFormatter>(singletonC, 468))
    val historyMapStatesProvider = SwitchingProvider<HistoryMapStates>(singletonC, 478)
    this.historyMapStates = DoubleCheck.provider(historyMapStatesProvider)
    val tileCoroutinesProvider = SwitchingProvider<TileCoroutines>(singletonC, 481)
    this.tileCoroutines = DoubleCheck.provider(tileCoroutinesProvider)
    val deviceResetLauncherProvider = SwitchingProvider<DeviceResetLauncher>(singletonC, 484)
    this.deviceResetLauncher = DoubleCheck.provider(deviceResetLauncherProvider)
    this.geoDataClient = SingleCheck.provider(SwitchingProvider<GeoDataClient>(singletonC, 485))
    this.objectBoxCoverageLevelDb = SingleCheck.provider(SwitchingProvider<ObjectBoxCoverageLevelDb>(singletonC, 136))
    this.notificationBuilderProvider =
        SingleCheck.provider(SwitchingProvider<NotificationBuilder>(singletonC, 101))
    this.provideMoshiProvider = SingleCheck.provider(SwitchingProvider<Moshi>(singletonC, 102))
    this.objectBoxDiagnosticDb = SingleCheck.provider(SwitchingProvider<ObjectBoxDiagnosticDb>(singletonC, 292))
    this.sessionRepository = DoubleCheck.provider(SwitchingProvider<SessionRepository>(singletonC, 301))
    this.geofenceNotifier = DoubleCheck.provider(SwitchingProvider<GeofenceNotifier>(singletonC, 305))
    this.firebaseTokenProvider = SingleCheck.provider(SwitchingProvider<FirebaseTokenProvider>(singletonC, 308))
    this.locationConnectionChangedManager = DoubleCheck.provider(SwitchingProvider<LocationConnectionChangedManager>(singletonC, 315))
    this.japanUxFeatureManager = SingleCheck.provider(SwitchingProvider<JapanUxFeatureManager>(singletonC, 317))
    this.scanConfigurationFactory = SingleCheck.provider(SwitchingProvider<ScanConfigurationFactory>(singletonC, 258))
    this.dbHelper = SingleCheck.provider(SwitchingProvider<DbHelper>(singletonC, 287))
    this.tileWorkManagerProvider = DoubleCheck.provider(SwitchingProvider<TileWorkManager>(singletonC,
        30))
    this.tilesListenersProvider =
        DoubleCheck.provider(SwitchingProvider<TilesListeners>(singletonC, 57))
    this.bleControlStatusManager = DoubleCheck.provider(SwitchingProvider<BleControlStatusManager>(singletonC, 201))
    this.connectionLogicFeatureManager = DoubleCheck.provider(SwitchingProvider<ConnectionLogicFeatureManager>(singletonC, 206))
    this.brazeFeatureManager = DoubleCheck.provider(SwitchingProvider<BrazeFeatureManager>(singletonC, 278))
    this.dataSaverStatusChangedManagerProvider = DoubleCheck.provider(SwitchingProvider<DataSaverStatusChangedManager>(singletonC, 286))
    this.productCatalogPersistor = SingleCheck.provider(SwitchingProvider<ProductCatalogPersistor>(singletonC, 362))
    this.productCatalogListeners = DoubleCheck.provider(SwitchingProvider<ProductCatalogListeners>(singletonC, 364))
    val contactLoaderProvider = SwitchingProvider<ContactLoader>(singletonC, 486)
    this.contactLoader = DoubleCheck.provider(contactLoaderProvider)
    this.dateProvider = DoubleCheck.provider(SwitchingProvider<DateProvider>(singletonC, 489))
    this.dcsConnectivityTracker = DoubleCheck.provider(SwitchingProvider<DcsConnectivityTracker>(singletonC, 490))
    this.telephonyManager = SingleCheck.provider(SwitchingProvider<TelephonyManager>(singletonC, 491))
    this.coilBackend = SingleCheck.provider(SwitchingProvider<CoilBackend>(singletonC, 492))
    this.appLifecycleTrackerProvider = DoubleCheck.provider(SwitchingProvider<AppLifecycleTracker>(singletonC, 0))
    // This provider is not wrapped, so each get() builds a new list. appLifecycleTracker below
    // is DoubleCheck-cached and therefore takes the list only once. Any other caller of this
    // field gets a fresh list every time.
    this.appLifecycleObjectsProvider = SwitchingProvider<List<@JvmSuppressWildcards AppLifecycleObject>>(singletonC, 1)
    this.appPoliciesManager = DoubleCheck.provider(SwitchingProvider<AppPoliciesManager>(singletonC, 2))
    this.persistenceManagerProvider = SingleCheck.provider(SwitchingProvider<PersistenceManager>(singletonC, 3))
    // DoubleCheck uses double-checked locking, so exactly one instance exists for the life of this
    // component even under concurrent first access. Dagger's DoubleCheck also throws if a
    // recursive get() returns a different instance.
    this.tileClockManagerProvider = DoubleCheck.provider(SwitchingProvider<TileClockManager>(singletonC, 7))
    this.appPoliciesApi = SingleCheck.provider(SwitchingProvider<AppPoliciesApiImpl>(singletonC, 12))
    this.networkManager = DoubleCheck.provider(SwitchingProvider<NetworkManager>(singletonC, 13))
    this.retrofit = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 14))
    this.asyncOkHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonC, 15))
    this.tileRequestInterceptor = DoubleCheck.provider(SwitchingProvider<TileRequestInterceptor>(singletonC, 16))
    // Left unwrapped like nodeCache, so whatever get() returns is not cached by this field.
    this.logoutManager = SwitchingProvider(singletonC, 19)
    this.scanClientImpl = DoubleCheck.provider(SwitchingProvider<ScanClientImpl>(singletonC, 20))
    this.bluetoothScannerImpl = DoubleCheck.provider(SwitchingProvider<BluetoothScannerImpl>(singletonC, 21))
    this.bluetoothAdapterHelper = SingleCheck.provider(SwitchingProvider<BluetoothAdapterHelper>(singletonC, 22))
    this.appStateTrackerDelegateProvider = DoubleCheck.provider(SwitchingProvider<AppStateTrackerDelegate>(singletonC, 24))
    this.tileAppStateListener = DoubleCheck.provider(SwitchingProvider<TileAppStateListener>(singletonC, 26))
    this.authenticationManager = DoubleCheck.provider(SwitchingProvider<AuthenticationManager>(singletonC, 27))
    this.tileAppDelegateProvider = DoubleCheck.provider(SwitchingProvider<TileAppDelegate>(singletonC, 28))
    this.tileAppInfoProvider = DoubleCheck.provider(SwitchingProvider<TileAppInfo>(singletonC, 29))
    this.authenticationApiImplProvider = SingleCheck.provider(SwitchingProvider<AuthenticationApiImpl>(singletonC, 33))
    this.deviceUUIDManagerProvider = DoubleCheck.provider(SwitchingProvider<DeviceUUIDManager>(singletonC, 35))
    this.tilesManager = DoubleCheck.provider(SwitchingProvider<TilesManager>(singletonC, 39))
    this.tilesApiImplProvider = SingleCheck.provider(SwitchingProvider<TilesApiImpl>(singletonC, 40))
    this.remoteRingSubscriptionManager = DoubleCheck.provider(SwitchingProvider<RemoteRingSubscriptionManager>(singletonC, 41))
    this.mqttDelegateProvider = DoubleCheck.provider(SwitchingProvider<MqttDelegate>(singletonC, 42))
    this.mqttManagerProvider = DoubleCheck.provider(SwitchingProvider<MqttManager>(singletonC, 43))
    this.mqttClientFactoryProvider = SingleCheck.provider(SwitchingProvider<MqttClientFactory>(singletonC, 44))
    // Unlike nodeCache2 above, this one has no memoizing wrapper. Each get() goes straight to
    // the SwitchingProvider, and this field keeps nothing between calls.
    this.nodeCache = SwitchingProvider(singletonC, 45)
    this.nodeCache2 = DoubleCheck.provider(SwitchingProvider<NodeCacheImpl>(singletonC, 46))
    this.nodeRepository = DoubleCheck.provider(SwitchingProvider<NodeRepository>(singletonC, 47))
    this.groupsApiProvider = SingleCheck.provider(SwitchingProvider<GroupsApi>(singletonC, 48))
    this.objectBoxTileDbProvider = DoubleCheck.provider(SwitchingProvider<ObjectBoxTileDb>(singletonC, 51))
    this.objectBoxTileFirmwareDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxTileFirmwareDb>(singletonC, 53))
    this.tofuFileManager = DoubleCheck.provider(SwitchingProvider<TofuFileManager>(singletonC, 58))
    this.tileBleClient = DoubleCheck.provider(SwitchingProvider<TileBleClientImpl>(singletonC, 62))
    this.bleControlManager = DoubleCheck.provider(SwitchingProvider<BleControlManager>(singletonC, 63))
    // Unwrapped: each get() builds a new TileRingDelegate, while tileRingManager just above is a
    // single cached instance.
    this.tileRingDelegate = SwitchingProvider<TileRingDelegate>(singletonC, 64)
    this.tileRingManager = DoubleCheck.provider(SwitchingProvider<TileRingManager>(singletonC, 65))
    this.remoteRingCmdHelperProvider = SingleCheck.provider(SwitchingProvider<RemoteRingCmdHelper>(singletonC, 67))
    this.tileTriggerManagerProvider = DoubleCheck.provider(SwitchingProvider<TileTriggerManager>(singletonC, 82))
    this.scanEventBusProvider = DoubleCheck.provider(SwitchingProvider<ScanEventBus>(singletonC, 83))
    this.provideTileTriggerAdvertiserProvider = SingleCheck.provider(SwitchingProvider<TileTriggerAdvertiser>(singletonC, 84))
    this.bleAdvertiserTrackerProvider = DoubleCheck.provider(SwitchingProvider<BleAdvertiserTracker>(singletonC, 86))
    this.tileTriggerPacketFactoryProvider = SingleCheck.provider(SwitchingProvider<TileTriggerPacketFactory>(singletonC, 87))
    // Because every field is assigned within this one method, a provider assigned early may still
    // lead to one assigned later. That works only if nothing calls get() before the method
    // returns, since until then the later fields are still unassigned lateinit properties.
    this.ringNotifier = DoubleCheck.provider(SwitchingProvider<RingNotifier>(singletonC, 88))
    // DoubleCheck locks on the first get(), so exactly one instance is built even when several
    // threads ask at once, and every later get() returns that instance. If building the instance
    // calls back into this same provider and yields a different object, DoubleCheck throws
    // IllegalStateException rather than keeping two.
    this.notificationsManager = DoubleCheck.provider(SwitchingProvider<NotificationsManager>(singletonC, 89))
    this.tileLocationRepositoryImplProvider = DoubleCheck.provider(SwitchingProvider<TileLocationRepositoryImpl>(singletonC, 90))
    this.objectBoxTileLocationDbProvider = SingleCheck.provider(SwitchingProvider<ObjectBoxTileLocationDb>(singletonC, 91))
    this.tileStatesApiProvider = SingleCheck.provider(SwitchingProvider<TileStatesApi>(singletonC, 92))
    this.lastVisibleLocationTrackerProvider = DoubleCheck.provider(SwitchingProvider<LastVisibleLocationTracker>(singletonC, 93))
    this.notificationCenterDelegateProvider = DoubleCheck.provider(SwitchingProvider<NotificationCenterDelegate>(singletonC, 95))
    this.notificationCenterRepositoryProvider = DoubleCheck.provider(SwitchingProvider<NotificationCenterRepository>(singletonC, 96))
    this.notificationsApiProvider = SingleCheck.provider(SwitchingProvider<NotificationsApi>(singletonC, 98))
    // The init block continues in these four steps, which must run in this order after the
    // assignments above, all inside the constructor. Any provider field still unassigned when its
    // get() is first called throws UninitializedPropertyAccessException.
    this.notificationsApiServiceProvider = DoubleCheck.provider(SwitchingProvider<NotificationsApiService>(singletonC, 99))
    this.tileEventAnalyticsManager = DoubleCheck.provider(SwitchingProvider<TileEventAnalyticsManager>(singletonC, 109))
    this.dcsLogManagerProviderProvider = DoubleCheck.provider(SwitchingProvider<DcsLogManagerProvider>(singletonC, 110))
    this.jobSchedulerUtilsProvider = SingleCheck.provider(SwitchingProvider<JobSchedulerUtils>(singletonC, 113))
    this.jobSchedulerProvider = SingleCheck.provider(SwitchingProvider<JobScheduler>(singletonC, 114))
    this.fileObserverFactoryProvider = SingleCheck.provider(SwitchingProvider<FileObserverFactory>(singletonC, 115))
    this.payloadManagerProvider = SingleCheck.provider(SwitchingProvider<PayloadManager>(singletonC, 116))
    this.appProcessLoggingManagerProvider = DoubleCheck.provider(SwitchingProvider<AppProcessLoggingManager>(singletonC, 119))
    this.scanResultNotifierProvider = DoubleCheck.provider(SwitchingProvider<ScanResultNotifier>(singletonC, 121))
    this.lostTileManagerProvider = SingleCheck.provider(SwitchingProvider<LostTileManager>(singletonC, 123))
    // Neither DoubleCheck.provider nor SingleCheck.provider calls get() on the provider it wraps.
    // The assignments below only build wrappers, and no dependency object is created until a later
    // get(). SingleCheck caches the first value it returns but takes no lock. If two threads call
    // get() before a value is cached, both may build an instance, and those callers can end up
    // holding different objects. It suits only bindings where an extra instance does no harm. Each
    // SwitchingProvider here gets the same singletonComponent plus an integer, and no two
    // assignments pass the same integer.
    this.pendingIntentFactory = SingleCheck.provider(SwitchingProvider<PendingIntentFactory>(singletonC, 127))
    this.pelteDorLauncher = SingleCheck.provider(SwitchingProvider<PelteDorLauncher>(singletonC, 128))
    this.lirFeatureManager = SingleCheck.provider(SwitchingProvider<LirFeatureManager>(singletonC, 129))
    this.subscriptionManager = DoubleCheck.provider(SwitchingProvider<SubscriptionManager>(singletonC, 131))
    this.subscriptionFactory = SingleCheck.provider(SwitchingProvider<SubscriptionFactory>(singletonC, 134))
    this.objectBoxSubscriptionFeatureCatalogDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxSubscriptionFeatureCatalogDb>(singletonC, 135))
    // The SwitchingProvider type argument is inferred from the declared type of the field being
    // assigned, so changing that declaration changes what this provider is typed to return.
    this.purchaseApiHelperProvider = SingleCheck.provider(SwitchingProvider<PurchaseApiHelper>(singletonC, 138))
    this.subscriptionApi = SingleCheck.provider(SwitchingProvider<SubscriptionApi>(singletonC, 140))
    this.subscriptionApiService = DoubleCheck.provider(SwitchingProvider<SubscriptionApiService>(singletonC, 141))
    this.subscriptionLogger = SingleCheck.provider(SwitchingProvider<SubscriptionLogger>(singletonC, 142))
    this.remoteLogging = SingleCheck.provider(SwitchingProvider<RemoteLogging>(singletonC, 143))
    this.billingManager = DoubleCheck.provider(SwitchingProvider<BillingManager>(singletonC, 145))
    this.postTilePurchaseJobScheduler = SingleCheck.provider(SwitchingProvider<PostTilePurchaseJob.Scheduler>(singletonC, 147))
    this.tileAccountManager = DoubleCheck.provider(SwitchingProvider<TileAccountManager>(singletonC, 148))
    this.regionIdentifierManager = DoubleCheck.provider(SwitchingProvider<RegionIdentifierManager>(singletonC, 151))
    this.geocoderManager = DoubleCheck.provider(SwitchingProvider<GeocoderManager>(singletonC, 152))
    this.geoCoder = SingleCheck.provider(SwitchingProvider<Geocoder>(singletonC, 153))
    this.locationListeners = DoubleCheck.provider(SwitchingProvider<LocationListeners>(singletonC, 155))
    this.debugOptionsFeatureManager = SingleCheck.provider(SwitchingProvider<DebugOptionsFeatureManager>(singletonC, 157))
    // The type argument is inferred here as well, from the declared type of lirManager.
    // DoubleCheck keeps one instance for all consumers.
    this.lirManager = DoubleCheck.provider(SwitchingProvider<LirManagerImpl>(singletonC, 158))
    this.nodeIconHelper = DoubleCheck.provider(SwitchingProvider<NodeIconHelper>(singletonC, 170))
    this.defaultAssetManager = SingleCheck.provider(SwitchingProvider<DefaultAssetManager>(singletonC, 171))
    this.groupsApiHelper = SingleCheck.provider(SwitchingProvider<GroupsApiHelper>(singletonC, 175))
    this.seamlessLoginApi = SingleCheck.provider(SwitchingProvider<SeamlessLoginApi>(singletonC, 176))
    this.lirCoverageStatusApi = SingleCheck.provider(SwitchingProvider<LirCoverageStatusApi>(singletonC, 177))
    this.lirCoverageApi = SingleCheck.provider(SwitchingProvider<LirCoverageApiImpl>(singletonC, 179))
    this.lirClaimApi = SingleCheck.provider(SwitchingProvider<LirClaimApiImpl>(singletonC, 181))
    this.lirCoverageEligibilityApi = SingleCheck.provider(SwitchingProvider<LirCoverageEligibilityApi>(singletonC, 182))
    this.trueWirelessAssemblyHelper = SingleCheck.provider(SwitchingProvider<TrueWirelessAssemblyHelper>(singletonC, 183))
    this.lirInsuranceTosApi = SingleCheck.provider(SwitchingProvider<LirInsuranceTosApiImpl>(singletonC, 184))
    this.nodeHelper = SingleCheck.provider(SwitchingProvider<NodeHelper>(singletonC, 185))
    this.tileEventManager = DoubleCheck.provider(SwitchingProvider<TileEventManager>(singletonC, 186))
    this.tileStateManagerFactory = DoubleCheck.provider(SwitchingProvider<TileStateManagerFactory>(singletonC, 187))
    this.lastLocationPersistor = DoubleCheck.provider(SwitchingProvider<LastLocationPersistor>(singletonC, 188))
    this.bleAccessHelper = SingleCheck.provider(SwitchingProvider<BleAccessHelper>(singletonC, 190))
    this.tileStateProvider = DoubleCheck.provider(SwitchingProvider<TileStateProviderImpl>(singletonC, 191))
    this.featureCatalogManager = DoubleCheck.provider(SwitchingProvider<FeatureCatalogManager>(singletonC, 192))
    this.soundManager = DoubleCheck.provider(SwitchingProvider<SoundManager>(singletonC, 193))
    this.soundProvider = SingleCheck.provider(SwitchingProvider<SoundProvider>(singletonC, 194))
    this.screenStateDelegate = SingleCheck.provider(SwitchingProvider<ScreenStateDelegate>(singletonC, 195))
    this.ringTileHelper = DoubleCheck.provider(SwitchingProvider<RingTileHelper>(singletonC, 196))
    this.toaAlertManager = SingleCheck.provider(SwitchingProvider<ToaAlertManager>(singletonC, 197))
    this.bleThreadManager = DoubleCheck.provider(SwitchingProvider<BleThreadManager>(singletonC, 199))
    this.disassociationManager = DoubleCheck.provider(SwitchingProvider<DisassociationManager>(singletonC, 202))
    this.tileDisassociationApi = SingleCheck.provider(SwitchingProvider<TileDisassociationApi>(singletonC, 203))
    this.tileEventBus = DoubleCheck.provider(SwitchingProvider<TileEventBus>(singletonC, 204))
    this.activateTileConnectionManager = DoubleCheck.provider(SwitchingProvider<ActivateTileConnectionManager>(singletonC, 205))
    this.tileConnectionClient = SingleCheck.provider(SwitchingProvider<TileConnectionClient>(singletonC, 207))
    // Like the other SingleCheck bindings, tileGattManager is cached after its first get() but is
    // not guarded against a concurrent first call.
    this.tileGattManager = SingleCheck.provider(SwitchingProvider<TileGattManager>(singletonC, 208))
    this.partnerScannedDevicesCache = DoubleCheck.provider(SwitchingProvider<PartnerScannedDevicesCache>(singletonC, 211))
    // The list and partnerScannedDevicesCache are both DoubleCheck-scoped. Each has at most one
    // instance, created on its first get().
    this.partnerDevices = DoubleCheck.provider(SwitchingProvider<List<PartnerDevice>>(singletonC, 212))
    this.tileSeenListeners = DoubleCheck.provider(SwitchingProvider<TileSeenListeners>(singletonC, 213))
    // Under SingleCheck, two UserTileHelper instances may exist if two threads make the first
    // get() at the same moment. Any state the helper keeps is not guaranteed to be shared in that
    // case.
    this.userTileHelper = SingleCheck.provider(SwitchingProvider<UserTileHelper>(singletonC, 215))
    this.replacementsFeatureManager = DoubleCheck.provider(SwitchingProvider<ReplacementsFeatureManager>(singletonC, 216))
    this.replacementsManager = DoubleCheck.provider(SwitchingProvider<ReplacementsManagerImpl>(singletonC, 217))
    this.nodeShareHelperImpl = SingleCheck.provider(SwitchingProvider<NodeShareHelperImpl>(singletonC, 218))
    this.batteryShipmentApi = SingleCheck.provider(SwitchingProvider<BatteryShipmentApi>(singletonC, 219))
    this.tofuController = DoubleCheck.provider(SwitchingProvider<TofuController>(singletonC, 220))
    // Last assignment: only once this line has run is every field assigned here safe to read
    // through its provider.
    this.timeToConnectToUserTileTracker = DoubleCheck.provider(SwitchingProvider<TimeToConnectToUserTileTracker>(singletonC, 223))
    this.restartBleManager = DoubleCheck.provider(SwitchingProvider<RestartBleManager>(singletonC, 225))
    this.bleConnectionChangedManager = DoubleCheck.provider(SwitchingProvider<BleConnectionChangedManager>(singletonC, 229))
    this.focusEventBus = DoubleCheck.provider(SwitchingProvider<FocusEventBus>(singletonC, 230))
    this.pismoVolumeFeatureManager = SingleCheck.provider(SwitchingProvider<PismoVolumeFeatureManager>(singletonC, 231))
    this.voiceAssistantRingTracker = DoubleCheck.provider(SwitchingProvider<VoiceAssistantRingTracker>(singletonC, 232))
    this.accountApi = SingleCheck.provider(SwitchingProvider<AccountApiImpl>(singletonC, 236))
    this.smartAlertRepository = DoubleCheck.provider(SwitchingProvider<SmartAlertRepositoryImpl>(singletonC, 237))
    this.leftBehindRepository = DoubleCheck.provider(SwitchingProvider<LeftBehindRepository>(singletonC, 238))
    this.leftYWithoutXAppData = SingleCheck.provider(SwitchingProvider<LeftYWithoutXAppData>(singletonC, 239))
    this.userAppDataManager = DoubleCheck.provider(SwitchingProvider<UserAppDataManager>(singletonC, 240))
    this.userAppDataApiProvider = SingleCheck.provider(SwitchingProvider<UserAppDataApi>(singletonC, 241))
    this.userAppDataApiService = DoubleCheck.provider(SwitchingProvider<UserAppDataApiService>(singletonC, 242))
    this.userAppDataFactoryProvider = DoubleCheck.provider(SwitchingProvider<UserAppDataFactory>(singletonC, 244))
    this.trustedPlaceManager = DoubleCheck.provider(SwitchingProvider<TrustedPlaceManager>(singletonC, 245))
    this.trustedPlaceRepository = DoubleCheck.provider(SwitchingProvider<TrustedPlaceRepository>(singletonC, 246))
    this.trustedPlaceApiProvider = SingleCheck.provider(SwitchingProvider<TrustedPlaceApi>(singletonC, 247))
    this.trustedPlaceApiServiceProvider = DoubleCheck.provider(SwitchingProvider<TrustedPlaceApiService>(singletonC, 248))
    this.tileSyncJobSchedulerProvider = SingleCheck.provider(SwitchingProvider<TileSyncJob.Scheduler>(singletonC, 250))
    this.tileAuthClientImpl = DoubleCheck.provider(SwitchingProvider<TileAuthClientImpl>(singletonC, 251))
    this.registerClientApi = SingleCheck.provider(SwitchingProvider<RegisterClientApi>(singletonC, 252))
    this.signUpApi = SingleCheck.provider(SwitchingProvider<SignUpApi>(singletonC, 253))
    this.logInApi = SingleCheck.provider(SwitchingProvider<LogInApi>(singletonC, 254))
    this.scanWindowCounter = DoubleCheck.provider(SwitchingProvider<ScanWindowCounter>(singletonC, 257))
    this.facebookManager = SingleCheck.provider(SwitchingProvider<FacebookManager>(singletonC, 259))
    this.socialLoginApiImpl = SingleCheck.provider(SwitchingProvider<SocialLoginApiImpl>(singletonC, 260))
    this.networkErrorHandler = DoubleCheck.provider(SwitchingProvider<NetworkErrorHandler>(singletonC, 261))
    this.logoutTracker = DoubleCheck.provider(SwitchingProvider<LogoutTrackerImpl>(singletonC, 263))
    this.retrofitOne = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 264))
    this.retrofit2 = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 265))
    this.okHttpClient2 = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonC, 266))
    this.retrofit22 = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 267))
    this.okHttpClientTertiary = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonC, 268))
    this.retrofit3 = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 269))
    this.retrofit4 = DoubleCheck.provider(SwitchingProvider<Retrofit>(singletonC, 270))
    this.appPoliciesJobScheduler = SingleCheck.provider(SwitchingProvider<AppPoliciesJob.Scheduler>(singletonC, 271))
    this.bluetoothNotificationManager = DoubleCheck.provider(SwitchingProvider<BluetoothNotificationManager>(singletonC, 274))
    this.bluetoothNotificationSupport = SingleCheck.provider(SwitchingProvider<Any>(singletonC, 275))
    this.bluetoothStateReceiver = DoubleCheck.provider(SwitchingProvider<BluetoothStateReceiver>(singletonC, 276))
    this.brazeSdkManager = DoubleCheck.provider(SwitchingProvider<BrazeSdkManager>(singletonC, 277))
    this.brazeCustomAttributesHelper = DoubleCheck.provider(SwitchingProvider<BrazeCustomAttributesHelper>(singletonC, 279))
    this.crashlyticsManager = DoubleCheck.provider(SwitchingProvider<CrashlyticsManager>(singletonC, 281))
    this.contactTheOwnerManager = DoubleCheck.provider(SwitchingProvider<ContactTheOwnerManager>(singletonC, 282))
    this.contactTheOwnerApiProvider = SingleCheck.provider(SwitchingProvider<ContactTheOwnerApi>(singletonC, 283))
    this.contactTheOwnerApiService = DoubleCheck.provider(SwitchingProvider<ContactTheOwnerApiService>(singletonC, 284))
    this.dataSaverStateReceiver = DoubleCheck.provider(SwitchingProvider<DataSaverStateReceiver>(singletonC, 285))
    this.dcsLogManagerAppLifecycle = DoubleCheck.provider(SwitchingProvider<DcsLogManagerAppLifecycle>(singletonC, 288))
    this.debugToolsManager = DoubleCheck.provider(SwitchingProvider<DebugToolsManager>(singletonC, 289))
    this.tileDiagnosticManager = DoubleCheck.provider(SwitchingProvider<TileDiagnosticManager>(singletonC, 291))
    this.tileDiagnosticJobSchedulerProvider = SingleCheck.provider(SwitchingProvider<TileDiagnosticJob.Scheduler>(singletonC, 293))
    this.dwellManager = DoubleCheck.provider(SwitchingProvider<DwellManager>(singletonC, 294))
    this.dwellLogger = SingleCheck.provider(SwitchingProvider<DwellLogger>(singletonC, 295))
    this.separationAlertNotifier = SingleCheck.provider(SwitchingProvider<SeparationAlertNotifier>(singletonC, 296))
    this.smartAlertSessionFactory = SingleCheck.provider(SwitchingProvider<SmartAlertSessionFactory>(singletonC, 298))
    this.leftBehindLogger = SingleCheck.provider(SwitchingProvider<LeftBehindLogger>(singletonC, 299))
    this.smartAlertTileProvider = SingleCheck.provider(SwitchingProvider<SmartAlertTileProvider>(singletonC, 300))
    this.dwellRepository = SingleCheck.provider(SwitchingProvider<DwellRepository>(singletonC, 302))
    this.tileGeofenceClientImpl = SingleCheck.provider(SwitchingProvider<TileGeofenceClientImpl>(singletonC, 303))
    this.geofenceLogger = SingleCheck.provider(SwitchingProvider<GeofenceLogger>(singletonC, 306))
    this.firebaseTokenManager = DoubleCheck.provider(SwitchingProvider<FirebaseTokenManager>(singletonC, 307))
    this.isReportingLocationUpdatesManager = DoubleCheck.provider(SwitchingProvider<IsReportingLocationUpdatesManager>(singletonC, 310))
    this.isReportingLocationUpdatesJobScheduler = SingleCheck.provider(SwitchingProvider<IsReportingLocationUpdatesJob.Scheduler>(singletonC, 311))
    this.leftBehindManager = DoubleCheck.provider(SwitchingProvider<LeftBehindManager>(singletonC, 312))
    this.leftBehindScanner = SingleCheck.provider(SwitchingProvider<LeftBehindScanner>(singletonC, 313))
    this.leftBehindDisqualifier = SingleCheck.provider(SwitchingProvider<LeftBehindDisqualifier>(singletonC, 314))
    this.leftBehindHeimdall = SingleCheck.provider(SwitchingProvider<LeftBehindHeimdall>(singletonC, 316))
    this.smartAlertTriggerManager = DoubleCheck.provider(SwitchingProvider<SmartAlertTriggerManager>(singletonC, 318))
    this.geofenceTriggerManager = DoubleCheck.provider(SwitchingProvider<GeofenceTriggerManager>(singletonC, 319))
    this.geoTriggerDwellRepository = DoubleCheck.provider(SwitchingProvider<GeoTriggerDwellRepository>(singletonC, 320))
    this.leftBehindSessionManager = SingleCheck.provider(SwitchingProvider<LeftBehindSessionManager>(singletonC, 321))
    this.leftBehindAlerter = SingleCheck.provider(SwitchingProvider<LeftBehindAlerter>(singletonC, 322))
    this.alarmManager = SingleCheck.provider(SwitchingProvider<AlarmManager>(singletonC, 323))
    this.leftBehindNotificationHelper = SingleCheck.provider(SwitchingProvider<LeftBehindNotificationHelper>(singletonC, 324))
    this.smartAlertNotificationJobScheduler = SingleCheck.provider(SwitchingProvider<SmartAlertNotificationJob.Scheduler>(singletonC, 325))
    this.leftBehindLauncher = SingleCheck.provider(SwitchingProvider<LeftBehindLauncher>(singletonC, 326))
    this.purchaseLauncher = SingleCheck.provider(SwitchingProvider<PurchaseLauncher>(singletonC, 327))
    this.leftBehindSetupNotifier = DoubleCheck.provider(SwitchingProvider<LeftBehindSetupNotifier>(singletonC, 328))
    this.leftBehindEligibleTileProvider = SingleCheck.provider(SwitchingProvider<LeftBehindEligibleTileProvider>(singletonC, 329))
    this.leftHomeWithoutXAppData = SingleCheck.provider(SwitchingProvider<LeftHomeWithoutXAppData>(singletonC, 330))
    this.separationAlertsAppData = SingleCheck.provider(SwitchingProvider<SeparationAlertsAppData>(singletonC, 331))
    this.localeManager = DoubleCheck.provider(SwitchingProvider<LocaleManager>(singletonC, 333))
    this.accountManager = DoubleCheck.provider(SwitchingProvider<AccountManager>(singletonC, 334))
    this.changeEmailFeatureManager = SingleCheck.provider(SwitchingProvider<ChangeEmailFeatureManager>(singletonC, 335))
    this.localeChangeListeners = DoubleCheck.provider(SwitchingProvider<LocaleChangeListeners>(singletonC, 336))
    this.locationHistoryManager = DoubleCheck.provider(SwitchingProvider<LocationHistoryManager>(singletonC, 337))
    this.locationHistoryApi = SingleCheck.provider(SwitchingProvider<LocationHistoryApi>(singletonC, 338))
    this.locationHistoryFeatureManager = DoubleCheck.provider(SwitchingProvider<LocationHistoryFeatureManager>(singletonC, 339))
    this.locationPermissionsRequestManager = DoubleCheck.provider(SwitchingProvider<LocationPermissionsRequestManager>(singletonC, 340))
    this.locationStateReceiver = DoubleCheck.provider(SwitchingProvider<LocationStateReceiver>(singletonC, 341))
    this.locationUpdateManager = DoubleCheck.provider(SwitchingProvider<LocationUpdateManager>(singletonC, 342))
    this.tileLocationUpdateClientImpl = SingleCheck.provider(SwitchingProvider<TileLocationUpdateClientImpl>(singletonC, 343))
    this.locationUpdateLoggerImpl = SingleCheck.provider(SwitchingProvider<LocationUpdateLoggerImpl>(singletonC, 345))
    this.nodeManager = DoubleCheck.provider(SwitchingProvider<NodeManager>(singletonC, 346))
    this.notificationActionReceiver = DoubleCheck.provider(SwitchingProvider<NotificationActionReceiver>(singletonC, 351))
    this.permissionLoggingManager = DoubleCheck.provider(SwitchingProvider<PermissionLoggingManager>(singletonC, 352))
    this.permissionLoggingJobScheduler = SingleCheck.provider(SwitchingProvider<PermissionLoggingJob.Scheduler>(singletonC, 353))
    this.persistentGeofenceManager = DoubleCheck.provider(SwitchingProvider<PersistentGeofenceManager>(singletonC, 354))
    this.privateIdHashMappingManager = DoubleCheck.provider(SwitchingProvider<PrivateIdHashMappingManager>(singletonC, 355))
    this.objectBoxPrivateIdHashMappingDbImpl = SingleCheck.provider(SwitchingProvider<ObjectBoxPrivateIdHashMappingDbImpl>(singletonC, 356))
    this.privateIdHashMappingComputationJobScheduler = SingleCheck.provider(SwitchingProvider<PrivateIdHashMappingComputationJob.Scheduler>(singletonC, 357))
    this.hashJobLoggingPersistor = SingleCheck.provider(SwitchingProvider<HashJobLoggingPersistor>(singletonC, 358))
    this.productCatalogManager = DoubleCheck.provider(SwitchingProvider<ProductCatalogManager>(singletonC, 359))
    this.productCatalogApi = SingleCheck.provider(SwitchingProvider<ProductCatalogApi>(singletonC, 360))
    this.productCatalogFeatureManager = DoubleCheck.provider(SwitchingProvider<ProductCatalogFeatureManager>(singletonC, 361))
    this.localizationUtils = SingleCheck.provider(SwitchingProvider<LocalizationUtils>(singletonC, 363))
    this.productCatalogDbImpl = SingleCheck.provider(SwitchingProvider<ProductCatalogDbImpl>(singletonC, 365))
    this.reverseRingManager = DoubleCheck.provider(SwitchingProvider<ReverseRingManager>(singletonC, 366))
    this.privateIdFactory = SingleCheck.provider(SwitchingProvider<PrivateIdFactory>(singletonC, 367))
    this.defaultPrivateIdResolver = SingleCheck.provider(SwitchingProvider<DefaultPrivateIdResolver>(singletonC, 368))
    this.privateIdV0 = SingleCheck.provider(SwitchingProvider<PrivateIdV0>(singletonC, 369))
    this.privateIdV2 = SingleCheck.provider(SwitchingProvider<PrivateIdV2>(singletonC, 370))
    this.bleUtils = SingleCheck.provider(SwitchingProvider<BleUtils>(singletonC, 371))
    this.reverseRingScanManager = DoubleCheck.provider(SwitchingProvider<ReverseRingScanManager>(singletonC, 372))
    this.reverseRingScannerImpl = SingleCheck.provider(SwitchingProvider<ReverseRingScannerImpl>(singletonC, 373))
    this.reverseRingRestartAlarmScheduler = SingleCheck.provider(SwitchingProvider<ReverseRingRestartAlarm.Scheduler>(singletonC, 374))
    this.scanManager = DoubleCheck.provider(SwitchingProvider<ScanManager>(singletonC, 375))
    this.shippingAddressOptInManager = DoubleCheck.provider(SwitchingProvider<ShippingAddressOptInManager>(singletonC, 376))
    this.shippingAddressCountriesDataProvider = SingleCheck.provider(SwitchingProvider<ShippingAddressCountriesDataProvider>(singletonC, 377))
    this.shippingAddressApi = SingleCheck.provider(SwitchingProvider<ShippingAddressApi>(singletonC, 378))
    this.shippingAddressVerifier = SingleCheck.provider(SwitchingProvider<ShippingAddressVerifier>(singletonC, 379))
    this.smartHomeManager = DoubleCheck.provider(SwitchingProvider<SmartHomeManager>(singletonC, 380))
    this.oauthStatusApi = SingleCheck.provider(SwitchingProvider<OauthStatusApi>(singletonC, 381))
    this.tileConnectionManager = DoubleCheck.provider(SwitchingProvider<TileConnectionManager>(singletonC, 382))
    this.connectionPriorities = SingleCheck.provider(SwitchingProvider<ConnectionPriorities>(singletonC, 383))
    this.connectableTiles = SingleCheck.provider(SwitchingProvider<ConnectableTiles>(singletonC, 384))
    this.tileDeviceRecorderProvider = DoubleCheck.provider(SwitchingProvider<TileDeviceRecorder>(singletonC, 385))
    this.tileDeviceNotifier = DoubleCheck.provider(SwitchingProvider<TileDeviceNotifier>(singletonC, 386))
    this.altWorkThreadPoolExecutor = DoubleCheck.provider(SwitchingProvider<Executor>(singletonC, 387))
    this.tileAppUwbManager = DoubleCheck.provider(SwitchingProvider<TileAppUwbManager>(singletonC, 388))
    this.tileFindProvider = DoubleCheck.provider(SwitchingProvider<TileFindProviderImpl>(singletonC, 389))
    // tileAppTileInfoProvider (394) is unwrapped, yet it sits between cached entries.
    // fileCachingManager (396) and mediaAssetUrlHelperImpl (395) are cached, but each get() here
    // still builds a new provider object.
    this.tileAppTileInfoProvider = SwitchingProvider(singletonC, 394)
    this.mediaAssetUrlHelperImpl = SingleCheck.provider(SwitchingProvider<MediaAssetUrlHelperImpl>(singletonC, 395))
    this.fileCachingManager = DoubleCheck.provider(SwitchingProvider<FileCachingManager>(singletonC, 396))
    val tileLocationUpdateManagerProvider = SwitchingProvider<TileLocationUpdateManager>(singletonC, 398)
    this.tileLocationUpdateManager = DoubleCheck.provider(tileLocationUpdateManagerProvider)
    val tileLocationRecorderImplProvider = SwitchingProvider<TileLocationRecorderImpl>(singletonC, 399)
    this.tileLocationRecorder = DoubleCheck.provider(tileLocationRecorderImplProvider)
    this.objectBoxBatchUpdateDb = SingleCheck.provider(SwitchingProvider<ObjectBoxBatchUpdateDb>(singletonC, 400))
    val batchUpdateJobSchedulerProvider = SwitchingProvider<BatchUpdateJob.Scheduler>(singletonC, 401)
    this.batchUpdateJobScheduler = DoubleCheck.provider(batchUpdateJobSchedulerProvider)
    // batchUpdateReporter is not cached, while batchUpdateReporterImpl (403) is cached by
    // SingleCheck. Whether both return the same object depends on how binding 402 is built, not on
    // this line.
    this.batchUpdateReporter = SwitchingProvider(singletonC, 402)
    this.batchUpdateReporterImpl = SingleCheck.provider(SwitchingProvider<BatchUpdateReporterImpl>(singletonC, 403))
    this.batchUpdateApi = SingleCheck.provider(SwitchingProvider<BatchUpdateApi>(singletonC, 404))
    this.tileLocationUpdateFeatureGate = SingleCheck.provider(SwitchingProvider<TileLocationUpdateFeatureGateImpl>(singletonC, 405))
    val brinoTiaManagerImplProvider = SwitchingProvider<BrinoTiaManagerImpl>(singletonC, 406)
    this.brinoTiaManager = DoubleCheck.provider(brinoTiaManagerImplProvider)
    val brinoTiaWorkerProviderProvider = SwitchingProvider<BrinoTiaWorkerProvider>(singletonC, 407)
    this.brinoTiaWorkerProvider = DoubleCheck.provider(brinoTiaWorkerProviderProvider)
    this.brinoTiaLocationStateProvider = SingleCheck.provider(SwitchingProvider<BrinoTiaLocationStateProviderImpl>(singletonC, 409))
    this.brinoTiaReportGenerator = SingleCheck.provider(SwitchingProvider<BrinoTiaReportGenerator>(singletonC, 410))
    this.brinoTiaApi = SingleCheck.provider(SwitchingProvider<BrinoTiaApi>(singletonC, 411))
    val brinoTiaApiServiceProvider = SwitchingProvider<BrinoTiaApiService>(singletonC, 412)
    this.brinoTiaApiService = DoubleCheck.provider(brinoTiaApiServiceProvider)
    val tileScanProcessorProvider = SwitchingProvider<TileScanProcessor>(singletonC, 413)
    this.tileScanProcessor = DoubleCheck.provider(tileScanProcessorProvider)
    val loggingManagerProvider = SwitchingProvider<LoggingManager>(singletonC, 424)
    this.loggingManager = DoubleCheck.provider(loggingManagerProvider)
    this.leftBehindTriggerHelper = SingleCheck.provider(SwitchingProvider<LeftBehindTriggerHelper>(singletonC, 434))
    val promoViewPresenterProvider = SwitchingProvider<PromoViewPresenter>(singletonC, 436)
    this.promoViewPresenter = DoubleCheck.provider(promoViewPresenterProvider)
    val deferredProviderProvider = SwitchingProvider<Any>(singletonC, 437)
    this.deferredProvider = DoubleCheck.provider(deferredProviderProvider)
    this.promoCardApi = SingleCheck.provider(SwitchingProvider<PromoCardApi>(singletonC, 438))
    val apiHelperProvider = SwitchingProvider<ApiHelper>(singletonC, 439)
    this.apiHelper = DoubleCheck.provider(apiHelperProvider)
    val apiServiceProvider = SwitchingProvider<ApiService>(singletonC, 440)
    this.apiServiceProvider = DoubleCheck.provider(apiServiceProvider)
    val promoCardApiServiceProvider = SwitchingProvider<PromoCardApiService>(singletonC, 441)
    this.promoCardApiServiceProvider = DoubleCheck.provider(promoCardApiServiceProvider)
    this.promoCardValidator = SingleCheck.provider(SwitchingProvider<PromoCardValidator>(singletonC, 442))
    this.purchaseAnalyticsLogger = SingleCheck.provider(SwitchingProvider<PurchaseAnalyticsLogger>(singletonC, 449))
    this.purchaseScreenFeatureManager = SingleCheck.provider(SwitchingProvider<PurchaseScreenFeatureManager>(singletonC, 450))
    val lirLauncherProvider = SwitchingProvider<LirLauncher>(singletonC, 451)
    this.lirLauncher = DoubleCheck.provider(lirLauncherProvider)
    this.deepLinkDispatcher = SingleCheck.provider(SwitchingProvider<DeepLinkDispatcher>(singletonC, 453))
    val replacementsLauncherProvider = SwitchingProvider<ReplacementsLauncher>(singletonC, 454)
    this.replacementsLauncher = DoubleCheck.provider(replacementsLauncherProvider)
    this.nuxLauncher = SingleCheck.provider(SwitchingProvider<NuxLauncher>(singletonC, 455))
    val tilesRenewalObserverProvider = SwitchingProvider<TilesRenewalObserver>(singletonC, 473)
    this.tilesRenewalObserver = DoubleCheck.provider(tilesRenewalObserverProvider)
    val tilesRenewalManagerProvider = SwitchingProvider<TilesRenewalManager>(singletonC, 474)
    this.tilesRenewalManager = DoubleCheck.provider(tilesRenewalManagerProvider)
    val serialCoroutineLauncherProvider = SwitchingProvider<SerialCoroutineLauncher>(singletonC, 480)
    this.serialCoroutineLauncher = DoubleCheck.provider(serialCoroutineLauncherProvider)
    this.tagApiProvider = SingleCheck.provider(SwitchingProvider<TagApiImpl>(singletonC, 488))
    this.emailChangeApiProvider = SingleCheck.provider(SwitchingProvider<EmailChangeApiImpl>(singletonC, 487))
    this.nodeRepositoryObserver = DoubleCheck.provider(SwitchingProvider<NodeRepositoryObserver>(singletonC, 507))
    this.testLoggingManager = DoubleCheck.provider(SwitchingProvider<TestLoggingManager>(singletonC, 457))
    this.bleLoggingManager = DoubleCheck.provider(SwitchingProvider<BleLoggingManager>(singletonC, 508))
    this.gdprApiImpl = SingleCheck.provider(SwitchingProvider<GdprApiImpl>(singletonC, 466))
    this.legalComplianceManager = DoubleCheck.provider(SwitchingProvider<LegalComplianceManager>(singletonC, 465))
    this.objectBoxBatteryRecoveryDb = DoubleCheck.provider(SwitchingProvider<ObjectBoxBatteryRecoveryDb>(singletonC, 349))
    this.splunkLogger = DoubleCheck.provider(SwitchingProvider<SplunkLogger>(singletonC, 500))
    this.tileSqliteOpenHelper = DoubleCheck.provider(SwitchingProvider<TileSqliteOpenHelper>(singletonC, 509))
    this.picassoDiskBacked = SingleCheck.provider(SwitchingProvider<PicassoDiskBacked>(singletonC, 172))
    // Assigned before picasso, though assignment order does not decide build order. A DoubleCheck
    // only builds when get() is first called, so a Picasso built later can still reach this
    // client's provider.
    this.okHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(singletonC, 174))
    this.picasso = DoubleCheck.provider(SwitchingProvider<Picasso>(singletonC, 173))
    this.mediaResourceManager = DoubleCheck.provider(SwitchingProvider<MediaResourceManager>(singletonC, 510))
    this.objectBoxMotionEventDb = SingleCheck.provider(SwitchingProvider<ObjectBoxMotionEventDb>(singletonC, 477))
    this.smartAlertsOnByDefaultFeatureManager = DoubleCheck.provider(SwitchingProvider<SmartAlertsOnByDefaultFeatureManager>(singletonC, 511))
    this.proximityStateProviderProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.proximitymeter.ProximityStateProvider>(singletonC, 415))
    this.advertisementRssiProviderProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.rssi.AdvertisementRssiProvider>(singletonC, 416))
    this.rssiCalibratorProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.rssi.RssiCalibrator>(singletonC, 417))
    this.antiTheftManagerProvider = DoubleCheck.provider(SwitchingProvider<com.pelsaza.antitheft.managers.AntiTheftManager>(singletonC, 514))
    this.scannedDeviceTrackerProvider = DoubleCheck.provider(SwitchingProvider<com.pelsaza.android.ble.scan.scanner.ScannedDeviceTracker>(singletonC, 513))
    this.updatingTileSongManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.toa.UpdatingTileSongManager>(singletonC, 469))
    this.branchManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.managers.BranchManager>(singletonC, 512))
    this.timeToRingTrackerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.trackers.TimeToRingTracker>(singletonC, 467))
    this.findTileRingTrackerImplProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.trackers.FindTileRingTrackerImpl>(singletonC, 234))
    this.lostModeMessageManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.managers.LostModeMessageManager>(singletonC, 462))
    this.screenshotManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.managers.ScreenshotManager>(singletonC, 255))
    this.appStateLoggerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.appstate.AppStateLogger>(singletonC, 273))
    this.leftBehindAppDataListenerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener>(singletonC, 332))
    this.lirBackgroundActionJobSchedulerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.lir.LirBackgroundActionJob.Scheduler>(singletonC, 456))
    this.updateManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.managers.UpdateManager>(singletonC, 460))
    this.communityInfoManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.community.info.CommunityInfoManager>(singletonC, 463))
    this.infoFindCardPresenterProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter>(singletonC, 475))
    this.lirRegistrationTileCardPresenterProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter>(singletonC, 476))
    this.customizableSongDownloadDelegate = DoubleCheck.provider(SwitchingProvider<CustomizableSongDownloadDelegate>(singletonC, 483))
    this.customizableSongManager = DoubleCheck.provider(SwitchingProvider<CustomizableSongManager>(singletonC, 482))
    this.feedbackManager = DoubleCheck.provider(SwitchingProvider<FeedbackManager>(singletonC, 423))
    this.permissionsLogger = SingleCheck.provider(SwitchingProvider<PermissionsLogger>(singletonC, 426))
    this.metadataApi = SingleCheck.provider(SwitchingProvider<MetadataApi>(singletonC, 427))
    this.analyticsBluetoothPermissionHelper = SingleCheck.provider(SwitchingProvider<AnalyticsBluetoothPermissionHelper>(singletonC, 428))
    this.permissionItemFactory = SingleCheck.provider(SwitchingProvider<PermissionItemFactory>(singletonC, 452))
    this.smartAlertImprovementsFeatureManager = DoubleCheck.provider(SwitchingProvider<SmartAlertImprovementsFeatureManager>(singletonC, 501))
    this.batteryRecoveryManager = DoubleCheck.provider(SwitchingProvider<BatteryRecoveryManager>(singletonC, 348))
    this.batteryRecoveryJobScheduler = SingleCheck.provider(SwitchingProvider<BatteryRecoveryJob.Scheduler>(singletonC, 350))
    this.lheAndroidFeatureManager = DoubleCheck.provider(SwitchingProvider<LheAndroidFeatureManager>(singletonC, 502))
    this.stillLocationFeatureManager = DoubleCheck.provider(SwitchingProvider<StillLocationFeatureManager>(singletonC, 503))
    this.stillLocationPersistor = DoubleCheck.provider(SwitchingProvider<StillLocationPersistor>(singletonC, 504))
    this.motionTransitionListeners = DoubleCheck.provider(SwitchingProvider<MotionTransitionListeners>(singletonC, 505))
    this.fenceListeners = DoubleCheck.provider(SwitchingProvider<FenceListeners>(singletonC, 506))
    this.tilePushNotificationManager = DoubleCheck.provider(SwitchingProvider<TilePushNotificationManager>(singletonC, 446))
    this.remoteControlManager = DoubleCheck.provider(SwitchingProvider<RemoteControlManager>(singletonC, 447))
    this.fetchEndpointHelper = DoubleCheck.provider(SwitchingProvider<FetchEndpointHelper>(singletonC, 448))
    this.nearbyPermissionChangeNotifier = DoubleCheck.provider(SwitchingProvider<NearbyPermissionChangeNotifier>(singletonC, 493))
    this.tagManager = DoubleCheck.provider(SwitchingProvider<TagManagerImpl>(singletonC, 494))
    this.nearbyDevicePermissionRequestManager = DoubleCheck.provider(SwitchingProvider<NearbyDevicePermissionRequestManager>(singletonC, 495))
    this.tileEventAnalyticsTracker = DoubleCheck.provider(SwitchingProvider<TileEventAnalyticsTracker>(singletonC, 496))
    this.locationPermissionNotifier = DoubleCheck.provider(SwitchingProvider<LocationPermissionNotifier>(singletonC, 497))
    this.locationPermissionHelper = SingleCheck.provider(SwitchingProvider<LocationPermissionHelperImpl>(singletonC, 498))
    this.tofuEventNotifier = DoubleCheck.provider(SwitchingProvider<TofuEventNotifier>(singletonC, 499))
  }


  /**
   * Builds a new ObjectBoxMediaResourceDb on every call; the media resource db is unscoped, so each
   * ObjectBox db that takes one gets its own.
   */
  // Member injection of the receivers that cases 276, 285 and 351 build, in the form of their
  // MembersInjectors.
  fun injectBluetoothStateReceiver2(instance: BluetoothStateReceiver): BluetoothStateReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    BluetoothStateReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    BluetoothStateReceiver_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    BluetoothStateReceiver_MembersInjector.injectTileBleClient(instance, tileBleClient.get())
    BluetoothStateReceiver_MembersInjector.injectNotificationsDelegate(instance, notificationsManager.get())
    BluetoothStateReceiver_MembersInjector.injectBleConnectionDelegate(instance, bleConnectionChangedManager.get())
    BluetoothStateReceiver_MembersInjector.injectRestartBleManager(instance, restartBleManager.get())
    BluetoothStateReceiver_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get())
    return instance
  }

  fun injectDataSaverStateReceiver2(instance: DataSaverStateReceiver): DataSaverStateReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    DataSaverStateReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    DataSaverStateReceiver_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    DataSaverStateReceiver_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get())
    DataSaverStateReceiver_MembersInjector.injectDataSaverStatusChangedManager(instance, dataSaverStatusChangedManagerProvider.get())
    return instance
  }

  fun injectNotificationActionReceiver2(instance: NotificationActionReceiver): NotificationActionReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    NotificationActionReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    NotificationActionReceiver_MembersInjector.injectAccountDelegate(instance, accountManager.get())
    NotificationActionReceiver_MembersInjector.injectNotificationsDelegate(instance, notificationsManager.get())
    NotificationActionReceiver_MembersInjector.injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get())
    NotificationActionReceiver_MembersInjector.injectLeftBehindNotificationHelper(instance, leftBehindNotificationHelper.get())
    NotificationActionReceiver_MembersInjector.injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsManager.get())
    NotificationActionReceiver_MembersInjector.injectRingNotifier(instance, ringNotifier.get())
    NotificationActionReceiver_MembersInjector.injectAppTargetSdkHelper(instance, appTargetSdkHelperProvider.get())
    return instance
  }

  // BaseTileApplicationComponent

  override fun injectTileSyncJob(tileSyncJob: TileSyncJob) {
    injectTileSyncJob2(tileSyncJob)
  }
  private fun injectTileSyncJob2(instance: TileSyncJob): TileSyncJob {
    TileSyncJob_MembersInjector.injectNodeCache(instance, nodeCache.get())
    return instance
  }
  override fun injectSplunkUploadJob(splunkUploadJob: SplunkUploadJob) {
    injectSplunkUploadJob2(splunkUploadJob)
  }
  private fun injectSplunkUploadJob2(instance: SplunkUploadJob): SplunkUploadJob {
    SplunkUploadJob_MembersInjector.injectSplunkLogger(instance, splunkLogger.get())
    return instance
  }
  override fun injectAppPoliciesJob(appPoliciesJob: AppPoliciesJob) {
    injectAppPoliciesJob2(appPoliciesJob)
  }
  private fun injectAppPoliciesJob2(instance: AppPoliciesJob): AppPoliciesJob {
    AppPoliciesJob_MembersInjector.injectAppPoliciesDelegate(instance, appPoliciesManager.get())
    return instance
  }
  override fun injectFeedbackJob(feedbackJob: FeedbackJob) {
    injectFeedbackJob2(feedbackJob)
  }
  private fun injectFeedbackJob2(instance: FeedbackJob): FeedbackJob {
    FeedbackJob_MembersInjector.injectFeedbackDelegate(instance, feedbackManager.get())
    return instance
  }
  override fun injectLirBackgroundActionJob(lirBackgroundActionJob: LirBackgroundActionJob) {
    injectLirBackgroundActionJob2(lirBackgroundActionJob)
  }
  private fun injectLirBackgroundActionJob2(instance: LirBackgroundActionJob): LirBackgroundActionJob {
    LirBackgroundActionJob_MembersInjector.injectManager(instance, lirManager.get())
    return instance
  }
  override fun injectBatchUpdateJob(batchUpdateJob: BatchUpdateJob) {
    injectBatchUpdateJob2(batchUpdateJob)
  }
  private fun injectBatchUpdateJob2(instance: BatchUpdateJob): BatchUpdateJob {
    BatchUpdateJob_MembersInjector.injectReporter(instance, batchUpdateReporter.get())
    BatchUpdateJob_MembersInjector.injectScheduler(instance, batchUpdateJobScheduler.get())
    return instance
  }
  override fun injectDcsUploadJobService(dcsUploadJobService: DcsUploadJobService) {
    injectDcsUploadJobService2(dcsUploadJobService)
  }
  private fun injectDcsUploadJobService2(instance: DcsUploadJobService): DcsUploadJobService {
    DcsUploadJobService_MembersInjector.injectExecutor(instance, provideExecutorProvider.get())
    DcsUploadJobService_MembersInjector.injectTilesApi(instance, tilesApiImplProvider.get())
    DcsUploadJobService_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    DcsUploadJobService_MembersInjector.injectFileUtilsManager(instance, fileUtilsManagerProvider.get())
    DcsUploadJobService_MembersInjector.injectDcsLogManagerProvider(instance, dcsLogManagerProviderProvider.get())
    DcsUploadJobService_MembersInjector.injectJobSchedulerUtils(instance, jobSchedulerUtilsProvider.get())
    DcsUploadJobService_MembersInjector.injectAppProcessLoggingManager(instance, appProcessLoggingManagerProvider.get())
    DcsUploadJobService_MembersInjector.injectAuthenticationManager(instance, authenticationManager.get())
    return instance
  }
  override fun injectLeftBehindService(leftBehindService: LeftBehindService) {
    injectLeftBehindService2(leftBehindService)
  }
  private fun injectLeftBehindService2(instance: LeftBehindService): LeftBehindService {
    LeftBehindService_MembersInjector.injectHandler(instance, handlerProvider.get())
    LeftBehindService_MembersInjector.injectLeftBehindTriggerHelper(instance, leftBehindTriggerHelper.get())
    LeftBehindService_MembersInjector.injectPendingIntentFactory(instance, pendingIntentFactory.get())
    LeftBehindService_MembersInjector.injectAppProcessLoggingManager(instance, appProcessLoggingManagerProvider.get())
    return instance
  }
  override fun injectPermissionLoggingJob(permissionLoggingJob: PermissionLoggingJob) {
    injectPermissionLoggingJob2(permissionLoggingJob)
  }
  private fun injectPermissionLoggingJob2(instance: PermissionLoggingJob): PermissionLoggingJob {
    instance.permissionsLogger = permissionsLogger.get()
    return instance
  }
  override fun injectLeftBehindGeofenceJob(leftBehindGeofenceJob: LeftBehindGeofenceJob) {
    injectLeftBehindGeofenceJob2(leftBehindGeofenceJob)
  }
  private fun injectLeftBehindGeofenceJob2(instance: LeftBehindGeofenceJob): LeftBehindGeofenceJob {
    LeftBehindGeofenceJob_MembersInjector.injectGeoTriggerDwellRepository(instance, geoTriggerDwellRepository.get())
    LeftBehindGeofenceJob_MembersInjector.injectLeftBehindLogger(instance, leftBehindLogger.get())
    LeftBehindGeofenceJob_MembersInjector.injectTileGeofenceClient(instance, tileGeofenceClientImpl.get())
    return instance
  }
  override fun injectSmartAlertNotificationJob(smartAlertNotificationJob: SmartAlertNotificationJob) {
    injectSmartAlertNotificationJob2(smartAlertNotificationJob)
  }
  private fun injectSmartAlertNotificationJob2(instance: SmartAlertNotificationJob): SmartAlertNotificationJob {
    SmartAlertNotificationJob_MembersInjector.injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get())
    SmartAlertNotificationJob_MembersInjector.injectLeftBehindLogger(instance, leftBehindLogger.get())
    return instance
  }
  override fun injectIsReportingLocationUpdatesJob(job: IsReportingLocationUpdatesJob) {
    injectIsReportingLocationUpdatesJob2(job)
  }
  private fun injectIsReportingLocationUpdatesJob2(instance: IsReportingLocationUpdatesJob): IsReportingLocationUpdatesJob {
    IsReportingLocationUpdatesJob_MembersInjector.injectScheduler(instance, isReportingLocationUpdatesJobScheduler.get())
    IsReportingLocationUpdatesJob_MembersInjector.injectManager(instance, isReportingLocationUpdatesManager.get())
    IsReportingLocationUpdatesJob_MembersInjector.injectAuthenticationManager(instance, authenticationManager.get())
    return instance
  }
  override fun injectTileDiagnosticJob(tileDiagnosticJob: TileDiagnosticJob) {
    injectTileDiagnosticJob2(tileDiagnosticJob)
  }
  private fun injectTileDiagnosticJob2(instance: TileDiagnosticJob): TileDiagnosticJob {
    TileDiagnosticJob_MembersInjector.injectDiagnosticDb(instance, objectBoxDiagnosticDb.get())
    TileDiagnosticJob_MembersInjector.injectTileClock(instance, tileClockManagerProvider.get())
    TileDiagnosticJob_MembersInjector.injectTileDiagnosticApi(instance, TileDiagnosticApiImpl(networkManager.get(), authenticationManager.get(), tileClockManagerProvider.get()))
    TileDiagnosticJob_MembersInjector.injectAuthenticationDelegate(instance, authenticationManager.get())
    TileDiagnosticJob_MembersInjector.injectTileDiagnosticsFeatureManager(instance, TileDiagnosticsFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get()))
    return instance
  }
  override fun injectLocationAnomalyJob(locationAnomalyJob: LocationAnomalyJob) {
    injectLocationAnomalyJob2(locationAnomalyJob)
  }
  private fun injectLocationAnomalyJob2(instance: LocationAnomalyJob): LocationAnomalyJob {
    instance.lheAndroidFeatureManager = lheAndroidFeatureManager.get()
    instance.locationAnomalyFinder = LocationAnomalyFinder(objectBoxTileLocationDbProvider.get(), LocationAnomalyFactory(lheAndroidFeatureManager.get()), LocationAnomalyLogger())
    instance.locationHistoryDelegate = locationHistoryManager.get()
    instance.nodeRepository = nodeRepository.get()
    instance.tileLocationDb = objectBoxTileLocationDbProvider.get()
    return instance
  }
  override fun injectPostTilePurchaseJob(postTilePurchaseJob: PostTilePurchaseJob) {
    injectPostTilePurchaseJob2(postTilePurchaseJob)
  }
  private fun injectPostTilePurchaseJob2(instance: PostTilePurchaseJob): PostTilePurchaseJob {
    PostTilePurchaseJob_MembersInjector.injectPurchaseApiHelper(instance, purchaseApiHelperProvider.get())
    return instance
  }
  override fun injectUserAppDataPullJob(userAppDataPullJob: UserAppDataPullJob) {
    injectUserAppDataPullJob2(userAppDataPullJob)
  }
  private fun injectUserAppDataPullJob2(instance: UserAppDataPullJob): UserAppDataPullJob {
    UserAppDataPullJob_MembersInjector.injectApi(instance, userAppDataApiProvider.get())
    UserAppDataPullJob_MembersInjector.injectManager(instance, userAppDataManager.get())
    UserAppDataPullJob_MembersInjector.injectAuthenticationDelegate(instance, authenticationManager.get())
    return instance
  }
  override fun injectUserAppDataPushJob(userAppDataPushJob: UserAppDataPushJob) {
    injectUserAppDataPushJob2(userAppDataPushJob)
  }
  private fun injectUserAppDataPushJob2(instance: UserAppDataPushJob): UserAppDataPushJob {
    UserAppDataPushJob_MembersInjector.injectManager(instance, userAppDataManager.get())
    return instance
  }
  override fun injectPrivateIdHashMappingComputationJob(job: PrivateIdHashMappingComputationJob) {
    injectPrivateIdHashMappingComputationJob2(job)
  }
  private fun injectPrivateIdHashMappingComputationJob2(instance: PrivateIdHashMappingComputationJob): PrivateIdHashMappingComputationJob {
    PrivateIdHashMappingComputationJob_MembersInjector.injectTileDb(instance, objectBoxTileDbProvider.get())
    PrivateIdHashMappingComputationJob_MembersInjector.injectCryptoDelegate(instance, tileCryptoManager.get())
    PrivateIdHashMappingComputationJob_MembersInjector.injectPrivateIdHashMappingDb(instance, objectBoxPrivateIdHashMappingDbImpl.get())
    PrivateIdHashMappingComputationJob_MembersInjector.injectPrivateIdHashMappingManager(instance, privateIdHashMappingManager.get())
    PrivateIdHashMappingComputationJob_MembersInjector.injectHashJobLoggingPersistor(instance, hashJobLoggingPersistor.get())
    PrivateIdHashMappingComputationJob_MembersInjector.injectDateProvider(instance, tileClockManagerProvider.get())
    return instance
  }
  override fun injectBatteryRecoveryJob(batteryRecoveryJob: BatteryRecoveryJob) {
    injectBatteryRecoveryJob2(batteryRecoveryJob)
  }
  private fun injectBatteryRecoveryJob2(instance: BatteryRecoveryJob): BatteryRecoveryJob {
    instance.batteryRecoveryManager = batteryRecoveryManager.get()
    return instance
  }
  override fun injectStillLocationScanJob(stillLocationScanJob: StillLocationScanJob) {
    injectStillLocationScanJob2(stillLocationScanJob)
  }
  private fun injectStillLocationScanJob2(instance: StillLocationScanJob): StillLocationScanJob {
    instance.stillLocationFeatureManager = stillLocationFeatureManager.get()
    instance.stillLocationPersistor = stillLocationPersistor.get()
    instance.scanClient = scanClientImpl.get()
    return instance
  }
  override fun injectBluetoothNotificationJob(bluetoothNotificationJob: BluetoothNotificationJob) {
    injectBluetoothNotificationJob2(bluetoothNotificationJob)
  }
  private fun injectBluetoothNotificationJob2(instance: BluetoothNotificationJob): BluetoothNotificationJob {
    BluetoothNotificationJob_MembersInjector(dateProvider, persistenceManagerProvider as Provider<PersistenceDelegate>,
        notificationsManager as Provider<NotificationsDelegate>, bluetoothAdapterProvider).injectJob(instance)
    return instance
  }
  override fun injectServicesStateReceiver(servicesStateReceiver: ServicesStateReceiver) {
    injectServicesStateReceiver2(servicesStateReceiver)
  }
  private fun injectServicesStateReceiver2(instance: ServicesStateReceiver): ServicesStateReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    ServicesStateReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    return instance
  }
  override fun injectBrazeReceiver(brazeReceiver: BrazeReceiver) {
    injectBrazeReceiver2(brazeReceiver)
  }
  private fun injectBrazeReceiver2(instance: BrazeReceiver): BrazeReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    instance.deepLinkDispatcher = deepLinkDispatcher.get()
    instance.tileClock = tileClockManagerProvider.get()
    return instance
  }
  override fun injectGeofenceReceiver(geofenceReceiver: GeofenceReceiver) {
    injectGeofenceReceiver2(geofenceReceiver)
  }
  private fun injectGeofenceReceiver2(instance: GeofenceReceiver): GeofenceReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    GeofenceReceiver_MembersInjector.injectNotifier(instance, geofenceNotifier.get())
    GeofenceReceiver_MembersInjector.injectListeners(instance, locationListeners.get())
    GeofenceReceiver_MembersInjector.injectLogger(instance, geofenceLogger.get())
    return instance
  }
  override fun injectMotionTransitionReceiver(motionTransitionReceiver: MotionTransitionReceiver) {
    injectMotionTransitionReceiver2(motionTransitionReceiver)
  }
  private fun injectMotionTransitionReceiver2(instance: MotionTransitionReceiver): MotionTransitionReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    MotionTransitionReceiver_MembersInjector.injectListeners(instance, motionTransitionListeners.get())
    MotionTransitionReceiver_MembersInjector.injectLogger(instance, MotionTransitionLogger(remoteLogging.get()))
    MotionTransitionReceiver_MembersInjector.injectDateProvider(instance, dateProvider.get())
    return instance
  }
  override fun injectAlarmReceiver(alarmReceiver: AlarmReceiver) {
    injectAlarmReceiver2(alarmReceiver)
  }
  private fun injectAlarmReceiver2(instance: AlarmReceiver): AlarmReceiver {
    AlarmReceiver_MembersInjector.injectLeftBehindSetupNotifier(instance, leftBehindSetupNotifier.get())
    AlarmReceiver_MembersInjector.injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsManager.get())
    return instance
  }
  override fun injectPowerSaverStateReceiver(powerSaverStateReceiver: PowerSaverStateReceiver) {
    injectPowerSaverStateReceiver2(powerSaverStateReceiver)
  }
  private fun injectPowerSaverStateReceiver2(instance: PowerSaverStateReceiver): PowerSaverStateReceiver {
    PowerSaverStateReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    PowerSaverStateReceiver_MembersInjector.injectDateProvider(instance, tileClockManagerProvider.get())
    PowerSaverStateReceiver_MembersInjector.injectNotificationsDelegate(instance, notificationsManager.get())
    PowerSaverStateReceiver_MembersInjector.injectPowerSaverPersistManager(instance, powerSaverPersistManagerProvider.get())
    PowerSaverStateReceiver_MembersInjector.injectPowerManager(instance, powerManager.get())
    PowerSaverStateReceiver_MembersInjector.injectPowerSaverChangeListeners(instance, powerSaverChangeListenersProvider.get())
    PowerSaverStateReceiver_MembersInjector.injectPowerSaverFeatureManager(instance, powerSaverFeatureManager.get())
    return instance
  }
  // No module adds to the fragment context fix's set, so the fix stays on.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  override fun injectLocationStateReceiver(locationStateReceiver: LocationStateReceiver) {
    injectLocationStateReceiver2(locationStateReceiver)
  }
  private fun injectLocationStateReceiver2(instance: LocationStateReceiver): LocationStateReceiver {
    LocationStateReceiver_MembersInjector.injectContext(instance, provideContextProvider.get())
    LocationStateReceiver_MembersInjector.injectAuthenticationDelegate(instance, authenticationManager.get())
    LocationStateReceiver_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    LocationStateReceiver_MembersInjector.injectConnectionChangedDelegate(instance, locationConnectionChangedManager.get())
    LocationStateReceiver_MembersInjector.injectAppStateTracker(instance, appStateTrackerDelegateProvider.get())
    return instance
  }
  override fun injectNotificationActionReceiver(notificationActionReceiver: NotificationActionReceiver) {
    injectNotificationActionReceiver2(notificationActionReceiver)
  }
  override fun injectFenceReceiver(fenceReceiver: FenceReceiver) {
    injectFenceReceiver2(fenceReceiver)
  }
  private fun injectFenceReceiver2(instance: FenceReceiver): FenceReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    FenceReceiver_MembersInjector.injectListeners(instance, fenceListeners.get())
    return instance
  }
  override fun injectScanReceiver(scanReceiver: ScanReceiver) {
    injectScanReceiver2(scanReceiver)
  }
  private fun injectScanReceiver2(instance: ScanReceiver): ScanReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    instance.scanResultNotifier = scanResultNotifierProvider.get()
    instance.dateProvider = dateProvider.get()
    return instance
  }
  override fun injectBatteryRecoveryBackgroundActionReceiver(receiver: BatteryRecoveryBackgroundActionReceiver) {
    injectBatteryRecoveryBackgroundActionReceiver2(receiver)
  }
  private fun injectBatteryRecoveryBackgroundActionReceiver2(instance: BatteryRecoveryBackgroundActionReceiver): BatteryRecoveryBackgroundActionReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    instance.manager = batteryRecoveryManager.get()
    return instance
  }
  override fun injectBluetoothStateReceiver(bluetoothStateReceiver: BluetoothStateReceiver) {
    injectBluetoothStateReceiver2(bluetoothStateReceiver)
  }
  override fun injectTileBleReceiver(tileBleReceiver: TileBleReceiver) {
    injectTileBleReceiver2(tileBleReceiver)
  }
  private fun injectTileBleReceiver2(instance: TileBleReceiver): TileBleReceiver {
    TileBleReceiver_MembersInjector.injectTileBleClient(instance, tileBleClient.get())
    TileBleReceiver_MembersInjector.injectRestartBleManager(instance, restartBleManager.get())
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    return instance
  }
  override fun injectDeviceRestartReceiver(deviceRestartReceiver: DeviceRestartReceiver) {
    injectDeviceRestartReceiver2(deviceRestartReceiver)
  }
  private fun injectDeviceRestartReceiver2(instance: DeviceRestartReceiver): DeviceRestartReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    DeviceRestartReceiver_MembersInjector.injectAppStateTrackerDelegate(instance, appStateTrackerDelegateProvider.get())
    return instance
  }
  override fun injectDataSaverStateReceiver(dataSaverStateReceiver: DataSaverStateReceiver) {
    injectDataSaverStateReceiver2(dataSaverStateReceiver)
  }
  /**
   * This receiver takes no context. It has the clock manager and the scan result notifier, both
   * resolved on each injection.
   */
  override fun injectReverseRingScanReceiver(receiver: ReverseRingScanReceiver) {
    receiver.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    receiver.tileClock = tileClockManagerProvider.get()
    // The field is scanResultNotifierProvider, not a field named scanResultNotifier. Case 21 reads
    // the same binding through getScanResultNotifierProvider().
    receiver.scanResultNotifier = scanResultNotifierProvider.get()
  }
  override fun injectReverseRingRestartAlarm(alarm: ReverseRingRestartAlarm) {
    injectReverseRingRestartAlarm2(alarm)
  }
  private fun injectReverseRingRestartAlarm2(instance: ReverseRingRestartAlarm): ReverseRingRestartAlarm {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    return instance
  }
  override fun injectActivationOverlay(activationOverlay: ActivationOverlay) {
    injectActivationOverlay2(activationOverlay)
  }
  private fun injectActivationOverlay2(instance: ActivationOverlay): ActivationOverlay {
    ActivationOverlay_MembersInjector.injectImageBacked(instance, coilBackend.get())
    ActivationOverlay_MembersInjector.injectDefaultAssetDelegate(instance, defaultAssetManager.get())
    ActivationOverlay_MembersInjector.injectProductCatalog(instance, productCatalogImpl.get())
    ActivationOverlay_MembersInjector.injectMediaAssetUrlHelper(instance, mediaAssetUrlHelperImpl.get())
    ActivationOverlay_MembersInjector.injectUiHandler(instance, handlerProvider.get())
    ActivationOverlay_MembersInjector.injectWorkExecutor(instance, provideExecutorProvider.get())
    return instance
  }
  override fun injectProductItemView(productItemView: ProductItemView) {
    injectProductItemView2(productItemView)
  }
  private fun injectProductItemView2(instance: ProductItemView): ProductItemView {
    ProductItemView_MembersInjector.injectImageBackend(instance, coilBackend.get())
    return instance
  }
  override fun injectTileImageCard(tileImageCard: TileImageCard) {
    injectTileImageCard2(tileImageCard)
  }
  private fun injectTileImageCard2(instance: TileImageCard): TileImageCard {
    TileImageCard_MembersInjector.injectImageBackend(instance, coilBackend.get())
    return instance
  }
  override fun injectTileMapCard(tileMapCard: TileMapCard) {
    injectTileMapCard2(tileMapCard)
  }
  private fun injectTileMapCard2(instance: TileMapCard): TileMapCard {
    instance.geocoderDelegate = geocoderManager.get()
    instance.geoUtils = geoUtils.get()
    return instance
  }
  override fun injectEndpointDialog(endpointDialog: EndpointDialog) {
    injectEndpointDialog2(endpointDialog)
  }
  private fun injectEndpointDialog2(instance: EndpointDialog): EndpointDialog {
    EndpointDialog_MembersInjector.injectApiEndpoints(instance, ApiEndpoints(apiEndpointRepositoryProvider.get(), DoubleCheck.lazy(logoutManager as Provider<ClearApplicationDelegate>)))
    return instance
  }
  override fun injectFeedbackWidget(feedbackWidget: FeedbackWidget) {
    injectFeedbackWidget2(feedbackWidget)
  }
  private fun injectFeedbackWidget2(instance: FeedbackWidget): FeedbackWidget {
    FeedbackWidget_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    FeedbackWidget_MembersInjector.injectBetaFeatureManager(instance, betaFeatureManager.get())
    return instance
  }
  override fun injectLirRegistrationCardViewHolder(holder: LirRegistrationCardViewHolder) {
    injectLirRegistrationCardViewHolder2(holder)
  }
  private fun injectLirRegistrationCardViewHolder2(instance: LirRegistrationCardViewHolder): LirRegistrationCardViewHolder {
    instance.lirLauncher = lirLauncher.get()
    return instance
  }
  override fun injectPremiumModal(premiumModal: PremiumModal) {
    injectPremiumModal2(premiumModal)
  }
  private fun injectPremiumModal2(instance: PremiumModal): PremiumModal {
    PremiumModal_MembersInjector.injectPurchaseAnalyticsLogger(instance, purchaseAnalyticsLogger.get())
    PremiumModal_MembersInjector.injectPurchaseLauncher(instance, purchaseLauncher.get())
    return instance
  }
  override fun injectSmartAlertPermissionViewGroup(smartAlertPermissionViewGroup: SmartAlertPermissionViewGroup) {
    injectSmartAlertPermissionViewGroup2(smartAlertPermissionViewGroup)
  }
  private fun injectSmartAlertPermissionViewGroup2(instance: SmartAlertPermissionViewGroup): SmartAlertPermissionViewGroup {
    SmartAlertPermissionViewGroup_MembersInjector.injectPermissionHelper(instance, activityRecognitionPermissionHelper())
    SmartAlertPermissionViewGroup_MembersInjector.injectPresenter(instance, SmartAlertPermissionsPresenter(provideContextProvider.get(), permissionItemFactory.get(), locationConnectionChangedManager.get(), bleConnectionChangedManager.get()))
    return instance
  }
  override fun injectTileMapScreenshotImageView(tileMapScreenshotImageView: TileMapScreenshotImageView) {
    injectTileMapScreenshotImageView2(tileMapScreenshotImageView)
  }
  private fun injectTileMapScreenshotImageView2(instance: TileMapScreenshotImageView): TileMapScreenshotImageView {
    TileMapScreenshotImageView_MembersInjector.injectImageBackend(instance, coilBackend.get())
    return instance
  }
  override fun injectTilesBannerSmartView(tilesBannerSmartView: TilesBannerSmartView) {
    injectTilesBannerSmartView2(tilesBannerSmartView)
  }
  private fun injectTilesBannerSmartView2(instance: TilesBannerSmartView): TilesBannerSmartView {
    TilesBannerSmartView_MembersInjector.injectTilesRenewalDelegate(instance, tilesRenewalManager.get())
    TilesBannerSmartView_MembersInjector.injectTilesDelegate(instance, tilesManager.get())
    TilesBannerSmartView_MembersInjector.injectAccountDelegate(instance, accountManager.get())
    TilesBannerSmartView_MembersInjector.injectDateProvider(instance, dateProvider.get())
    TilesBannerSmartView_MembersInjector.injectPersistenceDelegate(instance, persistenceManagerProvider.get())
    TilesBannerSmartView_MembersInjector.injectTileEventAnalyticsDelegate(instance, tileEventAnalyticsManager.get())
    TilesBannerSmartView_MembersInjector.injectNodeShareHelper(instance, nodeShareHelperImpl.get())
    TilesBannerSmartView_MembersInjector.injectNodeCache(instance, nodeCache.get())
    TilesBannerSmartView_MembersInjector.injectTileClock(instance, tileClockManagerProvider.get())
    TilesBannerSmartView_MembersInjector.injectNuxLauncher(instance, nuxLauncher.get())
    return instance
  }
  override fun injectBottomNavigationView(bottomNavigationView: BottomNavigationView) {
    injectBottomNavigationView2(bottomNavigationView)
  }
  private fun injectBottomNavigationView2(instance: BottomNavigationView): BottomNavigationView {
    BottomNavigationView_MembersInjector.injectNotificationCenterDelegate(instance, notificationCenterDelegateProvider.get())
    return instance
  }
  override fun injectPromoCardView(promoCardView: PromoCardView) {
    injectPromoCardView2(promoCardView)
  }
  private fun injectPromoCardView2(instance: PromoCardView): PromoCardView {
    PromoCardView_MembersInjector.injectPurchaseLauncher(instance, purchaseLauncher.get())
    PromoCardView_MembersInjector.injectPresenter(instance, promoViewPresenter.get())
    return instance
  }
  override fun injectTileFirebaseMessagingService(tileFirebaseMessagingService: TileFirebaseMessagingService) {
    injectTileFirebaseMessagingService2(tileFirebaseMessagingService)
  }
  private fun injectTileFirebaseMessagingService2(instance: TileFirebaseMessagingService): TileFirebaseMessagingService {
    TileFirebaseMessagingService_MembersInjector.injectPushNotificationHandler(instance, tilePushNotificationManager.get())
    TileFirebaseMessagingService_MembersInjector.injectAppProcessLoggingDelegate(instance, appProcessLoggingManagerProvider.get())
    return instance
  }
  override fun inject(tileJobWorker: TileJobWorker) {
    injectTileJobWorker2(tileJobWorker)
  }
  private fun injectTileJobWorker2(instance: TileJobWorker): TileJobWorker {
    instance.jobFactory = JobFactory()
    instance.tileJobListener = tileWorkManagerProvider.get()
    return instance
  }
  override fun injectLocationUpdateReceiver(receiver: LocationUpdateReceiver) {
    injectLocationUpdateReceiver2(receiver)
  }
  private fun injectLocationUpdateReceiver2(instance: LocationUpdateReceiver): LocationUpdateReceiver {
    instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    instance.helper = LocationUpdateReceiver.LocationResultHelper()
    instance.listeners = locationListeners.get()
    instance.logger = locationUpdateLoggerImpl.get()
    instance.locationProvider = lastLocationPersistor.get()
    instance.clockManager = tileClockManagerProvider.get()
    return instance
  }

  override fun dcsLogger(): DcsLogger = tileEventAnalyticsManager.get()

  override fun remoteLogger(): RemoteLogger = splunkLogger.get()

  override fun debugOptionsFeatureManager(): DebugOptionsFeatureManager = debugOptionsFeatureManager.get()

  override fun japanUxFeatureManager(): JapanUxFeatureManager = japanUxFeatureManager.get()

  override fun getContext(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

  override fun executor(): Executor = provideExecutorProvider.get()

  override fun notificationsDelegate(): NotificationsDelegate = notificationsManager.get()

  override fun loggingManager(): LoggingManager = loggingManager.get()

  override fun tileEventAnalyticsDelegate(): TileEventAnalyticsDelegate = tileEventAnalyticsManager.get()

  override fun ringTileHelper(): RingTileHelper = ringTileHelper.get()

  override fun tileDeviceCache(): TileDeviceCache = tileDeviceCacheProvider.get()

  override fun activityComponent(
    activityModule: ActivityModule,
    nodeIdModule: NodeIdModule,
    lirActivityModule: LirActivityModule
  ): com.garnoto.tile.di.ActivityComponent {
    Preconditions.checkNotNull(activityModule)
    Preconditions.checkNotNull(nodeIdModule)
    Preconditions.checkNotNull(lirActivityModule)
    return ActivityComponentImpl(singletonC, activityModule, nodeIdModule, lirActivityModule)
  }

    override fun injectReceiver(instance: com.pelsaza.android.ble.scan.scanner.BluetoothScanReceiver) {
      instance.scanResultNotifier = scanResultNotifierProvider.get()
      instance.scannedDeviceTracker = scannedDeviceTrackerProvider.get()
      instance.scanEventPublisher = scanEventBusProvider.get()
      instance.scanWindowCounter = scanWindowCounter.get()
      instance.clock = tileClockManagerProvider.get()
      instance.appProcessLoggingManager = appProcessLoggingManagerProvider.get()
    }

  fun activityRecognitionPermissionHelper(): ActivityRecognitionPermissionHelper =
      ActivityRecognitionPermissionHelper(provideContextProvider.get(), provideSharedPreferencesProvider.get())

  /**
   * The component that the older activities build through activityComponent(): it holds the three
   * modules it was built with.
   */
  class ActivityComponentImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityModule: ActivityModule,
    @JvmField val nodeIdModule: NodeIdModule,
    @JvmField val lirActivityModule: LirActivityModule
  ) : com.garnoto.tile.di.ActivityComponent {
    @JvmField val activityComponentImpl: ActivityComponentImpl = this
  }

  fun tileWebUrlProvider(): TileWebUrlProvider =
      TileWebUrlProvider(LocaleWrapperImpl(getContextProvider(singletonC).get()),
          getAppPoliciesManagerProvider(singletonC).get(),
          WebCheckoutFeatureManager(getFeatureFlagManagerProvider(singletonC).get(), provideDefaultFeatureFlagDataStore(singletonC).get()),
          getTileAppInfoProvider(singletonC).get())

  fun freeBatteryManager(): FreeBatteryManager =
      FreeBatteryManager(appPoliciesManager.get(),
          FreeBatteryRemovalFeatureManager(featureFlagManagerProvider.get(), defaultFeatureFlagDataStoreProvider.get()),
          subscriptionManager.get(), debugOptionsFeatureManager.get())

  /** The garnoto product catalog over the same ObjectBox dbs as case 159 (unscoped, like its factory). */
  fun productCatalog(): com.garnoto.tile.productcatalog.ProductCatalog =
      com.garnoto.tile.productcatalog.ProductCatalogImpl(getArchetypeDbProvider(singletonC).get() as ArchetypeDb,
          getArchetypeGroupDbProvider(singletonC).get() as ArchetypeGroupDb, getAssemblyDbProvider(singletonC).get() as AssemblyDb,
          getBrandDbProvider(singletonC).get() as BrandDb, getProductDbProvider(singletonC).get() as ProductDb,
          getProductGroupDbProvider(singletonC).get() as ProductGroupDb, getSongDbProvider(singletonC).get() as SongDb,
          getMinorLineDbProvider(singletonC).get() as MinorLineDb)

  fun createObjectBoxMediaResourceDb(): ObjectBoxMediaResourceDb =
      ObjectBoxMediaResourceDb(DoubleCheck.lazy(provideBoxStoreProvider), createMediaAssetDb(singletonC))

    /**
     * Sets the application's lifecycle, app-state, clock and sessions trackers. Each value is
     * whatever its provider returns at the moment of injection.
     */
    override fun injectTileApplication(application: TileApplication) {
        application.appLifecycleTracker = appLifecycleTrackerProvider.get()
        application.appStateTrackerDelegate = appStateTrackerDelegateProvider.get()
        application.dateProvider = dateProvider.get()
        application.dcsSessionsTracker = dcsSessionsTrackerProvider.get()
    }

    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder {
        // The new builder is parented on this component, so every activity-retained component
        // built from it reads singleton bindings from these same provider fields.
        return ActivityRetainedCBuilder(singletonC)
    }

  /**
   * One instance spans an activity's retained scope and builds activity components that share it.
   */
  class ActivityRetainedCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC
  ) : TileApplication_HiltComponents.ActivityRetainedC() {
    // The self reference is handed to ActivityCBuilder so activity components resolve
    // retained-scope bindings from this instance.
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl = this

    @JvmField var lifecycleProvider: Provider<*>

    init {
      // Id 0 is passed for form; this SwitchingProvider's get() never reads it.
      val provider: Provider<Any> = SwitchingProvider(singletonC, this, 0)
      // Wraps the provider so the lifecycle is created only once.
      lifecycleProvider = DoubleCheck.provider(provider)
    }

    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonC, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        lifecycleProvider.get() as ActivityRetainedLifecycle

    // Every get() ignores id and the two arguments and returns a fresh lifecycle object. Only the
    // DoubleCheck wrapper in init makes the component hand out one shared instance, so removing
    // that wrapper would give each caller its own lifecycle.
    class SwitchingProvider<T>(
      singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      activityRetainedCImpl: ActivityRetainedCImpl,
      id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance() as T
    }
  }

  /**
   * One instance per Activity. The activity is held in a field for as long as this component
   * lives.
   */
  class ActivityCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activity: Activity
  ) : TileApplication_HiltComponents.ActivityC() {
    @JvmField val activityCImpl: ActivityCImpl = this

    @JvmField var providePermissionsSharedPrefsProvider: Provider<SharedPreferences>

    @JvmField var nuxNavFeatureManagerProvider: Provider<NuxNavFeatureManager>

    @JvmField var synchronousHandlerProvider: Provider<SynchronousHandler>

    @JvmField var nuxPermissionsLauncherImplProvider: Provider<NuxPermissionsLauncherImpl>

    @JvmField var subscriptionUiHelperProvider: Provider<SubscriptionUiHelper>

    @JvmField var tileBehaviorSubjectProvider: Provider<BehaviorSubject<Tile>>

    @JvmField var geoClusterProviderProvider: Provider<GeoClusterProvider>

    @JvmField var motionClusterProviderProvider: Provider<MotionClusterProvider>

    @JvmField var historyMapPresenterImplProvider: Provider<HistoryMapPresenterImpl>

    @JvmField var lirNavigatorProvider: Provider<LirNavigator>

    @JvmField var lirPresenterProvider: Provider<LirPresenter>

    @JvmField var postPremiumLauncherProvider: Provider<PostPremiumLauncher>

    @JvmField var activityProvider: Provider<Activity>

    @JvmField var lirFeatureManagerProvider: Provider<LirFeatureManager>

    @JvmField var lirErrorViewMixinMembersInjectorProvider: Provider<MembersInjector<LirErrorViewMixin>>

    @JvmField var appRaterV2AppDataProvider: Provider<AppRaterV2AppData>

    @JvmField var appRaterV2ManagerProvider: Provider<AppRaterV2Manager>

    @JvmField var supportLauncherProvider: Provider<SupportLauncher>

    @JvmField var smartAlertsUIHelperProvider: Provider<SmartAlertsUIHelper>

    @JvmField var detailsTipsLauncherProvider: Provider<DetailsTipsLauncher>

    @JvmField var shareLaunchHelperProvider: Provider<ShareLaunchHelper>

    @JvmField var objectDetailsActivityPresenterProvider: Provider<ObjectDetailsActivityPresenter>

    @JvmField var historyDirectorProvider: Provider<com.garnoto.tile.locationhistory.view.HistoryDirector>

    @JvmField var mainFragmentStatesProvider: Provider<com.garnoto.tile.fragments.MainFragmentStates>

    @JvmField var changeEmailNavigatorProvider: Provider<com.pelsaza.changeemail.presentation.ChangeEmailNavigator>

    @JvmField var tileClusterManagerProvider: Provider<com.garnoto.tile.locationhistory.clustering.TileClusterManager>

    @JvmField var locationHistoryHelperProvider: Provider<com.garnoto.tile.locationhistory.LocationHistoryHelper>

    @JvmField var locationHistoryHeimdallProvider: Provider<com.garnoto.tile.locationhistory.LocationHistoryHeimdall>

    @JvmField var nuxActivationPresenterProvider: Provider<com.garnoto.tile.nux.activation.NuxActivationPresenter>

    @JvmField var scanAndScanNavigatorProvider: Provider<com.pelsaza.brinotia.ui.ScanAndScanNavigator>

    @JvmField var deviceResetNavigatorProvider: Provider<com.garnoto.tile.reset.DeviceResetNavigator>

    @JvmField var smartAlertReportIssueNavControllerProvider: Provider<com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController>

    @JvmField var nuxPermissionsNavigatorProvider: Provider<com.pelsaza.core.permissions.NuxPermissionsNavigator>

    @JvmField var bannerManagerImplProvider: Provider<com.garnoto.tile.banners.BannerManagerImpl>

    @JvmField var replacementsNavigatorProvider: Provider<com.garnoto.tile.replacements.ReplacementsNavigator>

    @JvmField var batteryReplacementHelperProvider: Provider<com.garnoto.tile.replacements.BatteryReplacementHelper>

    @JvmField var shippingAddressPresenterProvider: Provider<com.garnoto.tile.replacements.ShippingAddressPresenterImpl>

    init {
      this.providePermissionsSharedPrefsProvider = SingleCheck.provider(SwitchingProvider<SharedPreferences>(singletonC, activityRetainedCImpl, activityCImpl, 0))
      this.nuxNavFeatureManagerProvider = SingleCheck.provider(SwitchingProvider<NuxNavFeatureManager>(singletonC, activityRetainedCImpl, activityCImpl, 9))
      this.synchronousHandlerProvider = SingleCheck.provider(SwitchingProvider<SynchronousHandler>(singletonC, activityRetainedCImpl, activityCImpl, 25))
      this.nuxPermissionsLauncherImplProvider = DoubleCheck.provider(SwitchingProvider<NuxPermissionsLauncherImpl>(singletonC, activityRetainedCImpl, activityCImpl, 70))
      this.subscriptionUiHelperProvider = SingleCheck.provider(SwitchingProvider<SubscriptionUiHelper>(singletonC, activityRetainedCImpl, activityCImpl, 1))
      this.tileBehaviorSubjectProvider = DoubleCheck.provider(SwitchingProvider<BehaviorSubject<Tile>>(singletonC, activityRetainedCImpl, activityCImpl, 34))
      this.geoClusterProviderProvider = DoubleCheck.provider(SwitchingProvider<GeoClusterProvider>(singletonC, activityRetainedCImpl, activityCImpl, 62))
      this.motionClusterProviderProvider = DoubleCheck.provider(SwitchingProvider<MotionClusterProvider>(singletonC, activityRetainedCImpl, activityCImpl, 63))
      this.historyMapPresenterImplProvider = DoubleCheck.provider(SwitchingProvider<HistoryMapPresenterImpl>(singletonC, activityRetainedCImpl, activityCImpl, 61))
      this.lirNavigatorProvider = DoubleCheck.provider(SwitchingProvider<LirNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 15))
      this.lirPresenterProvider = DoubleCheck.provider(SwitchingProvider<LirPresenter>(singletonC, activityRetainedCImpl, activityCImpl, 16))
      this.postPremiumLauncherProvider = SingleCheck.provider(SwitchingProvider<PostPremiumLauncher>(singletonC, activityRetainedCImpl, activityCImpl, 18))
      this.appRaterV2AppDataProvider = SingleCheck.provider(SwitchingProvider<AppRaterV2AppData>(singletonC, activityRetainedCImpl, activityCImpl, 3))
      this.appRaterV2ManagerProvider = SingleCheck.provider(SwitchingProvider<AppRaterV2Manager>(singletonC, activityRetainedCImpl, activityCImpl, 2))
      this.supportLauncherProvider = SingleCheck.provider(SwitchingProvider<SupportLauncher>(singletonC, activityRetainedCImpl, activityCImpl, 17))
      this.smartAlertsUIHelperProvider = SingleCheck.provider(SwitchingProvider<SmartAlertsUIHelper>(singletonC, activityRetainedCImpl, activityCImpl, 31))
      this.detailsTipsLauncherProvider = DoubleCheck.provider(SwitchingProvider<DetailsTipsLauncher>(singletonC, activityRetainedCImpl, activityCImpl, 28))
      this.shareLaunchHelperProvider = SingleCheck.provider(SwitchingProvider<ShareLaunchHelper>(singletonC, activityRetainedCImpl, activityCImpl, 32))
      this.objectDetailsActivityPresenterProvider = DoubleCheck.provider(SwitchingProvider<ObjectDetailsActivityPresenter>(singletonC, activityRetainedCImpl, activityCImpl, 33))
      this.scanAndScanNavigatorProvider = DoubleCheck.provider(SwitchingProvider<com.pelsaza.brinotia.ui.ScanAndScanNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 71))
      this.nuxActivationPresenterProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.nux.activation.NuxActivationPresenter>(singletonC, activityRetainedCImpl, activityCImpl, 74))
      this.locationHistoryHeimdallProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.locationhistory.LocationHistoryHeimdall>(singletonC, activityRetainedCImpl, activityCImpl, 22))
      this.locationHistoryHelperProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.locationhistory.LocationHistoryHelper>(singletonC, activityRetainedCImpl, activityCImpl, 21))
      this.tileClusterManagerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.locationhistory.clustering.TileClusterManager>(singletonC, activityRetainedCImpl, activityCImpl, 20))
      this.changeEmailNavigatorProvider = DoubleCheck.provider(SwitchingProvider<com.pelsaza.changeemail.presentation.ChangeEmailNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 72))
      this.mainFragmentStatesProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.fragments.MainFragmentStates>(singletonC, activityRetainedCImpl, activityCImpl, 73))
      this.historyDirectorProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.locationhistory.view.HistoryDirector>(singletonC, activityRetainedCImpl, activityCImpl, 19))
      this.deviceResetNavigatorProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.reset.DeviceResetNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 36))
      this.smartAlertReportIssueNavControllerProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController>(singletonC, activityRetainedCImpl, activityCImpl, 12))
      this.nuxPermissionsNavigatorProvider = DoubleCheck.provider(SwitchingProvider<com.pelsaza.core.permissions.NuxPermissionsNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 26))
      this.bannerManagerImplProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.banners.BannerManagerImpl>(singletonC, activityRetainedCImpl, activityCImpl, 40))
      this.replacementsNavigatorProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.replacements.ReplacementsNavigator>(singletonC, activityRetainedCImpl, activityCImpl, 35))
      this.batteryReplacementHelperProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.replacements.BatteryReplacementHelper>(singletonC, activityRetainedCImpl, activityCImpl, 76))
      this.shippingAddressPresenterProvider = DoubleCheck.provider(SwitchingProvider<com.garnoto.tile.replacements.ShippingAddressPresenterImpl>(singletonC, activityRetainedCImpl, activityCImpl, 69))
      this.activityProvider = InstanceFactory.create(activity)
      val lirFeatureManagerDelegate = DelegateFactory<LirFeatureManager>()
      DelegateFactory.setDelegate(lirFeatureManagerDelegate, singletonC.lirFeatureManager)
      this.lirFeatureManagerProvider = lirFeatureManagerDelegate
      this.lirErrorViewMixinMembersInjectorProvider = InstanceFactory.create(
          LirErrorViewMixin_MembersInjector(activityProvider as InstanceFactory<*>, lirFeatureManagerDelegate, lirNavigatorProvider)
              as MembersInjector<LirErrorViewMixin>)
    }

    fun fragmentActivity(): FragmentActivity = ActivityModule_ProvideFragmentActivityFactory.provideFragmentActivity(activity)

    /** The node id of an activity that is a NodeIdProvider; null for any other activity. */
    fun getNodeIdFromActivityInstance(): String? = (activity as? NodeIdProvider)?.getNodeId()

    /** The activity's LIR start flow; Basic when the activity carries no LIR metadata. */
    fun startFlow(): StartFlow = (activity as? LirMetaDataProvider)?.startFlow ?: StartFlow.Basic

    /** The activity's DCS source; Ods when the activity carries no LIR metadata. */
    fun dcsSource(): DcsSource = (activity as? LirMetaDataProvider)?.dcsSource ?: DcsSource.Ods

    fun smartAlertsOnByDefaultHelper(): SmartAlertsOnByDefaultHelper =
        SmartAlertsOnByDefaultHelper(singletonC.provideSharedPreferencesProvider.get(), singletonC.leftBehindEligibleTileProvider.get(),
            singletonC.nodeCache.get(), singletonC.leftBehindHeimdall.get(), createNodeShareHelper(singletonC))

    /** The core module's location permission helper, over the same permission preferences. */
    fun coreLocationSystemPermissionHelper(): com.pelsaza.core.permissions.LocationSystemPermissionHelper =
        com.pelsaza.core.permissions.LocationSystemPermissionHelper(providePermissionsSharedPrefsProvider.get(), singletonC.bleAccessHelper.get(),
            singletonC.analyticsLocationPermissionHelper.get(), singletonC.notificationsManager.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))

    fun androidSystemPermissionHelper(): AndroidSystemPermissionHelper =
        AndroidSystemPermissionHelper(providePermissionsSharedPrefsProvider.get())

    fun nearbyDevicePermissionHelper(): NearbyDevicePermissionHelper =
        NearbyDevicePermissionHelper(fragmentActivity(), singletonC.appTargetSdkHelperProvider.get(),
            androidSystemPermissionHelper(), DoubleCheck.lazy(nuxPermissionsLauncherImplProvider as Provider<NuxPermissionsLauncher>),
            singletonC.analyticsBluetoothPermissionHelper.get(), singletonC.nearbyPermissionChangeNotifier.get())

    fun postNotificationsPermissionHelper(): PostNotificationsPermissionHelper =
        PostNotificationsPermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
            singletonC.notificationManager.get())

    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl)

    override fun viewComponentBuilder(): dagger.hilt.android.internal.builders.ViewComponentBuilder =
        ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl)

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
            getViewModelKeys(), ViewModelCBuilder(singletonC, activityRetainedCImpl))

    fun getViewModelKeys(): Set<String> = ImmutableSet.of(
        "com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel",
        "com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel",
        "com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel",
        "com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel",
        "com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel",
        "com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel",
        "com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel",
        "com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordViewModel",
        "com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel",
        "com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel")

    override fun injectNuxIntroActivity(activity: NuxIntroActivity) {
      injectNuxIntroActivity2(activity)
    }

    override fun injectNuxLogInActivity(activity: NuxLogInActivity) {
      injectNuxLogInActivity2(activity)
    }

    override fun injectNuxSignUpActivity(activity: NuxSignUpActivity) {
      injectNuxSignUpActivity2(activity)
    }

    private fun injectNuxIntroActivity2(instance: NuxIntroActivity): NuxIntroActivity {
      NuxIntroActivity_MembersInjector.injectAppPoliciesDelegate(instance, singletonC.appPoliciesManager.get())
      NuxIntroActivity_MembersInjector.injectDeepLinkDispatcher(instance, singletonC.deepLinkDispatcher.get())
      return instance
    }

    private fun injectNuxSignUpActivity2(instance: NuxSignUpActivity): NuxSignUpActivity {
      injectBaseActivityFields(instance)
      NuxSignUpActivity_MembersInjector.injectNuxPermissionsLauncher(instance, com.garnoto.tile.nux.permissions.NuxPermissionsLauncher())
      return instance
    }

    override fun injectHistoryActivity(activity: HistoryActivity) {
      injectHistoryActivity2(activity)
    }

    private fun injectHistoryActivity2(instance: HistoryActivity): HistoryActivity {
      injectSignedInBaseActivityFields(instance)
      return instance
    }

    override fun injectLirActivity(activity: LirActivity) {
      injectLirActivity2(activity)
    }

    private fun injectLirActivity2(instance: LirActivity): LirActivity {
      injectSignedInBaseActivityFields(instance)
      instance.lirNavigator = lirNavigatorProvider.get()
      instance.presenter = lirPresenterProvider.get()
      instance.postPremiumLanucher = postPremiumLauncherProvider.get()
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
      instance.lirErrorViewInjector = lirErrorViewMixinMembersInjectorProvider.get()
      return instance
    }

    override fun injectPelteDorActivity(activity: PelteDorActivity) {
      injectPelteDorActivity2(activity)
    }

    private fun injectPelteDorActivity2(instance: PelteDorActivity): PelteDorActivity {
      injectSignedInBaseActivityFields(instance)
      instance.supportLauncher = supportLauncherProvider.get()
      instance.lirLauncher = singletonC.lirLauncher.get()
      instance.uiHandler = singletonC.handlerProvider.get()
      instance.nodeCache2 = singletonC.nodeCache.get()
      instance.leftBehindLauncher = singletonC.leftBehindLauncher.get()
      instance.tilesListeners = singletonC.tilesListenersProvider.get()
      instance.tileFindLauncher = TileFindLauncher()
      instance.appRaterV2Manager = appRaterV2ManagerProvider.get()
      instance.tipsLauncher = detailsTipsLauncherProvider.get()
      instance.tileLocationRepository = singletonC.tileLocationRepositoryImplProvider.get()
      instance.shareLaunchHelper = shareLaunchHelperProvider.get()
      instance.tileSubject = tileBehaviorSubjectProvider.get()
      instance.webCheckoutFeatureManager = WebCheckoutFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      instance.presenter = objectDetailsActivityPresenterProvider.get()
      return instance
    }

    private fun injectNuxLogInActivity2(instance: NuxLogInActivity): NuxLogInActivity {
      NuxLogInActivity_MembersInjector.injectNuxPermissionsLauncher(instance, nuxPermissionsLauncherImplProvider.get())
      return instance
    }


    /** BaseActivity's fields, as its subclasses' injectors set them. */
    fun injectBaseActivityFields(instance: com.garnoto.tile.activities.BaseActivity) {
      instance.tileToastDelegate = singletonC.tileToastManagerProvider.get()
      instance.appStateTrackerDelegate = singletonC.appStateTrackerDelegateProvider.get()
      instance.androidUtils = singletonC.androidUtils.get()
      instance.notificationsDelegate = singletonC.notificationsManager.get()
      instance.authenticationDelegate = singletonC.authenticationManager.get()
      instance.loggingManager = singletonC.loggingManager.get()
      instance.bleLoggingManager = singletonC.bleLoggingManager.get()
      instance.testLoggingManager = singletonC.testLoggingManager.get()
      instance.locationPermissionsRequestDelegate = singletonC.locationPermissionsRequestManager.get()
      instance.androidSystemPermissionHelper = com.garnoto.tile.helpers.AndroidSystemPermissionHelper(providePermissionsSharedPrefsProvider.get())
      instance.logoutManager = DoubleCheck.lazy(singletonC.logoutManager)
      instance.branchManager = singletonC.branchManagerProvider.get()
      instance.locationSystemPermissionHelper = locationSystemPermissionHelper()
    }

    fun locationSystemPermissionHelper(): com.garnoto.tile.location.LocationSystemPermissionHelper =
      com.garnoto.tile.location.LocationSystemPermissionHelper(providePermissionsSharedPrefsProvider.get(),
          com.garnoto.tile.nux.permissions.NuxPermissionsLauncher(),
          com.garnoto.tile.location.AnalyticsLocationPermissionHelper(
              ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
              singletonC.provideSharedPreferencesProvider.get()),
          singletonC.notificationsManager.get(),
          ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))

    /** SignedInBaseActivity's fields (and BaseActivity's), as its subclasses' injectors set them. */
    fun injectSignedInBaseActivityFields(instance: com.garnoto.tile.activities.SignedInBaseActivity) {
      injectBaseActivityFields(instance)
      instance.mediaResourceDelegate = singletonC.mediaResourceManager.get()
      instance.headsetInUseManager = singletonC.headsetInUseManager.get()
      instance.accountDelegate = singletonC.accountManager.get()
      instance.networkDelegate = singletonC.networkManager.get()
      instance.subscriptionDelegate = singletonC.subscriptionManager.get()
      instance.locationHistoryFeatureDelegate = singletonC.locationHistoryFeatureManager.get()
      instance.dwellLogger = singletonC.dwellLogger.get()
      instance.nodeCache = singletonC.nodeCache.get()
      instance.subscriptionUiHelper = subscriptionUiHelperProvider.get()
      instance.smartAlertsOnByDefaultFeatureManager = singletonC.smartAlertsOnByDefaultFeatureManager.get()
      instance.betaFeatureManager = singletonC.betaFeatureManager.get()
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
    }

    override fun injectCoreActivity(instance: com.garnoto.tile.activities.CoreActivity) {
      injectBaseActivityFields(instance)
    }

    override fun inject(instance: com.garnoto.tile.activities.LostModeActivity) {
      injectBaseActivityFields(instance)
      instance.lostModeMessageDelegate = singletonC.lostModeMessageManagerProvider.get()
      instance.nodeCache = singletonC.nodeCache.get()
      instance.lostTileDelegate = singletonC.lostTileManagerProvider.get()
    }

    override fun injectMainActivity(instance: com.garnoto.tile.activities.MainActivity) {
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      instance.lirFeatureManager = singletonC.lirFeatureManager.get()
      instance.freeBatteryManager = singletonC.freeBatteryManager()
      instance.tagManager = singletonC.tagManager.get()
      instance.nuxPermissionsLauncher = activityCImpl.nuxPermissionsLauncherImplProvider.get()
      instance.facebookDialogController = com.garnoto.tile.sociallogin.FacebookDialogController(singletonC.facebookManager.get(), singletonC.persistenceManagerProvider.get(), singletonC.tileClockManagerProvider.get(), com.pelsaza.featureflags.flags.RemoveFacebookFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()))
      instance.handler = singletonC.handlerProvider.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.lostTileDelegate = singletonC.lostTileManagerProvider.get()
      instance.tileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManager.get()
      instance.persistenceDelegate = singletonC.persistenceManagerProvider.get()
      instance.appPoliciesDelegate = singletonC.appPoliciesManager.get()
      instance.accountApi = singletonC.accountApi.get()
      instance.communityInfoManager = singletonC.communityInfoManagerProvider.get()
      instance.userAppDataDelegate = singletonC.userAppDataManager.get()
      instance.notificationCenterDelegate = singletonC.notificationCenterDelegateProvider.get()
      instance.tileClock = singletonC.tileClockManagerProvider.get()
      instance.leftBehindNotificationHelper = singletonC.leftBehindNotificationHelper.get()
      instance.logInLogOutListeners = singletonC.logInLogOutListenersProvider.get()
      instance.legalComplianceManager = singletonC.legalComplianceManager.get()
      instance.appRaterV2Manager = activityCImpl.appRaterV2ManagerProvider.get()
      instance.tileSchedulers = singletonC.tileSchedulersImplProvider.get()
      instance.pelteDorLauncher = singletonC.pelteDorLauncher.get()
      instance.timeToRingTracker = singletonC.timeToRingTrackerProvider.get()
      instance.tileRingDelegate = singletonC.tileRingDelegate.get()
      instance.nodeRepository = singletonC.nodeRepository.get()
      instance.communityFindDialog = DoubleCheck.lazy(Provider { com.garnoto.tile.dialogs.CommunityFindDialog(activityCImpl.activity) })
      instance.lirLauncher = singletonC.lirLauncher.get()
      instance.nuxLauncher = singletonC.nuxLauncher.get()
      instance.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
      instance.shippingAddressOptInManager = singletonC.shippingAddressOptInManager.get()
      instance.tileDeviceCache = singletonC.tileDeviceCacheProvider.get()
      instance.branchManager = singletonC.branchManagerProvider.get()
      instance.deepLinkDispatcher = singletonC.deepLinkDispatcher.get()
      instance.executor2 = singletonC.provideExecutorProvider.get()
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
      instance.logoutManager = DoubleCheck.lazy(singletonC.logoutManager)
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectSignedInBaseActivity(instance: com.garnoto.tile.activities.SignedInBaseActivity) {
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectWebActivity(instance: com.garnoto.tile.activities.WebActivity) {
      injectBaseActivityFields(instance)
    }

    override fun injectFeatureFlagActivity(instance: com.garnoto.tile.featureflags.ui.FeatureFlagActivity) {
      instance.featureStoreManager = singletonC.featureStoreManagerProvider.get()
      instance.dataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
      instance.featureManagerInjector = com.garnoto.tile.featureflags.di.FeatureManagerInjector(com.pelsaza.featureflags.flags.AppUpdateFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.featureflags.AntiTheftFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.ar.ArFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(), singletonC.featureStoreManagerProvider.get()), singletonC.autoFixRestartFeatureManager.get(), singletonC.brazeFeatureManager.get(), com.garnoto.tile.featureflags.CannotConnectTipFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.featureflags.CareLinkFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), singletonC.changeEmailFeatureManager.get(), singletonC.connectionLogicFeatureManager.get(), com.garnoto.tile.support.ContactSupportBySmsFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(), singletonC.subscriptionFeatureManager.get()), singletonC.dcsFeatureManagerProvider.get(), singletonC.debugOptionsFeatureManager.get(), com.garnoto.tile.featureflags.FindUxFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.premium.FreeBatteryRemovalFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), singletonC.gattRefreshFeatureManager.get(), singletonC.japanUxFeatureManager.get(), singletonC.killSwitchFeatureManager.get(), singletonC.locationHistoryFeatureManager.get(), singletonC.lirFeatureManager.get(), com.garnoto.tile.featureflags.MqttServiceFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), activityCImpl.nuxNavFeatureManagerProvider.get(), singletonC.pismoVolumeFeatureManager.get(), com.garnoto.tile.featureflags.PrivateIdHashMappingJobFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), singletonC.productCatalogFeatureManager.get(), singletonC.proximityMeterFeatureManagerProvider.get(), singletonC.purchaseScreenFeatureManager.get(), com.pelsaza.featureflags.flags.RemoveFacebookFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), singletonC.replacementsFeatureManager.get(), singletonC.restartProcessingQueueFeatureManager.get(), singletonC.rssiFeatureManager.get(), singletonC.softBankFeatureManager.get(), singletonC.subscriptionFeatureManager.get(), com.garnoto.tile.diagnostics.TileDiagnosticsFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.featureflags.TilePlusFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.pelsaza.featureflags.flags.TileRingFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.garnoto.tile.featureflags.TofuReconnectFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), com.pelsaza.featureflags.flags.WebCheckoutFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()))
      instance.presenter = com.garnoto.tile.featureflags.ui.FeatureFlagPresenter(singletonC.featureStoreManagerProvider.get(), com.garnoto.tile.featureflags.ui.FeatureFlagDataAdapter(singletonC.featureStoreManagerProvider.get()))
      injectBaseActivityFields(instance)
    }

    override fun injectActivity(instance: com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXFeedbackActivity) {
      instance.navController = activityCImpl.smartAlertReportIssueNavControllerProvider.get()
      instance.leftBehindLauncher = singletonC.leftBehindLauncher.get()
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectSeparationAlertsActivity(instance: com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsActivity) {
      instance.navController = com.garnoto.tile.leftbehind.leftywithoutx.ui.SeparationAlertNavController(singletonC.separationAlertsAppData.get(), singletonC.smartAlertRepository.get(), singletonC.trustedPlaceManager.get(), singletonC.leftBehindEligibleTileProvider.get(), singletonC.nodeCache.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get(), singletonC.permissionItemFactory.get())
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectHistoryActivityV1(instance: com.garnoto.tile.locationhistory.view.HistoryActivityV1) {
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectTurnKeyNuxActivity(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity) {
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.nuxPostActivationManager = com.garnoto.tile.nux.postactivation.NuxPostActivationManager(singletonC.productCatalogImpl.get(), singletonC.persistenceManagerProvider.get(), singletonC.provideExecutorProvider.get(), singletonC.tilesManager.get(), singletonC.nodeCache.get(), singletonC.reverseRingListeners.get(), com.garnoto.tile.utils.SynchronousHandler(android.os.Looper.getMainLooper()), singletonC.trueWirelessAssemblyHelper.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.subscriptionManager.get())
      instance.leftBehindLauncher = singletonC.leftBehindLauncher.get()
      instance.tileBleClient = singletonC.tileBleClient.get()
    }

    override fun injectNuxEmailConfirmationActivity(instance: com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationActivity) {
      instance.legalComplianceManager = singletonC.legalComplianceManager.get()
      instance.permissionsLauncher = com.garnoto.tile.nux.permissions.NuxPermissionsLauncher()
      injectBaseActivityFields(instance)
    }

    override fun inject(instance: com.pelsaza.changeemail.presentation.activities.ChangeEmailActivity) {
      instance.navigator = activityCImpl.changeEmailNavigatorProvider.get()
    }

    override fun injectSettingsActivity(instance: com.garnoto.tile.activities.SettingsActivity) {
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectFmpInfoActivity(instance: com.garnoto.tile.activities.FmpInfoActivity) {
      injectBaseActivityFields(instance)
    }

    override fun injectContactTheOwnerActivity(instance: com.garnoto.tile.contacttheowner.ContactTheOwnerActivity) {
      injectBaseActivityFields(instance)
    }

    override fun injectPostPremiumActivity(instance: com.garnoto.tile.premium.postpremium.PostPremiumActivity) {
      injectBaseActivityFields(instance)
    }

    override fun injectAddPasswordActivity(instance: com.garnoto.tile.activities.AddPasswordActivity) {
      injectBaseActivityFields(instance)
    }

    override fun injectNuxBrandSelectActivity(instance: com.garnoto.tile.nux.product.NuxBrandSelectActivity) {
      injectBaseActivityFields(instance)
      instance.bleAccessHelper = singletonC.bleAccessHelper.get()
      instance.turnKeyCompatibleDeviceFragmentFactory = com.garnoto.tile.nux.activation.turnkey.TurnKeyCompatibleDeviceFragmentFactory(singletonC.productCatalog())
      instance.nuxPermissionsLauncher = com.garnoto.tile.nux.permissions.NuxPermissionsLauncher()
    }

    override fun injectTrustedPlaceToTilesActivity(instance: com.garnoto.tile.leftbehind.leftywithoutx.TrustedPlaceToTilesActivity) {
      injectBaseActivityFields(instance)
      instance.navController = com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXNavController(singletonC.leftBehindEligibleTileProvider.get())
    }

    override fun injectNuxPermissionsActivity(instance: com.garnoto.tile.nux.permissions.NuxPermissionsActivity) {
      instance.tagManager = singletonC.tagManager.get()
      instance.navigator = activityCImpl.nuxPermissionsNavigatorProvider.get()
    }

    override fun injectNuxSignUpActivity2(instance: com.garnoto.tile.nux.signup.NuxSignUpActivity2) {
      instance.permissionsLauncher = activityCImpl.nuxPermissionsLauncherImplProvider.get()
      injectBaseActivityFields(instance)
    }

    override fun injectEditNodeActivity(instance: com.garnoto.tile.peltedor.v1.edit.EditNodeActivity) {
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectPurchaseActivity(instance: com.garnoto.tile.premium.PurchaseActivity) {
      instance.subscriptionListeners = singletonC.subscriptionListeners.get()
      instance.subscriptionFeatureManager = singletonC.subscriptionFeatureManager.get()
      instance.postPremiumLauncher = activityCImpl.postPremiumLauncherProvider.get()
      instance.handler = singletonC.handlerProvider.get()
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectReplacementsActivity(instance: com.garnoto.tile.replacements.ReplacementsActivity) {
      injectSignedInBaseActivityFields(instance)
    }

    override fun injectDeviceResetActivity(instance: com.garnoto.tile.reset.DeviceResetActivity) {
      instance.navigator = activityCImpl.deviceResetNavigatorProvider.get()
      injectBaseActivityFields(instance)
    }

    override fun inject(instance: com.garnoto.tile.tileringtone.TileRingtoneActivity) {
      instance.nodeId = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      instance.updatingTileSongDelegate = singletonC.updatingTileSongManagerProvider.get()
      instance.focusDelegate = singletonC.focusEventBus.get()
      injectBaseActivityFields(instance)
    }

    override fun injectNativeTransferTileActivityImpl(instance: com.garnoto.tile.transfertile.NativeTransferTileActivityImpl) {
      instance.presenter = com.garnoto.tile.transfertile.NativeTransferTilePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl(singletonC.authenticationManager.get(), singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()), singletonC.authenticationManager.get())
      injectBaseActivityFields(instance)
    }

    override fun inject(instance: com.pelsaza.brinotia.ui.ScanAndSecureActivity) {
      instance.navigator = activityCImpl.scanAndScanNavigatorProvider.get()
    }

    class SwitchingProvider<T>(
      @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val activityCImpl: ActivityCImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> BaseTileModule_ProvidePermissionsSharedPrefsFactory.providePermissionsSharedPrefs(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
            singletonC.provideSharedPreferencesProvider.get(), singletonC.debugOptionsFeatureManager.get()) as T
        9 -> NuxNavFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()) as T
        25 -> SynchronousHandler(Looper.getMainLooper()) as T
        1 -> SubscriptionUiHelper(singletonC.subscriptionFeatureManager.get(), singletonC.persistenceManagerProvider.get(),
            singletonC.dateProvider.get(), singletonC.subscriptionManager.get()) as T
        34 -> {
          // The Tile the activity's node stands for: the node itself when it is a Tile; for a group
          // (true-wireless earbuds) a connected left earbud, then a connected right one, then any
          // left or right one. The subject starts empty when there is none.
          val node = singletonC.nodeCache.get().findNodeById(activityCImpl.getNodeIdFromActivityInstance())
          val tileDeviceCache = singletonC.tileDeviceCacheProvider.get()
          var tile: Tile? = null
          if (node is Group) {
            val tiles = ArrayList<Tile>()
            for (childId in node.childIds) {
              val child = singletonC.nodeCache.get().getTileById(childId) ?: continue
              tiles.add(child)
            }
            tile = tiles.firstOrNull { "TWH_LEFT" == it.archetypeCode && tileDeviceCache.findTileDevice(null, it.id)?.connected == true }
                ?: tiles.firstOrNull { "TWH_RIGHT" == it.archetypeCode && tileDeviceCache.findTileDevice(null, it.id)?.connected == true }
                ?: tiles.firstOrNull { "TWH_LEFT" == it.archetypeCode }
                ?: tiles.firstOrNull { "TWH_RIGHT" == it.archetypeCode }
          } else if (node is Tile) {
            tile = node
          }
          (if (tile == null) BehaviorSubject.create<Tile>() else BehaviorSubject.createDefault(tile)) as T
        }
        61 -> {
          val historyMapPresenterImpl = HistoryMapPresenterImpl(singletonC.locationHistoryManager.get(), singletonC.tileSchedulersImplProvider.get())
          historyMapPresenterImpl.tileClockManager = singletonC.tileClockManagerProvider.get()
          historyMapPresenterImpl.clusterProvider =
              if (singletonC.locationHistoryFeatureManager.get().isFeatureEnabled("cluster_motion")) DoubleCheck.lazy(activityCImpl.motionClusterProviderProvider).get()
              else DoubleCheck.lazy(activityCImpl.geoClusterProviderProvider).get()
          historyMapPresenterImpl.tileBehaviorSubject = activityCImpl.tileBehaviorSubjectProvider.get()
          historyMapPresenterImpl as T
        }
        62 -> GeoClusterProvider(singletonC.objectBoxTileLocationDbProvider.get(), singletonC.locationHistoryFeatureManager.get()) as T
        63 -> MotionClusterProvider(singletonC.objectBoxTileLocationDbProvider.get(), singletonC.objectBoxMotionEventDb.get(),
            singletonC.locationHistoryFeatureManager.get()) as T
        15 -> LirNavigator(activityCImpl.activity, singletonC.replacementsLauncher.get(), singletonC.nodeCache.get(),
            singletonC.productCatalogImpl.get(), singletonC.mediaAssetUrlHelperImpl.get()) as T
        16 -> LirPresenter(singletonC.lirManager.get(), activityCImpl.getNodeIdFromActivityInstance(),
            activityCImpl.smartAlertsOnByDefaultHelper(), activityCImpl.startFlow(), activityCImpl.dcsSource(),
            activityCImpl.lirNavigatorProvider.get(), singletonC.subscriptionManager.get(), singletonC.freeBatteryManager()) as T
        18 -> PostPremiumLauncher(singletonC.lirManager.get()) as T
        2 -> AppRaterV2Manager(activityCImpl.appRaterV2AppDataProvider.get(), singletonC.tileClockManagerProvider.get()) as T
        3 -> AppRaterV2AppData(singletonC.userAppDataManager.get()) as T
        17 -> SupportLauncher(singletonC.japanUxFeatureManager.get(), singletonC.localizationUtils.get(),
            CannotConnectTipFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())) as T
        28 -> DetailsTipsLauncher(activityCImpl.getNodeIdFromActivityInstance(), singletonC.handlerProvider.get(), singletonC.nodeCache.get(),
            PelteDorModule_ProvidesPelteDorSharedPrefsFactory.providesPelteDorSharedPrefs(
                PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory.providesPelteDorBackingSharedPrefs(
                    ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))),
            singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get(), singletonC.tileClockManagerProvider.get(),
            singletonC.subscriptionManager.get(), activityCImpl.smartAlertsUIHelperProvider.get(), activityCImpl.smartAlertsOnByDefaultHelper()) as T
        31 -> SmartAlertsUIHelper(singletonC.leftBehindHeimdall.get(), singletonC.leftBehindEligibleTileProvider.get()) as T
        32 -> ShareLaunchHelper(singletonC.tileEventAnalyticsManager.get(), singletonC.authenticationManager.get(), singletonC.tilesManager.get(),
            singletonC.nodeCache.get(), singletonC.subscriptionManager.get(), createNodeShareHelper(singletonC)) as T
        33 -> ObjectDetailsActivityPresenter(Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()),
            singletonC.nodeCache.get(), singletonC.provideExecutorProvider.get(), singletonC.focusEventBus.get()) as T
        71 -> com.pelsaza.brinotia.ui.ScanAndScanNavigator() as T
        74 -> com.garnoto.tile.nux.activation.NuxActivationPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.tilesApiImplProvider.get(), singletonC.productCatalogImpl.get(), singletonC.tilesManager.get(), singletonC.nodeCache.get(), singletonC.tileBleClient.get(), singletonC.activateTileConnectionManager.get(), singletonC.scanManager.get(), singletonC.handlerProvider.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.provideExecutorProvider.get(), singletonC.trueWirelessAssemblyHelper.get(), singletonC.objectBoxAssemblyDb.get(), singletonC.batteryRecoveryManager.get(), singletonC.defaultAssetManager.get(), singletonC.coilBackend.get()) as T
        22 -> com.garnoto.tile.locationhistory.LocationHistoryHeimdall(singletonC.locationHistoryFeatureManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.japanUxFeatureManager.get(), singletonC.subscriptionManager.get()) as T
        21 -> com.garnoto.tile.locationhistory.LocationHistoryHelper(activityCImpl.locationHistoryHeimdallProvider.get(), singletonC.geoUtils.get(), singletonC.nodeShareHelperImpl.get(), singletonC.locationHistoryFeatureManager.get()) as T
        20 -> com.garnoto.tile.locationhistory.clustering.TileClusterManager(singletonC.objectBoxTileLocationDbProvider.get(), com.garnoto.tile.locationhistory.clustering.ClusterAlgorithm(singletonC.locationHistoryFeatureManager.get()), CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(), singletonC.nodeCache.get(), if (singletonC.locationHistoryFeatureManager.get().isFeatureEnabled("cluster_motion")) com.garnoto.tile.locationhistory.clustering.ClusterStrategyV1(singletonC.dateFormatter.get(), singletonC.locationHistoryFeatureManager.get()) else com.garnoto.tile.locationhistory.clustering.NoClusterStrategy(), activityCImpl.locationHistoryHelperProvider.get(), singletonC.tileLocationRepositoryImplProvider.get()) as T
        72 -> com.pelsaza.changeemail.presentation.ChangeEmailNavigator() as T
        73 -> com.garnoto.tile.fragments.MainFragmentStates() as T
        36 -> com.garnoto.tile.reset.DeviceResetNavigator(singletonC.nodeCache.get()) as T
        26 -> com.pelsaza.core.permissions.NuxPermissionsNavigator(singletonC.bluetoothAdapterHelper.get(), com.pelsaza.core.permissions.PostNotificationsPermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.notificationManager.get()), singletonC.locationPermissionHelper.get(), activityCImpl.nearbyDevicePermissionHelper()) as T
        12 -> com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SmartAlertReportIssueNavController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.leftBehindLogger.get(), singletonC.scanLogger.get()) as T
        // The replacements screen's navigator and the listener of its fragments (one per activity).
        35 -> com.garnoto.tile.replacements.ReplacementsNavigator(activityCImpl.fragmentActivity(), activityCImpl.getNodeIdFromActivityInstance(), singletonC.nodeCache.get(),
            singletonC.replacementsLauncher.get(), singletonC.productCatalogImpl.get(), singletonC.mediaAssetUrlHelperImpl.get()) as T
        76 -> com.garnoto.tile.replacements.BatteryReplacementHelper(activityCImpl.fragmentActivity(), singletonC.replacementsManager.get(), singletonC.batteryRecoveryManager.get(),
            singletonC.purchaseLauncher.get(), activityCImpl.supportLauncherProvider.get(), singletonC.tileWebUrlProvider()) as T
        69 -> com.garnoto.tile.replacements.ShippingAddressPresenterImpl(activityCImpl.replacementsNavigatorProvider.get(), singletonC.replacementsManager.get(),
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.batteryShipmentApi.get(),
            singletonC.tileSchedulersImplProvider.get(), singletonC.tileWebUrlProvider()) as T
        40 -> com.garnoto.tile.banners.BannerManagerImpl(singletonC.bleConnectionChangedManager.get(), singletonC.locationConnectionChangedManager.get(),
            singletonC.dataSaverStatusChangedManagerProvider.get(), singletonC.tagManager.get(), singletonC.tileSchedulersImplProvider.get()) as T
        19 -> com.garnoto.tile.locationhistory.view.HistoryDirector(singletonC.nodeCache.get(), activityCImpl.tileClusterManagerProvider.get(), CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(), singletonC.provideExecutorProvider.get()) as T
        70 -> NuxPermissionsLauncherImpl(singletonC.bleAccessHelper.get(), activityCImpl.postNotificationsPermissionHelper(),
            activityCImpl.nearbyDevicePermissionHelper(), singletonC.locationPermissionHelper.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  class FragmentCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activityCImpl: ActivityCImpl,
    @JvmField val fragment: Fragment
  ) : TileApplication_HiltComponents.FragmentC() {
    @JvmField val fragmentCImpl: FragmentCImpl = this

    @JvmField var nuxLogInEnterCredsPresenterProvider: Provider<NuxLogInEnterCredsPresenter>

    @JvmField var nuxLogInForgotPasswordPresenterProvider: Provider<NuxLogInForgotPasswordPresenter>

    @JvmField var nuxSignUpEnterCredsPresenterProvider: Provider<NuxSignUpEnterCredsPresenter>

    @JvmField var lirBasicReimburseMePresenterProvider: Provider<LirBasicReimburseMePresenter>

    @JvmField var protectLegalAdapterProvider: Provider<ProtectLegalAdapter>

    @JvmField var basicLegalPresenterProvider: Provider<BasicLegalPresenter>

    init {
      this.nuxLogInEnterCredsPresenterProvider = DoubleCheck.provider(SwitchingProvider<NuxLogInEnterCredsPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46))
      this.nuxLogInForgotPasswordPresenterProvider = DoubleCheck.provider(SwitchingProvider<NuxLogInForgotPasswordPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47))
      this.nuxSignUpEnterCredsPresenterProvider = DoubleCheck.provider(SwitchingProvider<NuxSignUpEnterCredsPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 56))
      this.lirBasicReimburseMePresenterProvider = DoubleCheck.provider(SwitchingProvider<LirBasicReimburseMePresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30))
      this.protectLegalAdapterProvider = DoubleCheck.provider(SwitchingProvider<ProtectLegalAdapter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20))
      this.basicLegalPresenterProvider = DoubleCheck.provider(SwitchingProvider<BasicLegalPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29))
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityCImpl.getHiltInternalFactoryFactory()

    override fun injectNuxLogInEnterCredsFragment(fragment: NuxLogInEnterCredsFragment) {
      injectNuxLogInEnterCredsFragment2(fragment)
    }

    override fun injectNuxLogInForgotPasswordFragment(fragment: NuxLogInForgotPasswordFragment) {
      injectNuxLogInForgotPasswordFragment2(fragment)
    }

    override fun injectNuxSignUpEnterCredsFragment(fragment: NuxSignUpEnterCredsFragment) {
      injectNuxSignUpEnterCredsFragment2(fragment)
    }

    private fun injectNuxLogInEnterCredsFragment2(instance: NuxLogInEnterCredsFragment): NuxLogInEnterCredsFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.nuxNavFeatureManager = activityCImpl.nuxNavFeatureManagerProvider.get()
      NuxLogInEnterCredsFragment_MembersInjector.injectNuxLogInEnterCredsPresenter(instance, nuxLogInEnterCredsPresenterProvider.get())
      return instance
    }

    private fun injectNuxLogInForgotPasswordFragment2(instance: NuxLogInForgotPasswordFragment): NuxLogInForgotPasswordFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.nuxNavFeatureManager = activityCImpl.nuxNavFeatureManagerProvider.get()
      NuxLogInForgotPasswordFragment_MembersInjector.injectNuxLogInForgotPasswordPresenter(instance, nuxLogInForgotPasswordPresenterProvider.get())
      return instance
    }

    private fun injectNuxSignUpEnterCredsFragment2(instance: NuxSignUpEnterCredsFragment): NuxSignUpEnterCredsFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      NuxSignUpEnterCredsFragment_MembersInjector.injectNuxSignUpEnterCredsPresenter(instance, nuxSignUpEnterCredsPresenterProvider.get())
      return instance
    }

    override fun injectBaseFragment(fragment: BaseFragment) {
      injectBaseFragment2(fragment)
    }

    override fun injectIntroNuxFragment(fragment: IntroNuxFragment) {
      injectIntroNuxFragment2(fragment)
    }

    override fun injectHistoryMapFragment(fragment: HistoryMapFragment) {
      injectHistoryMapFragment2(fragment)
    }

    private fun injectHistoryMapFragment2(instance: HistoryMapFragment): HistoryMapFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.presenter = activityCImpl.historyMapPresenterImplProvider.get()
      return instance
    }

    override fun inject(lirBasicReimburseMeFragment: LirBasicReimburseMeFragment) {
      injectLirBasicReimburseMeFragment2(lirBasicReimburseMeFragment)
    }

    private fun injectLirBasicReimburseMeFragment2(instance: LirBasicReimburseMeFragment): LirBasicReimburseMeFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.presenter = lirBasicReimburseMePresenterProvider.get()
      instance.handler = singletonC.handlerProvider.get()
      instance.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      return instance
    }

    override fun injectTileArchetypeListFragment(fragment: TileArchetypeListFragment) {
      injectTileArchetypeListFragment2(fragment)
    }

    private fun injectTileArchetypeListFragment2(instance: TileArchetypeListFragment): TileArchetypeListFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.productCatalog = singletonC.productCatalogImpl.get()
      instance.handler = singletonC.handlerProvider.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      instance.imageBackend = singletonC.coilBackend.get()
      return instance
    }

    override fun injectCustomTileSongFragment(fragment: CustomTileSongFragment) {
      injectCustomTileSongFragment2(fragment)
    }

    private fun injectCustomTileSongFragment2(instance: CustomTileSongFragment): CustomTileSongFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.defaultAssetDelegate = singletonC.defaultAssetManager.get()
      instance.nodeCache = singletonC.nodeCache.get()
      instance.songManager = singletonC.customizableSongManager.get()
      instance.soundProvider = singletonC.soundProvider.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.uiHandler = singletonC.handlerProvider.get()
      instance.workExecutor = singletonC.provideExecutorProvider.get()
      return instance
    }

    fun skuHelper(): SkuHelper =
        SkuHelper(singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.billingManager.get())

    override fun injectLirWelcomeFragment(lirWelcomeFragment: com.garnoto.tile.lir.LirWelcomeFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirWelcomeFragment, activityCImpl.synchronousHandlerProvider.get())
      lirWelcomeFragment.presenter = com.garnoto.tile.lir.LirWelcomePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.nodeCache.get(), activityCImpl.startFlow(), activityCImpl.smartAlertsOnByDefaultHelper(), singletonC.subscriptionManager.get(), singletonC.lirFeatureManager.get())
      lirWelcomeFragment.tileSelectionAdapter = com.garnoto.tile.lir.LirTileSelectionAdapter(activityCImpl.activity, singletonC.coilBackend.get(), singletonC.defaultAssetManager.get())
      lirWelcomeFragment.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      lirWelcomeFragment.lirNavigator = activityCImpl.lirNavigatorProvider.get()
    }

    override fun injectLirCoverageDetailsFragment(lirCoverageDetailsFragment: com.garnoto.tile.lir.LirCoverageDetailsFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirCoverageDetailsFragment, activityCImpl.synchronousHandlerProvider.get())
      lirCoverageDetailsFragment.presenter = com.garnoto.tile.lir.LirCoverageDetailsPresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
          singletonC.lirFeatureManager.get(), singletonC.subscriptionManager.get(), singletonC.featureCatalogManager.get(), singletonC.nodeRepository.get(),
          singletonC.tileSchedulersImplProvider.get(), singletonC.billingManager.get(), singletonC.nodeCache.get(), singletonC.handlerProvider.get(),
          singletonC.debugOptionsFeatureManager.get(), singletonC.persistenceManagerProvider.get(), singletonC.facebookManager.get(),
          singletonC.authenticationManager.get(), singletonC.changeEmailFeatureManager.get(), singletonC.accountManager.get(), singletonC.tileWebUrlProvider())
    }

    override fun injectLirArchetypeFragment(lirArchetypeFragment: com.garnoto.tile.lir.LirArchetypeFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirArchetypeFragment, activityCImpl.synchronousHandlerProvider.get())
      lirArchetypeFragment.presenter = com.garnoto.tile.lir.LirArchetypePresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
          activityCImpl.startFlow(), singletonC.subscriptionManager.get(), singletonC.lirFeatureManager.get(), singletonC.tileSchedulersImplProvider.get(),
          singletonC.nodeRepository.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.tileClockManagerProvider.get())
      lirArchetypeFragment.lirErrorViewMixinInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
    }

    override fun injectLirSetUpPhotoFragment(lirSetUpPhotoFragment: com.garnoto.tile.lir.LirSetUpPhotoFragment) {
      // AddImageFragment's members, as for the edit screen.
      lirSetUpPhotoFragment.photoPickerHelper = com.pelsaza.core.di.FragmentHelperModule_ProvidesPhotoPickerHelperFactory.providesPhotoPickerHelper(lirSetUpPhotoFragment,
          com.pelsaza.core.permissions.AndroidSystemPermissionHelper(activityCImpl.providePermissionsSharedPrefsProvider.get()))
      lirSetUpPhotoFragment.cameraPermissionHelper = com.pelsaza.core.permissions.AndroidSystemPermissionHelper(activityCImpl.providePermissionsSharedPrefsProvider.get())
      lirSetUpPhotoFragment.tileCoroutines = singletonC.tileCoroutines.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(lirSetUpPhotoFragment, activityCImpl.synchronousHandlerProvider.get())
      lirSetUpPhotoFragment.presenter = com.garnoto.tile.lir.LirSetUpPhotoPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(), activityCImpl.dcsSource(), singletonC.handlerProvider.get(),
          singletonC.provideExecutorProvider.get(), activityCImpl.startFlow(), singletonC.nodeCache.get(), singletonC.provideSharedPreferencesProvider.get(),
          singletonC.subscriptionManager.get(), activityCImpl.smartAlertsOnByDefaultHelper(), singletonC.coilBackend.get())
      lirSetUpPhotoFragment.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      lirSetUpPhotoFragment.lirManager = singletonC.lirManager.get()
    }

    override fun injectLirReimburseMeFragment2(fragment: com.garnoto.tile.lir.LirReimburseMeFragment2) {
      BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityCImpl.synchronousHandlerProvider.get())
      fragment.presenter = com.garnoto.tile.lir.LirReimburseMePresenter2(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
          singletonC.tileSchedulersImplProvider.get(), activityCImpl.getNodeIdFromActivityInstance(), singletonC.localizationUtils.get(),
          singletonC.tileClockManagerProvider.get(), singletonC.subscriptionManager.get(), singletonC.featureCatalogManager.get(), singletonC.nodeCache.get(),
          singletonC.handlerProvider.get())
      fragment.tileAppDelegate = singletonC.tileAppDelegateProvider.get()
      fragment.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
    }

    override fun injectLirRegistrationFragment(lirRegistrationFragment: com.garnoto.tile.lir.LirRegistrationFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirRegistrationFragment, activityCImpl.synchronousHandlerProvider.get())
      lirRegistrationFragment.presenter = com.garnoto.tile.lir.LirRegistrationPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
          activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(), activityCImpl.startFlow(), singletonC.subscriptionManager.get(),
          singletonC.featureCatalogManager.get(), singletonC.provideSharedPreferencesProvider.get(), singletonC.tileClockManagerProvider.get(),
          singletonC.tileSchedulersImplProvider.get(), singletonC.billingManager.get(), singletonC.debugOptionsFeatureManager.get(), singletonC.tileWebUrlProvider())
    }

    override fun injectLirSevenDaysFragment(lirSevenDaysFragment: com.garnoto.tile.lir.LirSevenDaysFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirSevenDaysFragment, activityCImpl.synchronousHandlerProvider.get())
      lirSevenDaysFragment.presenter = com.garnoto.tile.lir.LirSevenDaysPresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
          singletonC.tileSchedulersImplProvider.get(), activityCImpl.getNodeIdFromActivityInstance(), singletonC.tileClockManagerProvider.get(),
          activityCImpl.startFlow(), singletonC.subscriptionManager.get())
      lirSevenDaysFragment.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
    }

    override fun injectLirCancelledFragment(lirCancelledFragment: com.garnoto.tile.lir.LirCancelledFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirCancelledFragment, activityCImpl.synchronousHandlerProvider.get())
      lirCancelledFragment.presenter = com.garnoto.tile.lir.LirCancelledPresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
          singletonC.nodeCache.get(), activityCImpl.getNodeIdFromActivityInstance(), activityCImpl.dcsSource(), singletonC.bleAccessHelper.get(),
          singletonC.replacementsLauncher.get(), activityCImpl.startFlow(), singletonC.localizationUtils.get(), singletonC.locationPermissionHelper.get(),
          singletonC.tileWebUrlProvider())
    }

    override fun injectReplacementStartFragment(fragment: com.garnoto.tile.replacements.ReplacementStartFragment) {
      fragment.navigator = activityCImpl.replacementsNavigatorProvider.get()
      fragment.batteryReplacementHelper = activityCImpl.batteryReplacementHelperProvider.get()
    }

    override fun injectRebattReplaceBatteryUpsellFragment(fragment: com.garnoto.tile.replacements.RebattReplaceBatteryUpsellFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityCImpl.synchronousHandlerProvider.get())
      fragment.rebattPresenter = com.garnoto.tile.replacements.RebattPresenterImpl(singletonC.replacementsManager.get())
      fragment.replacementsLauncher = singletonC.replacementsLauncher.get()
      fragment.interactionListener = activityCImpl.batteryReplacementHelperProvider.get()
    }

    // webLauncher stays unset: the fragment never reads it.
    override fun injectRebattInstructionsFragment(fragment: com.garnoto.tile.replacements.RebattInstructionsFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityCImpl.synchronousHandlerProvider.get())
      fragment.presenter = com.garnoto.tile.replacements.RebattInstructionsPresenterImpl(singletonC.bleAccessHelper.get(), singletonC.handlerProvider.get(),
          singletonC.bleConnectionChangedManager.get(), singletonC.locationConnectionChangedManager.get(), singletonC.subscriptionManager.get(),
          singletonC.batteryRecoveryManager.get(), singletonC.locationPermissionHelper.get(), activityCImpl.lirNavigatorProvider.get())
      fragment.imageBackend = singletonC.coilBackend.get()
      fragment.lirFeatureManager = singletonC.lirFeatureManager.get()
      fragment.subscriptionDelegate = singletonC.subscriptionManager.get()
      fragment.tilesDelegate = singletonC.tilesManager.get()
      fragment.freeBatteryManager = singletonC.freeBatteryManager()
      fragment.interactionListener = activityCImpl.batteryReplacementHelperProvider.get()
    }

    override fun injectBatteryReplacementFragment(fragment: com.garnoto.tile.replacements.BatteryReplacementFragment) {
      fragment.batteryReplacementHelper = activityCImpl.batteryReplacementHelperProvider.get()
    }

    override fun injectShippingAddressFragment(fragment: com.garnoto.tile.replacements.ShippingAddressFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(fragment, activityCImpl.synchronousHandlerProvider.get())
      fragment.presenter = activityCImpl.shippingAddressPresenterProvider.get()
    }

    override fun injectLirErrorFragment(lirErrorFragment: com.garnoto.tile.lir.LirErrorFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirErrorFragment, activityCImpl.synchronousHandlerProvider.get())
      lirErrorFragment.presenter = com.garnoto.tile.lir.LirErrorPresenter(activityCImpl.lirNavigatorProvider.get(), activityCImpl.startFlow(), singletonC.localizationUtils.get())
    }

    override fun injectLirLegalFragment(lirLegalFragment: com.garnoto.tile.lir.LirLegalFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(lirLegalFragment, activityCImpl.synchronousHandlerProvider.get())
      lirLegalFragment.adapter = protectLegalAdapterProvider.get()
      lirLegalFragment.presenter = com.garnoto.tile.lir.LirLegalPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), protectLegalAdapterProvider.get(), skuHelper(), singletonC.subscriptionManager.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get(), activityCImpl.lirNavigatorProvider.get(), singletonC.tileWebUrlProvider())
    }

    override fun injectBasicProtectLegalFragment(fragment: BasicProtectLegalFragment) {
      injectBasicProtectLegalFragment2(fragment)
    }

    private fun injectBasicProtectLegalFragment2(instance: BasicProtectLegalFragment): BasicProtectLegalFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.adapter = protectLegalAdapterProvider.get()
      instance.presenter = basicLegalPresenterProvider.get()
      return instance
    }

    private fun injectBaseFragment2(instance: BaseFragment): BaseFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      return instance
    }

    private fun injectIntroNuxFragment2(instance: IntroNuxFragment): IntroNuxFragment {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      IntroNuxFragment_MembersInjector.injectDebugOptionsFeatureManager(instance, singletonC.debugOptionsFeatureManager.get())
      return instance
    }

    /** Phone tiles get the phone presenter, any other node the tile presenter; null while the node is not in the cache. */
    fun detailsMainPresenter(): com.garnoto.tile.peltedor.DetailsMainPresenter? {
      val factory = com.garnoto.tile.peltedor.DetailsMainPresenterFactory(Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), DoubleCheck.lazy(Provider { com.garnoto.tile.peltedor.DetailsMainTilePresenter(Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), activityCImpl.tileBehaviorSubjectProvider.get(), singletonC.nodeCache.get(), singletonC.defaultAssetManager.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.provideExecutorProvider.get(), singletonC.timeToRingTrackerProvider.get(), singletonC.tilesListenersProvider.get(), singletonC.handlerProvider.get(), singletonC.nodeIconHelper.get(), singletonC.tileStateManagerFactory.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.productCatalogImpl.get(), singletonC.tileRingDelegate.get(), singletonC.tileEventBus.get(), singletonC.debugOptionsFeatureManager.get(), com.garnoto.tile.ar.ArFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(), singletonC.featureStoreManagerProvider.get()), com.pelsaza.android.uwb.TileUwbClientImpl(), singletonC.dcsConnectivityTracker.get(), singletonC.scannedDeviceTrackerProvider.get()) }), DoubleCheck.lazy(Provider { com.garnoto.tile.peltedor.DetailsMainPhonePresenter(Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), activityCImpl.tileBehaviorSubjectProvider.get(), singletonC.nodeCache.get(), singletonC.persistenceManagerProvider.get(), singletonC.defaultAssetManager.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.tilesListenersProvider.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get(), singletonC.nodeIconHelper.get(), singletonC.tileStateManagerFactory.get(), singletonC.tileSchedulersImplProvider.get()) }), singletonC.nodeCache.get())
      val node = factory.nodeCache.findNodeById(factory.nodeId)
      return if (node == null) null
          else if (node is com.pelsaza.android.data.table.Tile && node.isPhoneTileType()) factory.detailsMainPhonePresenter.get()
          else factory.detailsMainTilePresenter.get()
    }

    override fun injectContactTheOwnerContactFragment(instance: com.garnoto.tile.contacttheowner.ContactTheOwnerContactFragment) {
      instance.presenter = com.garnoto.tile.contacttheowner.ContactTheOwnerContactPresenter(singletonC.contactTheOwnerManager.get(), activityCImpl.tileBehaviorSubjectProvider.get(), singletonC.tileSchedulersImplProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOnFragment) {
      instance.presenter = com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOnPresenter(singletonC.nodeIconHelper.get(), activityCImpl.tileBehaviorSubjectProvider.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.contactTheOwnerManager.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOffFragment) {
      instance.presenter = com.garnoto.tile.contacttheowner.ContactTheOwnerNwfOffPresenter(singletonC.nodeIconHelper.get(), activityCImpl.getNodeIdFromActivityInstance(), singletonC.tileSchedulersImplProvider.get(), com.garnoto.tile.contacttheowner.LostModeManager(singletonC.nodeCache.get(), singletonC.contactTheOwnerManager.get()))
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.contacttheowner.ContactTheOwnerStartFragment) {
      instance.presenter = com.garnoto.tile.contacttheowner.ContactTheOwnerStartPresenter()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDebugOptionsFragment(instance: com.garnoto.tile.developer.DebugOptionsFragment) {
      instance.presenter = com.garnoto.tile.developer.DebugOptionsPresenter(activityCImpl.fragmentActivity(), singletonC.restartBleManager.get(), PelteDorModule_ProvidesPelteDorSharedPrefsFactory.providesPelteDorSharedPrefs(PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory.providesPelteDorBackingSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))), com.garnoto.tile.productcatalog.api.ProductCatalogPersistor(singletonC.provideSharedPreferencesProvider.get()), singletonC.tileSchedulersImplProvider.get(), com.garnoto.tile.locationupdate.api.BatchUpdateJob.Scheduler(singletonC.tileWorkManagerProvider.get(), DoubleCheck.lazy(singletonC.batchUpdateReporter)), singletonC.handlerProvider.get(), DaggerTileApplication_HiltComponents_SingletonC.provideReplacementsSharedPrefs(singletonC), singletonC.shippingAddressOptInManager.get(), singletonC.objectBoxNotificationDbProvider.get(), singletonC.objectBoxTileDeviceDbProvider.get(), singletonC.trustedPlaceManager.get(), singletonC.geofenceTriggerManager.get(), singletonC.leftBehindSetupNotifier.get(), singletonC.subscriptionFeatureManager.get(), singletonC.debugOptionsFeatureManager.get(), singletonC.billingManager.get(), singletonC.lirManager.get(), singletonC.provideExecutorProvider.get(), singletonC.nodeRepository.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectChangeTileRingtoneDoneFragment(instance: com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment) {
      instance.presenter = com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter(singletonC.updatingTileSongManagerProvider.get(), singletonC.tileStateManagerFactory.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.tilesManager.get(), singletonC.defaultAssetManager.get(), singletonC.nodeCache.get(), singletonC.timeToRingTrackerProvider.get(), singletonC.tileSchedulersImplProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.fragments.DeveloperOptionsFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectHiddenNodesFragment(instance: com.garnoto.tile.fragments.HiddenNodesFragment) {
      instance.presenter = com.garnoto.tile.hiddentile.HiddenNodesPresenter(singletonC.tilesManager.get(), singletonC.nodeCache.get(), singletonC.groupsApiHelper.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLeftHomeWithoutXReportIssueFragment(instance: com.garnoto.tile.fragments.LeftHomeWithoutXReportIssueFragment) {
      instance.navController = activityCImpl.smartAlertReportIssueNavControllerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNotificationCenterFragment(instance: com.garnoto.tile.fragments.NotificationCenterFragment) {
      instance.notificationCenterDelegate = singletonC.notificationCenterDelegateProvider.get()
      instance.notificationListAdapter = com.garnoto.tile.notificationcenter.NotificationListAdapter(singletonC.coilBackend.get(), singletonC.tileClockManagerProvider.get())
      instance.notificationCenterPresenter = com.garnoto.tile.fragments.NotificationCenterPresenter(activityCImpl.fragmentActivity(), singletonC.tileSchedulersImplProvider.get(), singletonC.notificationCenterDelegateProvider.get(), singletonC.productCatalogImpl.get(), com.garnoto.tile.notificationcenter.ActionManager(singletonC.notificationCenterDelegateProvider.get(), singletonC.persistenceManagerProvider.get(), singletonC.leftBehindNotificationHelper.get()))
      instance.mainFragmentStates = activityCImpl.mainFragmentStatesProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectRetileExplanationFragment(instance: com.garnoto.tile.replacetile.RetileExplanationFragment) {
      instance.presenter = com.garnoto.tile.replacetile.RetileExplanationPresenter(singletonC.tileEventAnalyticsManager.get(),
          singletonC.regionIdentifierManager.get(), singletonC.tileWebUrlProvider())
      instance.renewalObserver = singletonC.tilesRenewalObserver.get()
      com.garnoto.tile.replacetile.RetileExplanationFragment_MembersInjector.injectTilesRenewalDelegate(instance, singletonC.tilesRenewalManager.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectReplaceTileSelectionFragment(instance: com.garnoto.tile.replacetile.ReplaceTileSelectionFragment) {
      val presenter = com.garnoto.tile.replacetile.ReplaceTileSelectionPresenter(singletonC.tilesManager.get(), singletonC.nodeCache.get(),
          singletonC.tileEventAnalyticsManager.get(), singletonC.defaultAssetManager.get(), singletonC.productCatalog(),
          singletonC.picassoDiskBacked.get(), singletonC.tileBleClient.get(), createNodeShareHelper(singletonC),
          singletonC.provideExecutorProvider.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get())
      // The adapter loads the row images through it; the presenter's constructor has no ImageBackend.
      presenter.imageBackend = singletonC.coilBackend.get()
      com.garnoto.tile.replacetile.ReplaceTileSelectionFragment_MembersInjector.injectReplaceTileSelectionPresenter(instance, presenter)
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectReportIssueFragment(instance: com.garnoto.tile.fragments.ReportIssueFragment) {
      instance.feedbackManager = singletonC.feedbackManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectReportIssueHighLevelCategoriesFragment(instance: com.garnoto.tile.fragments.ReportIssueHighLevelCategoriesFragment) {
      instance.navController = activityCImpl.smartAlertReportIssueNavControllerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.fragments.SettingsFragment) {
      instance.persistenceDelegate = singletonC.persistenceManagerProvider.get()
      instance.accountDelegate = singletonC.accountManager.get()
      instance.networkDelegate = singletonC.networkManager.get()
      instance.appPoliciesDelegate = singletonC.appPoliciesManager.get()
      instance.tilesRenewalDelegate = singletonC.tilesRenewalManager.get()
      instance.tileBleClient = singletonC.tileBleClient.get()
      instance.apiEndpoints = DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC)
      instance.autoFixRestartFeatureManager = singletonC.autoFixRestartFeatureManager.get()
      instance.contactSupportBySmsFeatureManager = com.garnoto.tile.support.ContactSupportBySmsFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(), singletonC.subscriptionFeatureManager.get())
      instance.productCatalogPersistor = com.garnoto.tile.productcatalog.api.ProductCatalogPersistor(singletonC.provideSharedPreferencesProvider.get())
      instance.japanUxFeatureManager = singletonC.japanUxFeatureManager.get()
      instance.lirFeatureManager = singletonC.lirFeatureManager.get()
      instance.billingDelegate = singletonC.billingManager.get()
      instance.subscriptionFeatureManager = singletonC.subscriptionFeatureManager.get()
      instance.smartHomeFeatureManager = com.garnoto.tile.smarthome.SmartHomeFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
      instance.subscriptionDelegate = singletonC.subscriptionManager.get()
      instance.geofenceTriggerManager = singletonC.geofenceTriggerManager.get()
      instance.trustedPlaceManager = singletonC.trustedPlaceManager.get()
      instance.tileAppDelegate = singletonC.tileAppDelegateProvider.get()
      instance.leftBehindManager = singletonC.leftBehindManager.get()
      instance.leftBehindSetupNotifier = singletonC.leftBehindSetupNotifier.get()
      instance.leftBehindHeimdall = singletonC.leftBehindHeimdall.get()
      instance.leftBehindLauncher = singletonC.leftBehindLauncher.get()
      instance.logInLogOutListeners = singletonC.logInLogOutListenersProvider.get()
      instance.skuHelperLazy = DoubleCheck.lazy(Provider { com.garnoto.tile.billing.SkuHelper(singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.billingManager.get()) })
      instance.legalComplianceManager = singletonC.legalComplianceManager.get()
      instance.soundProvider = singletonC.soundProvider.get()
      instance.pelteDorSharedPrefs = PelteDorModule_ProvidesPelteDorSharedPrefsFactory.providesPelteDorSharedPrefs(PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory.providesPelteDorBackingSharedPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)))
      instance.replacementsSharedPrefs = DaggerTileApplication_HiltComponents_SingletonC.provideReplacementsSharedPrefs(singletonC)
      instance.replacementsLauncher = singletonC.replacementsLauncher.get()
      instance.restartBleManager = singletonC.restartBleManager.get()
      instance.permissionItemFactory = singletonC.permissionItemFactory.get()
      instance.supportLauncher = activityCImpl.supportLauncherProvider.get()
      instance.dateProvider = singletonC.dateProvider.get()
      instance.tileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManager.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.tileDeviceDb = singletonC.objectBoxTileDeviceDbProvider.get()
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
      instance.batchUpdateScheduler = com.garnoto.tile.locationupdate.api.BatchUpdateJob.Scheduler(singletonC.tileWorkManagerProvider.get(), DoubleCheck.lazy(singletonC.batchUpdateReporter))
      instance.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
      instance.betaFeatureManager = singletonC.betaFeatureManager.get()
      instance.authenticationDelegate = singletonC.authenticationManager.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectUpdatingCustomSongFragment(instance: com.garnoto.tile.fragments.UpdatingCustomSongFragment) {
      instance.defaultAssetDelegate = singletonC.defaultAssetManager.get()
      instance.tileSongDelegate = singletonC.updatingTileSongManagerProvider.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.localizationUtils = singletonC.localizationUtils.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectHomeFragment(instance: com.garnoto.tile.homescreen.v2.HomeFragment) {
      instance.presenter = com.garnoto.tile.homescreen.v2.HomePresenter(com.garnoto.tile.homescreen.v2.HomeAdapterWrapper(com.garnoto.tile.homescreen.v2.HomeNodeAdapter(singletonC.geocoderManager.get(), singletonC.geoUtils.get(), singletonC.nodeRepository.get(), (DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as java.util.concurrent.ExecutorService), singletonC.contactTheOwnerManager.get()), com.garnoto.tile.homescreen.v2.AddATileAdapter(), com.garnoto.tile.homescreen.v2.info.HomeCardAdapter(singletonC.promoViewPresenter.get(), singletonC.infoFindCardPresenterProvider.get(), singletonC.lirRegistrationTileCardPresenterProvider.get())), com.garnoto.tile.nodestate.NodeStateProvider(singletonC.nodeRepository.get(), singletonC.batteryRecoveryManager.get(), singletonC.lirManager.get(), singletonC.nodeHelper.get(), singletonC.objectBoxTileLocationDbProvider.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.subscriptionManager.get(), com.garnoto.tile.nodestate.NodeStateComparator(), singletonC.objectBoxTileDeviceDbProvider.get(), singletonC.persistenceManagerProvider.get(), singletonC.tagManager.get()), singletonC.tileSchedulersImplProvider.get(), com.garnoto.tile.homescreen.v2.HomeNodeStateFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.nodeHelper.get(), singletonC.nodeIconHelper.get(), singletonC.leftBehindHeimdall.get(), singletonC.leftBehindEligibleTileProvider.get(), singletonC.nodeShareHelperImpl.get(), singletonC.tileClockManagerProvider.get(), singletonC.bleAccessHelper.get(), singletonC.updatingTileSongManagerProvider.get(), singletonC.tilesManager.get(), singletonC.tileAppDelegateProvider.get(), singletonC.persistenceManagerProvider.get(), singletonC.replacementsLauncher.get(), singletonC.lirManager.get(), singletonC.trueWirelessAssemblyHelper.get(), singletonC.proximityMeterFeatureManagerProvider.get(), singletonC.connectionLogicFeatureManager.get()), singletonC.tileRingDelegate.get(), com.garnoto.tile.homescreen.v2.info.HomeCardProvider(singletonC.promoViewPresenter.get(), singletonC.infoFindCardPresenterProvider.get(), singletonC.lirRegistrationTileCardPresenterProvider.get(), singletonC.promoCardApi.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.subscriptionListeners.get()), singletonC.subscriptionManager.get(), singletonC.lirManager.get(), singletonC.regionIdentifierManager.get(), singletonC.provideExecutorProvider.get(), singletonC.nodeHelper.get(), singletonC.lirFeatureManager.get(), singletonC.batteryRecoveryManager.get(), singletonC.dcsConnectivityTracker.get())
      instance.replacementsLauncher = singletonC.replacementsLauncher.get()
      instance.tileClockManager = singletonC.tileClockManagerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLeftHomeWithoutXIntroFragment(instance: com.garnoto.tile.leftbehind.lefthomewithoutx.ui.LeftHomeWithoutXIntroFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectConfigureTileToTrustedPlaceFragment(instance: com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTileToTrustedPlaceFragment) {
      instance.adapter = com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileToTrustedPlaceAdapter(singletonC.leftBehindEligibleTileProvider.get(), singletonC.nodeCache.get(), singletonC.trustedPlaceManager.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectConfigureTrustedPlaceFragment(instance: com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlaceFragment) {
      instance.presenter = com.garnoto.tile.leftbehind.leftywithoutx.ui.ConfigureTrustedPlacePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.trustedPlaceManager.get(), singletonC.leftBehindEligibleTileProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLeftYWithoutXConfigureTilesFragment(instance: com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTilesFragment) {
      instance.adapter = com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXConfigureTileAdapter(singletonC.leftBehindEligibleTileProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLeftYWithoutXTrustedPlaceFragment(instance: com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceFragment) {
      instance.presenter = com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYTrustedPlacePresenter(singletonC.trustedPlaceManager.get(), com.garnoto.tile.searchaddress.TileDraggableMapWithReverseGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.geocoderManager.get(), singletonC.geoUtils.get(), singletonC.lastLocationPersistor.get()), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLeftYWithoutXTrustedPlaceListFragment(instance: com.garnoto.tile.leftbehind.leftywithoutx.ui.LeftYWithoutXTrustedPlaceListFragment) {
      instance.trustedPlaceManager = singletonC.trustedPlaceManager.get()
      instance.leftBehindLogger = singletonC.leftBehindLogger.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      instance.uiHandler = singletonC.handlerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectSeparationAlertConfigurationFragment(instance: com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationFragment) {
      instance.presenter = com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertConfigurationPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.nodeCache.get(), com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertAdapter(), singletonC.provideExecutorProvider.get(), singletonC.smartAlertRepository.get(), singletonC.trustedPlaceManager.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionsFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLirEmailConfirmationFragment(lirEmailConfirmationFragment: com.garnoto.tile.lir.LirEmailConfirmationFragment) {
      lirEmailConfirmationFragment.presenter = com.garnoto.tile.lir.LirEmailConfirmationPresenter(activityCImpl.lirNavigatorProvider.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.persistenceManagerProvider.get(), activityCImpl.startFlow())
      BaseFragment_MembersInjector.injectSynchronousHandler(lirEmailConfirmationFragment, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLirPostClaimFragment(instance: com.garnoto.tile.lir.LirPostClaimFragment) {
      instance.presenter = com.garnoto.tile.lir.LirPostClaimPresenter(activityCImpl.lirNavigatorProvider.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), activityCImpl.startFlow())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLirProtectStartFragment(instance: com.garnoto.tile.lir.LirProtectStartFragment) {
      instance.presenter = com.garnoto.tile.lir.LirProtectPresenter(activityCImpl.lirNavigatorProvider.get(), activityCImpl.dcsSource(), activityCImpl.startFlow(), singletonC.lirManager.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()))
      instance.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectLirStartFragment(instance: com.garnoto.tile.lir.LirStartFragment) {
      instance.presenter = com.garnoto.tile.lir.LirStartPresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.tileSchedulersImplProvider.get(), activityCImpl.startFlow(), singletonC.subscriptionManager.get())
      instance.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.lir.basic.LirBasicStartFragment) {
      instance.lirErrorViewInjector = activityCImpl.lirErrorViewMixinMembersInjectorProvider.get()
      instance.presenter = com.garnoto.tile.lir.basic.LirBasicPresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()))
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectBottomSheetFragment(instance: com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetFragmentV1) {
      instance.presenter = com.garnoto.tile.locationhistory.view.bottomsheet.BottomSheetPresenterV1(activityCImpl.historyDirectorProvider.get(), singletonC.locationHistoryManager.get(), activityCImpl.locationHistoryHelperProvider.get(), singletonC.tileConnectionChangedListenersProvider.get(), singletonC.nodeShareHelperImpl.get(), activityCImpl.locationHistoryHeimdallProvider.get(), singletonC.handlerProvider.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.tileClockManagerProvider.get())
      instance.nodeCache = singletonC.nodeCache.get()
      instance.historyAdapter = com.garnoto.tile.locationhistory.view.list.HistoryAdapterV1(singletonC.handlerProvider.get(), singletonC.provideExecutorProvider.get(), singletonC.geocoderManager.get(), singletonC.trustedPlaceManager.get(), singletonC.dateFormatter.get(), singletonC.tileClockManagerProvider.get(), activityCImpl.locationHistoryHelperProvider.get(), singletonC.purchaseLauncher.get(), singletonC.tileDeviceCacheProvider.get())
      instance.nodeId = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
      instance.presenter.tileStateChecker = com.garnoto.tile.locationhistory.view.bottomsheet.TileStateChecker(singletonC.tileDeviceCacheProvider.get())
    }

    override fun injectHistoryMapFragment(instance: com.garnoto.tile.locationhistory.view.map.HistoryMapFragmentV1) {
      instance.presenter = com.garnoto.tile.locationhistory.view.map.MapPresenterV1(activityCImpl.historyDirectorProvider.get(), singletonC.lastLocationPersistor.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.tileConnectionChangedListenersProvider.get(), singletonC.tileDeviceCacheProvider.get(), singletonC.locationListeners.get(), singletonC.handlerProvider.get(), singletonC.historyMapStates.get())
      instance.bgQueue = com.garnoto.tile.utils.BgQueue(singletonC.provideExecutorProvider.get())
      instance.uiQueue = com.garnoto.tile.utils.UiQueue(singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectActivationEducationFragment(instance: com.garnoto.tile.nux.activation.turnkey.ActivationEducationFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.ActivationEducationPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get())
      instance.mediaAssetUrlHelper = singletonC.mediaAssetUrlHelperImpl.get()
      instance.imageBacked = singletonC.coilBackend.get()
      instance.htmlClickableUtil = com.garnoto.tile.utils.HtmlClickableUtil()
      instance.flow = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      instance.productGroupCode = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyActivatedFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter(singletonC.mediaAssetUrlHelperImpl.get(), singletonC.tilesManager.get(), singletonC.productCatalogImpl.get(), singletonC.trueWirelessAssemblyHelper.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyActivationTroubleshootFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyActivationTroubleshootFragment) {
      instance.productCatalog = singletonC.productCatalogImpl.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      instance.mediaAssetUrlHelper = singletonC.mediaAssetUrlHelperImpl.get()
      instance.imageBacked = singletonC.coilBackend.get()
      instance.htmlClickableUtil = com.garnoto.tile.utils.HtmlClickableUtil()
      instance.authenticationDelegate = singletonC.authenticationManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyMultipleCompatibleDeviceFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDeviceFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyMultipleCompatibleDevicePresenter(singletonC.productCatalogImpl.get(), singletonC.productCatalogListeners.get(), com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper(singletonC.tileAppInfoProvider.get()), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      instance.mediaAssetUrlHelper = singletonC.mediaAssetUrlHelperImpl.get()
      instance.imageBacked = singletonC.coilBackend.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeySingleCompatibleDeviceFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDeviceFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeySingleCompatibleDevicePresenter(singletonC.productCatalogImpl.get(), singletonC.productCatalogListeners.get(), singletonC.coilBackend.get(), singletonC.mediaAssetUrlHelperImpl.get(), com.garnoto.tile.nux.activation.turnkey.ProductGroupCompatibilityHelper(singletonC.tileAppInfoProvider.get()), singletonC.handlerProvider.get(), singletonC.provideExecutorProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyTurnOnActivationFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyTurnOnActivationPresenter(singletonC.mediaAssetUrlHelperImpl.get(), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get())
      instance.mediaAssetUrlHelper = singletonC.mediaAssetUrlHelperImpl.get()
      instance.imageBacked = singletonC.coilBackend.get()
      instance.htmlClickableUtil = com.garnoto.tile.utils.HtmlClickableUtil()
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      instance.videoControllerDelegate = DoubleCheck.lazy(Provider { com.garnoto.tile.nux.activation.turnkey.TurnKeyVideoControllerDelegate(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)) })
      instance.videoController = DoubleCheck.lazy(Provider { com.garnoto.tile.common.CommonVideoController(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.handlerProvider.get()) })
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyScanningForDeviceFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDevicePresenter(activityCImpl.nuxActivationPresenterProvider.get(), singletonC.productCatalogImpl.get(), singletonC.bleConnectionChangedManager.get(), singletonC.bleAccessHelper.get(), singletonC.handlerProvider.get(), singletonC.debugOptionsFeatureManager.get(), singletonC.nodeCache.get())
      instance.executor = singletonC.provideExecutorProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTurnKeyProductMismatchFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyProductMismatchPresenter(activityCImpl.nuxActivationPresenterProvider.get(), singletonC.mediaAssetUrlHelperImpl.get(), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
    }

    override fun injectTurnKeyVerifyProductFragment(instance: com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductFragment) {
      instance.presenter = com.garnoto.tile.nux.activation.turnkey.TurnKeyVerifyProductPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), activityCImpl.nuxActivationPresenterProvider.get(), singletonC.mediaAssetUrlHelperImpl.get(), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxEmailConfirmationFragment(instance: com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationFragment) {
      instance.presenter = com.garnoto.tile.nux.emailconfirmation.NuxEmailConfirmationPresenter(singletonC.accountManager.get(), singletonC.authenticationManager.get())
      instance.accountDelegate = singletonC.accountManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxLogInChangeEmailFragment(instance: com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailFragment) {
      instance.nuxLogInChangeEmailPresenter = com.garnoto.tile.nux.emailconfirmation.NuxLogInChangeEmailPresenter(singletonC.accountManager.get())
      instance.nuxChangeEmailFeatureManager = com.garnoto.tile.featureflags.NuxChangeEmailFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationAddTileNameFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNameFragment) {
      instance.nuxPostActivationAddTileNamePresenter = com.garnoto.tile.nux.postactivation.NuxPostActivationAddTileNamePresenter(singletonC.productCatalogImpl.get(), singletonC.tilesManager.get(), singletonC.objectBoxArchetypeDb.get(), singletonC.provideExecutorProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationChooseArchetypeFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypeFragment) {
      instance.nuxPostActivationChooseArchetypePresenter = com.garnoto.tile.nux.postactivation.NuxPostActivationChooseArchetypePresenter(singletonC.productCatalogImpl.get(), singletonC.tilesManager.get(), singletonC.nodeCache.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.picassoDiskBacked = singletonC.picassoDiskBacked.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationNonRingableTileFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTileFragment) {
      instance.presenter = com.garnoto.tile.nux.postactivation.NuxPostActivationNonRingableTilePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.nodeCache.get(), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      instance.nodeIconHelper = singletonC.nodeIconHelper.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationReverseRingEducationFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationFragment) {
      instance.presenter = com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationPresenter(singletonC.productCatalogImpl.get(), singletonC.tilesManager.get(), singletonC.picassoDiskBacked.get(), singletonC.mediaAssetUrlHelperImpl.get(), com.garnoto.tile.reversering.ReverseRingHelper(singletonC.nodeCache.get(), singletonC.productCatalogImpl.get(), singletonC.nodeShareHelperImpl.get(), singletonC.nodeRepository.get()))
      com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingEducationFragment_MembersInjector.injectNodeIconHelper(instance, singletonC.nodeIconHelper.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationReverseRingFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment) {
      instance.presenter = com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingPresenter(singletonC.productCatalogImpl.get(), singletonC.picassoDiskBacked.get(), singletonC.tilesManager.get(), singletonC.mediaAssetUrlHelperImpl.get(), singletonC.reverseRingListeners.get(), singletonC.ringNotifier.get())
      instance.synchronousHandler = singletonC.handlerProvider.get()
      com.garnoto.tile.nux.postactivation.NuxPostActivationReverseRingFragment_MembersInjector.injectNodeIconHelper(instance, singletonC.nodeIconHelper.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationRingTileFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationRingTileFragment) {
      instance.presenter = com.garnoto.tile.nux.postactivation.NuxPostActivationRingTilePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.nodeCache.get(), singletonC.tilesManager.get(), singletonC.tileRingDelegate.get(), singletonC.scanClientImpl.get(), singletonC.tilesListenersProvider.get(), singletonC.nodeIconHelper.get(), singletonC.productCatalogImpl.get(), singletonC.provideExecutorProvider.get(), singletonC.bleAccessHelper.get(), singletonC.handlerProvider.get(), singletonC.tileClockManagerProvider.get(), singletonC.trueWirelessAssemblyHelper.get(), singletonC.findTileRingTrackerImplProvider.get(), singletonC.focusEventBus.get(), singletonC.tileDeviceCacheProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxPostActivationStickerEducationFragment(instance: com.garnoto.tile.nux.postactivation.NuxPostActivationStickerEducationFragment) {
      instance.synchronousHandler = singletonC.handlerProvider.get()
      instance.tileUuid = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      instance.flow = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNuxBrandSelectFragment(instance: com.garnoto.tile.nux.product.NuxBrandSelectFragment) {
      instance.appPoliciesDelegate = singletonC.appPoliciesManager.get()
      instance.listAdapter = com.garnoto.tile.nux.product.NuxBrandSelectListAdapter(com.garnoto.tile.featureflags.TilePlusFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()))
      instance.presenter = com.garnoto.tile.nux.product.NuxBrandSelectPresenter(singletonC.productCatalogImpl.get(), singletonC.productCatalogManager.get(), singletonC.productCatalogListeners.get(), singletonC.handlerProvider.get(), singletonC.provideExecutorProvider.get(), com.pelsaza.featureflags.flags.WebCheckoutFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()))
      instance.webCheckoutFeatureManager = com.pelsaza.featureflags.flags.WebCheckoutFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsFindFragment(instance: com.garnoto.tile.peltedor.DetailsFindFragment) {
      instance.presenterFactory = com.garnoto.tile.peltedor.DetailsFindPresenterFactory(singletonC.tilesManager.get(), singletonC.tileRingDelegate.get(), singletonC.nodeCache.get(), singletonC.handlerProvider.get(), singletonC.tilesListenersProvider.get(), singletonC.provideExecutorProvider.get(), singletonC.timeToRingTrackerProvider.get(), singletonC.tileStateManagerFactory.get(), activityCImpl.tileBehaviorSubjectProvider.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.tileSchedulersImplProvider.get(), singletonC.proximityStateProviderProvider.get(), singletonC.tileConnectionChangedListenersProvider.get(), singletonC.proximityMeterFeatureManagerProvider.get(), singletonC.nonConnectableTileHelperProvider.get(), singletonC.objectBoxTileDeviceDbProvider.get(), com.garnoto.tile.featureflags.FindUxFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()), singletonC.dcsConnectivityTracker.get())
      instance.nodeCache = singletonC.nodeCache.get()
      instance.nodeIconHelper = singletonC.nodeIconHelper.get()
      instance.tileSchedulers = singletonC.tileSchedulersImplProvider.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      instance.handler = singletonC.handlerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsFypFragment(instance: com.garnoto.tile.peltedor.DetailsFypFragment) {
      instance.presenter = com.garnoto.tile.peltedor.DetailsFypPresenter(singletonC.productCatalog(), singletonC.picassoDiskBacked.get(), singletonC.tilesManager.get(), singletonC.mediaAssetUrlHelperImpl.get(), activityCImpl.getNodeIdFromActivityInstance(), com.garnoto.tile.reversering.ReverseRingHelper(singletonC.nodeCache.get(), singletonC.productCatalogImpl.get(), singletonC.nodeShareHelperImpl.get(), singletonC.nodeRepository.get()), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    /** The banner host's own member: the activity's one banner manager. */
    fun injectBannerControllerFragmentFields(instance: com.garnoto.tile.banners.BannerControllerFragment) {
      instance.bannerManager = activityCImpl.bannerManagerImplProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.garnoto.tile.banners.BannerControllerFragment) {
      injectBannerControllerFragmentFields(instance)
    }

    override fun injectHomeBannerControllerFragment(instance: com.garnoto.tile.fragments.HomeBannerControllerFragment) {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      instance.replacementsManager = singletonC.replacementsManager.get()
      instance.replacementsLauncher = singletonC.replacementsLauncher.get()
      instance.restartBleManager = singletonC.restartBleManager.get()
      instance.shippingAddressBannerRetriever = com.garnoto.tile.banners.bannerretrievers.ShippingAddressBannerRetriever(singletonC.replacementsManager.get())
      instance.shippingAddressPismoBannerRetriever = com.garnoto.tile.banners.bannerretrievers.ShippingAddressPismoBannerRetriever(singletonC.replacementsManager.get())
      instance.locationBannerRetriever = com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever(context, singletonC.tagManager.get(), singletonC.locationPermissionHelper.get())
      instance.bluetoothOffBannerRetriever = com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever(activityCImpl.nearbyDevicePermissionHelper(), singletonC.bleAccessHelper.get(), singletonC.tagManager.get())
      instance.locationSystemPermissionHelper = activityCImpl.locationSystemPermissionHelper()
      instance.bluetoothRestartBannerRetriever = com.garnoto.tile.banners.bannerretrievers.BluetoothRestartBannerRetriever(singletonC.persistenceManagerProvider.get(), singletonC.autoFixRestartFeatureManager.get())
      instance.dataSaverBannerRetriever = com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever(context, DataSaverUtils())
      instance.giftRecipientManager = com.garnoto.tile.managers.GiftRecipientManager(singletonC.accountManager.get(), singletonC.nodeShareHelperImpl.get(), singletonC.persistenceManagerProvider.get(), singletonC.tileClockManagerProvider.get(), singletonC.nodeCache.get())
      instance.giftRecipientBannerRetriever = com.garnoto.tile.banners.bannerretrievers.GiftRecipientBannerRetriever(singletonC.persistenceManagerProvider.get(), singletonC.tileClockManagerProvider.get())
      injectBannerControllerFragmentFields(instance)
    }

    override fun injectDetailsBannerControllerFragment(instance: com.garnoto.tile.peltedor.DetailsBannerControllerFragment) {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      val nodeId = Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance())
      instance.notificationsDelegate = singletonC.notificationsManager.get()
      instance.tilesListeners = singletonC.tilesListenersProvider.get()
      instance.replacementsLauncher = singletonC.replacementsLauncher.get()
      instance.locationSystemPermissionHelper = activityCImpl.coreLocationSystemPermissionHelper()
      instance.tileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManager.get()
      instance.tileSubject = activityCImpl.tileBehaviorSubjectProvider.get()
      instance.uiHandler = singletonC.handlerProvider.get()
      instance.locationBannerRetriever = com.garnoto.tile.banners.bannerretrievers.LocationBannerRetriever(context, singletonC.tagManager.get(), singletonC.locationPermissionHelper.get())
      instance.replaceTileBannerRetriever = com.garnoto.tile.banners.bannerretrievers.ReplaceTileBannerRetriever(nodeId, singletonC.replacementsManager.get())
      instance.replaceBatteryBannerRetriever = com.garnoto.tile.banners.bannerretrievers.ReplaceBatteryBannerRetriever(nodeId, singletonC.replacementsManager.get())
      instance.batteryReplacedBannerRetriever = com.garnoto.tile.banners.bannerretrievers.BatteryReplacedBannerRetriever(nodeId, singletonC.nodeCache.get(), context, singletonC.replacementsManager.get())
      instance.nearbyDevicePermissionBannerRetriever = com.garnoto.tile.banners.bannerretrievers.NearbyDevicePermissionBannerRetriever(activityCImpl.nearbyDevicePermissionHelper(), singletonC.tagManager.get())
      instance.nearbyDevicePermissionHelper = activityCImpl.nearbyDevicePermissionHelper()
      instance.bluetoothOffBannerRetriever = com.garnoto.tile.banners.bannerretrievers.BluetoothOffBannerRetriever(activityCImpl.nearbyDevicePermissionHelper(), singletonC.bleAccessHelper.get(), singletonC.tagManager.get())
      instance.bleUtils = singletonC.bleUtils.get()
      instance.dataSaverBannerRetriever = com.garnoto.tile.banners.bannerretrievers.DataSaverBannerRetriever(context, DataSaverUtils())
      instance.twhActivateEarbudBannerRetriever = com.garnoto.tile.banners.bannerretrievers.TwhActivateEarbudBannerRetriever(activityCImpl.tileBehaviorSubjectProvider.get(), singletonC.trueWirelessAssemblyHelper.get())
      instance.trueWirelessAssemblyHelper = singletonC.trueWirelessAssemblyHelper.get()
      injectBannerControllerFragmentFields(instance)
    }

    override fun inject(instance: com.garnoto.tile.leftbehind.separationalerts.ui.SeparationAlertsBannerControllerFragment) {
      instance.postNotificationsPermissionBannerRetriever = com.garnoto.tile.banners.bannerretrievers.PostNotificationsPermissionBannerRetriever(activityCImpl.postNotificationsPermissionHelper())
      instance.postNotificationsPermissionHelper = activityCImpl.postNotificationsPermissionHelper()
      injectBannerControllerFragmentFields(instance)
    }

    override fun injectEditNodeFragment(instance: com.garnoto.tile.peltedor.v1.edit.EditNodeFragment) {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      // AddImageFragment's members.
      instance.photoPickerHelper = com.pelsaza.core.di.FragmentHelperModule_ProvidesPhotoPickerHelperFactory.providesPhotoPickerHelper(instance,
          com.pelsaza.core.permissions.AndroidSystemPermissionHelper(activityCImpl.providePermissionsSharedPrefsProvider.get()))
      instance.cameraPermissionHelper = com.pelsaza.core.permissions.AndroidSystemPermissionHelper(activityCImpl.providePermissionsSharedPrefsProvider.get())
      instance.tileCoroutines = singletonC.tileCoroutines.get()
      instance.userTileHelper = singletonC.userTileHelper.get()
      instance.nodeCache = singletonC.nodeCache.get()
      instance.nodeShareHelper = singletonC.nodeShareHelperImpl.get()
      instance.lirLauncher = singletonC.lirLauncher.get()
      instance.deviceResetLauncher = singletonC.deviceResetLauncher.get()
      instance.tileIconHelper = singletonC.nodeIconHelper.get()
      instance.imageBackend = singletonC.coilBackend.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.productCatalog = singletonC.productCatalogImpl.get()
      instance.customizableSongDelegate = singletonC.customizableSongManager.get()
      instance.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
      instance.tileBleClient = singletonC.tileBleClient.get()
      instance.editTilePresenter = com.garnoto.tile.peltedor.v1.edit.EditNodePresenter(activityCImpl.fragmentActivity(), activityCImpl.fragmentActivity(),
          singletonC.productCatalogImpl.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.tilesManager.get(),
          com.pelsaza.utils.common.FileUtils, singletonC.nodeShareHelperImpl.get(), singletonC.groupsApiHelper.get(),
          singletonC.handlerProvider.get(), singletonC.debugOptionsFeatureManager.get(), singletonC.objectBoxTileDeviceDbProvider.get(),
          singletonC.authenticationManager.get(), singletonC.persistenceManagerProvider.get(), singletonC.trueWirelessAssemblyHelper.get(),
          singletonC.subscriptionManager.get(), singletonC.purchaseLauncher.get(), singletonC.lirManager.get(), singletonC.lirFeatureManager.get(),
          singletonC.tileSchedulersImplProvider.get(), singletonC.nodeRepository.get(),
          PelteDorModule_ProvidesPelteDorSharedPrefsFactory.providesPelteDorSharedPrefs(
              PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory.providesPelteDorBackingSharedPrefs(context)),
          singletonC.provideExecutorProvider.get())
      instance.uiHandler = singletonC.handlerProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectPurchaseFragmentB(instance: com.garnoto.tile.premium.screenb.PurchaseFragmentB) {
      val context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
      val skuHelper = com.garnoto.tile.billing.SkuHelper(singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.billingManager.get())
      // One presenter per fragment: the fragment and its adapter share it.
      val presenter = com.garnoto.tile.premium.protect.PurchasePresenter(context, singletonC.billingManager.get(), skuHelper, singletonC.subscriptionManager.get(), singletonC.appPoliciesManager.get(), singletonC.purchaseAnalyticsLogger.get(), singletonC.purchaseScreenFeatureManager.get(), singletonC.leftBehindHeimdall.get(), singletonC.lirFeatureManager.get(), singletonC.freeBatteryManager(), singletonC.featureCatalogManager.get())
      com.garnoto.tile.premium.screenb.PurchaseFragmentB_MembersInjector.injectB(instance, com.garnoto.tile.premium.screenb.PurchaseAdapterB(context, singletonC.handlerProvider.get(), instance, com.garnoto.tile.premium.screenb.PremiumHeaderItem(), presenter, singletonC.purchaseAnalyticsLogger.get(), singletonC.japanUxFeatureManager.get(), skuHelper, singletonC.featureCatalogManager.get(), singletonC.leftBehindHeimdall.get(), singletonC.lirFeatureManager.get(), singletonC.localizationUtils.get(), singletonC.freeBatteryManager(), singletonC.tileWebUrlProvider()))
      instance.purchasePresenter = presenter
      instance.purchaseScreenBListener = com.garnoto.tile.premium.screenb.PurchaseScreenBListener(singletonC.purchaseAnalyticsLogger.get())
      instance.purchaseAnalyticsLogger = singletonC.purchaseAnalyticsLogger.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectResetDevicesFragment(instance: com.garnoto.tile.reset.ResetDevicesFragment) {
      instance.presenter = com.garnoto.tile.reset.ResetDevicesPresenter(activityCImpl.deviceResetNavigatorProvider.get(), activityCImpl.getNodeIdFromActivityInstance(), singletonC.nodeRepository.get(), singletonC.productCatalog(), singletonC.tileSchedulersImplProvider.get())
      instance.adapter = com.garnoto.tile.reset.ResetDevicesAdapter(singletonC.picassoDiskBacked.get(), singletonC.mediaAssetUrlHelperImpl.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectResetDoneFragment(instance: com.garnoto.tile.reset.ResetDoneFragment) {
      instance.presenter = com.garnoto.tile.reset.ResetDonePresenter(activityCImpl.deviceResetNavigatorProvider.get(), singletonC.productCatalog(), singletonC.mediaAssetUrlHelperImpl.get(), singletonC.handlerProvider.get(), singletonC.picassoDiskBacked.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsFypTileListFragment(instance: com.garnoto.tile.peltedor.DetailsFypTileListFragment) {
      instance.presenter = com.garnoto.tile.peltedor.DetailsFypTileListPresenter(com.garnoto.tile.reversering.ReverseRingHelper(singletonC.nodeCache.get(), singletonC.productCatalogImpl.get(), singletonC.nodeShareHelperImpl.get(), singletonC.nodeRepository.get()), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.provideExecutorProvider.get(), singletonC.handlerProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsMainFragment(instance: com.garnoto.tile.peltedor.DetailsMainFragment) {
      instance.productCatalog = singletonC.productCatalogImpl.get()
      instance.tileSubject = activityCImpl.tileBehaviorSubjectProvider.get()
      instance.presenter = detailsMainPresenter()
      instance.tileLocationRepository = singletonC.tileLocationRepositoryImplProvider.get()
      instance.debugOptionsFeatureManager = singletonC.debugOptionsFeatureManager.get()
      instance.tileClock = singletonC.tileClockManagerProvider.get()
      instance.schedulers = singletonC.tileSchedulersImplProvider.get()
      instance.tileBleClient = singletonC.tileBleClient.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsOptionsFragment(instance: com.garnoto.tile.peltedor.DetailsOptionsFragment) {
      instance.presenterFactory = com.garnoto.tile.peltedor.DetailsOptionsPresenterFactory(singletonC.handlerProvider.get(), com.garnoto.tile.ar.ArFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(), singletonC.featureStoreManagerProvider.get()), singletonC.geoUtils.get(), singletonC.geocoderManager.get(), singletonC.leftBehindManager.get(), singletonC.lirFeatureManager.get(), singletonC.lirManager.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.lostTileManagerProvider.get(), activityCImpl.smartAlertsUIHelperProvider.get(), singletonC.customizableSongManager.get(), com.garnoto.tile.reversering.ReverseRingHelper(singletonC.nodeCache.get(), singletonC.productCatalogImpl.get(), singletonC.nodeShareHelperImpl.get(), singletonC.nodeRepository.get()), singletonC.tileDeviceCacheProvider.get(), singletonC.nodeCache.get(), singletonC.nodeRepository.get(), singletonC.nodeShareHelperImpl.get(), singletonC.tileStateManagerFactory.get(), singletonC.authenticationManager.get(), singletonC.tileClockManagerProvider.get(), singletonC.productCatalogImpl.get(), singletonC.tileSchedulersImplProvider.get(), activityCImpl.tileBehaviorSubjectProvider.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), singletonC.provideExecutorProvider.get())
      instance.tileClock = singletonC.tileClockManagerProvider.get()
      instance.locationHistoryFeatureDelegate = singletonC.locationHistoryFeatureManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsTipsForFindingFragment(instance: com.garnoto.tile.peltedor.DetailsTipsForFindingFragment) {
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectDetailsTipsFragment(instance: com.garnoto.tile.peltedor.DetailsTipsFragment) {
      instance.presenter = com.garnoto.tile.peltedor.DetailsTipsFragmentPresenter(Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()), activityCImpl.detailsTipsLauncherProvider.get())
      instance.webCheckoutFeatureManager = com.pelsaza.featureflags.flags.WebCheckoutFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectBatteryModal(instance: com.garnoto.tile.premium.BatteryModal) {
      instance.purchaseAnalyticsLogger = singletonC.purchaseAnalyticsLogger.get()
    }

    override fun injectSmartAlertSetUpFragment(instance: com.garnoto.tile.premium.SmartAlertSetUpFragment) {
      instance.presenter = com.garnoto.tile.premium.SmartAlertSetUpPresenter(com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper(singletonC.provideSharedPreferencesProvider.get(), singletonC.leftBehindEligibleTileProvider.get(), singletonC.nodeCache.get(), singletonC.leftBehindHeimdall.get(), singletonC.nodeShareHelperImpl.get()), singletonC.subscriptionManager.get(), com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter(singletonC.leftBehindEligibleTileProvider.get()), singletonC.shippingAddressOptInManager.get(), singletonC.freeBatteryManager())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectWelcomeToPremiumFragment(instance: com.garnoto.tile.premium.WelcomeToPremiumFragment) {
      instance.presenter = com.garnoto.tile.premium.welcome.WelcomeToPremiumPresenter(singletonC.lirManager.get(), singletonC.subscriptionManager.get(), singletonC.tilesManager.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectPostPremiumStartFragment(instance: com.garnoto.tile.premium.postpremium.PostPremiumStartFragment) {
      instance.presenter = com.garnoto.tile.premium.postpremium.PostPremiumStartPresenter()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectPostPremiumAllSetFragment(instance: com.garnoto.tile.premium.postpremium.PostPremiumAllSetFragment) {
      instance.presenter = com.garnoto.tile.premium.postpremium.PostPremiumAllSetPresenter(singletonC.subscriptionManager.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectShippingAddressOptInFragment(instance: com.garnoto.tile.batteryoptin.ShippingAddressOptInFragment) {
      instance.presenter = com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter(singletonC.getContext(), singletonC.shippingAddressOptInManager.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.subscriptionManager.get())
      instance.tileWebUrlProvider = singletonC.tileWebUrlProvider()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectIntroPurchaseFragment(instance: com.garnoto.tile.premium.intropurchase.IntroPurchaseFragment) {
      instance.presenter = com.garnoto.tile.premium.intropurchase.IntroPurchasePresenter(singletonC.subscriptionManager.get(), singletonC.billingManager.get(), com.garnoto.tile.billing.SkuHelper(singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.billingManager.get()), singletonC.purchaseAnalyticsLogger.get(), singletonC.subscriptionLogger.get())
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
      instance.subscriptionFeatureManager = singletonC.subscriptionFeatureManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectPremiumLegalFragment(instance: com.garnoto.tile.premium.protect.PremiumLegalFragment) {
      instance.presenter = com.garnoto.tile.premium.protect.ProtectLegalPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), fragmentCImpl.protectLegalAdapterProvider.get(), com.garnoto.tile.billing.SkuHelper(singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.billingManager.get()), singletonC.billingManager.get(), singletonC.subscriptionManager.get(), singletonC.subscriptionFeatureManager.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get(), singletonC.tileWebUrlProvider())
      instance.adapter = fragmentCImpl.protectLegalAdapterProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectPremiumUpgradeRequestFragment(instance: com.garnoto.tile.premium.protect.PremiumUpgradeRequestFragment) {
      instance.presenter = com.garnoto.tile.premium.protect.PremiumUpgradeRequestPresenter(singletonC.authenticationManager.get(), singletonC.feedbackManager.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectResetIntroFragment(instance: com.garnoto.tile.reset.ResetIntroFragment) {
      instance.presenter = com.garnoto.tile.reset.ResetIntroPresenter(activityCImpl.deviceResetNavigatorProvider.get(), com.garnoto.tile.reset.DeviceResetManager(singletonC.nodeCache.get(), singletonC.tileLocationRepositoryImplProvider.get(), com.garnoto.tile.reset.TileDisownApi(singletonC.authenticationManager.get(), singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()), singletonC.disassociationManager.get(), singletonC.tileDeviceCacheProvider.get()), singletonC.nodeCache.get(), singletonC.tileDeviceCacheProvider.get(), singletonC.handlerProvider.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.focusEventBus.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectSearchAddressFragment(instance: com.garnoto.tile.searchaddress.fragments.SearchAddressFragment) {
      instance.presenter = com.garnoto.tile.searchaddress.presenters.SearchAddressPresenter(singletonC.geocoderManager.get(), singletonC.lastLocationPersistor.get(), singletonC.geoDataClient.get(), com.garnoto.tile.searchaddress.SearchAddressDataModelImpl(singletonC.geoUtils.get(), singletonC.lastLocationPersistor.get(), singletonC.geoDataClient.get()))
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNodeSubscribersFragment(instance: com.garnoto.tile.share.NodeSubscribersFragment) {
      instance.presenter = com.garnoto.tile.share.NodeSubscribersPresenter(singletonC.tilesManager.get(), singletonC.nodeCache.get(), activityCImpl.shareLaunchHelperProvider.get(), singletonC.nodeShareHelperImpl.get())
      instance.japanUxFeatureManager = singletonC.japanUxFeatureManager.get()
      instance.purchaseLauncher = singletonC.purchaseLauncher.get()
      instance.shareLaunchHelper = activityCImpl.shareLaunchHelperProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectShareNodeFragment(instance: com.garnoto.tile.share.ShareNodeFragment) {
      instance.presenter = com.garnoto.tile.share.ShareNodePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.authenticationManager.get(), singletonC.tilesManager.get(), singletonC.nodeShareHelperImpl.get(), singletonC.contactLoader.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.apiHelper.get(), singletonC.branchManagerProvider.get(), singletonC.nodeCache.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectSmartHomeDetailFragment(instance: com.garnoto.tile.smarthome.ui.SmartHomeDetailFragment) {
      instance.presenter = com.garnoto.tile.smarthome.ui.SmartHomeDetailPresenter(singletonC.smartHomeManager.get(), singletonC.tileSchedulersImplProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectSmartHomeListFragment(instance: com.garnoto.tile.smarthome.ui.SmartHomeListFragment) {
      instance.hubListAdapter = com.garnoto.tile.smarthome.ui.SmartHomeHubListAdapter(singletonC.smartHomeManager.get(), singletonC.tileSchedulersImplProvider.get())
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectInAppHelpFragment(instance: com.garnoto.tile.support.InAppHelpFragment) {
      instance.localizationUtils = singletonC.localizationUtils.get()
      instance.tilesDelegate = singletonC.tilesManager.get()
      instance.authenticationDelegate = singletonC.authenticationManager.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectTilesMapFragment(instance: com.garnoto.tile.tilesmap.TilesMapFragment) {
      instance.presenter = com.garnoto.tile.tilesmap.TilesMapPresenter(singletonC.nodeRepository.get(), singletonC.objectBoxTileLocationDbProvider.get(), singletonC.nodeCache.get(), activityCImpl.mainFragmentStatesProvider.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.communityInfoManagerProvider.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.appPoliciesManager.get(), singletonC.tagManager.get())
      instance.uiQueue = com.garnoto.tile.utils.UiQueue(singletonC.handlerProvider.get())
      instance.locationProvider = singletonC.lastLocationPersistor.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun injectNativeTransferTileStartFragment(instance: com.garnoto.tile.transfertile.NativeTransferTileStartFragment) {
      instance.presenter = com.garnoto.tile.transfertile.NativeTransferTilePresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), com.garnoto.tile.transfertile.api.NativeTransferTileApiImpl(singletonC.authenticationManager.get(), singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()), singletonC.authenticationManager.get())
      instance.nodeIconHelper = singletonC.nodeIconHelper.get()
      instance.nodeCache = singletonC.nodeCache.get()
      instance.handler = singletonC.handlerProvider.get()
      instance.executor = singletonC.provideExecutorProvider.get()
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    override fun inject(instance: com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryFragment) {

    }

    override fun inject(instance: com.pelsaza.brinotia.ui.intro.ScanAndSecureHowToScanFragment) {
      instance.navigator = activityCImpl.scanAndScanNavigatorProvider.get()
      instance.scanSecureFeatures = com.pelsaza.brinotia.ScanSecureFeaturesImpl(singletonC.debugOptionsFeatureManager.get())
    }

    override fun inject(instance: com.pelsaza.brinotia.ui.intro.ScanAndSecureIntroFragment) {
      instance.navigator = activityCImpl.scanAndScanNavigatorProvider.get()
      instance.brinoTiaFeatureManager = singletonC.brinoTiaFeatureManager.get()
    }

    override fun injectScanAndSecureResultFragment(instance: com.pelsaza.brinotia.ui.results.ScanAndSecureResultFragment) {
      instance.navigator = activityCImpl.scanAndScanNavigatorProvider.get()
    }

    override fun inject(instance: com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningFragment) {
      instance.navigator = activityCImpl.scanAndScanNavigatorProvider.get()
    }

    override fun injectConfirmEmailAddressFragment(instance: com.pelsaza.changeemail.presentation.fragments.ConfirmEmailAddressFragment) {
      instance.navigator = activityCImpl.changeEmailNavigatorProvider.get()
    }

    override fun injectConfirmPasswordFragment(instance: com.pelsaza.changeemail.presentation.fragments.ConfirmPasswordFragment) {
      instance.navigator = activityCImpl.changeEmailNavigatorProvider.get()
      instance.changeEmailFeatures = singletonC.changeEmailFeatureManager.get()
    }

    override fun injectNuxBluetoothPermissionFragment(instance: com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionFragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.bluetooth.NuxBluetoothPermissionPresenter(singletonC.bluetoothAdapterHelper.get(), singletonC.bleConnectionChangedManager.get())
    }

    override fun injectNuxLocationForegroundOnlyPermissionFragment(instance: com.pelsaza.core.permissions.fragments.location.NuxLocationForegroundOnlyPermissionFragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.locationPermissionHelper.get(), com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter.Analytics(singletonC.analyticsLocationPermissionHelper.get()))
    }

    override fun injectNuxLocationPermissionAPI30Fragment(instance: com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionAPI30Fragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.locationPermissionHelper.get(), com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter.Analytics(singletonC.analyticsLocationPermissionHelper.get()))
    }

    override fun injectNuxLocationPermissionFragment(instance: com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionFragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.locationPermissionHelper.get(), com.pelsaza.core.permissions.fragments.location.NuxLocationPermissionPresenter.Analytics(singletonC.analyticsLocationPermissionHelper.get()))
    }

    override fun injectNearbyDevicePermissionFragment(instance: com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionFragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.nearbydevice.NuxNearbyDevicePermissionPresenter(activityCImpl.nearbyDevicePermissionHelper(), singletonC.analyticsBluetoothPermissionHelper.get(), singletonC.nearbyPermissionChangeNotifier.get())
    }

    override fun injectPostNotificationsPermissionFragment(instance: com.pelsaza.core.permissions.fragments.notification.NuxPostNotificationsPermissionFragment) {
      instance.postNotificationsPermissionHelper = com.pelsaza.core.permissions.PostNotificationsPermissionHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.notificationManager.get())
    }

    override fun injectLocationErrorFragment(instance: com.pelsaza.core.permissions.fragments.locationerror.NuxLocationErrorFragment) {
      instance.presenter = com.pelsaza.core.permissions.fragments.locationerror.NuxLocationErrorPresenter(activityCImpl.nuxPermissionsNavigatorProvider.get())
    }

    override fun injectLirInEligibleRegistrationFragment(instance: com.garnoto.tile.lir.LirInEligibleRegistrationFragment) {
      instance.presenter = com.garnoto.tile.lir.LirInEligibleRegistrationPresenter(activityCImpl.lirNavigatorProvider.get(), Preconditions.checkNotNullFromProvides<String>(activityCImpl.getNodeIdFromActivityInstance()))
      BaseFragment_MembersInjector.injectSynchronousHandler(instance, activityCImpl.synchronousHandlerProvider.get())
    }

    // The account and contact settings fragments take no injected fields (their view models come
    // from the factory); their generated injectors declare a bare inject().
    override fun inject() {
    }

    class SwitchingProvider<T>(
      @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val activityCImpl: ActivityCImpl,
      @JvmField val fragmentCImpl: FragmentCImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        20 -> ProtectLegalAdapter() as T
        // The presenter fills the same adapter (fragment-scoped, id 20) that the fragment shows.
        29 -> BasicLegalPresenter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
            fragmentCImpl.protectLegalAdapterProvider.get(), fragmentCImpl.skuHelper(), activityCImpl.lirNavigatorProvider.get(),
            singletonC.lirManager.get(), singletonC.provideSharedPreferencesProvider.get(), singletonC.tileSchedulersImplProvider.get(),
            activityCImpl.getNodeIdFromActivityInstance(), singletonC.tileWebUrlProvider()) as T
        30 -> LirBasicReimburseMePresenter(activityCImpl.lirNavigatorProvider.get(), singletonC.lirManager.get(),
            singletonC.tileSchedulersImplProvider.get(), activityCImpl.getNodeIdFromActivityInstance()) as T
        46 -> NuxLogInEnterCredsPresenter(singletonC.accountManager.get(), singletonC.authenticationManager.get(),
            singletonC.facebookManager.get(), singletonC.nodeRepositoryObserver.get(), singletonC.handlerProvider.get()) as T
        47 -> NuxLogInForgotPasswordPresenter(singletonC.accountManager.get()) as T
        56 -> NuxSignUpEnterCredsPresenter(singletonC.authenticationManager.get(), singletonC.legalComplianceManager.get(),
            singletonC.facebookManager.get(), singletonC.regionIdentifierManager.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  class ViewModelCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val savedStateHandle: SavedStateHandle
  ) : TileApplication_HiltComponents.ViewModelC() {
    @JvmField val viewModelCImpl: ViewModelCImpl = this

    @JvmField var confirmEmailViewModelProvider: Provider<ConfirmEmailViewModel>

    @JvmField var emailChangeViewModelProvider: Provider<EmailChangeViewModel>

    @JvmField var scanAndSecureImageGalleryViewModelProvider: Provider<ScanAndSecureImageGalleryViewModel>

    @JvmField var scanAndSecureExporterProvider: Provider<ScanAndSecureExporter>

    @JvmField var scanAndSecureResultViewModelProvider: Provider<ScanAndSecureResultViewModel>

    @JvmField var fullNameViewModelProvider: Provider<com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel>

    @JvmField var passwordViewModelProvider: Provider<com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel>

    @JvmField var manageAccountViewModelProvider: Provider<com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel>

    @JvmField var createPasswordViewModelProvider: Provider<com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordViewModel>

    @JvmField internal var scanAndSecureScanningViewModelProvider: Provider<com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel>

    @JvmField var universalContactScreenViewModelProvider: Provider<com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel>

    init {
      this.confirmEmailViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 0)
      this.emailChangeViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 1)
      this.scanAndSecureImageGalleryViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 2)
      this.scanAndSecureExporterProvider = SingleCheck.provider(SwitchingProvider<ScanAndSecureExporter>(singletonC, activityRetainedCImpl, viewModelCImpl, 4))
      this.scanAndSecureResultViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 3)
      this.fullNameViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 5)
      this.passwordViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 6)
      this.manageAccountViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 7)
      this.createPasswordViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 8)
      this.scanAndSecureScanningViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 9)
      this.universalContactScreenViewModelProvider = SwitchingProvider(singletonC, activityRetainedCImpl, viewModelCImpl, 10)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
        ImmutableMap.builderWithExpectedSize<String, Provider<*>>(10)
            .put("com.pelsaza.changeemail.presentation.viewmodels.ConfirmEmailViewModel", confirmEmailViewModelProvider)
            .put("com.pelsaza.changeemail.presentation.viewmodels.EmailChangeViewModel", emailChangeViewModelProvider)
            .put("com.pelsaza.brinotia.ui.image.ScanAndSecureImageGalleryViewModel", scanAndSecureImageGalleryViewModelProvider)
            .put("com.pelsaza.brinotia.ui.results.ScanAndSecureResultViewModel", scanAndSecureResultViewModelProvider)
            .put("com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel", fullNameViewModelProvider)
            .put("com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel", passwordViewModelProvider)
            .put("com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel", manageAccountViewModelProvider)
            .put("com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordViewModel", createPasswordViewModelProvider)
            .put("com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel", scanAndSecureScanningViewModelProvider)
            .put("com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel", universalContactScreenViewModelProvider)
            .build() as Map<String, Provider<ViewModel>>

    class SwitchingProvider<T>(
      @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
      @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
      @JvmField val viewModelCImpl: ViewModelCImpl,
      @JvmField val id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> ConfirmEmailViewModel(EmailRepository(EmailRemoteDataSource(singletonC.emailChangeApiProvider.get()))) as T
        1 -> EmailChangeViewModel(EmailRepository(EmailRemoteDataSource(singletonC.emailChangeApiProvider.get())),
            singletonC.persistenceManagerProvider.get()) as T
        2 -> ScanAndSecureImageGalleryViewModel(singletonC.productCatalogImpl.get(), singletonC.mediaAssetUrlHelperImpl.get()) as T
        3 -> ScanAndSecureResultViewModel(singletonC.brinoTiaManager.get(), viewModelCImpl.scanAndSecureExporterProvider.get()) as T
        5 -> com.pelsaza.tile_settings.viewmodels.accounts.FullNameViewModel(singletonC.accountManager.get(), singletonC.persistenceManagerProvider.get()) as T
        6 -> com.pelsaza.tile_settings.viewmodels.accounts.PasswordViewModel(singletonC.accountManager.get()) as T
        7 -> com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel(singletonC.persistenceManagerProvider.get(), singletonC.facebookManager.get(), singletonC.shippingAddressOptInManager.get(), com.pelsaza.tile_settings.notifiers.ManageAccountListeners()) as T
        8 -> com.pelsaza.tile_settings.viewmodels.accounts.CreatePasswordViewModel(viewModelCImpl.savedStateHandle, singletonC.persistenceManagerProvider.get(), singletonC.facebookManager.get()) as T
        4 -> ScanAndSecureExporter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)) as T
        9 -> com.pelsaza.brinotia.ui.scanning.ScanAndSecureScanningViewModel(singletonC.brinoTiaManager.get(), singletonC.brinoTiaFeatureManager.get(),
            singletonC.bleConnectionChangedManager.get(), singletonC.locationConnectionChangedManager.get().coreDelegate,
            singletonC.locationPermissionHelper.get(), singletonC.tileClockManagerProvider.get()) as T
        10 -> com.pelsaza.tile_settings.viewmodels.contact.UniversalContactScreenViewModel(singletonC.authenticationManager.get(),
            com.pelsaza.tile_settings.api.contact.UniversalContactApiImpl(singletonC.networkManager.get(), singletonC.authenticationManager.get(), singletonC.tileClockManagerProvider.get()),
            WebLauncherImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.localizationUtils.get()),
            singletonC.contactTheOwnerManager.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }

    class ActivityCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ActivityComponentBuilder {

        var activity: Activity? = null

        override fun build(): ActivityComponent {
            // Same requirement: activity() must be called before build(), or this throws
            // IllegalStateException.
            Preconditions.checkBuilderRequirement(activity, Activity::class.java)
            return ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity!!)
        }

        override fun activity(activity: Activity): ActivityComponentBuilder {
            Objects.requireNonNull(activity)
            this.activity = activity
            return this
        }
    }

    class ViewModelCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
    ) : ViewModelComponentBuilder {

        // Stays null until savedStateHandle() is called. A builder may be reused, and the last
        // handle set wins.
        var savedStateHandle: SavedStateHandle? = null

        override fun build(): ViewModelComponent {
            // Throws IllegalStateException when savedStateHandle() was never called, so the !! on
            // the next line cannot fail.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
            return ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle!!)
        }

        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
            // Throws NullPointerException right away, so a null handle is never stored.
            Objects.requireNonNull(handle)
            this.savedStateHandle = handle
            return this
        }
    }

    class FragmentCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : FragmentComponentBuilder {

        var fragment: Fragment? = null

        override fun build(): FragmentComponent {
            // Fails with IllegalStateException if fragment() was not called first, which keeps the
            // !! below from throwing.
            Preconditions.checkBuilderRequirement(fragment, Fragment::class.java)
            return FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment!!)
        }

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            Objects.requireNonNull(fragment)
            this.fragment = fragment
            return this
        }
    }

    class ViewCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
        val activityRetainedCImpl: ActivityRetainedCImpl,
        val activityCImpl: ActivityCImpl,
    ) : dagger.hilt.android.internal.builders.ViewComponentBuilder {

        var view: android.view.View? = null

        override fun build(): dagger.hilt.android.components.ViewComponent {
            Preconditions.checkBuilderRequirement(view, android.view.View::class.java)
            return ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view!!)
        }

        override fun view(view: android.view.View): dagger.hilt.android.internal.builders.ViewComponentBuilder {
            Objects.requireNonNull(view)
            this.view = view
            return this
        }
    }

  /** One instance per Hilt view; its views take their fields from the singleton's injectors. */
  class ViewCImpl(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val activityRetainedCImpl: ActivityRetainedCImpl,
    @JvmField val activityCImpl: ActivityCImpl,
    @JvmField val view: android.view.View
  ) : TileApplication_HiltComponents.ViewC() {
    override fun injectActivationOverlay(activationOverlay: com.garnoto.tile.nux.activation.turnkey.ActivationOverlay) {
      singletonC.injectActivationOverlay(activationOverlay)
    }

    override fun inject(smartAlertPermissionViewGroup: com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup) {
      singletonC.injectSmartAlertPermissionViewGroup(smartAlertPermissionViewGroup)
    }
  }

    class ActivityRetainedCBuilder(
        val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC,
    ) : ActivityRetainedComponentBuilder {

        /**
         * Needs no seed value, so build() has no precondition and every call returns a new
         * instance.
         */
        override fun build(): ActivityRetainedComponent = ActivityRetainedCImpl(singletonCImpl)
    }

    class Builder {

        var applicationContextModule: ApplicationContextModule? = null

        fun applicationContextModule(applicationContextModule: ApplicationContextModule): Builder {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule)
            return this
        }

        fun build(): DaggerTileApplication_HiltComponents_SingletonC {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule::class.java)
            return DaggerTileApplication_HiltComponents_SingletonC(applicationContextModule!!)
        }
    }


  /**
   * Builds the binding that its id names; get() hands each id range to its own function.
   */
  class SwitchingProvider<T>(
    @JvmField val singletonC: DaggerTileApplication_HiltComponents_SingletonC,
    @JvmField val id: Int,
  ) : Provider<T> {

    override fun get(): T = when (id / 100) {
      0 -> get0()
      1 -> get1()
      4 -> get4()
      3 -> get3()
      2 -> get2()
      5 -> get5()
      else -> throw AssertionError(id)
    }

    // Builds the binding for provider ids 0 to 99.
    @Suppress("UNCHECKED_CAST")
    fun get0(): T {
      return when (id) {
        // Gson takes no inputs. Cases 2, 3, 67 and 96 each resolve it through the Gson provider.
        6 -> BaseTileModule_ProvideGsonFactory.provideGson() as T
        // Has no inputs. Case 7 receives it through its provider.
        8 -> SystemClockWrapper() as T
        // The clock-change notifier shares the Executor provider used by cases 25, 29, 39, 40, 43,
        // 46, 63, 83 and 93.
        9 -> TileClockChangeNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor) as T
        // Takes no arguments. Where it is called is what decides which bindings share the pool it
        // returns.
        10 -> CoreModule_Companion_ProvideWorkThreadPoolExecutorFactory.provideWorkThreadPoolExecutor() as T
        11 -> TimestampResolver() as T
        // Takes no inputs. Cases 0 and 27 both resolve the LogInLogOutListeners provider, so they
        // see the same object only if that provider keeps one instance.
        38 -> LogInLogOutListeners() as T
        // Takes no inputs. Cases 0, 27, 47, 51, 82, 90 and 96 reach it through
        // getTileSchedulersProvider().
        52 -> TileSchedulersImpl() as T
        // Takes no inputs. Cases 22, 62, 63 and 85 each resolve it through the BluetoothAdapter
        // provider.
        23 -> BaseTileModule_ProvideBluetoothAdaptorFactory.provideBluetoothAdaptor() as T
        // The tracker shares the common Executor provider and takes the process lifecycle from a
        // direct factory call, not from a provider field.
        25 -> AppStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC)
            .get() as Executor, CoreModule_Companion_ProvideProcessLifecycleFactory.provideProcessLifecycle()) as T
        // Takes no inputs. Case 35 reaches it through getRandom(), not through this id.
        37 -> BaseTileModule_ProvideRandomFactory.provideRandom() as T
        // Takes no inputs. Cases 39, 65, 88 and 94 share it through the UI handler provider.
        66 -> HandlerModule_ProvideUiHandlerFactory.provideUiHandler() as T
        81 -> HandlerModule_ProvideSingleHandlerThreadFactory.provideSingleHandlerThread() as T
        59 -> BaseTileModule_ProvideDownloadDelegateFactory.provideDownloadDelegate() as T
        79 -> FeatureFlagUpdater() as T
        // The ObjectBox context is taken straight from applicationContextModule through the
        // factory, bypassing the context provider field.
        5 -> `ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory`.`provideContext$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // SharedPreferences are built from the context provider's value, not from
        // applicationContextModule as cases 5, 50 and 70 do.
        4 -> BaseTileModule_ProvideSharedPreferencesFactory.provideSharedPreferences(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // The BoxStore is built from applicationContextModule directly, the same way as the
        // ObjectBox context in case 5.
        50 -> `ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory`.`provideBoxStore$tile_android_data_release`(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // The endpoint repository reads SharedPreferences. Cases 13, 14, 16 and 29 obtain it
        // through getApiEndpointRepository(), not through a provider's get(), so whether they
        // share one instance depends on that function.
        18 -> ApiEndpointRepositoryImpl(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        31 -> UserModule_ProvideUsageStatsManagerFactory.provideUsageStatsManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        32 -> TargetHelperModule_ProvideAppTargetSdkHelperFactory.provideAppTargetSdkHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        34 -> BleInfoManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        36 -> FileUtilsManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        // TrueWirelessPersistor uses the same SharedPreferences provider as cases 3, 7, 18, 47, 85
        // and 96.
        56 -> TrueWirelessPersistor(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences) as T
        // The background handler is built on the HandlerThread from case 81. Resolving this also
        // resolves that thread.
        80 -> HandlerModule_ProvideGenericHandlerRunningInBackgroundFactory.provideGenericHandlerRunningInBackground(DaggerTileApplication_HiltComponents_SingletonC.getHandlerThreadProvider(singletonC)
            .get() as HandlerThread) as T
        // The toast manager posts through the shared UI handler of case 66.
        94 -> TileToastManager(DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC)
            .get() as Handler) as T
        // The cookie manager depends only on the CookieDelegate. Case 27 resolves that same
        // delegate provider for AuthenticationManager.
        17 -> Retrofit2Module_ProvideTileCookieManagerFactory.provideTileCookieManager(DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC)
            .get() as CookieDelegate) as T
        // Every ObjectBox database below shares the BoxStore provider of case 50.
        49 -> ObjectBoxGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        54 -> ObjectBoxUserNodeRelationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        55 -> ObjectBoxUserDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        61 -> MateTofuSignatureVerification() as T
        71 -> ObjectBoxAdvertisedAuthDataDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        72 -> ObjectBoxAuthTripletDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        76 -> ModifiedFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        77 -> ServerFeatureFlagDataStore(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context) as T
        78 -> DefaultFeatureFlagDataStore() as T
        85 -> BluetoothLeAdvertiserProvider(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        97 -> ObjectBoxNotificationTemplateDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        // The four data stores are separate types, so their order is checked at compile time. The
        // background handler of case 80 is resolved at the same time, which also starts the
        // handler thread of case 81.
        75 -> FeatureStoreManager(DaggerTileApplication_HiltComponents_SingletonC.getModifiedFeatureFlagDataStoreProvider(singletonC)
            .get() as ModifiedFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getServerFeatureFlagDataStoreProvider(singletonC).get() as ServerFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler) as T
        // Verification is delegated to MateTofuSignatureVerification from case 61, which has no
        // inputs.
        60 -> TofuSignatureVerificationManager(DaggerTileApplication_HiltComponents_SingletonC.getMateTofuSignatureVerificationProvider(singletonC)
            .get() as MateTofuSignatureVerification) as T
        // The helper needs the device cache and the proximity meter feature manager. Resolving it
        // builds the feature flag chain of cases 73 to 79.
        68 -> NonConnectableTileHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC)
            .get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getProximityMeterFeatureManagerProvider(singletonC).get() as ProximityMeterFeatureManager) as T
        // The cache wraps the tile device database of case 70. It is resolved eagerly by many
        // cases, so building almost any tile manager builds that database too.
        69 -> TileDeviceCache(DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC)
            .get() as TileDeviceDb) as T
        // The context comes from applicationContextModule directly, while the BoxStore and the two
        // auth databases come from providers.
        70 -> ObjectBoxTileDeviceDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAdvertisedAuthDataDbProvider(singletonC).get() as ObjectBoxAdvertisedAuthDataDb,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthTripletDbProvider(singletonC).get() as ObjectBoxAuthTripletDb,
            ApplicationContextModule_ProvideContextFactory.provideContext(DaggerTileApplication_HiltComponents_SingletonC.getApplicationContextModule(singletonC))) as T
        // Built from the flag manager and the default data store. Case 75 resolves that default
        // data store as well.
        73 -> ProximityMeterFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC)
            .get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        74 -> FeatureFlagManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC)
            .get() as FeatureStoreManager) as T
        // Wraps whatever getWorkManager() returns. There is no provider in between, so each build
        // of this case calls that function again.
        30 -> TileWorkManager(DaggerTileApplication_HiltComponents_SingletonC.getWorkManager(singletonC)) as T
        57 -> TilesListeners() as T
        // The AppStateTrackerDelegate provider is passed twice: once through DoubleCheck.a and
        // once already resolved with get(). The constructor therefore receives both the provider
        // form and the instance. The lifecycle-objects provider is not called with get() here, so
        // building this tracker does not by itself call the large case 1.
        0 -> AppLifecycleTracker(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppLifecycleObjectsProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC) as Provider<TileAppDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLogInLogOutListenersProvider(singletonC).get() as LogInLogOutListeners,
            singletonC.bleConnectionChangedManager.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // Resolves every listed object with get() before calling provideAppLifecycleObjects, so
        // building this binding constructs all of them at once. The arguments are positional and
        // follow the factory's parameter list.
        1 -> AppLifecycleModule_ProvideAppLifecycleObjectsFactory.provideAppLifecycleObjects(
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesManagerProvider(singletonC).get() as AppPoliciesManager,
            singletonC.appStateLoggerProvider.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBatteryStatusManagerProvider(singletonC).get() as BatteryStatusManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC).get() as BillingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothNotificationManagerProvider(singletonC).get() as BluetoothNotificationManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothStateReceiverProvider(singletonC).get() as BluetoothStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getBrazeSdkManagerProvider(singletonC).get() as BrazeSdkManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClockManager,
            DaggerTileApplication_HiltComponents_SingletonC.getCrashlyticsManagerProvider(singletonC).get() as CrashlyticsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getContactTheOwnerManagerProvider(singletonC).get() as ContactTheOwnerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDataSaverStateReceiverProvider(singletonC).get() as DataSaverStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getDcsLogManagerAppLifecycleProvider(singletonC).get() as DcsLogManagerAppLifecycle,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugToolsManagerProvider(singletonC).get() as DebugToolsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDiagnosticManagerProvider(singletonC).get() as TileDiagnosticManager,
            singletonC.dwellManager.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getFirebaseTokenManagerProvider(singletonC).get() as FirebaseTokenManager,
            DaggerTileApplication_HiltComponents_SingletonC.getIsReportingLocationUpdatesManagerProvider(singletonC).get() as IsReportingLocationUpdatesManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLastVisibleLocationTrackerProvider(singletonC).get() as LastVisibleLocationTracker,
            DaggerTileApplication_HiltComponents_SingletonC.getLeftBehindManagerProvider(singletonC).get() as LeftBehindManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocaleManagerProvider(singletonC).get() as LocaleManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationConnectionChangedManagerProvider(singletonC).get() as LocationConnectionChangedManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationHistoryManagerProvider(singletonC).get() as LocationHistoryManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationPermissionsRequestManagerProvider(singletonC).get() as LocationPermissionsRequestManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLastLocationPersistorProvider(singletonC).get() as LastLocationPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationStateReceiverProvider(singletonC).get() as LocationStateReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationUpdateManagerProvider(singletonC).get() as LocationUpdateManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLogoutManagerProvider(singletonC).get() as LogoutManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNearbyDevicePermissionRequestManagerProvider(singletonC).get() as NearbyDevicePermissionRequestManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheImplProvider(singletonC).get() as NodeCacheImpl,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeManagerProvider(singletonC).get() as NodeManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationActionReceiverProvider(singletonC).get() as NotificationActionReceiver,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterRepositoryProvider(singletonC).get() as NotificationCenterRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getPermissionLoggingManagerProvider(singletonC).get() as PermissionLoggingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistentGeofenceManagerProvider(singletonC).get() as PersistentGeofenceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getPrivateIdHashMappingManagerProvider(singletonC).get() as PrivateIdHashMappingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogManagerProvider(singletonC).get() as ProductCatalogManager,
            DaggerTileApplication_HiltComponents_SingletonC.getReverseRingManagerProvider(singletonC).get() as ReverseRingManager,
            DaggerTileApplication_HiltComponents_SingletonC.getReverseRingScanManagerProvider(singletonC).get() as ReverseRingScanManager,
            DaggerTileApplication_HiltComponents_SingletonC.getScanManagerProvider(singletonC).get() as ScanManager,
            DaggerTileApplication_HiltComponents_SingletonC.getShippingAddressOptInManagerProvider(singletonC).get() as ShippingAddressOptInManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSmartHomeManagerProvider(singletonC).get() as SmartHomeManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundManagerProvider(singletonC).get() as SoundManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionManagerProvider(singletonC).get() as SubscriptionManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppStateListenerProvider(singletonC).get() as TileAppStateListener,
            DaggerTileApplication_HiltComponents_SingletonC.getTileConnectionManagerProvider(singletonC).get() as TileConnectionManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceRecorderProvider(singletonC).get() as TileDeviceRecorder,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsTrackerProvider(singletonC).get() as TileEventAnalyticsTracker,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventManagerProvider(singletonC).get() as TileEventManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppUwbManagerProvider(singletonC).get() as TileAppUwbManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepositoryImpl,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationUpdateManagerProvider(singletonC).get() as TileLocationUpdateManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileScanProcessorProvider(singletonC).get() as TileScanProcessor,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerManagerProvider(singletonC).get() as TileTriggerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTrustedPlaceRepositoryProvider(singletonC).get() as TrustedPlaceRepository) as T
        // getTileClockManagerProvider().get() is cast to TileClock here and to TileClockSetter in
        // the last argument. One TileClockManager object must implement both interfaces, or the
        // second cast throws ClassCastException.
        2 -> AppPoliciesManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesApiProvider(singletonC).get() as AppPoliciesApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC).get() as FeatureStoreManager,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesJobSchedulerProvider(singletonC).get() as AppPoliciesJob.Scheduler,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesListenersProvider(singletonC).get() as AppPoliciesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionListenersProvider(singletonC).get() as SubscriptionListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClockSetter) as T
        // PersistenceManager needs SharedPreferences, Gson and the clock. Resolving it therefore
        // also resolves the clock manager of case 7, which receives AppPoliciesManager through
        // DoubleCheck.a and not through get().
        3 -> PersistenceManager(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC)
            .get() as SharedPreferences, DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // AppPoliciesManager goes in through DoubleCheck.a, not get(). Case 2 itself calls
        // getTileClockManagerProvider().get(), so calling get() here as well would make each of
        // the two constructions need the other before either finishes.
        7 -> TileClockManager(DaggerTileApplication_HiltComponents_SingletonC.getSystemClockWrapperProvider(singletonC)
            .get() as SystemClockWrapper, DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockChangeNotifierProvider(singletonC).get() as TileClockChangeNotifier,
            DaggerTileApplication_HiltComponents_SingletonC.getTimestampResolverProvider(singletonC).get() as TimestampResolver,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesManagerProvider(singletonC) as Provider<TileClockSyncDelegate>)) as T
        12 -> AppPoliciesApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // All six Retrofit arguments have the same type, so swapping any two still compiles. Their
        // order must match NetworkManager's constructor parameters one for one.
        13 -> NetworkManager(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getSecondRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getThirdRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getFourthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getFifthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getSixthRetrofitProvider(singletonC).get() as Retrofit,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkListenersProvider(singletonC).get() as NetworkListeners,
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC)) as T
        // The OkHttpClient provider is handed over through DoubleCheck.a instead of get(), so this
        // case does not resolve the client by calling get() itself.
        14 -> Retrofit2Module_ProvideRetrofitFactory.provideRetrofit(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getOkHttpClientProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC), DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi) as T
        // The client is built from the request interceptor of case 16 and the network error
        // handler. Both are resolved before the client.
        15 -> Retrofit2Module_ProvideOkHttpClientFactory.provideOkHttpClient(DaggerTileApplication_HiltComponents_SingletonC.getTileRequestInterceptorProvider(singletonC)
            .get() as TileRequestInterceptor, DaggerTileApplication_HiltComponents_SingletonC.getNetworkErrorHandlerProvider(singletonC).get() as NetworkErrorHandler) as T
        // getTileAppInfoProvider().get() is cast to AppVersionDelegate. TileAppInfo must implement
        // that interface, or this cast throws ClassCastException.
        16 -> Retrofit2Module_ProvideTileRequestInterceptorFactory.provideTileRequestInterceptor(DaggerTileApplication_HiltComponents_SingletonC.getTileCookieManagerProvider(singletonC)
            .get() as TileCookieManager, DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get() as AppVersionDelegate) as T
        // AuthenticationManager and TilesManager are cast to AuthenticationDelegate and
        // TilesDelegate. Those classes must implement those interfaces. The subscription delegate
        // goes through DoubleCheck.a instead of get().
        19 -> LogoutManager(DaggerTileApplication_HiltComponents_SingletonC.getScanClientProvider(singletonC)
            .get() as ScanClient,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC).get() as NotificationsDelegate,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC) as Provider<SubscriptionDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventManagerProvider(singletonC).get() as TileEventManager,
            DaggerTileApplication_HiltComponents_SingletonC.getUserAppDataDelegateProvider(singletonC).get() as UserAppDataDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getFacebookManagerProvider(singletonC).get() as FacebookManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate) as T
        // provideScheduledExecutorService() is called inline rather than through a provider field.
        // Every build of this case calls it again, and case 90 makes its own separate call.
        20 -> ScanClientImpl(DaggerTileApplication_HiltComponents_SingletonC.getBluetoothScannerProvider(singletonC)
            .get() as BluetoothScanner,
            DaggerTileApplication_HiltComponents_SingletonC.getScanConfigurationFactoryProvider(singletonC).get() as ScanConfigurationFactory,
            CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService(),
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // getScanEventBusProvider().get() is cast to ScanEventPublisher here and to
        // com.pelsaza.utils.kotlin.Provider<*> in case 82. ScanEventBus must implement both types.
        // BleStateTracker is unscoped, so a new one is built here over the clock.
        21 -> BluetoothScannerImpl(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterHelperProvider(singletonC).get() as BluetoothAdapterHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getScanResultNotifierProvider(singletonC).get() as ScanResultNotifier,
            DaggerTileApplication_HiltComponents_SingletonC.getScanLoggerProvider(singletonC).get() as ScanLogger,
            DaggerTileApplication_HiltComponents_SingletonC.getScanWindowCounterProvider(singletonC).get() as ScanWindowCounter,
            BleStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock)) as T
        // Resolving this helper also resolves the BluetoothAdapter of case 23 and the
        // AppStateTrackerDelegate of case 24.
        22 -> BluetoothAdapterHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // The tracker itself is the app-state delegate. AppLifecycleTracker registers its own
        // listener on it; TileAppStateListener is an AppLifecycleObject in case 1's list, not an
        // AppStateListener, so no listener is registered here.
        24 -> DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerProvider(singletonC).get() as T
        // Three of the four inputs go through DoubleCheck.lazy; only the persistence manager is
        // resolved while this listener is built.
        26 -> TileAppStateListener(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceManagerProvider(singletonC).get() as PersistenceManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsManagerProvider(singletonC) as Provider<NotificationsDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingNotifierProvider(singletonC))) as T
        // TilesManager goes in through DoubleCheck.a. Case 39 calls
        // getAuthenticationManagerProvider().get() itself, so using get() here as well would make
        // the two constructions need each other.
        27 -> AuthenticationManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC).get() as CookieDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationApiProvider(singletonC).get() as AuthenticationApi,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getBleInfoDelegateProvider(singletonC).get() as BleInfoDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getDeviceUUIDDelegateProvider(singletonC).get() as DeviceUUIDDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLogInLogOutListenersProvider(singletonC).get() as LogInLogOutListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC) as Provider<TilesDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAuthClientProvider(singletonC).get() as TileAuthClient,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAccountDelegateProvider(singletonC).get() as TileAccountDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // provideTileAppDelegate's result is not kept. The TileAppInfo itself is returned, so this
        // binding and case 29 yield the same object whenever the TileAppInfo provider does.
        28 -> {
          val info = DaggerTileApplication_HiltComponents_SingletonC.getTileAppInfoProvider(singletonC).get() as TileAppInfo
          MockableModule_ProvideTileAppDelegateFactory.provideTileAppDelegate(info)
          info as T
        }
        // The work manager comes from getTileWorkManager() directly, not from a provider's get().
        // Resolving TileAppInfo therefore builds through that function as well.
        29 -> TileAppInfo_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            singletonC.apiEndpointRepositoryProvider.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getTileWorkManager(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getUsageStatsManagerProvider(singletonC).get() as UsageStatsManager,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // Built from the network delegate and the clock only. Case 27 resolves this binding while
        // it builds AuthenticationManager.
        33 -> AuthenticationApiImpl_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The Random is taken from getRandom(), not from a provider's get(). Case 37 is the
        // provider form of that same factory.
        35 -> DeviceUUIDManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getFileUtilsDelegateProvider(singletonC).get() as FileUtilsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRandom(singletonC).nextLong(),
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        39 -> {
          // RemoteRingSubscriptionManager, NodeRepository and TileRingDelegate go through
          // DoubleCheck.a. Cases 41 and 64/65 resolve the TilesManager and TileRingDelegate
          // providers with get(). getHandlerProvider(singletonC) is passed as the provider itself,
          // while the UI handler is resolved with get().
          val manager = TilesManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
              .get() as Context,
              DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getTilesApiProvider(singletonC).get() as TilesApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
              DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getAccountApiProvider(singletonC).get() as AccountApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileConnectionChangedListenersProvider(singletonC)
              .get() as TileConnectionChangedListeners, DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC).get() as TileBleClient,
              DaggerTileApplication_HiltComponents_SingletonC.getSmartAlertRepository(singletonC) as SmartAlertRepository,
              DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
              DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC).get() as TileLocationDb,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC).get() as TileDeviceDb,
              DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
              DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
              DaggerTileApplication_HiltComponents_SingletonC.getTileSyncJobSchedulerProvider(singletonC).get() as TileSyncJob.Scheduler,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
              DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
              DaggerTileApplication_HiltComponents_SingletonC.getUserNodeRelationDbProvider(singletonC).get() as UserNodeRelationDb,
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC)),
              DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC)),
              DaggerTileApplication_HiltComponents_SingletonC.getTileSeenListenersProvider(singletonC).get() as TileSeenListeners,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeShareHelper(singletonC))
          // The local is returned unchanged, with the same unchecked cast to T as the
          // single-expression cases.
          manager as T
        }
        // The tiles API uses AuthenticationManager through its AuthenticationDelegate interface
        // and shares the common Executor provider.
        40 -> TilesApiImpl_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC)
            .get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor) as T
        // Resolves TilesManager, TileRingDelegate and NodeRepository with get(). That is why cases
        // 39 and 65 take this manager only through DoubleCheck.a.
        41 -> {
          // Eighteen positional arguments, several of them cast to interfaces that
          // AuthenticationManager, TileRingManager and TilesManager must implement. The order must
          // match the constructor.
          val manager = RemoteRingSubscriptionManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
              .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getMqttDelegateProvider(singletonC).get() as MqttDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTilesApiProvider(singletonC).get() as TilesApi,
              DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
              DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingCmdHelperProvider(singletonC).get() as RemoteRingCmdHelper,
              DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler,
              DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
              DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getVoiceAssistantRingTrackerProvider(singletonC).get() as VoiceAssistantRingTracker,
              DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getFocusDelegateProvider(singletonC).get() as FocusDelegate,
              DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
              DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
              RemoteRingSubscriptionHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
              DaggerTileApplication_HiltComponents_SingletonC.getTileCoroutinesProvider(singletonC).get() as TileCoroutines),
              DaggerTileApplication_HiltComponents_SingletonC.getDcsConnectivityTrackerProvider(singletonC).get() as DcsConnectivityTracker)
          manager as T
        }
        // provideMqttDelegate's result is not kept. MqttManager itself is returned as the
        // delegate, so its class must satisfy the MqttDelegate casts in cases 41 and 65.
        42 -> {
          val manager = DaggerTileApplication_HiltComponents_SingletonC.getMqttManagerProvider(singletonC).get() as MqttManager
          MockableModule_ProvideMqttDelegateFactory.provideMqttDelegate(manager)
          manager as T
        }
        // The client factory is cast to MqttClientFactoryDelegate, so MqttClientFactory in case 44
        // must implement it.
        43 -> MqttManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getMqttClientFactoryProvider(singletonC).get() as MqttClientFactoryDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // MqttServiceFeatureManager is unscoped, so a new one is built here.
        44 -> MqttClientFactory(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            MqttServiceFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore),
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate) as T
        // provideNodeCache's result is not kept. NodeCacheImpl is returned, which is why case 1
        // can cast the NodeCacheImpl provider directly.
        45 -> {
          val impl = DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheImplProvider(singletonC).get() as NodeCacheImpl
          MockableModule_ProvideNodeCacheFactory.provideNodeCache(impl)
          impl as T
        }
        // NodeCacheImpl resolves NodeRepository with get(). Every consumer that receives NodeCache
        // eagerly therefore also builds NodeRepository and all of case 47's inputs.
        46 -> NodeCacheImpl(DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC)
            .get() as NodeRepository, DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // NodeRepository resolves TofuFileManager with get(), and case 58 takes NodeCache only
        // through DoubleCheck.a. Resolving NodeCache there would close the chain NodeCache →
        // NodeCacheImpl → NodeRepository → TofuFileManager → NodeCache.
        47 -> NodeRepository(DaggerTileApplication_HiltComponents_SingletonC.getGroupsApiProvider(singletonC)
            .get() as GroupsApi, DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
            DaggerTileApplication_HiltComponents_SingletonC.getUserNodeRelationDbProvider(singletonC).get() as UserNodeRelationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getUserDbProvider(singletonC).get() as UserDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTofuFileManagerProvider(singletonC).get() as TofuFileManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugOptionsFeatureManagerProvider(singletonC).get() as DebugOptionsFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            singletonC.nodeRepositoryObserver.get()) as T
        // GroupsApi is built from the authentication delegate, the network delegate and the clock.
        // Case 47 resolves it first among NodeRepository's inputs.
        48 -> GroupsApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC)
            .get() as AuthenticationDelegate, DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The tile database resolves the firmware database of case 53, which also uses the shared
        // BoxStore.
        51 -> ObjectBoxTileDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)), DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getTileFirmwareDbProvider(singletonC).get() as ObjectBoxTileFirmwareDb) as T
        53 -> ObjectBoxTileFirmwareDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        // TileBleClient and NodeCache go through DoubleCheck.a, and the single-thread executor
        // comes from an inline call. Resolving NodeCache here with get() would close the cycle
        // described at case 47.
        58 -> TofuFileManager(DaggerTileApplication_HiltComponents_SingletonC.getDownloadDelegateProvider(singletonC)
            .get() as DownloadDelegate, DaggerTileApplication_HiltComponents_SingletonC.getFileUtilsDelegateProvider(singletonC).get() as FileUtilsDelegate,
            CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getTofuSignatureVerificationManagerProvider(singletonC)
            .get() as TofuSignatureVerificationManager, DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC) as Provider<TileBleClient>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC))) as T
        // NodeCache and NotificationsDelegate go through DoubleCheck.a. NotificationsManager (case
        // 89) resolves TilesManager, and TilesManager resolves the TileBleClient provider with
        // get(). Resolving the notifications delegate eagerly here would therefore route back to
        // this binding.
        62 -> TileBleClientImpl_Factory.newInstance(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlDelegateProvider(singletonC).get() as BleControlDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlStatusManagerProvider(singletonC).get() as BleControlStatusManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBleAccessHelperProvider(singletonC).get() as BleAccessHelper,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC) as Provider<NotificationsDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getPismoVolumeFeatureManagerProvider(singletonC).get() as PismoVolumeFeatureManager) as T
        // Eight inputs go through DoubleCheck.a, among them TilesManager, TileRingDelegate and
        // RestartBleManager. provideSingleThreadExecutor() is called inline, so this manager does
        // not share the executor that cases 58 and 96 get from their own calls.
        63 -> BleControlManager_Factory.newInstance(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingTileHelperProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getToaAlertManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBleThreadDelegateProvider(singletonC).get() as BleThreadDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getBleControlStatusManagerProvider(singletonC).get() as BleControlStatusManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getDisassociationManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getActivateTileBleConnectionDelegateProvider(singletonC)
            .get() as ActivateTileBleConnectionDelegate, DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getHeadsetInUseManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSeenListenersProvider(singletonC).get() as TileSeenListeners,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRestartBleManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DaggerTileApplication_HiltComponents_SingletonC.getRestartProcessingQueueFeatureManagerProvider(singletonC)
            .get() as RestartProcessingQueueFeatureManager, CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getFocusDelegateProvider(singletonC).get() as FocusDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            BleStateTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock)) as T
        // provideTileRingDelegate's result is not kept. TileRingManager itself is returned, so it
        // must satisfy every TileRingDelegate cast, including those in cases 41 and 88.
        64 -> {
          val manager = DaggerTileApplication_HiltComponents_SingletonC.getTileRingManagerProvider(singletonC)
              .get() as TileRingManager
          MockableModule_ProvideTileRingDelegateFactory.provideTileRingDelegate(manager)
          manager as T
        }
        // RemoteRingSubscriptionManager, RingNotifier and RingTileHelper go through DoubleCheck.a.
        // Case 41 resolves TileRingDelegate with get(), and case 88 does the same, so resolving
        // either one here would have each build need the other.
        65 -> TileRingManager(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)
            .get() as NodeCache, DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getMqttDelegateProvider(singletonC).get() as MqttDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingCmdHelperProvider(singletonC).get() as RemoteRingCmdHelper,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNonConnectableTileHelperProvider(singletonC).get() as NonConnectableTileHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerManagerProvider(singletonC).get() as TileTriggerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingNotifierProvider(singletonC)),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getRingTileHelperProvider(singletonC))) as T
        67 -> RemoteRingCmdHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC)
            .get() as TileClock, DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson) as T
        // The scan event bus provider's value is cast to com.pelsaza.utils.kotlin.Provider<*>, a type
        // distinct from javax.inject.Provider. It is the same object that case 21 casts to
        // ScanEventPublisher.
        82 -> TileTriggerManager(DaggerTileApplication_HiltComponents_SingletonC.getScanEventBusProvider(singletonC)
            .get() as com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>, DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerAdvertiserProvider(singletonC).get() as TileTriggerAdvertiser,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerPacketFactoryProvider(singletonC).get() as TileTriggerPacketFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        // The bus shares the common Executor provider and the clock manager.
        83 -> ScanEventBus(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The advertiser needs the BluetoothLeAdvertiserProvider of case 85 and the tracker of
        // case 86, both resolved eagerly.
        84 -> TileTriggerAdvertiser(DaggerTileApplication_HiltComponents_SingletonC.getBluetoothLeAdvertiserProviderProvider(singletonC)
            .get() as BluetoothLeAdvertiserProvider, DaggerTileApplication_HiltComponents_SingletonC.getBleAdvertiserTrackerProvider(singletonC).get() as BleAdvertiserTracker) as T
        86 -> BleAdvertiserTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC)
            .get() as TileClock) as T
        // Packet creation reads from TileDb, so resolving the trigger manager of case 82 also
        // builds the tile database of case 51.
        87 -> TileTriggerPacketFactory(DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC)
            .get() as TileDb) as T
        // TileRingDelegate is resolved with get() here, so case 65 must keep taking RingNotifier
        // only through DoubleCheck.a. SoundManager and TileEventAnalyticsManager are cast to
        // delegate interfaces they must implement.
        88 -> RingNotifier(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC).get() as NotificationsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getPelteDorLauncherProvider(singletonC).get() as PelteDorLauncher,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundManagerProvider(singletonC).get() as SoundDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundProviderProvider(singletonC).get() as SoundProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getScreenStateDelegateProvider(singletonC).get() as ScreenStateDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileToastDelegateProvider(singletonC).get() as TileToastDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getPendingIntentFactoryProvider(singletonC).get() as PendingIntentFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        // Resolves TilesManager and NodeCache with get(). Cases 26, 62 and 65 therefore take the
        // notifications delegate through DoubleCheck.a instead.
        89 -> NotificationsManager_Factory.newInstance(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC)
            .get() as Context, DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileToastDelegateProvider(singletonC).get() as TileToastDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterDelegateProvider(singletonC).get() as NotificationCenterDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventAnalyticsManagerProvider(singletonC).get() as TileEventAnalyticsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLostTileDelegateProvider(singletonC).get() as LostTileDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationChannelFactoryProvider(singletonC).get() as NotificationChannelFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAutoFixRestartFeatureManagerProvider(singletonC).get() as AutoFixRestartFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getAndroidUtilsProvider(singletonC).get() as AndroidUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getPendingIntentFactoryProvider(singletonC).get() as PendingIntentFactory) as T
        // Resolves NodeRepository and LastVisibleLocationTracker, and calls
        // provideScheduledExecutorService() inline, separately from case 20's call.
        90 -> TileLocationRepositoryImpl(DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC)
            .get() as TileLocationDb, DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileStatesApiProvider(singletonC).get() as TileStatesApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLastVisibleLocationTrackerProvider(singletonC).get() as LastVisibleLocationTracker,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService(),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate) as T
        91 -> ObjectBoxTileLocationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        92 -> TileStatesApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC)
            .get() as AuthenticationDelegate, DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // NodeCache goes through DoubleCheck.a, so building this tracker does not resolve
        // NodeCache by calling get() itself.
        93 -> LastVisibleLocationTracker(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getDateProviderProvider(singletonC).get() as DateProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor) as T
        // provideNotificationCenterDelegate's result is not kept. The repository itself is
        // returned, so the NotificationCenterDelegate binding and the repository are one object.
        95 -> {
          val repository = DaggerTileApplication_HiltComponents_SingletonC.getNotificationCenterRepositoryProvider(singletonC)
              .get() as NotificationCenterRepository
          MockableModule_ProvideNotificationCenterDelegateFactory.provideNotificationCenterDelegate(repository)
          repository as T
        }
        // Uses its own inline single-thread executor. Its Gson and SharedPreferences come from the
        // shared providers of cases 6 and 4.
        96 -> NotificationCenterRepository(DaggerTileApplication_HiltComponents_SingletonC.getNotificationTemplateDbProvider(singletonC)
            .get() as NotificationTemplateDb, DaggerTileApplication_HiltComponents_SingletonC.getNotificationsApiProvider(singletonC).get() as NotificationsApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationBuilderProvider(singletonC).get() as NotificationBuilder,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationDbProvider(singletonC).get() as NotificationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson,
            CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences) as T
        // Resolving the API builds the service of case 99, the display utils, the authentication
        // delegate, the network delegate and the clock, all eagerly.
        98 -> NotificationsApi(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsApiServiceProvider(singletonC)
            .get() as NotificationsApiService, DaggerTileApplication_HiltComponents_SingletonC.getDisplayUtilsProvider(singletonC).get() as DisplayUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        // The service is built from getRetrofitProvider(), the same provider that NetworkManager
        // receives as its first Retrofit argument, not from the other five.
        99 -> ApiModule_ProvideNotificationsApiServiceFactory.provideNotificationsApiService(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC)
            .get() as Retrofit) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 100 to 199.
    @Suppress("UNCHECKED_CAST")
    fun get1(): T {
      return when (id) {
        172 -> PicassoDiskBacked(singletonC.provideContextProvider.get(), singletonC.picasso.get()) as T
        173 -> ImageModule_ProvideDiskCachedPicassoFactory.provideDiskCachedPicasso(singletonC.provideContextProvider.get(),
            singletonC.okHttpClient.get(), singletonC.debugOptionsFeatureManager.get()) as T
        174 -> ImageModule_ProvideDiskCachedPicassoOkHttpClientFactory.provideDiskCachedPicassoOkHttpClient(singletonC.provideContextProvider.get()) as T
        122 -> DcsSessionsTracker() as T
        // Has no inputs.
        100 -> DisplayUtils() as T
        103 -> ObjectBoxNotificationDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationIconDbProvider(singletonC).get() as ObjectBoxNotificationIconDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationButtonDbProvider(singletonC).get() as ObjectBoxNotificationButtonDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationContentDbProvider(singletonC).get() as ObjectBoxNotificationContentDb) as T
        // The media resource db is built anew for each binding, as in the other ObjectBox dbs that take one.
        104 -> ObjectBoxNotificationIconDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        105 -> ObjectBoxNotificationButtonDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationPostActionDbProvider(singletonC).get() as ObjectBoxNotificationPostActionDb) as T
        106 -> ObjectBoxNotificationPostActionDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        107 -> ObjectBoxNotificationContentDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxNotificationContentDataDbProvider(singletonC).get() as ObjectBoxNotificationContentDataDb) as T
        108 -> ObjectBoxNotificationContentDataDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        111 -> DcsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        117 -> BatteryStatusManager(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getBatteryStatusReceiverProvider(singletonC).get() as BatteryStatusReceiver) as T
        118 -> BatteryStatusReceiver(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        120 -> RemoteLoggingFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        124 -> NotificationChannelFactory(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        125 -> AutoFixRestartFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        126 -> AndroidUtils() as T
        132 -> SubscriptionFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getSoftBankFeatureManagerProvider(singletonC).get() as SoftBankFeatureManager) as T
        133 -> SoftBankFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore) as T
        137 -> SubscriptionListeners() as T
        139 -> ObjectBoxTilePurchaseRepository(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        146 -> BillingClientWrapper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        149 -> KeyStoreImpl(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences) as T
        154 -> GeoUtils(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        156 -> LocationParamsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater) as T
        159 -> ProductCatalogImpl(DaggerTileApplication_HiltComponents_SingletonC.getArchetypeDbProvider(singletonC).get() as ArchetypeDb,
            DaggerTileApplication_HiltComponents_SingletonC.getArchetypeGroupDbProvider(singletonC).get() as ArchetypeGroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getAssemblyDbProvider(singletonC).get() as AssemblyDb,
            DaggerTileApplication_HiltComponents_SingletonC.getBrandDbProvider(singletonC).get() as BrandDb,
            DaggerTileApplication_HiltComponents_SingletonC.getProductDbProvider(singletonC).get() as ProductDb,
            DaggerTileApplication_HiltComponents_SingletonC.getProductGroupDbProvider(singletonC).get() as ProductGroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getSongDbProvider(singletonC).get() as SongDb,
            DaggerTileApplication_HiltComponents_SingletonC.getMinorLineDbProvider(singletonC).get() as MinorLineDb) as T
        160 -> ObjectBoxArchetypeDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        161 -> ObjectBoxArchetypeGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        162 -> ObjectBoxAssemblyDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        163 -> ObjectBoxBrandDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        164 -> ObjectBoxProductDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxPortfolioResourcesDbProvider(singletonC).get() as ObjectBoxPortfolioResourcesDb,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxCapabilityDbProvider(singletonC).get() as ObjectBoxCapabilityDb) as T
        165 -> ObjectBoxPortfolioResourcesDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            singletonC.createObjectBoxMediaResourceDb()) as T
        166 -> ObjectBoxCapabilityDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        167 -> ObjectBoxProductGroupDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxPortfolioResourcesDbProvider(singletonC).get() as ObjectBoxPortfolioResourcesDb,
            DaggerTileApplication_HiltComponents_SingletonC.createObjectBoxActivationInstructionDb(singletonC)) as T
        168 -> ObjectBoxSongDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.createMediaAssetDb(singletonC)) as T
        169 -> ObjectBoxMinorLineDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        189 -> HeadsetInUseManager() as T
        198 -> ToaCommunicationManager() as T
        136 -> ObjectBoxCoverageLevelDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC))) as T
        101 -> NotificationBuilder(DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi) as T
        102 -> BaseTileModule_ProvideMoshiFactory.InstanceHolder.INSTANCE.get() as T
        109 -> TileEventAnalyticsManager(DaggerTileApplication_HiltComponents_SingletonC.getDcsLogManagerProviderProvider(singletonC).get() as DcsLogManagerProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as ExecutorService,
            DaggerTileApplication_HiltComponents_SingletonC.getPayloadManagerProvider(singletonC).get() as PayloadManager,
            DaggerTileApplication_HiltComponents_SingletonC.getAppProcessLoggingManagerProvider(singletonC).get() as AppProcessLoggingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getScanResultNotifierProvider(singletonC).get() as ScanResultNotifier,
            DaggerTileApplication_HiltComponents_SingletonC.getDcsConnectivityTrackerProvider(singletonC).get() as DcsConnectivityTracker) as T
        110 -> DcsLogManagerProvider(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getDcsFeatureManagerProvider(singletonC).get() as DcsFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getDateProviderProvider(singletonC).get() as DateProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getJobSchedulerUtilsProvider(singletonC).get() as JobSchedulerUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getFileUtilsManagerProvider(singletonC).get() as FileUtilsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getFileObserverFactoryProvider(singletonC).get() as FileObserverDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC)) as T
        113 -> JobSchedulerUtils(DaggerTileApplication_HiltComponents_SingletonC.getJobSchedulerProvider(singletonC).get() as JobScheduler) as T
        114 -> {
            // Context.JOB_SCHEDULER_SERVICE is "jobscheduler"; same null check as case 431.
            val systemService = DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get().getSystemService("jobscheduler") as JobScheduler?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        115 -> FileObserverFactory() as T
        116 -> PayloadManager(DaggerTileApplication_HiltComponents_SingletonC.getBatteryStatusManagerProvider(singletonC).get() as BatteryStatusDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAppStateTrackerDelegateProvider(singletonC).get() as AppStateTrackerDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationInfoManagerProvider(singletonC).get() as NotificationInfoManager,
            DaggerTileApplication_HiltComponents_SingletonC.getUsageStatsManagerProvider(singletonC).get() as UsageStatsManager,
            com.garnoto.tile.location.AnalyticsLocationPermissionHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
                DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences),
            DaggerTileApplication_HiltComponents_SingletonC.getPowerManagerProvider(singletonC).get() as PowerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDateProviderProvider(singletonC).get() as DateProvider) as T
        119 -> AppProcessLoggingManager(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getFifthRetrofitProvider(singletonC)),
            PartnerAppUtils(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context),
            DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC).get() as TileAppDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileWorkManager(singletonC)) as T
        121 -> ScanResultNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as ExecutorService,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getScanEventPublisherProvider(singletonC).get() as ScanEventPublisher,
            DaggerTileApplication_HiltComponents_SingletonC.getBleUtilsProvider(singletonC).get() as BleUtils) as T
        123 -> LostTileManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesApiProvider(singletonC).get() as TilesApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesListenersProvider(singletonC).get() as TilesListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler) as T
        127 -> PendingIntentFactory(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper) as T
        128 -> PelteDorLauncherImpl(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceManagerProvider(singletonC).get() as PersistenceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLirFeatureManagerProvider(singletonC).get() as LirFeatureManager) as T
        129 -> LirFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC).get() as SubscriptionDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getRegionIdentifierManagerProvider(singletonC).get() as RegionIdentifierManager,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getLirManagerProvider(singletonC) as Provider<LirManager>)) as T
        131 -> SubscriptionManager(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureManagerProvider(singletonC).get() as SubscriptionFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFactoryProvider(singletonC).get() as SubscriptionFactory,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionListenersProvider(singletonC).get() as SubscriptionListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getPurchaseApiHelperProvider(singletonC).get() as PurchaseApiHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC).get() as TilePurchaseRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getPostTilePurchaseJobSchedulerProvider(singletonC).get() as PostTilePurchaseJob.Scheduler,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionLoggerProvider(singletonC).get() as SubscriptionLogger,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionApiProvider(singletonC).get() as SubscriptionApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTileAccountDelegateProvider(singletonC).get() as TileAccountManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxSubscriptionFeatureCatalogDbProvider(singletonC).get() as SubscriptionFeatureCatalogDb) as T
        134 -> SubscriptionFactory(DaggerTileApplication_HiltComponents_SingletonC.getAppPoliciesDelegateProvider(singletonC).get() as AppPoliciesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureManagerProvider(singletonC).get() as SubscriptionFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureCatalogDbProvider(singletonC).get() as SubscriptionFeatureCatalogDb) as T
        135 -> ObjectBoxSubscriptionFeatureCatalogDb(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBoxStoreProvider(singletonC)),
            DaggerTileApplication_HiltComponents_SingletonC.getObjectBoxCoverageLevelDbProvider(singletonC).get() as ObjectBoxCoverageLevelDb) as T
        138 -> PurchaseApiHelper(DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC).get() as TilePurchaseRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionApiProvider(singletonC).get() as SubscriptionApi,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionListenersProvider(singletonC).get() as SubscriptionListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC).get() as BillingDelegate) as T
        140 -> SubscriptionApi(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionApiServiceProvider(singletonC).get() as SubscriptionApiService,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock) as T
        141 -> ApiModule_ProvideSubscriptionApiServiceFactory.provideSubscriptionApiService(DaggerTileApplication_HiltComponents_SingletonC.getRetrofitProvider(singletonC).get() as Retrofit) as T
        142 -> SubscriptionLogger(DaggerTileApplication_HiltComponents_SingletonC.getRemoteLoggingProvider(singletonC).get() as RemoteLogging,
            DaggerTileApplication_HiltComponents_SingletonC.getGsonProvider(singletonC).get() as Gson) as T
        143 -> RemoteLogging(DaggerTileApplication_HiltComponents_SingletonC.getDcsLoggerProvider(singletonC).get() as DcsLogger) as T
        145 -> BillingManager(DaggerTileApplication_HiltComponents_SingletonC.getBillingClientWrapperProvider(singletonC).get() as BillingClientWrapper,
            DaggerTileApplication_HiltComponents_SingletonC.getSkuProviderProvider(singletonC).get() as SkuProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC).get() as TilePurchaseRepository) as T
        147 -> PostTilePurchaseJob.Scheduler(DaggerTileApplication_HiltComponents_SingletonC.getTileWorkManager(singletonC),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilePurchaseRepositoryProvider(singletonC) as Provider<TilePurchaseRepository>)) as T
        148 -> TileAccountManager(DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegateProvider(singletonC).get() as PersistenceDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getCookieDelegateProvider(singletonC).get() as CookieDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getKeyStoreProvider(singletonC).get() as KeyStore) as T
        151 -> RegionIdentifierManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getGeocoderDelegateProvider(singletonC).get() as GeocoderDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationListenersProvider(singletonC).get() as LocationListeners,
            DaggerTileApplication_HiltComponents_SingletonC.getDebugOptionsFeatureManagerProvider(singletonC).get() as DebugOptionsFeatureManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getBillingDelegateProvider(singletonC) as Provider<BillingDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getTelephonyManagerProvider(singletonC).get() as TelephonyManager) as T
        152 -> GeocoderManager(DaggerTileApplication_HiltComponents_SingletonC.getGeocoderProvider(singletonC).get() as Geocoder,
            DaggerTileApplication_HiltComponents_SingletonC.getGeoUtilsProvider(singletonC).get() as GeoUtils,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler) as T
        153 -> BaseTileModule_ProvideGeocoderFactory.provideGeocoder(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        155 -> LocationListeners(DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getLocationProviderProvider(singletonC) as Provider<LocationProvider>),
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorServiceProvider(singletonC).get() as ExecutorService) as T
        157 -> DebugOptionsFeatureManager(DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagManagerProvider(singletonC).get() as FeatureFlagManager,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultFeatureFlagDataStoreProvider(singletonC).get() as DefaultFeatureFlagDataStore,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureFlagUpdaterProvider(singletonC).get() as FeatureFlagUpdater,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureStoreManagerProvider(singletonC).get() as FeatureStoreManager,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC) as Provider<AuthenticationDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTileAppDelegateProvider(singletonC) as Provider<TileAppDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getNotificationsDelegateProvider(singletonC) as Provider<NotificationsDelegate>)) as T
        158 -> LirManagerImpl(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getLirFeatureManagerProvider(singletonC).get() as LirFeatureManager,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeIconHelperProvider(singletonC).get() as NodeIconHelper,
            TilePhotoUpdaterImpl(DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getGroupsApiHelperProvider(singletonC).get() as GroupsApiHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers),
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getSeamlessLoginApiProvider(singletonC).get() as SeamlessLoginApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLirCoverageStatusApiProvider(singletonC).get() as LirCoverageStatusApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLirCoverageApiProvider(singletonC).get() as LirCoverageApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLirClaimApiProvider(singletonC).get() as LirClaimApi,
            DaggerTileApplication_HiltComponents_SingletonC.getLirCoverageEligibilityApiProvider(singletonC).get() as LirCoverageEligibilityApi,
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC).get() as SubscriptionDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessAssemblyHelperProvider(singletonC).get() as TrueWirelessAssemblyHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getLirInsuranceTosApiProvider(singletonC).get() as LirInsuranceTosApi,
            DaggerTileApplication_HiltComponents_SingletonC.getRegionIdentifierManagerProvider(singletonC).get() as RegionIdentifierManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeHelperProvider(singletonC).get() as NodeHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getFeatureCatalogManagerProvider(singletonC).get() as FeatureCatalogDelegate) as T
        170 -> CoilNodeIconHelper(DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getDefaultAssetManagerProvider(singletonC).get() as DefaultAssetDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getMediaAssetUrlHelperImplProvider(singletonC).get() as MediaAssetUrlHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getImageBackendProvider(singletonC).get() as CoilBackend) as T
        171 -> DefaultAssetManager(DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getImageBackendProvider(singletonC).get() as ImageBackend) as T
        175 -> GroupsApiHelper(DaggerTileApplication_HiltComponents_SingletonC.getGroupsApiProvider(singletonC).get() as GroupsApi,
            DaggerTileApplication_HiltComponents_SingletonC.getGroupDbProvider(singletonC).get() as GroupDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers,
            DaggerTileApplication_HiltComponents_SingletonC.getHandlerProvider(singletonC).get() as Handler) as T
        176 -> SeamlessLoginApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        177 -> LirCoverageStatusApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        179 -> LirCoverageApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        181 -> LirClaimApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        182 -> LirCoverageEligibilityApi(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        183 -> TrueWirelessAssemblyHelper(DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTrueWirelessPersistorProvider(singletonC).get() as TrueWirelessPersistor) as T
        184 -> LirInsuranceTosApiImpl(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNetworkDelegateProvider(singletonC).get() as NetworkDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        185 -> NodeHelper(DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getTileEventManagerProvider(singletonC).get() as TileEventManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationRepositoryProvider(singletonC).get() as TileLocationRepository) as T
        186 -> TileEventManager(DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            DaggerTileApplication_HiltComponents_SingletonC.getTileStateManagerFactoryProvider(singletonC).get() as TileStateManagerFactory) as T
        187 -> TileStateManagerFactory(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceCacheProvider(singletonC).get() as TileDeviceCache,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceManagerProvider(singletonC).get() as PersistenceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationProviderProvider(singletonC).get() as LocationProvider,
            DaggerTileApplication_HiltComponents_SingletonC.getHeadsetInUseManagerProvider(singletonC).get() as HeadsetInUseManager,
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getRemoteRingSubscriptionManagerProvider(singletonC).get() as RemoteRingSubscriptionManager,
            DaggerTileApplication_HiltComponents_SingletonC.getNonConnectableTileHelperProvider(singletonC).get() as NonConnectableTileHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getTileTriggerManagerProvider(singletonC).get() as TileTriggerManager,
            DaggerTileApplication_HiltComponents_SingletonC.getBleAccessHelperProvider(singletonC).get() as BleAccessHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getTileStateProviderProvider(singletonC).get() as TileStateProvider) as T
        188 -> LastLocationPersistor(DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getLocationListenersProvider(singletonC).get() as LocationListeners) as T
        190 -> BleAccessHelper(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterProvider(singletonC).get() as BluetoothAdapter,
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationDelegateProvider(singletonC) as Provider<AuthenticationDelegate>),
            DoubleCheck.lazy(DaggerTileApplication_HiltComponents_SingletonC.getTilesDelegateProvider(singletonC) as Provider<TilesDelegate>),
            DaggerTileApplication_HiltComponents_SingletonC.getBluetoothAdapterHelperProvider(singletonC).get() as BluetoothAdapterHelper) as T
        191 -> TileStateProviderImpl(DaggerTileApplication_HiltComponents_SingletonC.getTileDbProvider(singletonC).get() as TileDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileDeviceDbProvider(singletonC).get() as TileDeviceDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileLocationDbProvider(singletonC).get() as TileLocationDb,
            DaggerTileApplication_HiltComponents_SingletonC.getTileSchedulersProvider(singletonC).get() as TileSchedulers) as T
        192 -> FeatureCatalogManager(DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionDelegateProvider(singletonC).get() as SubscriptionDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getSubscriptionFeatureManagerProvider(singletonC).get() as SubscriptionFeatureManager) as T
        193 -> SoundManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceDelegate(singletonC),
            DaggerTileApplication_HiltComponents_SingletonC.getUiHandlerProvider(singletonC).get() as Handler,
            DaggerTileApplication_HiltComponents_SingletonC.getSoundProviderProvider(singletonC).get() as SoundProvider) as T
        // SoundProvider reads songs through the pelsaza catalog (case 159).
        194 -> SoundProvider(singletonC.productCatalogImpl.get(),
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache) as T
        195 -> BaseTileModule_ProvideScreenStateDelegateFactory.provideScreenStateDelegate(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        196 -> RingTileHelper(DaggerTileApplication_HiltComponents_SingletonC.getTileRingDelegateProvider(singletonC).get() as TileRingDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileBleClientProvider(singletonC).get() as TileBleClient,
            DaggerTileApplication_HiltComponents_SingletonC.getHandlerProvider(singletonC).get() as Handler) as T
        197 -> ToaAlertManager(DaggerTileApplication_HiltComponents_SingletonC.getToaCommunicationManagerProvider(singletonC).get() as ToaCommunicationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getProductCatalogProvider(singletonC).get() as ProductCatalog,
            DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler) as T
        199 -> BleThreadManager(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor,
            DaggerTileApplication_HiltComponents_SingletonC.getBackgroundHandlerProvider(singletonC).get() as Handler) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 200 to 299.
    @Suppress("UNCHECKED_CAST")
    fun get2(): T {
      return when (id) {
        255 -> com.garnoto.tile.managers.ScreenshotManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.tileToastManagerProvider.get(), singletonC.fileObserverFactoryProvider.get()) as T
        273 -> com.garnoto.tile.appstate.AppStateLogger(singletonC.appStateTrackerDelegateProvider.get(), singletonC.remoteLogging.get(), singletonC.remoteLoggingFeatureManagerProvider.get()) as T
        234 -> com.garnoto.tile.trackers.FindTileRingTrackerImpl(singletonC.tileHandler.get(), singletonC.tileClockManagerProvider.get(), singletonC.nodeCache.get(), singletonC.uuidFactory.get(), singletonC.tileDeviceCacheProvider.get(), singletonC.tilesListenersProvider.get()) as T
        // The executor comes from a direct static call, not from a provider field, and is
        // requested on each build of this id.
        209 -> TileSongFileManager(
        singletonC.downloadDelegateProvider.get(),
        singletonC.fileUtilsManagerProvider.get(),
        CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
        ) as T
        210 -> TileCryptoManager() as T
        214 -> ReverseRingListeners() as T
        221 -> KillSwitchFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        222 -> GattRefreshFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        224 -> TileHandlerImpl(
        singletonC.handlerProvider.get()
        ) as T
        226 -> TileBluetoothStateTracker() as T
        // The thread is started before it is returned because HandlerThread.getLooper returns
        // null until the thread is running. Callers can take its looper at once.
        227 -> HandlerThread("tile-ble-restart").apply { start() } as T
        228 -> RestartProcessingQueueFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        233 -> TileConnectionChangedListeners() as T
        235 -> UuidFactoryImpl() as T
        243 -> UserAppDataListeners() as T
        249 -> TrustedPlaceListeners() as T
        256 -> ScanLogger() as T
        262 -> NetworkListeners() as T
        272 -> AppPoliciesListeners() as T
        280 -> PushNotificationModule_ProvideBrazeSharedPrefsFactory.provideBrazeSharedPrefs(
        singletonC.provideContextProvider.get()
        ) as T
        290 -> ObjectBoxBrowser() as T
        297 -> SmartAlertListeners() as T
        292 -> ObjectBoxDiagnosticDb(
        DoubleCheck.lazy(singletonC.provideBoxStoreProvider),
        ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
        ) as T
        // BluetoothScanFeatureManager is unscoped, so a new one is built here.
        258 -> ScanConfigurationFactory(BluetoothScanFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        )) as T
        287 -> DbHelper(
        singletonC.provideContextProvider.get(),
        singletonC.provideSharedPreferencesProvider.get()
        ) as T
        201 -> BleControlStatusManager() as T
        206 -> ConnectionLogicFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        278 -> BrazeFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get()
        ) as T
        // DataSaverUtils is constructed here on each build and is not shared through a field.
        286 -> DataSaverStatusChangedManager(
        singletonC.provideContextProvider.get(),
        DataSaverUtils()
        ) as T
        202 -> DisassociationManager(
        singletonC.tileBleClient.get(),
        singletonC.tilesManager.get(),
        singletonC.nodeCache.get(),
        singletonC.tileDeviceCacheProvider.get(),
        singletonC.tileLocationRepositoryImplProvider.get(),
        singletonC.tileDisassociationApi.get(),
        singletonC.tileEventBus.get()
        ) as T
        203 -> TileDisassociationApi(
        singletonC.authenticationManager.get(),
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        204 -> TileEventBus(
        singletonC.provideExecutorProvider.get(),
        singletonC.tileDeviceRecorderProvider.get()
        ) as T
        205 -> ActivateTileConnectionManager(
        singletonC.connectionLogicFeatureManager.get(),
        singletonC.tileConnectionClient.get(),
        singletonC.bluetoothAdapterProvider.get(),
        singletonC.scanEventBusProvider.get() as com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>,
        singletonC.bleControlStatusManager.get(),
        singletonC.handlerProvider.get(),
        singletonC.remoteLogging.get(),
        singletonC.tileSchedulersImplProvider.get()
        ) as T
        // bleControlManager is the only argument not fetched with get(); it is passed wrapped
        // by DoubleCheck.a. The same holds in 208 and 220, which this constructor reaches
        // through tileGattManager.get() and, from there, tofuController.get().
        207 -> TileConnectionClient(
        singletonC.provideContextProvider.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.bleAccessHelper.get(),
        singletonC.tileGattManager.get(),
        singletonC.tileEventBus.get(),
        singletonC.tileSeenListeners.get(),
        singletonC.bleControlStatusManager.get(),
        singletonC.timeToConnectToUserTileTracker.get(),
        singletonC.handlerProvider.get(),
        singletonC.debugOptionsFeatureManager.get(),
        DoubleCheck.lazy(singletonC.bleControlManager)
        ) as T
        // tilesManager and bleControlManager are handed over wrapped by DoubleCheck.a, so
        // neither is fetched while this is built. Every other argument, including
        // tofuController (220), is fetched with get() right away.
        208 -> TileGattManager(
        singletonC.tileSongFileManager.get(),
        singletonC.tileClockManagerProvider.get(),
        DoubleCheck.lazy(singletonC.tilesManager as Provider<TilesDelegate>),
        singletonC.tileEventAnalyticsManager.get(),
        singletonC.tileCryptoManager.get(),
        singletonC.bleThreadManager.get(),
        DoubleCheck.lazy(singletonC.bleControlManager as Provider<BleControlDelegate>),
        singletonC.partnerScannedDevicesCache.get(),
        singletonC.tileSeenListeners.get(),
        singletonC.reverseRingListeners.get(),
        singletonC.userTileHelper.get(),
        singletonC.provideExecutorProvider.get(),
        singletonC.tileEventBus.get(),
        singletonC.tofuController.get(),
        singletonC.gattRefreshFeatureManager.get(),
        singletonC.proximityMeterFeatureManagerProvider.get(),
        TileRingFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
        ) as T
        211 -> PartnerScannedDevicesCache(
        singletonC.partnerDevices.get()
        ) as T
        // PartnerScannedDevicesCache (211) receives a List<PartnerDevice> through
        // partnerDevices. This branch builds such a list with exactly one entry, a
        // BosePartnerDevice over objectBoxTileDeviceDb, so any further partner type has to be
        // added to this list.
        212 -> {
            val device = BosePartnerDevice(
            singletonC.objectBoxTileDeviceDbProvider.get()
            )
            val list = LinkedList<PartnerDevice>()
            list.add(device)
            list as T
        }
        213 -> TileSeenListeners(
        singletonC.provideExecutorProvider.get()
        ) as T
        215 -> UserTileHelper(
        singletonC.tileClockManagerProvider.get(),
        singletonC.replacementsFeatureManager.get(),
        singletonC.subscriptionManager.get()
        ) as T
        // ReplacementsManagerImpl (217) calls replacementsFeatureManager.get() while it is
        // being built, so replacementsManager goes in here wrapped by DoubleCheck.a with no
        // get(). Fetching it directly would make building either binding require the other one
        // first.
        216 -> ReplacementsFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get(),
        singletonC.featureFlagUpdaterProvider.get(),
        DoubleCheck.lazy(singletonC.replacementsManager as Provider<ReplacementsManager>)
        ) as T
        // The node share helper, the replacements shared preferences and the API endpoints
        // come from static helpers on the component, not from provider fields. They are
        // requested again each time this id is built.
        217 -> ReplacementsManagerImpl(
        singletonC.nodeCache.get(),
        DaggerTileApplication_HiltComponents_SingletonC.createNodeShareHelper(singletonC),
        singletonC.seamlessLoginApi.get(),
        singletonC.batteryShipmentApi.get(),
        singletonC.tileSchedulersImplProvider.get(),
        singletonC.tileClockManagerProvider.get(),
        DaggerTileApplication_HiltComponents_SingletonC.provideReplacementsSharedPrefs(singletonC),
        singletonC.subscriptionManager.get(),
        DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
        singletonC.subscriptionFeatureManager.get(),
        singletonC.replacementsFeatureManager.get(),
        FreeBatteryManager(singletonC.appPoliciesManager.get(),
        FreeBatteryRemovalFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()),
        singletonC.subscriptionManager.get(), singletonC.debugOptionsFeatureManager.get())
        ) as T
        218 -> NodeShareHelperImpl(
        DoubleCheck.lazy(singletonC.nodeCache)
        ) as T
        219 -> BatteryShipmentApi(
        singletonC.authenticationManager.get(),
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.tileSchedulersImplProvider.get(),
        singletonC.replacementsFeatureManager.get()
        ) as T
        // bleControlManager is passed wrapped by DoubleCheck.a, matching 207 and 208; the
        // other seven arguments are fetched with get() now.
        220 -> TofuController(
        singletonC.tileClockManagerProvider.get(),
        singletonC.nodeCache.get(),
        singletonC.userTileHelper.get(),
        singletonC.killSwitchFeatureManager.get(),
        singletonC.tofuFileManager.get(),
        singletonC.provideSharedPreferencesProvider.get(),
        DoubleCheck.lazy(singletonC.bleControlManager as Provider<BleControlDelegate>),
        singletonC.debugOptionsFeatureManager.get(),
        TofuReconnectFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()),
        DoubleCheck.lazy(singletonC.tofuEventNotifier)
        ) as T
        // tilesManager is wrapped as in 208. TileConnectionClient (207) pulls this binding in
        // through timeToConnectToUserTileTracker.get().
        223 -> TimeToConnectToUserTileTracker(
        singletonC.tileClockManagerProvider.get(),
        DoubleCheck.lazy(singletonC.tilesManager as Provider<TilesDelegate>),
        singletonC.tileHandler.get(),
        singletonC.provideExecutorProvider.get(),
        singletonC.tileSeenListeners.get(),
        singletonC.appStateTrackerDelegateProvider.get(),
        singletonC.scanResultNotifierProvider.get(),
        singletonC.objectBoxTileDeviceDbProvider.get()
        ) as T
        // The RestartProcessingQueue is built inline from its factory rather than taken from a
        // provider field. Every build of id 225 therefore makes a queue for the one manager it
        // returns. Its twelve arguments are fetched before the manager's own two.
        225 -> RestartBleManager_Factory.newInstance(
        RestartProcessingQueue_Factory.newInstance(singletonC.autoFixRestartFeatureManager.get(),
        singletonC.tileEventAnalyticsManager.get(), singletonC.persistenceManagerProvider.get(),
        singletonC.tileBleClient.get(), singletonC.tileClockManagerProvider.get(),
        singletonC.tileBluetoothStateTrackerProvider.get(),
        singletonC.notificationsManager.get(), singletonC.bluetoothAdapterProvider.get(),
        singletonC.handlerThread2.get(), singletonC.restartProcessingQueueFeatureManager.get(),
        singletonC.bleAccessHelper.get(), singletonC.bleControlStatusManager.get()),
        singletonC.scanResultNotifierProvider.get(),
        singletonC.bleConnectionChangedManager.get()
        ) as T
        229 -> BleConnectionChangedManager(
        singletonC.bleAccessHelper.get()
        ) as T
        230 -> FocusEventBus(
        singletonC.tileSchedulersImplProvider.get(),
        singletonC.handlerProvider.get()
        ) as T
        // tileClockManager is fetched with get() nearly everywhere else in this method, but
        // here it is passed wrapped by DoubleCheck.a instead.
        231 -> PismoVolumeFeatureManager(
        singletonC.featureFlagManagerProvider.get(),
        singletonC.defaultFeatureFlagDataStoreProvider.get(),
        DoubleCheck.lazy(singletonC.tileClockManagerProvider as Provider<TileClock>)
        ) as T
        232 -> VoiceAssistantRingTracker(
        singletonC.tileClockManagerProvider.get(),
        singletonC.tileHandler.get(),
        singletonC.provideExecutorProvider.get(),
        singletonC.tilesListenersProvider.get(),
        singletonC.tileConnectionChangedListenersProvider.get(),
        singletonC.tileSeenListeners.get(),
        singletonC.objectBoxTileDeviceDbProvider.get(),
        singletonC.notificationsManager.get(),
        singletonC.provideContextProvider.get(),
        singletonC.debugOptionsFeatureManager.get()
        ) as T
        236 -> AccountApiImpl_Factory.newInstance(
        singletonC.networkManager.get(),
        singletonC.authenticationManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        // Through leftBehindRepository.get() this pulls in 238, which fetches
        // leftYWithoutXAppData (239), which fetches userAppDataManager (240). Building this
        // repository therefore reaches the user app data chain.
        237 -> SmartAlertRepositoryImpl(
        singletonC.provideGsonProvider.get(),
        singletonC.provideSharedPreferencesProvider.get(),
        singletonC.leftBehindRepository.get(),
        singletonC.trustedPlaceManager.get(),
        singletonC.trustedPlaceListeners.get()
        ) as T
        238 -> LeftBehindRepository(
        singletonC.provideGsonProvider.get(),
        singletonC.provideSharedPreferencesProvider.get(),
        singletonC.leftYWithoutXAppData.get()
        ) as T
        239 -> LeftYWithoutXAppData(
        singletonC.userAppDataManager.get(),
        singletonC.authenticationManager.get()
        ) as T
        240 -> UserAppDataManager(
        singletonC.provideContextProvider.get(),
        singletonC.userAppDataApiProvider.get(),
        DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonC),
        singletonC.userAppDataListeners.get(),
        singletonC.userAppDataFactoryProvider.get(),
        singletonC.logInLogOutListenersProvider.get(),
        singletonC.authenticationManager.get()
        ) as T
        241 -> UserAppDataApi_Factory.newInstance(
        singletonC.userAppDataApiService.get(),
        singletonC.authenticationManager.get(),
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        // A null from Retrofit's create is turned into a NullPointerException with the message
        // below, so null is never handed on as the service.
        242 -> Objects.requireNonNull(
        singletonC.retrofit.get().create(UserAppDataApiService::class.java),
        "Cannot return null from a non-@Nullable @Provides method"
        ) as T
        // UserAppDataManager (240) fetches both userAppDataFactory.get() and
        // authenticationManager.get(). Here authenticationManager is only passed wrapped by
        // DoubleCheck.a and is not fetched.
        244 -> UserAppDataFactory(
        DoubleCheck.lazy(singletonC.authenticationManager as Provider<AuthenticationDelegate>)
        ) as T
        245 -> TrustedPlaceManager(
        singletonC.trustedPlaceRepository.get(),
        singletonC.tileSchedulersImplProvider.get()
        ) as T
        // A new ObjectBoxTrustedPlaceDb over the shared boxStore is constructed on each build
        // of this id rather than taken from a provider field.
        246 -> TrustedPlaceRepository(
        ObjectBoxTrustedPlaceDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider)),
        singletonC.trustedPlaceApiProvider.get(),
        singletonC.tileSchedulersImplProvider.get(),
        singletonC.trustedPlaceListeners.get()
        ) as T
        247 -> TrustedPlaceApi(
        singletonC.trustedPlaceApiServiceProvider.get(),
        singletonC.authenticationManager.get(),
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        248 -> ApiModule_ProvideTrustedPlaceServiceFactory.provideTrustedPlaceService(
        singletonC.retrofit.get()
        ) as T
        // Job schedulers in this method (250, 271, 275, 293) each take the job manager from
        // the static getJobManager helper, not from a provider field.
        250 -> TileSyncJob.Scheduler(
        DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonC)
        ) as T
        251 -> TileAuthClientImpl(
        singletonC.persistenceManagerProvider.get(),
        singletonC.tileAccountManager.get(),
        singletonC.logInLogOutListenersProvider.get(),
        singletonC.registerClientApi.get(),
        singletonC.logInApi.get(),
        MigrateAuthApi(singletonC.networkManager.get(), singletonC.dateProvider.get()),
        UserKeysApi(singletonC.networkManager.get(), singletonC.dateProvider.get()),
        AuthChallengeApi(singletonC.networkManager.get(), singletonC.dateProvider.get()),
        singletonC.apiEndpointRepositoryProvider.get(),
        LheFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()),
        TilePasswordCipher.Factory(),
        TileSessionTokenCipher.Factory(TileAsymmetricCipher.Factory()),
        singletonC.dateProvider.get()
        ) as T
        252 -> RegisterClientApi(
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        253 -> SignUpApi(
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        254 -> LogInApi(
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        257 -> ScanWindowCounter(
        singletonC.tileClockManagerProvider.get(),
        singletonC.provideSharedPreferencesProvider.get(),
        singletonC.scanLogger.get()
        ) as T
        259 -> FacebookManager(
        singletonC.provideContextProvider.get(),
        singletonC.socialLoginApiImpl.get(),
        singletonC.authenticationManager.get(),
        singletonC.persistenceManagerProvider.get(),
        singletonC.tileEventAnalyticsManager.get(),
        singletonC.logInLogOutListenersProvider.get()
        ) as T
        260 -> SocialLoginApiImpl(
        singletonC.networkManager.get(),
        singletonC.authenticationManager.get(),
        singletonC.tileClockManagerProvider.get()
        ) as T
        261 -> NetworkErrorHandler(
        singletonC.networkListeners.get(),
        singletonC.logoutTracker.get(),
        singletonC.authenticationManager.get()
        ) as T
        // tileAppDelegate is passed wrapped by DoubleCheck.a, while context,
        // authenticationManager and appStateTrackerDelegate are fetched now.
        263 -> LogoutTrackerImpl(
        singletonC.provideContextProvider.get(),
        singletonC.authenticationManager.get(),
        singletonC.appStateTrackerDelegateProvider.get(),
        DoubleCheck.lazy(singletonC.tileAppDelegateProvider)
        ) as T
        // asyncOkHttpClient backs 264, 269 and 270 and is always passed wrapped by
        // DoubleCheck.a, so building these Retrofit instances does not call get() on the
        // client. okHttpClient2 goes to 265, and okHttpClientTertiary goes to 267, in the same
        // way.
        264 -> Retrofit2Module_ProvideAsyncRetrofitFactory.provideAsyncRetrofit(
        DoubleCheck.lazy(singletonC.asyncOkHttpClient),
        DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
        DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi
        ) as T
        265 -> Retrofit2Module_ProvideShortTimeoutRetrofitFactory.provideShortTimeoutRetrofit(
        DoubleCheck.lazy(singletonC.okHttpClient2),
        DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
        DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi
        ) as T
        // Both the interceptor and the error handler are fetched at once. NetworkErrorHandler
        // (261) in turn fetches networkListeners, logoutTracker and authenticationManager, so
        // all of these exist before this client does.
        266 -> Retrofit2Module_ProvideShortTimeoutOkHttp3ClientFactory.provideShortTimeoutOkHttp3Client(
        singletonC.tileRequestInterceptor.get(), singletonC.networkErrorHandler.get()
        ) as T
        267 -> Retrofit2Module_ProvideS3LogRetrofitFactory.provideS3LogRetrofit(
        DoubleCheck.lazy(singletonC.okHttpClientTertiary),
        DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi
        ) as T
        // This client is built with no arguments, so it receives neither
        // tileRequestInterceptor nor networkErrorHandler from the component, unlike 266.
        268 -> Retrofit2Module_ProvideS3OkHttp3ClientFactory.createS3OkHttpClient() as T
        269 -> Retrofit2Module_ProvideLocationRetrofitFactory.provideLocationRetrofit(
        DoubleCheck.lazy(singletonC.asyncOkHttpClient),
        DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
        DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi
        ) as T
        270 -> {
            val lazy = DoubleCheck.lazy(singletonC.asyncOkHttpClient)
            // The base URL is read from the endpoints object when this binding is built and is
            // passed as a plain value. The client is passed wrapped, so asyncOkHttpClient is
            // not fetched here.
            Retrofit2Module.createRetrofit(
            DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC).getBaseUrl(),
            lazy,
            DaggerTileApplication_HiltComponents_SingletonC.getMoshiProvider(singletonC).get() as Moshi
            ) as T
        }
        271 -> AppPoliciesJob.Scheduler(
        DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonC)
        ) as T
        274 -> BluetoothNotificationManager_Factory.newInstance(
        singletonC.notificationsManager.get(),
        singletonC.bluetoothAdapterProvider.get(),
        singletonC.bleConnectionChangedManager.get(),
        singletonC.bluetoothNotificationSupport.get(),
        singletonC.persistenceManagerProvider.get(),
        singletonC.tagManager.get()
        ) as T
        275 -> BluetoothNotificationJob_Scheduler_Factory.newInstance(
        DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonC)
        ) as T
        // The receiver is made with its no-argument constructor and then member-injected
        // through injectBluetoothStateReceiver2. Its fields are set before any caller receives
        // it.
        276 -> {
            val receiver = BluetoothStateReceiver()
            singletonC.injectBluetoothStateReceiver2(receiver)
            receiver as T
        }
        277 -> BrazeSdkManager(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
        singletonC.brazeFeatureManager.get(),
        singletonC.authenticationManager.get(),
        singletonC.apiEndpointRepositoryProvider.get(),
        singletonC.brazeCustomAttributesHelper.get()
        ) as T
        279 -> BrazeCustomAttributesHelper(
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule),
        singletonC.sharedPreferences3.get(),
        singletonC.nodeRepository.get(),
        DaggerTileApplication_HiltComponents_SingletonC.getSmartAlertRepository(singletonC),
        singletonC.subscriptionListeners.get(),
        singletonC.subscriptionManager.get()
        ) as T
        281 -> CrashlyticsManager(
        DaggerTileApplication_HiltComponents_SingletonC.createApiEndpoints(singletonC),
        singletonC.tileAppInfoProvider.get()
        ) as T
        282 -> ContactTheOwnerManager(
        singletonC.contactTheOwnerApiProvider.get(),
        singletonC.objectBoxTileDbProvider.get(),
        singletonC.nodeCache.get(),
        singletonC.productCatalogImpl.get(),
        singletonC.lostTileManagerProvider.get(),
        singletonC.tileSchedulersImplProvider.get(),
        singletonC.tilesListenersProvider.get()
        ) as T
        283 -> ContactTheOwnerApi(
        singletonC.authenticationManager.get(),
        singletonC.networkManager.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.contactTheOwnerApiService.get()
        ) as T
        284 -> ApiModule_ProvideContactTheOwnerApiServiceFactory.provideContactTheOwnerApiService(
        singletonC.retrofit.get()
        ) as T
        // This uses the same order as 276: construct, inject through
        // injectDataSaverStateReceiver2, then return.
        285 -> {
            val receiver = DataSaverStateReceiver()
            singletonC.injectDataSaverStateReceiver2(receiver)
            receiver as T
        }
        288 -> DcsLogManagerAppLifecycle(
        singletonC.dcsFeatureManagerProvider.get(),
        singletonC.dcsLogManagerProviderProvider.get()
        ) as T
        // objectBoxBrowser is passed wrapped by DoubleCheck.a, so building DebugToolsManager
        // does not call get() on the ObjectBoxBrowser binding (290).
        289 -> DebugToolsManager(
        singletonC.debugOptionsFeatureManager.get(),
        DoubleCheck.lazy(singletonC.objectBoxBrowser as Provider<DbBrowser>)
        ) as T
        291 -> TileDiagnosticManager(
        singletonC.objectBoxDiagnosticDb.get(),
        singletonC.tileDiagnosticJobSchedulerProvider.get(),
        singletonC.tileEventBus.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.authenticationManager.get(),
        TileDiagnosticsFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())
        ) as T
        293 -> TileDiagnosticJob.Scheduler(
        DaggerTileApplication_HiltComponents_SingletonC.getJobManager(singletonC)
        ) as T
        294 -> DwellManager(
        singletonC.dwellLogger.get(),
        singletonC.separationAlertNotifier.get(),
        singletonC.dwellRepository.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.tileGeofenceClientImpl.get(),
        singletonC.lastLocationPersistor.get(),
        singletonC.provideExecutorProvider.get(),
        singletonC.locationListeners.get(),
        singletonC.geofenceNotifier.get()
        ) as T
        295 -> DwellLogger(
        singletonC.remoteLogging.get(),
        singletonC.tileEventAnalyticsManager.get(),
        singletonC.remoteLoggingFeatureManagerProvider.get()
        ) as T
        // The debug notifier comes from the static createSmartAlertDebugNotifier helper and is
        // requested on each build. Every other argument is fetched with get().
        296 -> SeparationAlertNotifier(
        singletonC.provideContextProvider.get(),
        DaggerTileApplication_HiltComponents_SingletonC.createSmartAlertDebugNotifier(singletonC),
        singletonC.geocoderManager.get(),
        singletonC.geoUtils.get(),
        singletonC.smartAlertListeners.get(),
        singletonC.smartAlertSessionFactory.get(),
        singletonC.sessionRepository.get(),
        singletonC.dwellRepository.get()
        ) as T
        298 -> SmartAlertSessionFactory(
        singletonC.provideContextProvider.get(),
        singletonC.authenticationManager.get(),
        singletonC.tileClockManagerProvider.get(),
        singletonC.leftBehindLogger.get(),
        singletonC.smartAlertTileProvider.get(),
        singletonC.trustedPlaceManager.get(),
        singletonC.geocoderManager.get(),
        singletonC.geoUtils.get()
        ) as T
        299 -> {
            val logging = singletonC.remoteLogging.get()
            val delegate = singletonC.tileEventAnalyticsManager.get()
            val clock = singletonC.dateProvider.get()
            singletonC.remoteLoggingFeatureManagerProvider.get()
            LeftBehindLogger(logging, delegate, clock) as T
        }
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 300 to 399.
    @Suppress("UNCHECKED_CAST")
    fun get3(): T {
      return when (id) {
        332 -> com.garnoto.tile.leftbehind.common.LeftBehindAppDataListener(singletonC.nodeCache.get(), singletonC.smartAlertRepository.get(), singletonC.leftBehindLogger.get(), singletonC.userAppDataListeners.get(), singletonC.leftHomeWithoutXAppData.get()) as T
        // A static module call that needs only the Context, so this branch adds no other component
        // dependency.
        304 -> {
          return LocationModule_ProvideGeofencingClientFactory.provideGeofencingClient(getContextProvider(singletonC).get()) as T
        }
        
        // The static module call takes no arguments, so this branch depends on nothing in the
        // component.
        309 -> {
          return UserModule_ProvideFirebaseMessagingFactory.provideFirebaseMessaging() as T
        }
        
        // Built from the Context alone by a static module call, with no other component
        // dependency.
        344 -> {
          return LocationModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(getContextProvider(singletonC).get()) as T
        }
        
        // No dependencies. It is handed to TileFindClientFactory alongside the real
        // BleUwbSetupClientImpl from branch 392.
        393 -> {
          return FakeBleUwbSetupClient() as T
        }
        
        // No dependencies. Branches 313, 314, 319 and 321 all reach it through
        // getSessionRepository.
        301 -> {
          return SessionRepository() as T
        }
        
        305 -> {
          return GeofenceNotifier(executorProviderOf(singletonC).get()) as T
        }
        
        308 -> {
          return FirebaseTokenProvider(provideFirebaseMessaging(singletonC).get()) as T
        }
        
        315 -> {
          return LocationConnectionChangedManager(getContextProvider(singletonC).get(),
              getHandlerProvider(singletonC).get()) as T
        }
        
        317 -> {
          return JapanUxFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get(),
              getSoftBankFeatureManager(singletonC).get()) as T
        }
        
        362 -> {
          return ProductCatalogPersistor(provideSharedPreferences(singletonC).get()) as T
        }
        
        364 -> {
          return ProductCatalogListeners(executorProviderOf(singletonC).get()) as T
        }
        
        // The node cache and trusted place manager are resolved with .get() before construction.
        // The repository and the create* helpers are passed exactly as those helpers return them.
        300 -> {
          return SmartAlertTileProvider(getSmartAlertRepository(singletonC),
              createTileNearbyManager(singletonC),
              createSmartAlertDebugNotifier(singletonC),
              provideNodeCache(singletonC).get(),
              trustedPlaceManagerProviderOf(singletonC).get(),
              createSeparationAlertsLogger(singletonC)) as T
        }
        
        // Shares the SharedPreferences and Gson providers with branch 320, which builds the other
        // dwell store. Both stores therefore sit on one preferences provider.
        302 -> {
          return DwellRepository(provideSharedPreferences(singletonC).get(),
              getGsonProvider(singletonC).get(),
              createSeparationAlertsLogger(singletonC)) as T
        }
        
        303 -> {
          return TileGeofenceClientImpl(getContextProvider(singletonC).get(),
              provideGeofencingClient(singletonC).get(),
              getGeofenceNotifier(singletonC).get(),
              provideGeofenceLogger(singletonC).get(),
              getAppTargetSdkHelper(singletonC).get()) as T
        }
        
        306 -> {
          return GeofenceLogger(provideRemoteLogging(singletonC).get(),
              getBleAccessHelperProvider(singletonC).get()) as T
        }
        
        // The scheduled executor comes from a direct static call, not a component provider. Each
        // FirebaseTokenManager built here gets the result of its own call, and branch 372 does the
        // same for ReverseRingScanManager.
        307 -> {
          return FirebaseTokenManager(getPersistenceDelegate(singletonC),
              provideFirebaseTokenProvider(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService()) as T
        }
        
        310 -> {
          return IsReportingLocationUpdatesManager(getContextProvider(singletonC).get(),
              getBleAccessHelperProvider(singletonC).get(),
              createIsReportingLocationUpdatesApiImpl(singletonC),
              provideSharedPreferences(singletonC).get(),
              provideIsReportingLocationUpdatesJobScheduler(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get()) as T
        }
        
        // Like branches 350 and 353, this scheduler needs only the job manager, which is passed
        // without .get().
        311 -> {
          return IsReportingLocationUpdatesJob.Scheduler(getJobManager(singletonC)) as T
        }
        
        // Building this pulls in a deep chain. The LeftBehindScanner branch asks
        // provideLeftBehindDisqualifier, and the LeftBehindSessionManager branch (321) asks both
        // provideLeftBehindDisqualifier and provideLeftBehindScanner again. Any of these not yet
        // built is therefore constructed before this constructor runs, in argument order.
        312 -> {
          return LeftBehindManager(trustedPlaceListenersProviderOf(singletonC).get(),
              provideLeftBehindScanner(singletonC).get(),
              leftBehindHeimdallProviderOf(singletonC).get(),
              provideSmartAlertTriggerManager(singletonC).get(),
              leftBehindSetupNotifierProviderOf(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getTilesListeners(singletonC).get(),
              getSubscriptionListenersProvider(singletonC).get()) as T
        }
        
        // Shares getSessionRepository and getLeftBehindLogger with the disqualifier (314) and the
        // session manager (321). Those two must be buildable before any of the three.
        313 -> {
          return LeftBehindScanner(getSessionRepository(singletonC).get(),
              provideLeftBehindDisqualifier(singletonC).get(),
              getScanClientProvider(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              scanEventBusProviderOf(singletonC).get(),
              tileEventBusProviderOf(singletonC).get(),
              getFocusEventBusProvider(singletonC).get()) as T
        }
        
        // Ten dependencies, all resolved with .get() in order. A failure in any of them, for
        // example the tile device db, stops the disqualifier and every left-behind object that
        // takes it.
        314 -> {
          return LeftBehindDisqualifier(getContextProvider(singletonC).get(),
              getSessionRepository(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              getBleConnectionChangedManagerProvider(singletonC).get(),
              getLocationConnectionChangedManagerProvider(singletonC).get(),
              getObjectBoxTileDeviceDbProvider(singletonC).get(),
              getBleAccessHelperProvider(singletonC).get(),
              provideNodeCache(singletonC).get(),
              getTileDeviceCacheProvider(singletonC).get()) as T
        }
        
        // Takes the JapanUxFeatureManager built in branch 317. Branches 326 and 329 ask for this
        // Heimdall again through leftBehindHeimdallProviderOf.
        316 -> {
          return LeftBehindHeimdall(getJapanUxFeatureManagerProvider(singletonC).get(),
              getSubscriptionFeatureManagerProvider(singletonC).get(),
              getSubscriptionDelegateProvider(singletonC).get()) as T
        }
        
        // The session manager resolved here itself takes the disqualifier and scanner. Requesting
        // this trigger manager can therefore build the whole left-behind chain first.
        318 -> {
          return SmartAlertTriggerManager(provideGeofenceTriggerManager(singletonC).get(),
              dwellManagerProviderOf(singletonC).get(),
              getDwellRepository(singletonC).get(),
              getLeftBehindSessionManagerProvider(singletonC).get(),
              getSmartAlertListeners(singletonC).get()) as T
        }
        
        // Takes both DwellRepository (302) and GeoTriggerDwellRepository (320). The job manager
        // and smart alert repository are passed without .get(), while the other nine arguments are
        // resolved first.
        319 -> {
          return GeofenceTriggerManager(getGeofenceNotifier(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              trustedPlaceManagerProviderOf(singletonC).get(),
              getJobManager(singletonC),
              getSmartAlertRepository(singletonC),
              getDwellRepository(singletonC).get(),
              getSessionRepository(singletonC).get(),
              getGeoTriggerDwellRepositoryProvider(singletonC).get(),
              getSmartAlertListeners(singletonC).get(),
              getSmartAlertSessionFactory(singletonC).get(),
              executorProviderOf(singletonC).get()) as T
        }
        
        320 -> {
          return GeoTriggerDwellRepository(provideSharedPreferences(singletonC).get(),
              getGsonProvider(singletonC).get()) as T
        }
        
        // provideProductCatalog is passed without .get(). Every other argument is resolved before
        // construction.
        321 -> {
          return LeftBehindSessionManager(provideLeftBehindDisqualifier(singletonC).get(),
              getLeftBehindAlerterProvider(singletonC).get(),
              getSessionRepository(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              provideLeftBehindScanner(singletonC).get(),
              provideNodeCache(singletonC).get(),
              provideTrueWirelessPersistor(singletonC).get(),
              getDwellRepository(singletonC).get(),
              provideProductCatalog(singletonC)) as T
        }
        
        // The AlarmManager here comes through getAlarmManagerProvider. Branch 374 asks the same
        // provider for ReverseRingRestartAlarm.Scheduler.
        322 -> {
          return LeftBehindAlerter(getContextProvider(singletonC).get(),
              getAlarmManagerProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              provideLeftBehindNotificationHelper(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              getPendingIntentFactory(singletonC).get()) as T
        }
        
        // Built from the Context alone by a static module call.
        323 -> {
          return BaseTileModule_ProvideAlarmManagerFactory.provideAlarmManager(getContextProvider(singletonC).get()) as T
        }
        
        // Resolving this can build branch 325's scheduler and the LeftBehindLauncher (326). The
        // launcher in turn needs PurchaseLauncher (327).
        324 -> {
          return LeftBehindNotificationHelper(getContextProvider(singletonC).get(),
              provideNodeCache(singletonC).get(),
              getNotificationsManager(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getLeftBehindLogger(singletonC).get(),
              getSmartAlertNotificationJobSchedulerProvider(singletonC).get(),
              leftBehindLauncherProviderOf(singletonC).get(),
              getTileLocationRepositoryProvider(singletonC).get(),
              getPendingIntentFactory(singletonC).get()) as T
        }
        
        // Among the job schedulers in this range, only this one also takes Gson. Branch 357 takes
        // a logging persistor instead.
        325 -> {
          return SmartAlertNotificationJob.Scheduler(getJobManager(singletonC),
              getGsonProvider(singletonC).get()) as T
        }
        
        326 -> {
          return LeftBehindLauncher(provideNodeCache(singletonC).get(),
              leftBehindHeimdallProviderOf(singletonC).get(),
              providePurchaseLauncher(singletonC).get()) as T
        }
        
        327 -> {
          return PurchaseLauncher(lirFeatureManagerProviderOf(singletonC).get(),
              getSubscriptionFeatureManagerProvider(singletonC).get()) as T
        }
        
        // Receives the same LeftHomeWithoutXAppData provider as branch 332, and the same
        // left-behind alerter provider as the session manager in 321.
        328 -> {
          return LeftBehindSetupNotifier(getLeftBehindEligibleTileProviderProvider(singletonC).get(),
              getLeftBehindAlerterProvider(singletonC).get(),
              getLeftHomeWithoutXAppDataProvider(singletonC).get(),
              getSeparationAlertsAppDataProvider(singletonC).get(),
              provideLeftBehindNotificationHelper(singletonC).get(),
              executorProviderOf(singletonC).get(),
              provideObjectBoxTileDb(singletonC).get()) as T
        }
        
        329 -> {
          return LeftBehindEligibleTileProvider(provideNodeCache(singletonC).get(),
              getSmartAlertRepository(singletonC),
              getLeftBehindLogger(singletonC).get(),
              leftBehindHeimdallProviderOf(singletonC).get()) as T
        }
        
        // Branches 330 and 331 wrap the same UserAppDataManager provider. The two app-data objects
        // read through one manager.
        330 -> {
          return LeftHomeWithoutXAppData(provideUserAppDataManager(singletonC).get()) as T
        }
        
        331 -> {
          return SeparationAlertsAppData(provideUserAppDataManager(singletonC).get()) as T
        }
        
        // Resolving this first builds AccountManager (334), which in turn needs
        // ChangeEmailFeatureManager (335). The locale listeners from 336 are resolved after the
        // account manager.
        333 -> {
          return LocaleManager(getAccountManagerProvider(singletonC).get(),
              localeChangeListenersProviderOf(singletonC).get(),
              getPersistenceDelegate(singletonC),
              getAuthenticationManagerProvider(singletonC).get()) as T
        }
        
        334 -> {
          return AccountManager(getTileAppDelegateProvider(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getAccountApiProvider(singletonC).get(),
              getPersistenceDelegate(singletonC),
              changeEmailFeatureManagerProviderOf(singletonC).get()) as T
        }
        
        335 -> {
          return ChangeEmailFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get()) as T
        }
        
        336 -> {
          return LocaleChangeListeners() as T
        }
        
        337 -> {
          return LocationHistoryManager(getObjectBoxTileLocationDb(singletonC).get(),
              getLocationHistoryApiProvider(singletonC).get(),
              getLocationHistoryFeatureManager(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get()) as T
        }
        
        // Built through the factory's newInstance rather than a direct constructor. It takes the
        // same three dependencies as OauthStatusApi in 381.
        338 -> {
          return LocationHistoryApi_Factory.newInstance(getAuthenticationManagerProvider(singletonC).get(),
              getNetworkManagerProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get()) as T
        }
        
        339 -> {
          return LocationHistoryFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get(),
              getDateProviderProvider(singletonC).get()) as T
        }
        
        340 -> {
          return LocationPermissionsRequestManager_Factory.newInstance(tileClockManagerProviderOf(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getNotificationsManager(singletonC).get(),
              getPersistenceDelegate(singletonC),
              getLocationConnectionChangedManagerProvider(singletonC).get(),
              getLocationPermissionHelperProvider(singletonC).get(),
              getTagManagerProvider(singletonC).get()) as T
        }
        
        // Members are injected into the new receiver before it is returned. Returning first would
        // hand out a receiver whose injected members are still unset.
        341 -> {
          val receiver = LocationStateReceiver_Factory.newInstance()
          singletonC.injectLocationStateReceiver(receiver)
          return receiver as T
        }
        
        // The location update client and logger are passed without .get(). The other four
        // arguments are resolved before construction.
        342 -> {
          return LocationUpdateManager(getAuthenticationManagerProvider(singletonC).get(),
              getTileLocationUpdateClient(singletonC),
              getAppStateTrackerDelegateProvider(singletonC).get(),
              getLocationUpdateLogger(singletonC),
              getLocationConnectionChangedManagerProvider(singletonC).get(),
              executorProviderOf(singletonC).get()) as T
        }
        
        // Branches 342 and 398 both receive this client through getTileLocationUpdateClient.
        343 -> {
          return TileLocationUpdateClientImpl(getContextProvider(singletonC).get(),
              getFusedLocationClientProvider(singletonC).get(),
              getLocationUpdateLogger(singletonC),
              getLocationListenersProvider(singletonC).get(),
              getAppStateTrackerDelegateProvider(singletonC).get(),
              getAppTargetSdkHelper(singletonC).get()) as T
        }
        
        345 -> {
          return LocationUpdateLoggerImpl(provideRemoteLogging(singletonC).get(),
              getBleAccessHelperProvider(singletonC).get()) as T
        }
        
        346 -> {
          return NodeManager(getNodeRepositoryProvider(singletonC).get()) as T
        }
        
        // Same order as branch 341: inject the receiver's members first, then return it.
        351 -> {
          val receiver = NotificationActionReceiver_Factory.newInstance()
          singletonC.injectNotificationActionReceiver2(receiver)
          return receiver as T
        }
        
        352 -> {
          return PermissionLoggingManager(getPermissionLoggingSchedulerProvider(singletonC).get()) as T
        }
        
        353 -> {
          return PermissionLoggingJob.Scheduler(getJobManager(singletonC)) as T
        }
        
        // The location provider is passed without .get(). The geofence client, listeners, params
        // feature manager and executor are resolved first.
        354 -> {
          return PersistentGeofenceManager(getTileGeofenceClient(singletonC).get(),
              getLocationProvider(singletonC),
              getLocationListenersProvider(singletonC).get(),
              getLocationParamsFeatureManager(singletonC).get(),
              executorProviderOf(singletonC).get()) as T
        }
        
        // Resolving this builds the hash mapping db (356) and the computation job scheduler (357).
        // That scheduler in turn needs HashJobLoggingPersistor (358).
        355 -> {
          return PrivateIdHashMappingManager(getPrivateIdHashMappingDbProvider(singletonC).get(),
              getPrivateIdHashMappingJobSchedulerProvider(singletonC).get(),
              getNodeRepositoryProvider(singletonC).get(),
              provideObjectBoxTileDb(singletonC).get(),
              getTileSchedulers(singletonC).get()) as T
        }
        
        356 -> {
          return ObjectBoxPrivateIdHashMappingDbImpl(DoubleCheck.lazy(getBoxStoreProvider(singletonC))) as T
        }
        
        357 -> {
          return PrivateIdHashMappingComputationJob.Scheduler(getJobManager(singletonC),
              getHashJobLoggingPersistorProvider(singletonC).get()) as T
        }
        
        358 -> {
          return HashJobLoggingPersistor(provideSharedPreferences(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get()) as T
        }
        
        // Argument order matters for build order. ProductCatalogApi (360) is resolved first, and
        // its feature manager (361) already asks provideProductCatalogPersistor. This branch then
        // asks that provider again for its own second argument.
        359 -> {
          return ProductCatalogManager(getProductCatalogApiProvider(singletonC).get(),
              provideProductCatalogPersistor(singletonC).get(),
              getLocalizationUtilsProvider(singletonC).get(),
              getArchetypeDbProvider(singletonC).get(),
              getObjectBoxArchetypeGroupDbProvider(singletonC).get(),
              getObjectBoxAssemblyDbProvider(singletonC).get(),
              getObjectBoxBrandDbProvider(singletonC).get(),
              getObjectBoxProductDbProvider(singletonC).get(),
              getObjectBoxProductGroupDbProvider(singletonC).get(),
              getObjectBoxSongDbProvider(singletonC).get(),
              provideProductCatalogListeners(singletonC).get(),
              getProductCatalogDbProvider(singletonC).get(),
              getTileSchedulers(singletonC).get(), getDisplayUtils(singletonC).get(),
              provideSharedPreferences(singletonC).get(),
              localeChangeListenersProviderOf(singletonC).get(),
              ObjectBoxDbTxHelper(DoubleCheck.lazy(getBoxStoreProvider(singletonC)))) as T
        }
        
        360 -> {
          return ProductCatalogApi(getAuthenticationManagerProvider(singletonC).get(),
              getNetworkManagerProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getDisplayUtils(singletonC).get(),
              getProductCatalogFeatureManager(singletonC).get()) as T
        }
        
        // Needs ProductCatalogPersistor (362). Resolving ProductCatalogApi therefore reaches
        // SharedPreferences through this persistor.
        361 -> {
          return ProductCatalogFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get(),
              featureFlagUpdaterProviderOf(singletonC).get(),
              provideProductCatalogPersistor(singletonC).get()) as T
        }
        
        363 -> {
          return LocalizationUtils(getJapanUxFeatureManagerProvider(singletonC).get(),
              TileWebUrlProvider(LocaleWrapperImpl(getContextProvider(singletonC).get()),
              getAppPoliciesManagerProvider(singletonC).get(),
              WebCheckoutFeatureManager(getFeatureFlagManagerProvider(singletonC).get(),
              provideDefaultFeatureFlagDataStore(singletonC).get()),
              getTileAppInfoProvider(singletonC).get())) as T
        }
        
        365 -> {
          return ProductCatalogDbImpl(DoubleCheck.lazy(getBoxStoreProvider(singletonC)),
              provideObjectBoxMediaResourceDb(singletonC),
              createMediaAssetDb(singletonC),
              createObjectBoxActivationInstructionDb(singletonC),
              getObjectBoxPortfolioResourcesDbProvider(singletonC).get(),
              getObjectBoxCapabilityDbProvider(singletonC).get()) as T
        }
        
        // Fourteen dependencies, resolved left to right. getReverseRingDependency is the only one
        // passed without .get().
        366 -> {
          return ReverseRingManager(tileEventBusProviderOf(singletonC).get() as com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>,
              scanEventBusProviderOf(singletonC).get() as com.pelsaza.utils.kotlin.Provider<Observable<List<ScanEvent>>>,
              provideObjectBoxTileDb(singletonC).get(),
              getTileDeviceCacheProvider(singletonC).get(),
              privateIdFactoryProviderOf(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getRingNotifierProvider(singletonC).get(),
              bleUtilsProviderOf(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              provideReverseRingScanManager(singletonC).get(),
              getReverseRingListenersProvider(singletonC).get(),
              getObjectBoxTileDeviceDbProvider(singletonC).get(),
              DaggerTileApplication_HiltComponents_SingletonC.getNodeShareHelper(singletonC),
              getFocusEventBusProvider(singletonC).get()) as T
        }
        
        // Worked chain for one request here. The resolver (368) and V0 (369) need nothing. V2
        // (370) needs PrivateIdHashMappingManager (355), which needs its db (356) and its
        // scheduler (357), and the scheduler needs the persistor (358). The clock is resolved
        // last.
        367 -> {
          return PrivateIdFactory(defaultPrivateIdResolverProviderOf(singletonC).get(),
              privateIdV0ProviderOf(singletonC).get(),
              privateIdV2ProviderOf(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get()) as T
        }
        
        368 -> {
          return DefaultPrivateIdResolver() as T
        }
        
        369 -> {
          return PrivateIdV0() as T
        }
        
        370 -> {
          return PrivateIdV2(providePrivateIdHashMappingManager(singletonC).get()) as T
        }
        
        371 -> {
          return BleUtils_Factory.newInstance(getContextProvider(singletonC).get(),
              getAppTargetSdkHelperProvider(singletonC).get()) as T
        }
        
        // The scheduled executor is a direct static call, as in branch 307. The restart alarm
        // scheduler (374) is the last argument resolved.
        372 -> {
          return ReverseRingScanManager(reverseRingScannerProviderOf(singletonC).get(),
              CoreModule_Companion_ProvideScheduledExecutorServiceFactory.provideScheduledExecutorService(),
              getAuthenticationManagerProvider(singletonC).get(),
              provideObjectBoxTileDb(singletonC).get(),
              getTileSchedulers(singletonC).get(),
              provideSharedPreferences(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getReverseRingRestartAlarmScheduler(singletonC).get(),
              getNearbyPermissionChangeNotifierProvider(singletonC).get(),
              getBleConnectionChangedManagerProvider(singletonC).get()) as T
        }
        
        373 -> {
          return ReverseRingScannerImpl(getContextProvider(singletonC).get(),
              getBluetoothAdapterHelperProvider(singletonC).get(),
              scanWindowCounterProviderOf(singletonC).get(),
              getAppTargetSdkHelper(singletonC).get()) as T
        }
        
        374 -> {
          return ReverseRingRestartAlarm.Scheduler(getContextProvider(singletonC).get(),
              getAlarmManagerProvider(singletonC).get(),
              getAppTargetSdkHelper(singletonC).get()) as T
        }
        
        // Every argument is resolved with .get() before ScanManager is constructed. None of them
        // is built inside this branch.
        375 -> {
          return ScanManager(getScanClientProvider(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getLocationConnectionChangedManagerProvider(singletonC).get(),
              getBleConnectionChangedManagerProvider(singletonC).get(),
              getLocationListenersProvider(singletonC).get(),
              getBleControlManagerProvider(singletonC).get(),
              getTagManagerProvider(singletonC).get(),
              getNearbyPermissionChangeNotifierProvider(singletonC).get(),
              getLocationPermissionNotifierProvider(singletonC).get()) as T
        }
        
        // Both this manager and the verifier (379) ask getShippingAddressApi. Building this branch
        // resolves the API before the verifier.
        376 -> {
          return ShippingAddressOptInManager(getShippingAddressCountriesDataProvider(singletonC).get(),
              getShippingAddressApi(singletonC).get(),
              getShippingAddressVerifier(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getTileSchedulers(singletonC).get(),
              getJapanUxFeatureManagerProvider(singletonC).get(),
              getSubscriptionDelegateProvider(singletonC).get(),
              getReplacementsManagerProvider(singletonC).get(),
              provideSharedPreferences(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get()) as T
        }
        
        377 -> {
          return ShippingAddressCountriesDataProvider(getAssetManager(singletonC),
              getTileSchedulers(singletonC).get()) as T
        }
        
        // The endpoint comes from a static module call with no arguments, not from a component
        // provider.
        378 -> {
          return ShippingAddressApi(getAuthenticationManagerProvider(singletonC).get(),
              getNetworkManagerProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getTileSchedulers(singletonC).get(),
              getApiEndpointRepository(singletonC).get(),
              ShippingAddressOptInModule_ProvidesAddressDoctorEndpointFactory.providesAddressDoctorEndpoint()) as T
        }
        
        379 -> {
          return ShippingAddressVerifier(getShippingAddressApi(singletonC).get()) as T
        }
        
        380 -> {
          return SmartHomeManager(createSmartHomeFactory(singletonC),
              getTileSchedulers(singletonC).get(),
              getOauthStatusApi(singletonC).get()) as T
        }
        
        381 -> {
          return OauthStatusApi(getAuthenticationManagerProvider(singletonC).get(),
              getNetworkManagerProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get()) as T
        }
        
        // Requesting this resolves ConnectionPriorities (383), which resolves ConnectableTiles
        // (384). The whole chain is built before the connection manager's constructor runs.
        382 -> {
          return TileConnectionManager(getConnectionLogicFeatureManagerProvider(singletonC).get(),
              getConnectionPriorities(singletonC).get(),
              getTileConnectionClientProvider(singletonC).get(),
              bluetoothAdapterProviderOf(singletonC).get(),
              getTileSchedulers(singletonC).get(),
              getBleAccessHelperProvider(singletonC).get(),
              provideObjectBoxTileDb(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getAppStateTrackerDelegateProvider(singletonC).get(),
              getBleConnectionChangedManagerProvider(singletonC).get()) as T
        }
        
        383 -> {
          return ConnectionPriorities(getConnectableTiles(singletonC).get(),
              getObjectBoxTileDeviceDbProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getTileSchedulers(singletonC).get(),
              getBleControlStatusManagerProvider(singletonC).get(),
              getProximityMeterFeatureManagerProvider(singletonC).get(),
              partnerScannedDevicesCacheProviderOf(singletonC).get()) as T
        }
        
        384 -> {
          return ConnectableTiles(provideObjectBoxTileDb(singletonC).get(),
              getFocusEventBusProvider(singletonC).get(),
              getObjectBoxDiagnosticDb(singletonC).get(),
              getAppStateTrackerDelegateProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              provideNodeCache(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getConnectionLogicFeatureManagerProvider(singletonC).get(),
              tofuControllerProviderOf(singletonC).get()) as T
        }
        
        385 -> {
          return TileDeviceRecorder(getObjectBoxTileDeviceDbProvider(singletonC).get(),
              getTileClockChangeNotifierProvider(singletonC).get() as TileClockChangeNotifier,
              tileClockManagerProviderOf(singletonC).get(),
              scanEventBusProviderOf(singletonC).get(),
              // The bus takes this recorder as its TileEventRecorder, so the recorder reaches the
              // bus through its provider when it reads events, not while it is built.
              object : com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>> {
                override val value: Observable<TileEvent>
                  get() = tileEventBusProviderOf(singletonC).get().value
              },
              getTileDeviceNotifier(singletonC).get()) as T
        }
        
        // The executor comes through getExecutor. Branch 387 is the only branch here that builds
        // an executor through a provider id.
        386 -> {
          return TileDeviceNotifier(getExecutor(singletonC).get()) as T
        }
        
        // Takes no arguments and depends on nothing in the component.
        387 -> {
          return CoreModule_Companion_ProvideAltWorkThreadPoolExecutorFactory.provideAltWorkThreadPoolExecutor() as T
        }
        
        388 -> {
          return TileAppUwbManager(provideTileFindProviderImpl(singletonC).get()) as T
        }
        
        389 -> {
          return TileFindProviderImpl() as T
        }
        
        394 -> {
          return TileAppTileInfoProvider(getNodeRepositoryProvider(singletonC).get(),
              provideNodeCache(singletonC).get(),
              provideProductCatalog(singletonC),
              getMediaAssetUrlHelper(singletonC).get()) as T
        }
        
        // provideFileCachingDelegate is passed without .get(). Only the Context is resolved here.
        395 -> {
          return MediaAssetUrlHelperImpl_Factory.newInstance(getContextProvider(singletonC).get(),
              provideFileCachingDelegate(singletonC) as FileCachingManager) as T
        }
        
        // The single-thread executor is a direct static call, so each FileCachingManager built
        // here makes its own call for one.
        396 -> {
          return FileCachingManager(getContextProvider(singletonC).get(),
              tileClockManagerProviderOf(singletonC).get(),
              getDownloadDelegateProvider(singletonC).get(),
              getGsonProvider(singletonC).get(),
              CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()) as T
        }
        
        // The recorder, location provider and location update client are passed without .get().
        // The other eight dependencies are resolved in order first.
        398 -> {
          return TileLocationUpdateManager(provideTileLocationRecorder(singletonC),
              getObjectBoxTileDeviceDbProvider(singletonC).get(),
              getLocationProvider(singletonC),
              getPersistenceDelegate(singletonC),
              tileClockManagerProviderOf(singletonC).get(),
              getLocationListenersProvider(singletonC).get(),
              getTileClockChangeNotifierProvider(singletonC).get() as TileClockChangeNotifier,
              getTileDeviceNotifier(singletonC).get(),
              getTileSeenListenersProvider(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getTileLocationUpdateClient(singletonC)) as T
        }
        
        // provideTileLocationUpdateFeatureGate is passed without .get(). The batch update db and
        // job scheduler are resolved before construction.
        399 -> {
          return TileLocationRecorderImpl(getObjectBoxTileLocationDb(singletonC).get(),
              getBatchUpdateDbProvider(singletonC).get(),
              getAuthenticationManagerProvider(singletonC).get(),
              getBatchUpdateJobSchedulerProvider(singletonC).get(),
              provideTileLocationUpdateFeatureGate(singletonC)) as T
        }
        
        348 -> BatteryRecoveryManager(singletonC.objectBoxBatteryRecoveryDb.get(), singletonC.tileClockManagerProvider.get(),
            singletonC.lirManager.get(), singletonC.batteryRecoveryJobScheduler.get(), singletonC.appStateTrackerProvider.get(),
            singletonC.notificationsManager.get()) as T
        349 -> ObjectBoxBatteryRecoveryDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider), singletonC.tileSchedulersImplProvider.get()) as T
        350 -> BatteryRecoveryJob.Scheduler(singletonC.tileWorkManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 500 to 599.
    @Suppress("UNCHECKED_CAST")
    fun get5(): T {
      return when (id) {
        509 -> SqlDataModule_ProvideTileSqliteOpenHelperFactory.provideTileSqliteOpenHelper(
            ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)) as T
        // The productcatalog.MediaResourceDelegate of SignedInBaseActivity: the OrmLite media tables
        // (one data source per table over the shared open helper), the file cache and the disk-backed Picasso.
        510 -> MediaResourceManager(
            SqlDataModule_ProvideMediaAssetTileDataFactory.provideMediaAssetTileData(singletonC.tileSqliteOpenHelper.get()),
            SqlDataModule_ProvideMediaMappingTileDataFactory.provideMediaMappingTileData(singletonC.tileSqliteOpenHelper.get()),
            SqlDataModule_ProvideMediaResourceTileDataFactory.provideMediaResourceTileData(singletonC.tileSqliteOpenHelper.get()),
            provideFileCachingDelegate(singletonC), singletonC.picassoDiskBacked.get()) as T
        511 -> SmartAlertsOnByDefaultFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()) as T
        514 -> com.pelsaza.antitheft.managers.AntiTheftManager(com.pelsaza.antitheft.api.AntiTheftApiImpl(singletonC.networkManager.get(), singletonC.authenticationManager.get(), singletonC.tileClockManagerProvider.get()), singletonC.authenticationManager.get()) as T
        513 -> com.pelsaza.android.ble.scan.scanner.ScannedDeviceTracker(singletonC.systemClockWrapperProvider.get()) as T
        512 -> com.garnoto.tile.managers.BranchManager(singletonC.authenticationManager.get(), singletonC.persistenceManagerProvider.get(), singletonC.tileClockManagerProvider.get(), singletonC.tileEventAnalyticsManager.get(), com.garnoto.tile.branch.BranchFeatureFactory(singletonC.apiHelper.get(), singletonC.nodeCache.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.tileEventAnalyticsManager.get(), singletonC.tileClockManagerProvider.get())) as T
        500 -> SplunkLogger(ApiModule.provideSplunkApi(singletonC.retrofit.get()),
            SplunkUploadJob.Scheduler(singletonC.tileWorkManagerProvider.get(), singletonC.remoteLoggingFeatureManagerProvider.get()),
            singletonC.provideExecutorProvider.get(), singletonC.fileUtilsManagerProvider.get(),
            singletonC.remoteLoggingFeatureManagerProvider.get(), singletonC.dateProvider.get(), singletonC.payloadManagerProvider.get(),
            singletonC.authenticationManager.get(), singletonC.appStateTrackerDelegateProvider.get()) as T
        501 -> SmartAlertImprovementsFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()) as T
        502 -> LheAndroidFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get(),
            ApiEndpoints(singletonC.apiEndpointRepositoryProvider.get(), DoubleCheck.lazy(singletonC.logoutManager as Provider<ClearApplicationDelegate>))) as T
        503 -> StillLocationFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get()) as T
        504 -> StillLocationPersistor(singletonC.provideSharedPreferencesProvider.get(), singletonC.dateProvider.get(),
            singletonC.powerManager.get(), singletonC.stillLocationFeatureManager.get()) as T
        505 -> MotionTransitionListeners() as T
        506 -> FenceListeners() as T
        507 -> NodeRepositoryObserver() as T
        508 -> LoggingModule.provideBleLoggingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
            CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            singletonC.tileClockManagerProvider.get(), singletonC.fileUtilsManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }

    // Builds the binding for provider ids 400 to 499.
    @Suppress("UNCHECKED_CAST")
    fun get4(): T {
      return when (id) {
        415 -> com.garnoto.tile.proximitymeter.ProximityStateProvider(com.garnoto.tile.rssi.SmoothRssiProviderImpl(singletonC.advertisementRssiProviderProvider.get(), com.garnoto.tile.rssi.TrmRssiProvider(singletonC.tileBleClient.get(), singletonC.rssiCalibratorProvider.get(), singletonC.tileSchedulersImplProvider.get()), com.garnoto.tile.rssi.GattRssiProvider(singletonC.tileBleClient.get(), singletonC.rssiCalibratorProvider.get(), singletonC.proximityMeterFeatureManagerProvider.get(), singletonC.tileSchedulersImplProvider.get()), singletonC.proximityMeterFeatureManagerProvider.get(), singletonC.nonConnectableTileHelperProvider.get()), singletonC.tileClockManagerProvider.get(), singletonC.proximityMeterFeatureManagerProvider.get()) as T
        416 -> com.garnoto.tile.rssi.AdvertisementRssiProvider(singletonC.objectBoxTileDeviceDbProvider.get(), singletonC.scanEventBusProvider.get(), singletonC.rssiCalibratorProvider.get(), singletonC.tileSchedulersImplProvider.get()) as T
        417 -> com.garnoto.tile.rssi.RssiCalibrator(singletonC.nodeCache.get(), singletonC.rssiFeatureManager.get()) as T
        469 -> com.garnoto.tile.toa.UpdatingTileSongManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.toaCommunicationManager.get(), singletonC.tileSongFileManager.get(), singletonC.tilesManager.get(), singletonC.tileRingDelegate.get(), singletonC.productCatalogImpl.get(), singletonC.tileToastManagerProvider.get(), singletonC.tileBleClient.get(), singletonC.tilesListenersProvider.get(), singletonC.handlerProvider.get(), singletonC.userTileHelper.get(), singletonC.nodeCache.get(), singletonC.tileDeviceCacheProvider.get(), singletonC.provideExecutorProvider.get()) as T
        456 -> com.garnoto.tile.lir.LirBackgroundActionJob.Scheduler(singletonC.tileWorkManagerProvider.get()) as T
        460 -> com.garnoto.tile.managers.UpdateManager(singletonC.appUpdateManager.get(), com.pelsaza.featureflags.flags.AppUpdateFeatureManager(singletonC.featureFlagManagerProvider.get(), singletonC.defaultFeatureFlagDataStoreProvider.get())) as T
        463 -> com.garnoto.tile.community.info.CommunityInfoManager(com.garnoto.tile.community.info.api.CommunityInfoApi(singletonC.authenticationManager.get(), singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()), singletonC.locationListeners.get()) as T
        475 -> com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter(com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor(singletonC.provideSharedPreferencesProvider.get()), singletonC.nodeCache.get(), singletonC.tileEventManager.get()) as T
        476 -> com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter(singletonC.nodeCache.get(), singletonC.tileEventManager.get(), singletonC.lirManager.get(), singletonC.tileSchedulersImplProvider.get(), com.garnoto.tile.homescreen.fragment.cards.InfoCardDismissPersistor(singletonC.provideSharedPreferencesProvider.get()), singletonC.tilesManager.get()) as T
        462 -> com.garnoto.tile.managers.LostModeMessageManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.persistenceManagerProvider.get()) as T
        467 -> com.garnoto.tile.trackers.TimeToRingTracker(singletonC.dateProvider.get(), singletonC.tileHandler.get(), singletonC.provideExecutorProvider.get(), singletonC.tilesListenersProvider.get(), singletonC.tileSeenListeners.get(), singletonC.objectBoxTileDeviceDbProvider.get(), singletonC.findTileRingTrackerImplProvider.get()) as T
        477 -> ObjectBoxMotionEventDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider)) as T
        482 -> CustomizableSongManager(singletonC.tilesManager.get(), singletonC.nodeCache.get(), singletonC.tileDeviceCacheProvider.get(),
            singletonC.soundManager.get(), singletonC.customizableSongDownloadDelegate.get(), singletonC.productCatalogImpl.get(),
            singletonC.tilesListenersProvider.get(), singletonC.nodeShareHelperImpl.get(), singletonC.tileCoroutines.get()) as T
        483 -> BaseTileModule_ProvideCustomizableSongDownloadDelegateFactory.provideCustomizableSongDownloadDelegate(
            singletonC.fileUtilsManagerProvider.get(), singletonC.downloadDelegateProvider.get(), singletonC.provideExecutorProvider.get()) as T
        // Feature managers here share one shape: a FeatureFlagManager plus a
        // DefaultFeatureFlagDataStore, each read from its provider. Cases 418, 435, 443 and
        // 450 follow the same pattern.
        408 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            BrinoTiaFeatureManager(featureFlagManager, dataStore) as T
        }
        418 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            RssiFeatureManager(featureFlagManager, dataStore) as T
        }
        425 -> {
            // FirebaseCrashlytics.getInstance() uses the default FirebaseApp, which has to be
            // initialized before this binding is first requested.
            val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
            CrashlyticsExceptionLogger(crashlytics) as T
        }
        429 -> {
            val context: Context = singletonC.provideContextProvider.get()
            val sharedPreferences: SharedPreferences = singletonC.provideSharedPreferencesProvider.get()
            AnalyticsLocationPermissionHelper(context, sharedPreferences) as T
        }
        430 -> {
            val context: Context = singletonC.provideContextProvider.get()
            val notificationManager: NotificationManager = singletonC.notificationManager.get()
            NotificationInfoManager(context, notificationManager) as T
        }
        431 -> {
            // Context.NOTIFICATION_SERVICE is "notification". The cast to a nullable type lets
            // a null service reach requireNonNull, which throws NullPointerException with the
            // message below. A service of another type fails the cast with ClassCastException
            // first.
            val systemService = singletonC.provideContextProvider.get()
                .getSystemService("notification") as NotificationManager?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        432 -> {
            // Same check as case 431, for Context.POWER_SERVICE ("power").
            val systemService = singletonC.provideContextProvider.get().getSystemService("power") as PowerManager?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        // Context.LOCATION_SERVICE is "location". Unlike cases 431 and 432 there is no null
        // check: the cast to the erased T accepts null, so a null from getSystemService
        // reaches the caller as it is.
        433 -> singletonC.provideContextProvider.get().getSystemService("location") as T
        435 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            BetaFeatureManager(featureFlagManager, dataStore) as T
        }
        443 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            PowerSaverFeatureManager(featureFlagManager, dataStore) as T
        }
        444 -> {
            val sharedPreferences: SharedPreferences = singletonC.provideSharedPreferencesProvider.get()
            PowerSaverPersistManager(sharedPreferences) as T
        }
        445 -> {
            val executor: Executor = singletonC.provideExecutorProvider.get()
            PowerSaverChangeListeners(executor) as T
        }
        461 -> {
            // AppUpdateManagerFactory.create takes the context from contextProvider. The null
            // check raises the failure here rather than inside UpdateManager in case 460.
            val appUpdateManager = AppUpdateManagerFactory.create(singletonC.provideContextProvider.get())
            Objects.requireNonNull(appUpdateManager, "Cannot return null from a non-@Nullable @Provides method")
            appUpdateManager as T
        }
        468 -> {
            val context: Context = singletonC.provideContextProvider.get()
            DateFormatter(context) as T
        }
        478 -> HistoryMapStates() as T
        481 -> TileCoroutinesImpl() as T
        484 -> DeviceResetLauncher() as T
        485 -> {
            val context: Context = singletonC.provideContextProvider.get()
            // A new GeoDataClient is made on each call, with null as the second argument. The
            // result is returned without a null check.
            val geoDataClient: GeoDataClient = Places.getGeoDataClient(context, null)
            geoDataClient as T
        }
        486 -> ContactLoader() as T
        // DateProvider is bound to the clock manager of com.garnoto.tile.time, its only
        // implementation; its three helpers are unscoped and built here.
        489 -> ClockManager(com.garnoto.tile.time.SystemClockWrapper(),
            DaggerTileApplication_HiltComponents_SingletonC.getSharedPreferencesProvider(singletonC).get() as SharedPreferences,
            ClockChangeNotifier(DaggerTileApplication_HiltComponents_SingletonC.getExecutorProvider(singletonC).get() as Executor),
            com.garnoto.tile.time.TimestampResolver(),
            DoubleCheck.lazy(singletonC.appPoliciesManager as Provider<AppPoliciesDelegate>)) as T
        490 -> DcsConnectivityTrackerImpl(singletonC.objectBoxTileDeviceDbProvider.get(),
            singletonC.tileClockManagerProvider.get(), singletonC.serialCoroutineLauncher.get(),
            singletonC.tileAppTileInfoProvider.get()) as T
        491 -> {
            // Context.TELEPHONY_SERVICE is "phone"; same null check as case 431.
            val systemService = singletonC.provideContextProvider.get().getSystemService("phone") as TelephonyManager?
            Objects.requireNonNull(systemService,
                "Cannot return null from a non-@Nullable @Provides method")
            systemService as T
        }
        492 -> CoilBackend(singletonC.provideContextProvider.get(), singletonC.mediaAssetUrlHelperImpl.get()) as T
        // ObjectBoxBatchUpdateDb and ObjectBoxMotionEventDb in case 477 both sit on the
        // BoxStore from boxStoreProvider.
        400 -> ObjectBoxBatchUpdateDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider)) as T
        // JobManager is the work manager binding.
        401 -> {
            val jobManager: JobManager = singletonC.tileWorkManagerProvider.get()
            // DoubleCheck.lazy delays batchUpdateReporterProvider.get() until the scheduler
            // first calls Lazy.get(). That first value is then kept for this Lazy. So the
            // reporter, with its database, API and clock from cases 400, 403 and 404, is not
            // built when the scheduler is.
            val batchUpdateReporter: Lazy<BatchUpdateReporter> =
                DoubleCheck.lazy(singletonC.batchUpdateReporter)
            BatchUpdateJob.Scheduler(jobManager, batchUpdateReporter) as T
        }
        402 -> {
            // Binds BatchUpdateReporter to whatever batchUpdateReporterImplProvider returns,
            // without constructing anything. Callers of either binding see the same object
            // whenever that provider returns the same object.
            val batchUpdateReporterImpl: BatchUpdateReporterImpl = singletonC.batchUpdateReporterImpl.get()
            batchUpdateReporterImpl as T
        }
        403 -> {
            val batchUpdateDb: BatchUpdateDb = singletonC.objectBoxBatchUpdateDb.get()
            val batchUpdateApi: BatchUpdateApi = singletonC.batchUpdateApi.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            // TileClock and TileClockSetter both come from tileClockManagerProvider, so
            // whatever it returns must implement both interfaces. The reporter reads time
            // through one and sets it through the other. TimeProvider in cases 414 and 421 is
            // read from the same provider.
            val tileClockSetter: TileClockSetter = singletonC.tileClockManagerProvider.get()
            BatchUpdateReporterImpl(batchUpdateDb, batchUpdateApi, tileClock, tileClockSetter) as T
        }
        404 -> {
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            val networkDelegate: NetworkDelegate = singletonC.networkManager.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            BatchUpdateApi(authenticationDelegate, networkDelegate, tileClock) as T
        }
        // The BrinoTiaFeatureStatusProvider passed here is the object from
        // brinoTiaManagerProvider, so the feature gate depends on the anti-stalking
        // manager being buildable.
        405 -> {
            val killSwitchFeatureManager: KillSwitchFeatureManager = singletonC.killSwitchFeatureManager.get()
            val featureStatusProvider: BrinoTiaFeatureStatusProvider = singletonC.brinoTiaManager.get()
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            TileLocationUpdateFeatureGateImpl(killSwitchFeatureManager, featureStatusProvider, authenticationDelegate) as T
        }
        406 -> {
            val workerProvider: BrinoTiaWorkerProvider = singletonC.brinoTiaWorkerProvider.get()
            val reportGenerator: BrinoTiaReportGenerator = singletonC.brinoTiaReportGenerator.get()
            val brinoTiaFeatures: BrinoTiaFeatures = singletonC.brinoTiaFeatureManager.get()
            BrinoTiaManagerImpl(workerProvider, reportGenerator, brinoTiaFeatures) as T
        }
        407 -> {
            val scanClient: ScanClient = singletonC.scanClientImpl.get()
            val scanEventProvider = singletonC.scanEventBusProvider.get()
            val tileDeviceDb: TileDeviceDb = singletonC.objectBoxTileDeviceDbProvider.get()
            val tileDb: TileDb = singletonC.objectBoxTileDbProvider.get()
            val detectorFeatures: BrinoTiaFeatures = singletonC.brinoTiaFeatureManager.get()
            val privateIdFactory: PrivateIdFactory = singletonC.privateIdFactory.get()
            // BrinoTiaTileDetectorImpl is constructed here rather than provided, so each
            // BrinoTiaWorkerProvider gets its own detector.
            val tileDetector = BrinoTiaTileDetectorImpl(scanClient, scanEventProvider, tileDeviceDb, tileDb,
                detectorFeatures, privateIdFactory)
            val locationStateProvider: BrinoTiaLocationStateProvider =
                singletonC.brinoTiaLocationStateProvider.get()
            // The feature manager is read a second time for the worker provider; both reads
            // come from brinoTiaFeatureManagerProvider.
            val workerFeatures: BrinoTiaFeatures = singletonC.brinoTiaFeatureManager.get()
            BrinoTiaWorkerProvider(tileDetector, locationStateProvider, workerFeatures) as T
        }
        409 -> {
            // The location update client comes from a static helper on the component, not a
            // provider field.
            val locationUpdateClient: TileLocationUpdateClientImpl =
                singletonC.tileLocationUpdateClientImpl.get()
            val brinoTiaFeatures: BrinoTiaFeatures = singletonC.brinoTiaFeatureManager.get()
            BrinoTiaLocationStateProviderImpl(locationUpdateClient, brinoTiaFeatures) as T
        }
        410 -> {
            val brinoTiaApi: BrinoTiaApi = singletonC.brinoTiaApi.get()
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            // ProductCatalog is obtained through the component's productCatalog() method, not
            // a provider field. Cases 469 and 482 do the same.
            val productCatalog: ProductCatalog = singletonC.productCatalogImpl.get()
            val mediaAssetUrlHelper: MediaAssetUrlHelper = singletonC.mediaAssetUrlHelperImpl.get()
            val brinoTiaFeatures: BrinoTiaFeatures = singletonC.brinoTiaFeatureManager.get()
            BrinoTiaReportGenerator(brinoTiaApi, authenticationDelegate, productCatalog, mediaAssetUrlHelper,
                brinoTiaFeatures) as T
        }
        411 -> {
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            val networkDelegate: NetworkDelegate = singletonC.networkManager.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            val apiService: BrinoTiaApiService = singletonC.brinoTiaApiService.get()
            BrinoTiaApi(authenticationDelegate, networkDelegate, tileClock, apiService) as T
        }
        412 -> {
            // Retrofit.create returns a proxy that implements the interface, configured by the
            // Retrofit instance from retrofitProvider.
            val service = singletonC.retrofit.get().create(BrinoTiaApiService::class.java)
            // Keeps the non-null contract of this binding: a null throws NullPointerException
            // with this message instead of reaching an injection site.
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
            service as T
        }
        413 -> {
            val devicesCache: PartnerScannedDevicesCache = singletonC.partnerScannedDevicesCache.get()
            val bleControlStatusManager: BleControlStatusManager = singletonC.bleControlStatusManager.get()
            val analyticsDelegate: TileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManager.get()
            val tileSeenListeners: TileSeenListeners = singletonC.tileSeenListeners.get()
            val privateIdFactory: PrivateIdFactory = singletonC.privateIdFactory.get()
            val scanResultNotifier: ScanResultNotifier = singletonC.scanResultNotifierProvider.get()
            val seenListeners: TileSeenListeners = singletonC.tileSeenListeners.get()
            val tileSchedulers: TileSchedulers = singletonC.tileSchedulersImplProvider.get()
            val scanEventPublisher: ScanEventPublisher = singletonC.scanEventBusProvider.get()
            val tileDeviceDb: TileDeviceDb = singletonC.objectBoxTileDeviceDbProvider.get()
            val remoteLoggingFeatureManager: RemoteLoggingFeatureManager =
                singletonC.remoteLoggingFeatureManagerProvider.get()
            // The two TileSeenListeners arguments share a type, so swapping them would still
            // compile. Both are read from tileSeenListenersProvider with separate get() calls.
            // The order has to follow the TileScanProcessor constructor exactly.
            TileScanProcessor(devicesCache, bleControlStatusManager, analyticsDelegate, tileSeenListeners,
                privateIdFactory, scanResultNotifier, seenListeners, tileSchedulers, scanEventPublisher,
                tileDeviceDb) as T
        }
        424 -> {
            val context: Context =
                ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)
            // The context comes straight from applicationContextModule, and the executor
            // straight from the core module's single-thread executor factory. They are not
            // taken from contextProvider or executorProvider. FeedbackManager in case 423, by
            // contrast, gets executorProvider's executor.
            val executor: Executor = CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            val fileUtilsDelegate: FileUtilsDelegate = singletonC.fileUtilsManagerProvider.get()
            val dirBaseType: LoggingManager.DirBaseType = LoggingManager.DirBaseType.INTERNAL
            // All literal arguments to LoggingManager are fixed at this one place.
            // TestLoggingManager in case 457 is built the same way under its own name,
            // "testLog".
            LoggingManager(context, "tile_log", executor, tileClock, 2, dirBaseType, fileUtilsDelegate, "log") as T
        }
        434 -> {
            val sessionRepository: SessionRepository = singletonC.sessionRepository.get()
            val leftBehindLogger: LeftBehindLogger = singletonC.leftBehindLogger.get()
            val leftBehindSessionManager: LeftBehindSessionManager = singletonC.leftBehindSessionManager.get()
            LeftBehindTriggerHelper(sessionRepository, leftBehindLogger, leftBehindSessionManager) as T
        }
        // newInstance takes positional arguments, so their order here must match the
        // PromoViewPresenter constructor.
        436 -> PromoViewPresenter_Factory.newInstance(singletonC.deferredProvider.get(),
            singletonC.persistenceManagerProvider.get(), singletonC.promoCardApi.get(),
            singletonC.subscriptionManager.get(), singletonC.tilesManager.get(),
            singletonC.mediaAssetUrlHelperImpl.get()) as T
        437 -> PromoViewLogger_Factory.newInstance(singletonC.tileEventAnalyticsManager.get()) as T
        // The promo view logger is the fifth argument here, but the first in case 436.
        438 -> PromoCardApi_Factory.newInstance(singletonC.apiHelper.get(), singletonC.persistenceManagerProvider.get(),
            singletonC.lirFeatureManager.get(), singletonC.tileClockManagerProvider.get(),
            singletonC.deferredProvider.get(), singletonC.promoCardValidator.get()) as T
        439 -> {
            val apiService: ApiService = singletonC.apiServiceProvider.get()
            val promoCardApiService: PromoCardApiService = singletonC.promoCardApiServiceProvider.get()
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            val networkDelegate: NetworkDelegate = singletonC.networkManager.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            ApiHelper(apiService, promoCardApiService, authenticationDelegate, networkDelegate, tileClock) as T
        }
        440 -> {
            // Same pattern as case 412. ApiService, PromoCardApiService in case 441 and
            // BrinoTiaApiService are all created from retrofitProvider, so they share
            // whatever configuration that Retrofit instance carries.
            val service = singletonC.retrofit.get().create(ApiService::class.java)
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
            service as T
        }
        441 -> {
            val service = singletonC.retrofit.get().create(PromoCardApiService::class.java)
            Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method")
            service as T
        }
        442 -> {
            val subscriptionDelegate: SubscriptionDelegate = singletonC.subscriptionManager.get()
            PromoCardValidator(subscriptionDelegate) as T
        }
        449 -> {
            val subscriptionDelegate: SubscriptionDelegate = singletonC.subscriptionManager.get()
            val featureCatalogDelegate: FeatureCatalogDelegate = singletonC.featureCatalogManager.get()
            val lirFeatureManager: LirFeatureManager = singletonC.lirFeatureManager.get()
            val purchaseScreenProvider: PurchaseScreenProvider = singletonC.purchaseScreenFeatureManager.get()
            PurchaseAnalyticsLogger(subscriptionDelegate, featureCatalogDelegate, lirFeatureManager,
                purchaseScreenProvider) as T
        }
        450 -> {
            val featureFlagManager: FeatureFlagManager = singletonC.featureFlagManagerProvider.get()
            val dataStore: DefaultFeatureFlagDataStore = singletonC.defaultFeatureFlagDataStoreProvider.get()
            PurchaseScreenFeatureManager(featureFlagManager, dataStore) as T
        }
        451 -> {
            val purchaseLauncher: PurchaseLauncher = singletonC.purchaseLauncher.get()
            val lirManager: LirManager = singletonC.lirManager.get()
            LirLauncher(purchaseLauncher, lirManager) as T
        }
        453 -> {
            val context: Context = singletonC.provideContextProvider.get()
            // LirLauncher is wrapped in Lazy, so it and the PurchaseLauncher and LirManager it
            // needs are resolved only when the dispatcher first calls get(). That one value is
            // reused afterwards.
            val lirLauncher: Lazy<LirLauncher> = DoubleCheck.lazy(singletonC.lirLauncher)
            val analyticsDelegate: TileEventAnalyticsDelegate = singletonC.tileEventAnalyticsManager.get()
            val purchaseLauncher: PurchaseLauncher = singletonC.purchaseLauncher.get()
            val replacementsLauncher: ReplacementsLauncher = singletonC.replacementsLauncher.get()
            val subscriptionDelegate: SubscriptionDelegate = singletonC.subscriptionManager.get()
            val pelteDorLauncher: PelteDorLauncher = singletonC.pelteDorLauncher.get()
            val locationHistoryFeatureDelegate: LocationHistoryFeatureDelegate =
                singletonC.locationHistoryFeatureManager.get()
            val nuxLauncher: NuxLauncher = singletonC.nuxLauncher.get()
            val nodeCache: NodeCache = singletonC.nodeCache.get()
            DeepLinkDispatcher(context, lirLauncher, analyticsDelegate, purchaseLauncher, replacementsLauncher,
                subscriptionDelegate, pelteDorLauncher, locationHistoryFeatureDelegate, nuxLauncher, nodeCache) as T
        }
        454 -> {
            val nodeCache: NodeCache = singletonC.nodeCache.get()
            val replacementsManager: ReplacementsManager = singletonC.replacementsManager.get()
            ReplacementsLauncher(nodeCache, replacementsManager) as T
        }
        455 -> {
            val tilesDelegate: TilesDelegate = singletonC.tilesManager.get()
            NuxLauncher(tilesDelegate) as T
        }
        // TilesRenewalObserver takes no dependencies. TilesRenewalManager in case 474 receives
        // it through tilesRenewalObserverProvider.
        473 -> TilesRenewalObserver() as T
        474 -> {
            val nodeCache: NodeCache = singletonC.nodeCache.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            TilesRenewalManager(nodeCache, tileClock, singletonC.tilesRenewalObserver.get()) as T
        }
        // SerialCoroutineLauncher wraps the TileCoroutines from tileCoroutinesProvider. Case
        // 481 binds that to a new TileCoroutinesImpl.
        480 -> {
            val tileCoroutines: TileCoroutines = singletonC.tileCoroutines.get()
            SerialCoroutineLauncher(tileCoroutines) as T
        }
        487 -> {
            val networkDelegate: NetworkDelegate = singletonC.networkManager.get()
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            EmailChangeApiImpl(networkDelegate, authenticationDelegate, tileClock) as T
        }
        488 -> {
            val networkDelegate: NetworkDelegate = singletonC.networkManager.get()
            val tileClock: TileClock = singletonC.tileClockManagerProvider.get()
            val authenticationDelegate: AuthenticationDelegate = singletonC.authenticationManager.get()
            TagApiImpl(networkDelegate, authenticationDelegate, tileClock) as T
        }
        493 -> NearbyPermissionChangeNotifier() as T
        494 -> TagManagerImpl(DaggerTileApplication_HiltComponents_SingletonC.getTagApiProvider(singletonC).get() as TagApi,
            DaggerTileApplication_HiltComponents_SingletonC.getTilesManagerProvider(singletonC).get() as TilesDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeCacheProvider(singletonC).get() as NodeCache,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeRepositoryProvider(singletonC).get() as NodeRepository,
            PelteDorModule_ProvidesPelteDorSharedPrefsFactory.providesPelteDorSharedPrefs(
            PelteDorModule_ProvidesPelteDorBackingSharedPrefsFactory.providesPelteDorBackingSharedPrefs(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context)),
            DaggerTileApplication_HiltComponents_SingletonC.provideObjectBoxTileDb(singletonC).get() as TileDb,
            DaggerTileApplication_HiltComponents_SingletonC.getNodeShareHelper(singletonC)) as T
        495 -> NearbyDevicePermissionRequestManager(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock,
            DaggerTileApplication_HiltComponents_SingletonC.getAuthenticationManagerProvider(singletonC).get() as AuthenticationDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsManagerProvider(singletonC).get() as NotificationsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getPersistenceManagerProvider(singletonC).get() as PersistenceManager,
            DaggerTileApplication_HiltComponents_SingletonC.getTagManagerProvider(singletonC).get() as TagManagerImpl,
            DaggerTileApplication_HiltComponents_SingletonC.getAppTargetSdkHelperProvider(singletonC).get() as AppTargetSdkHelper,
            DaggerTileApplication_HiltComponents_SingletonC.getNearbyPermissionChangeNotifierProvider(singletonC).get() as NearbyPermissionChangeNotifier) as T
        496 -> TileEventAnalyticsTracker(DaggerTileApplication_HiltComponents_SingletonC.getTileEventBusProvider(singletonC).get() as com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>) as T
        497 -> LocationPermissionNotifier() as T
        498 -> LocationPermissionHelperImpl(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context) as T
        499 -> TofuEventNotifier(DaggerTileApplication_HiltComponents_SingletonC.getContextProvider(singletonC).get() as Context,
            DaggerTileApplication_HiltComponents_SingletonC.getNotificationsManagerProvider(singletonC).get() as NotificationsDelegate,
            DaggerTileApplication_HiltComponents_SingletonC.getTileClockManagerProvider(singletonC).get() as TileClock) as T
        423 -> FeedbackManager(singletonC.tileAppDelegateProvider.get(), singletonC.loggingManager.get(),
            singletonC.notificationsManager.get(), singletonC.networkManager.get(), singletonC.authenticationManager.get(),
            singletonC.nodeCache.get(), singletonC.tileLocationRepositoryImplProvider.get(), singletonC.loggedExceptionDelegate.get(),
            singletonC.objectBoxTileDeviceDbProvider.get(), singletonC.provideExecutorProvider.get(),
            singletonC.tileClockManagerProvider.get(), singletonC.tileBluetoothStateTrackerProvider.get()) as T
        426 -> PermissionsLogger(singletonC.metadataApi.get(), singletonC.persistenceManagerProvider.get(),
            singletonC.bleAccessHelper.get(), singletonC.analyticsBluetoothPermissionHelper.get(),
            singletonC.analyticsLocationPermissionHelper.get(), singletonC.notificationInfoManager.get(),
            singletonC.powerManager.get(), singletonC.locationManager.get()) as T
        427 -> MetadataApi(singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()) as T
        428 -> AnalyticsBluetoothPermissionHelper(singletonC.provideSharedPreferencesProvider.get(),
            singletonC.bluetoothAdapterHelper.get(), singletonC.appTargetSdkHelperProvider.get()) as T
        446 -> TilePushNotificationManager(singletonC.handlerProvider.get(), singletonC.notificationCenterDelegateProvider.get(),
            singletonC.authenticationManager.get(), singletonC.lostTileManagerProvider.get(), singletonC.notificationsManager.get(),
            singletonC.remoteControlManager.get(), singletonC.fetchEndpointHelper.get(), singletonC.firebaseTokenManager.get()) as T
        447 -> RemoteControlManager(singletonC.nodeCache.get(), singletonC.remoteRingSubscriptionManager.get(),
            singletonC.voiceAssistantRingTracker.get(), singletonC.scanClientImpl.get(), singletonC.focusEventBus.get(),
            singletonC.tileDeviceCacheProvider.get(), singletonC.tileClockManagerProvider.get()) as T
        448 -> FetchEndpointHelper(singletonC.appPoliciesManager.get(), singletonC.tileWorkManagerProvider.get(), singletonC.productCatalogManager.get()) as T
        452 -> PermissionItemFactory(singletonC.provideContextProvider.get(), singletonC.notificationInfoManager.get(),
            singletonC.bleAccessHelper.get(), singletonC.activityRecognitionPermissionHelper(),
            singletonC.smartAlertImprovementsFeatureManager.get()) as T
        465 -> LegalComplianceManager(singletonC.appPoliciesManager.get(), singletonC.gdprApiImpl.get(),
            singletonC.authenticationManager.get(), singletonC.provideContextProvider.get(),
            singletonC.persistenceManagerProvider.get()) as T
        466 -> GdprApiImpl(singletonC.authenticationManager.get(), singletonC.networkManager.get(), singletonC.tileClockManagerProvider.get()) as T
        457 -> TestLoggingManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule),
            "testLog", CoreModule_Companion_ProvideSingleThreadExecutorFactory.provideSingleThreadExecutor(),
            singletonC.tileClockManagerProvider.get(), singletonC.fileUtilsManagerProvider.get()) as T
        else -> throw AssertionError(id)
      }
    }
  }

  companion object {
    @JvmStatic
    fun builder(): Builder = Builder()

    @JvmStatic
    fun bleUtilsProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleUtils

    @JvmStatic
    fun bluetoothAdapterProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothAdapterProvider

    @JvmStatic
    fun changeEmailFeatureManagerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.changeEmailFeatureManager

    @JvmStatic
    fun defaultPrivateIdResolverProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultPrivateIdResolver

    @JvmStatic
    fun dwellManagerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dwellManager

    @JvmStatic
    fun featureFlagUpdaterProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagUpdaterProvider

    @JvmStatic
    fun getAccountApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.accountApi

    @JvmStatic
    fun getAccountManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.accountManager

    @JvmStatic
    fun getAlarmManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.alarmManager

    @JvmStatic
    fun getApiEndpointRepository(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.apiEndpointRepositoryProvider

    @JvmStatic
    fun getAppPoliciesManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesManager

    @JvmStatic
    fun getAppStateTrackerDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appStateTrackerDelegateProvider

    @JvmStatic
    fun getAppTargetSdkHelper(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appTargetSdkHelperProvider

    @JvmStatic
    fun getAuthenticationManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.authenticationManager

    @JvmStatic
    internal fun getBatchUpdateDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxBatchUpdateDb

    @JvmStatic
    fun getBatchUpdateJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.batchUpdateJobScheduler

    @JvmStatic
    fun getBleAccessHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleAccessHelper

    @JvmStatic
    fun getBleConnectionChangedManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleConnectionChangedManager

    @JvmStatic
    fun getBleControlManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleControlManager

    @JvmStatic
    fun getBleControlStatusManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleControlStatusManager

    @JvmStatic
    fun getBluetoothAdapterHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothAdapterHelper

    @JvmStatic
    fun getConnectableTiles(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.connectableTiles

    @JvmStatic
    fun getConnectionLogicFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.connectionLogicFeatureManager

    @JvmStatic
    fun getConnectionPriorities(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.connectionPriorities

    @JvmStatic
    fun getDateProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dateProvider

    @JvmStatic
    fun getDisplayUtils(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.displayUtilsProvider

    @JvmStatic
    fun getDownloadDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.downloadDelegateProvider

    @JvmStatic
    fun getDwellRepository(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dwellRepository

    @JvmStatic
    fun getExecutor(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.altWorkThreadPoolExecutor

    @JvmStatic
    fun getFocusEventBusProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.focusEventBus

    @JvmStatic
    fun getFusedLocationClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.fusedLocationProviderClient

    @JvmStatic
    fun getGeoTriggerDwellRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geoTriggerDwellRepository

    @JvmStatic
    fun getGeofenceNotifier(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geofenceNotifier

    @JvmStatic
    fun getHashJobLoggingPersistorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.hashJobLoggingPersistor

    @JvmStatic
    fun getJapanUxFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.japanUxFeatureManager

    @JvmStatic
    fun getJobManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileWorkManagerProvider.get()

    @JvmStatic
    fun getLeftBehindAlerterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindAlerter

    @JvmStatic
    fun getLeftBehindEligibleTileProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindEligibleTileProvider

    @JvmStatic
    fun getLeftBehindLogger(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindLogger

    @JvmStatic
    fun getLeftBehindSessionManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindSessionManager

    @JvmStatic
    fun getLeftHomeWithoutXAppDataProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftHomeWithoutXAppData

    @JvmStatic
    fun getLocalizationUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.localizationUtils

    @JvmStatic
    fun getLocationConnectionChangedManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationConnectionChangedManager

    @JvmStatic
    fun getLocationHistoryApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationHistoryApi

    @JvmStatic
    fun getLocationHistoryFeatureManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationHistoryFeatureManager

    @JvmStatic
    fun getLocationListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationListeners

    @JvmStatic
    fun getLocationParamsFeatureManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationParamsFeatureManager

    @JvmStatic
    fun getLocationPermissionHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationPermissionHelper

    @JvmStatic
    fun getLocationPermissionNotifierProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationPermissionNotifier

    @JvmStatic
    fun getLocationProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lastLocationPersistor.get()

    @JvmStatic
    fun getLocationUpdateLogger(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationUpdateLoggerImpl.get()

    @JvmStatic
    fun getMediaAssetUrlHelper(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mediaAssetUrlHelperImpl

    @JvmStatic
    fun getNearbyPermissionChangeNotifierProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nearbyPermissionChangeNotifier

    @JvmStatic
    fun getNetworkManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.networkManager

    @JvmStatic
    fun getNodeRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeRepository

    @JvmStatic
    fun getNotificationsManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationsManager

    @JvmStatic
    fun getOauthStatusApi(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.oauthStatusApi

    @JvmStatic
    fun getObjectBoxArchetypeGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxArchetypeGroupDb

    @JvmStatic
    fun getObjectBoxAssemblyDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAssemblyDb

    @JvmStatic
    fun getObjectBoxBrandDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxBrandDb

    @JvmStatic
    fun getObjectBoxDiagnosticDb(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxDiagnosticDb

    @JvmStatic
    fun getObjectBoxProductDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductDb

    @JvmStatic
    fun getObjectBoxProductGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductGroupDb

    @JvmStatic
    fun getObjectBoxSongDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxSongDb

    @JvmStatic
    fun getObjectBoxTileDeviceDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileDeviceDbProvider

    @JvmStatic
    internal fun getObjectBoxTileLocationDb(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileLocationDbProvider

    @JvmStatic
    fun getPendingIntentFactory(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.pendingIntentFactory

    @JvmStatic
    fun getPermissionLoggingSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.permissionLoggingJobScheduler

    @JvmStatic
    fun getPersistenceDelegate(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.persistenceManagerProvider.get()

    @JvmStatic
    fun getPrivateIdHashMappingDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxPrivateIdHashMappingDbImpl

    @JvmStatic
    fun getPrivateIdHashMappingJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdHashMappingComputationJobScheduler

    @JvmStatic
    fun getProductCatalogApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogApi

    @JvmStatic
    fun getProductCatalogDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogDbImpl

    @JvmStatic
    fun getProductCatalogFeatureManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogFeatureManager

    @JvmStatic
    fun getReplacementsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.replacementsManager

    @JvmStatic
    fun getReverseRingListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingListeners

    @JvmStatic
    fun getReverseRingRestartAlarmScheduler(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingRestartAlarmScheduler

    @JvmStatic
    fun getRingNotifierProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.ringNotifier

    @JvmStatic
    internal fun getScanClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanClientImpl

    @JvmStatic
    fun getSeparationAlertsAppDataProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.separationAlertsAppData

    @JvmStatic
    fun getSessionRepository(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.sessionRepository

    @JvmStatic
    fun getShippingAddressApi(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.shippingAddressApi

    @JvmStatic
    internal fun getShippingAddressCountriesDataProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.shippingAddressCountriesDataProvider

    @JvmStatic
    fun getShippingAddressVerifier(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.shippingAddressVerifier

    @JvmStatic
    fun getSmartAlertListeners(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartAlertListeners

    @JvmStatic
    fun getSmartAlertNotificationJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartAlertNotificationJobScheduler

    @JvmStatic
    fun getSmartAlertRepository(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartAlertRepository.get()

    @JvmStatic
    fun getSmartAlertSessionFactory(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartAlertSessionFactory

    @JvmStatic
    fun getSubscriptionDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionManager

    @JvmStatic
    fun getSubscriptionFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionFeatureManager

    @JvmStatic
    fun getSubscriptionListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionListeners

    @JvmStatic
    fun getTagManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tagManager

    @JvmStatic
    fun getTileAppDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAppDelegateProvider

    @JvmStatic
    fun getTileAppInfoProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAppInfoProvider

    @JvmStatic
    fun getTileConnectionClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileConnectionClient

    @JvmStatic
    fun getTileDeviceNotifier(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileDeviceNotifier

    @JvmStatic
    fun getTileGeofenceClient(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileGeofenceClientImpl

    @JvmStatic
    fun getTileLocationRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileLocationRepositoryImplProvider

    @JvmStatic
    fun getTileLocationUpdateClient(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileLocationUpdateClientImpl.get()

    @JvmStatic
    fun getTileSchedulers(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSchedulersImplProvider

    @JvmStatic
    fun getTileSeenListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSeenListeners

    @JvmStatic
    fun getTilesListeners(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tilesListenersProvider

    @JvmStatic
    fun leftBehindHeimdallProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindHeimdall

    @JvmStatic
    fun leftBehindLauncherProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindLauncher

    @JvmStatic
    fun leftBehindSetupNotifierProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindSetupNotifier

    @JvmStatic
    fun lirFeatureManagerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirFeatureManager

    @JvmStatic
    fun localeChangeListenersProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.localeChangeListeners

    @JvmStatic
    fun partnerScannedDevicesCacheProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.partnerScannedDevicesCache

    @JvmStatic
    fun privateIdFactoryProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdFactory

    @JvmStatic
    fun privateIdV0ProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdV0

    @JvmStatic
    fun privateIdV2ProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdV2

    @JvmStatic
    fun provideFirebaseTokenProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.firebaseTokenProvider

    @JvmStatic
    fun provideGeofenceLogger(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geofenceLogger

    @JvmStatic
    fun provideGeofenceTriggerManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geofenceTriggerManager

    @JvmStatic
    fun provideGeofencingClient(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geofencingClient

    @JvmStatic
    fun provideIsReportingLocationUpdatesJobScheduler(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.isReportingLocationUpdatesJobScheduler

    @JvmStatic
    fun provideLeftBehindDisqualifier(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindDisqualifier

    @JvmStatic
    fun provideLeftBehindNotificationHelper(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindNotificationHelper

    @JvmStatic
    fun provideLeftBehindScanner(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindScanner

    @JvmStatic
    fun provideNodeCache(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeCache

    @JvmStatic
    internal fun provideObjectBoxTileDb(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileDbProvider

    @JvmStatic
    fun providePrivateIdHashMappingManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdHashMappingManager

    @JvmStatic
    fun provideProductCatalog(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogImpl.get()

    @JvmStatic
    fun provideProductCatalogListeners(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogListeners

    @JvmStatic
    fun provideProductCatalogPersistor(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogPersistor

    @JvmStatic
    fun providePurchaseLauncher(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.purchaseLauncher

    @JvmStatic
    fun provideRemoteLogging(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.remoteLogging

    @JvmStatic
    fun provideReverseRingScanManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingScanManager

    @JvmStatic
    fun provideSmartAlertTriggerManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartAlertTriggerManager

    @JvmStatic
    fun provideTileFindProviderImpl(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileFindProvider

    @JvmStatic
    fun provideTileLocationRecorder(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileLocationRecorder.get()

    @JvmStatic
    fun provideTileLocationUpdateFeatureGate(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileLocationUpdateFeatureGate.get()

    @JvmStatic
    fun provideTrueWirelessPersistor(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trueWirelessPersistorProvider

    @JvmStatic
    fun provideUserAppDataManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.userAppDataManager

    @JvmStatic
    fun reverseRingScannerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingScannerImpl

    @JvmStatic
    fun scanEventBusProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanEventBusProvider

    @JvmStatic
    fun scanWindowCounterProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanWindowCounter

    @JvmStatic
    fun tileClockManagerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileClockManagerProvider

    @JvmStatic
    fun tileEventBusProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventBus

    @JvmStatic
    fun tofuControllerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tofuController

    @JvmStatic
    fun trustedPlaceListenersProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trustedPlaceListeners

    @JvmStatic
    fun trustedPlaceManagerProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trustedPlaceManager

    @JvmStatic
    fun getActivateTileBleConnectionDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.activateTileConnectionManager

    @JvmStatic
    fun getAndroidUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.androidUtils

    @JvmStatic
    fun getAppLifecycleObjectsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appLifecycleObjectsProvider

    @JvmStatic
    fun getAppPoliciesApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesApi

    @JvmStatic
    fun getAppPoliciesDelegate(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesManager.get()

    @JvmStatic
    fun getAppPoliciesDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesManager

    @JvmStatic
    fun getAppPoliciesJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesJobScheduler

    @JvmStatic
    fun getAppPoliciesListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appPoliciesListeners

    @JvmStatic
    fun getAppProcessLoggingManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appProcessLoggingManagerProvider

    @JvmStatic
    fun getAppStateTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appStateTrackerProvider

    @JvmStatic
    fun getAuthenticationApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.authenticationApiImplProvider

    @JvmStatic
    fun getAuthenticationDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.authenticationManager

    @JvmStatic
    fun getAutoFixRestartFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.autoFixRestartFeatureManager

    @JvmStatic
    fun getBackgroundExecutorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideExecutorProvider

    @JvmStatic
    fun getBatteryStatusManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.batteryStatusManagerProvider

    @JvmStatic
    fun getBillingClientWrapperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.billingClientWrapper

    @JvmStatic
    fun getBillingDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.billingManager

    @JvmStatic
    internal fun getBleAdvertiserTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleAdvertiserTrackerProvider

    @JvmStatic
    fun getBleControlDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleControlManager

    @JvmStatic
    fun getBleInfoDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleInfoManagerProvider

    @JvmStatic
    fun getBleThreadDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleThreadManager

    @JvmStatic
    fun getBleUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bleUtils

    @JvmStatic
    fun getBluetoothLeAdvertiserProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothLeAdvertiserProviderProvider

    @JvmStatic
    fun getBluetoothNotificationManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothNotificationManager

    @JvmStatic
    fun getBluetoothScannerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothScannerImpl

    @JvmStatic
    fun getBluetoothStateReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothStateReceiver

    @JvmStatic
    fun getBrazeSdkManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.brazeSdkManager

    @JvmStatic
    fun getContactTheOwnerManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.contactTheOwnerManager

    @JvmStatic
    fun getCrashlyticsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.crashlyticsManager

    @JvmStatic
    fun getDataSaverStateReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dataSaverStateReceiver

    @JvmStatic
    fun getDcsConnectivityTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dcsConnectivityTracker

    @JvmStatic
    fun getDcsFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dcsFeatureManagerProvider

    @JvmStatic
    fun getDcsLogManagerAppLifecycleProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dcsLogManagerAppLifecycle

    @JvmStatic
    fun getDcsLogManagerProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.dcsLogManagerProviderProvider

    @JvmStatic
    fun getDcsLoggerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventAnalyticsManager

    @JvmStatic
    fun getDebugOptionsFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.debugOptionsFeatureManager

    @JvmStatic
    fun getDebugToolsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.debugToolsManager

    @JvmStatic
    fun getDefaultAssetManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultAssetManager

    @JvmStatic
    fun getDeviceUUIDDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.deviceUUIDManagerProvider

    @JvmStatic
    fun getDisassociationManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.disassociationManager

    @JvmStatic
    fun getDisplayUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.displayUtilsProvider

    @JvmStatic
    fun getExecutorServiceProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideExecutorProvider

    @JvmStatic
    fun getFacebookManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.facebookManager

    @JvmStatic
    fun getFeatureCatalogManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureCatalogManager

    @JvmStatic
    fun getFifthRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit3

    @JvmStatic
    fun getFileObserverFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.fileObserverFactoryProvider

    @JvmStatic
    fun getFileUtilsDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.fileUtilsManagerProvider

    @JvmStatic
    fun getFileUtilsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.fileUtilsManagerProvider

    @JvmStatic
    fun getFirebaseTokenManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.firebaseTokenManager

    @JvmStatic
    fun getFocusDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.focusEventBus

    @JvmStatic
    fun getFourthRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit22

    @JvmStatic
    fun getGeoUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geoUtils

    @JvmStatic
    fun getGeocoderDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geocoderManager

    @JvmStatic
    fun getGeocoderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.geoCoder

    @JvmStatic
    fun getGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxGroupDbProvider

    @JvmStatic
    fun getGroupsApiHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.groupsApiHelper

    @JvmStatic
    fun getGroupsApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.groupsApiProvider

    @JvmStatic
    fun getHeadsetInUseManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.headsetInUseManager

    @JvmStatic
    fun getImageBackendProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.coilBackend

    @JvmStatic
    fun getIsReportingLocationUpdatesManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.isReportingLocationUpdatesManager

    @JvmStatic
    fun getJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.jobSchedulerProvider

    @JvmStatic
    fun getJobSchedulerUtilsProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.jobSchedulerUtilsProvider

    @JvmStatic
    fun getKeyStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.keyStore

    @JvmStatic
    fun getLastLocationPersistorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lastLocationPersistor

    @JvmStatic
    fun getLastVisibleLocationTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lastVisibleLocationTrackerProvider

    @JvmStatic
    fun getLeftBehindManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.leftBehindManager

    @JvmStatic
    fun getLirClaimApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirClaimApi

    @JvmStatic
    fun getLirCoverageApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirCoverageApi

    @JvmStatic
    fun getLirCoverageEligibilityApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirCoverageEligibilityApi

    @JvmStatic
    fun getLirCoverageStatusApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirCoverageStatusApi

    @JvmStatic
    fun getLirFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirFeatureManager

    @JvmStatic
    fun getLirInsuranceTosApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirInsuranceTosApi

    @JvmStatic
    fun getLirManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lirManager

    @JvmStatic
    fun getLocaleManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.localeManager

    @JvmStatic
    fun getLocationHistoryManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationHistoryManager

    @JvmStatic
    fun getLocationPermissionsRequestManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationPermissionsRequestManager

    @JvmStatic
    fun getLocationProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lastLocationPersistor

    @JvmStatic
    fun getLocationStateReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationStateReceiver

    @JvmStatic
    fun getLocationUpdateManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.locationUpdateManager

    @JvmStatic
    fun getLogoutManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.logoutManager

    @JvmStatic
    fun getLostTileDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.lostTileManagerProvider

    @JvmStatic
    fun getMediaAssetUrlHelperImplProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mediaAssetUrlHelperImpl

    @JvmStatic
    fun getMqttClientFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mqttClientFactoryProvider

    @JvmStatic
    fun getMqttDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mqttDelegateProvider

    @JvmStatic
    fun getMqttManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mqttManagerProvider

    @JvmStatic
    fun getNearbyDevicePermissionRequestManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nearbyDevicePermissionRequestManager

    @JvmStatic
    fun getNetworkDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.networkManager

    @JvmStatic
    fun getNetworkErrorHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.networkErrorHandler

    @JvmStatic
    fun getNetworkListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.networkListeners

    @JvmStatic
    fun getNodeCacheImplProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeCache2

    @JvmStatic
    fun getNodeCacheProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeCache

    @JvmStatic
    fun getNodeHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeHelper

    @JvmStatic
    fun getNodeIconHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeIconHelper

    @JvmStatic
    fun getNodeManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeManager

    @JvmStatic
    fun getNodeShareHelper(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nodeShareHelperImpl.get()

    @JvmStatic
    fun getNonConnectableTileHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.nonConnectableTileHelperProvider

    @JvmStatic
    fun getNotificationActionReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationActionReceiver

    @JvmStatic
    fun getNotificationBuilderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationBuilderProvider

    @JvmStatic
    fun getNotificationCenterDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationCenterDelegateProvider

    @JvmStatic
    fun getNotificationCenterRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationCenterRepositoryProvider

    @JvmStatic
    fun getNotificationChannelFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationChannelFactory

    @JvmStatic
    fun getNotificationDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationDbProvider

    @JvmStatic
    fun getNotificationInfoManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationInfoManager

    @JvmStatic
    fun getNotificationTemplateDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationTemplateDbProvider

    @JvmStatic
    fun getNotificationsApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationsApiProvider

    @JvmStatic
    fun getNotificationsApiServiceProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationsApiServiceProvider

    @JvmStatic
    fun getNotificationsDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationsManager

    @JvmStatic
    fun getNotificationsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.notificationsManager

    @JvmStatic
    fun getObjectBoxCoverageLevelDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxCoverageLevelDb

    @JvmStatic
    internal fun getObjectBoxSubscriptionFeatureCatalogDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxSubscriptionFeatureCatalogDb

    @JvmStatic
    fun getOkHttpClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.asyncOkHttpClient

    @JvmStatic
    fun getPayloadManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.payloadManagerProvider

    @JvmStatic
    fun getPelteDorLauncherProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.pelteDorLauncher

    @JvmStatic
    fun getPendingIntentFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.pendingIntentFactory

    @JvmStatic
    fun getPermissionLoggingManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.permissionLoggingManager

    @JvmStatic
    fun getPersistenceDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.persistenceManagerProvider

    @JvmStatic
    fun getPersistenceManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.persistenceManagerProvider

    @JvmStatic
    fun getPersistentGeofenceManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.persistentGeofenceManager

    @JvmStatic
    fun getPismoVolumeFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.pismoVolumeFeatureManager

    @JvmStatic
    fun getPostTilePurchaseJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.postTilePurchaseJobScheduler

    @JvmStatic
    fun getPowerManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.powerManager

    @JvmStatic
    fun getPrivateIdHashMappingManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.privateIdHashMappingManager

    @JvmStatic
    fun getProductCatalogManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogManager

    @JvmStatic
    fun getProductCatalogProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.productCatalogImpl

    @JvmStatic
    fun getPurchaseApiHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.purchaseApiHelperProvider

    @JvmStatic
    fun getRegionIdentifierManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.regionIdentifierManager

    @JvmStatic
    fun getRemoteLoggingProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.remoteLogging

    @JvmStatic
    fun getRemoteRingCmdHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.remoteRingCmdHelperProvider

    @JvmStatic
    fun getRemoteRingSubscriptionManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.remoteRingSubscriptionManager

    @JvmStatic
    fun getRestartBleManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.restartBleManager

    @JvmStatic
    fun getRestartProcessingQueueFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.restartProcessingQueueFeatureManager

    @JvmStatic
    fun getRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit

    @JvmStatic
    fun getReverseRingManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingManager

    @JvmStatic
    fun getReverseRingScanManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.reverseRingScanManager

    @JvmStatic
    fun getRingTileHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.ringTileHelper

    @JvmStatic
    fun getScanConfigurationFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanConfigurationFactory

    @JvmStatic
    fun getScanEventBusProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanEventBusProvider

    @JvmStatic
    fun getScanEventPublisherProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanEventBusProvider

    @JvmStatic
    fun getScanLoggerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanLogger

    @JvmStatic
    fun getScanManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanManager

    @JvmStatic
    fun getScanResultNotifierProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanResultNotifierProvider

    @JvmStatic
    fun getScanWindowCounterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.scanWindowCounter

    @JvmStatic
    fun getScreenStateDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.screenStateDelegate

    @JvmStatic
    fun getSeamlessLoginApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.seamlessLoginApi

    @JvmStatic
    fun getSecondRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofitOne

    @JvmStatic
    fun getShippingAddressOptInManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.shippingAddressOptInManager

    @JvmStatic
    fun getSixthRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit4

    @JvmStatic
    fun getSkuProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionFeatureManager

    @JvmStatic
    fun getSmartHomeManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.smartHomeManager

    @JvmStatic
    fun getSoundManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.soundManager

    @JvmStatic
    fun getSoundProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.soundProvider

    @JvmStatic
    fun getSubscriptionApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionApi

    @JvmStatic
    fun getSubscriptionApiServiceProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionApiService

    @JvmStatic
    fun getSubscriptionFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionFactory

    @JvmStatic
    internal fun getSubscriptionFeatureCatalogDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxSubscriptionFeatureCatalogDb

    @JvmStatic
    fun getSubscriptionLoggerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionLogger

    @JvmStatic
    fun getSubscriptionManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.subscriptionManager

    @JvmStatic
    fun getTagApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tagApiProvider

    @JvmStatic
    fun getTelephonyManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.telephonyManager

    @JvmStatic
    fun getThirdRetrofitProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.retrofit2

    @JvmStatic
    fun getTileAccountDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAccountManager

    @JvmStatic
    fun getTileAppStateListenerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAppStateListener

    @JvmStatic
    fun getTileAppUwbManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAppUwbManager

    @JvmStatic
    fun getTileAuthClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileAuthClientImpl

    @JvmStatic
    fun getTileBleClientProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileBleClient

    @JvmStatic
    fun getTileClockManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileClockManagerProvider

    @JvmStatic
    fun getTileClockProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileClockManagerProvider

    @JvmStatic
    fun getTileConnectionChangedListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileConnectionChangedListenersProvider

    @JvmStatic
    fun getTileConnectionManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileConnectionManager

    @JvmStatic
    fun getTileCookieManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileCookieManagerProvider

    @JvmStatic
    fun getTileCoroutinesProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileCoroutines

    @JvmStatic
    internal fun getTileDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileDbProvider

    @JvmStatic
    fun getTileDeviceRecorderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileDeviceRecorderProvider

    @JvmStatic
    fun getTileDiagnosticManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileDiagnosticManager

    @JvmStatic
    fun getTileEventAnalyticsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventAnalyticsManager

    @JvmStatic
    fun getTileEventAnalyticsTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventAnalyticsTracker

    @JvmStatic
    fun getTileEventBusProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventBus

    @JvmStatic
    fun getTileEventManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileEventManager

    @JvmStatic
    internal fun getTileFirmwareDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileFirmwareDbProvider

    @JvmStatic
    internal fun getTileLocationDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileLocationDbProvider

    @JvmStatic
    fun getTileLocationUpdateManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileLocationUpdateManager

    @JvmStatic
    fun getTilePurchaseRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTilePurchaseRepository

    @JvmStatic
    fun getTileRequestInterceptorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileRequestInterceptor

    @JvmStatic
    fun getTileRingDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileRingDelegate

    @JvmStatic
    fun getTileRingManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileRingManager

    @JvmStatic
    fun getTileScanProcessorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileScanProcessor

    @JvmStatic
    fun getTileStateManagerFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileStateManagerFactory

    @JvmStatic
    fun getTileStateProviderProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileStateProvider

    @JvmStatic
    fun getTileStatesApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileStatesApiProvider

    @JvmStatic
    fun getTileSyncJobSchedulerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSyncJobSchedulerProvider

    @JvmStatic
    fun getTileToastDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileToastManagerProvider

    @JvmStatic
    fun getTileTriggerAdvertiserProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideTileTriggerAdvertiserProvider

    @JvmStatic
    fun getTileTriggerManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileTriggerManagerProvider

    @JvmStatic
    fun getTileTriggerPacketFactoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileTriggerPacketFactoryProvider

    @JvmStatic
    fun getTileWorkManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileWorkManagerProvider.get()

    @JvmStatic
    fun getTilesApiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tilesApiImplProvider

    @JvmStatic
    fun getTilesDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tilesManager

    @JvmStatic
    fun getTilesListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tilesListenersProvider

    @JvmStatic
    fun getTilesManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tilesManager

    @JvmStatic
    fun getToaAlertManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.toaAlertManager

    @JvmStatic
    fun getToaCommunicationManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.toaCommunicationManager

    @JvmStatic
    fun getTofuFileManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tofuFileManager

    @JvmStatic
    fun getTofuSignatureVerificationManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tofuSignatureVerificationManagerProvider

    @JvmStatic
    fun getTrueWirelessAssemblyHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trueWirelessAssemblyHelper

    @JvmStatic
    fun getTrueWirelessPersistorProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trueWirelessPersistorProvider

    @JvmStatic
    fun getTrustedPlaceRepositoryProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.trustedPlaceRepository

    @JvmStatic
    fun getUsageStatsManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.usageStatsManagerProvider

    @JvmStatic
    fun getUserAppDataDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.userAppDataManager

    @JvmStatic
    fun getUserDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxUserDbProvider

    @JvmStatic
    fun getUserNodeRelationDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxUserNodeRelationDbProvider

    @JvmStatic
    fun getVoiceAssistantRingTrackerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.voiceAssistantRingTracker

    // Builds a new ReplacementsSharedPrefsImpl wrapper on every call around the replacements
    // shared preferences file.
    @JvmStatic
    fun provideReplacementsSharedPrefs(singletonC: DaggerTileApplication_HiltComponents_SingletonC): ReplacementsSharedPrefs =
        ReplacementsSharedPrefsImpl(singletonC.provideContextProvider.get().getSharedPreferences("com.pelsaza.replacements.shared.prefs",
            Context.MODE_PRIVATE))

    // The node share helper binding, with the null check of a @Provides method.
    @JvmStatic
    fun createNodeShareHelper(singletonC: DaggerTileApplication_HiltComponents_SingletonC): NodeShareHelper =
        Objects.requireNonNull(singletonC.nodeShareHelperImpl.get(), "Cannot return null from a non-@Nullable @Provides method")

    // A new ApiEndpoints per call; the logout manager clears the application through Lazy.
    @JvmStatic
    fun createApiEndpoints(singletonC: DaggerTileApplication_HiltComponents_SingletonC): ApiEndpoints =
        ApiEndpoints(singletonC.apiEndpointRepositoryProvider.get(),
            DoubleCheck.lazy(singletonC.logoutManager as Provider<ClearApplicationDelegate>))

    @JvmStatic
    fun getAssetManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC): AssetManager {
      // Resolves the Context on each call and returns its AssetManager; nothing is cached here.
      val context: Context = singletonC.provideContextProvider.get()
      return context.assets
    }

    // Each call builds a new factory from the context, the shared preferences and the
    // localization utils.
    @JvmStatic
    fun createSmartHomeFactory(singletonC: DaggerTileApplication_HiltComponents_SingletonC): SmartHomeFactory =
        SmartHomeFactory(singletonC.provideContextProvider.get(), singletonC.provideSharedPreferencesProvider.get(),
            singletonC.localizationUtils.get())

    // Each call builds a new notifier.
    @JvmStatic
    fun createSmartAlertDebugNotifier(singletonC: DaggerTileApplication_HiltComponents_SingletonC): SmartAlertDebugNotifier =
        SmartAlertDebugNotifier(singletonC.provideContextProvider.get(), singletonC.debugOptionsFeatureManager.get(),
            singletonC.notificationsManager.get())

    // Builds a fresh TileNearbyManager, with a fresh SeparationAlertsLogger, on every call.
    @JvmStatic
    fun createTileNearbyManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC): TileNearbyManager =
        TileNearbyManager(singletonC.nodeCache.get(), singletonC.tileDeviceCacheProvider.get())

    // Builds a new logger on every call around the remote logging binding.
    @JvmStatic
    fun createSeparationAlertsLogger(singletonC: DaggerTileApplication_HiltComponents_SingletonC): SeparationAlertsLogger =
        SeparationAlertsLogger(singletonC.remoteLogging.get())

    // Builds a new instance on every call from the network, authentication and clock bindings.
    @JvmStatic
    fun createIsReportingLocationUpdatesApiImpl(singletonC: DaggerTileApplication_HiltComponents_SingletonC): IsReportingLocationUpdatesApiImpl =
        IsReportingLocationUpdatesApiImpl(singletonC.networkManager.get(), singletonC.authenticationManager.get(),
            singletonC.dateProvider.get())

    // The manager is fetched, a caching task is queued on its own executor, and the manager is
    // returned as the delegate. Each call queues another task.
    @JvmStatic
    fun provideFileCachingDelegate(singletonC: DaggerTileApplication_HiltComponents_SingletonC): FileCachingDelegate {
      val manager = singletonC.fileCachingManager.get()
      manager.executor.execute(FileCachingTask(manager, 1))
      return manager
    }

    // The media resource db is unscoped: a new one per call.
    @JvmStatic
    fun provideObjectBoxMediaResourceDb(singletonC: DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxMediaResourceDb =
        singletonC.createObjectBoxMediaResourceDb()

    @JvmStatic
    fun provideSharedPreferences(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideSharedPreferencesProvider

    @JvmStatic
    fun executorProviderOf(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideExecutorProvider

    @JvmStatic
    fun getHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerProvider

    @JvmStatic
    fun getSoftBankFeatureManager(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.softBankFeatureManager

    @JvmStatic
    fun provideDefaultFeatureFlagDataStore(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultFeatureFlagDataStoreProvider

    @JvmStatic
    fun provideFirebaseMessaging(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.firebaseMessaging

    @JvmStatic
    fun getWorkManager(component: DaggerTileApplication_HiltComponents_SingletonC): WorkManager {
      // WorkManagerImpl.getInstance returns the process-wide WorkManager rather than building one,
      // so nothing is stored in a field here and each call looks it up again. The Context comes
      // straight from the application context module, not through contextProvider, so this
      // accessor does not depend on contextProvider having been assigned. If WorkManager has not
      // been initialized and cannot initialize itself on demand, getInstance throws
      // IllegalStateException.
      val workManager: WorkManager = WorkManagerImpl.getInstance(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule))
      return workManager
    }

    @JvmStatic
    fun getMoshiProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideMoshiProvider

    @JvmStatic
    fun getAdvertisedAuthDataDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAdvertisedAuthDataDbProvider

    @JvmStatic
    fun getArchetypeDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxArchetypeDb

    @JvmStatic
    fun getArchetypeGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxArchetypeGroupDb

    @JvmStatic
    fun getAssemblyDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAssemblyDb

    @JvmStatic
    fun getAuthTripletDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxAuthTripletDbProvider

    @JvmStatic
    fun getBatteryStatusReceiverProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.batteryStatusReceiverProvider

    @JvmStatic
    fun getBrandDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxBrandDb

    @JvmStatic
    fun getFeatureFlagManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagManagerProvider

    @JvmStatic
    fun getFeatureStoreManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureStoreManagerProvider

    @JvmStatic
    fun getMateTofuSignatureVerificationProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.mateTofuSignatureVerificationProvider

    @JvmStatic
    fun getMinorLineDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxMinorLineDb

    @JvmStatic
    fun getObjectBoxCapabilityDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxCapabilityDb

    @JvmStatic
    fun getObjectBoxNotificationButtonDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationButtonDbProvider

    @JvmStatic
    fun getObjectBoxNotificationContentDataDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationContentDataDbProvider

    @JvmStatic
    fun getObjectBoxNotificationContentDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationContentDbProvider

    @JvmStatic
    fun getObjectBoxNotificationIconDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationIconDbProvider

    @JvmStatic
    fun getObjectBoxNotificationPostActionDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxNotificationPostActionDbProvider

    @JvmStatic
    fun getObjectBoxPortfolioResourcesDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxPortfolioResourcesDb

    @JvmStatic
    fun getProductDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductDb

    @JvmStatic
    fun getProductGroupDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxProductGroupDb

    @JvmStatic
    fun getProximityMeterFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.proximityMeterFeatureManagerProvider

    @JvmStatic
    fun getSoftBankFeatureManagerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.softBankFeatureManager

    @JvmStatic
    fun getSongDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxSongDb

    @JvmStatic
    fun getTileDeviceCacheProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileDeviceCacheProvider

    @JvmStatic
    fun getTileDeviceDbProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.objectBoxTileDeviceDbProvider

    @JvmStatic
    fun getBackgroundHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.backgroundHandlerProvider

    @JvmStatic
    fun getDefaultFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.defaultFeatureFlagDataStoreProvider

    @JvmStatic
    fun getModifiedFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.modifiedFeatureFlagDataStoreProvider

    @JvmStatic
    fun getServerFeatureFlagDataStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.serverFeatureFlagDataStoreProvider

    /**
     * Builds a new ObjectBoxMediaAssetDb on every call, wrapping the BoxStore provider. Callers must
     * not expect the same wrapper object back twice.
     */
    @JvmStatic
    fun createMediaAssetDb(c: DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxMediaAssetDb =
        ObjectBoxMediaAssetDb(DoubleCheck.lazy(c.provideBoxStoreProvider))

    // Builds a new ObjectBoxActivationInstructionDb on every call; its media resource db is also
    // new per call.
    @JvmStatic
    public fun createObjectBoxActivationInstructionDb(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): ObjectBoxActivationInstructionDb =
        ObjectBoxActivationInstructionDb(DoubleCheck.lazy(singletonC.provideBoxStoreProvider),
          singletonC.createObjectBoxMediaResourceDb())

    @JvmStatic
    fun getBoxStoreProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideBoxStoreProvider

    @JvmStatic
    fun getCookieDelegateProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.persistenceManagerProvider

    @JvmStatic
    fun getAppTargetSdkHelperProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.appTargetSdkHelperProvider

    @JvmStatic
    fun getSharedPreferencesProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.provideSharedPreferencesProvider

    // Context comes from its own Provider, like every other binding here. This accessor adds no
    // caching of its own.
    @JvmStatic
    public fun getContextProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Context> = singletonC.provideContextProvider

    @JvmStatic
    fun getApplicationContextModule(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        ApplicationContextModule = singletonC.applicationContextModule

    @JvmStatic
    fun getLogInLogOutListenersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.logInLogOutListenersProvider

    @JvmStatic
    fun getTileSchedulersProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.tileSchedulersImplProvider

    @JvmStatic
    fun getBluetoothAdapterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.bluetoothAdapterProvider

    @JvmStatic
    fun getUiHandlerProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerProvider

    @JvmStatic
    fun getHandlerThreadProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.handlerThreadProvider

    @JvmStatic
    fun getFeatureFlagUpdaterProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC) =
        singletonC.featureFlagUpdaterProvider

    @JvmStatic
    fun getRandom(singletonC: DaggerTileApplication_HiltComponents_SingletonC): Random =
        singletonC.randomProvider.get()

    @JvmStatic
    public fun getGsonProvider(singletonC: DaggerTileApplication_HiltComponents_SingletonC):
        Provider<Gson> = singletonC.provideGsonProvider

    @JvmStatic
    public fun getSystemClockWrapperProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.systemClockWrapperProvider

    @JvmStatic
    public fun getTileClockChangeNotifierProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.tileClockChangeNotifierProvider

    @JvmStatic
    public fun getTimestampResolverProvider(singletonC:
        DaggerTileApplication_HiltComponents_SingletonC): Provider<*> =
        singletonC.timestampResolverProvider

    @JvmStatic
    fun getExecutorProvider(component: DaggerTileApplication_HiltComponents_SingletonC) =
        component.provideExecutorProvider
  }
}
