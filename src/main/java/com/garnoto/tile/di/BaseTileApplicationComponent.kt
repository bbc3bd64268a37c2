/*
 * Declares what the application-level dependency graph exposes: a factory for activity
 * subcomponents, provision methods that hand out shared objects, and members-injection methods for
 * jobs, receivers, views, dialogs, the application and a messaging service. It extends the job and
 * location-client component interfaces, so whatever implements it must also satisfy their methods.
 * DaggerActivity reaches the factory through TileApplication.appComponent(), passing the three
 * modules by name.
 */
package com.garnoto.tile.di

import android.content.Context
import com.garnoto.tile.TileApplication
import com.garnoto.tile.analytics.SplunkUploadJob
import com.garnoto.tile.analytics.dcs.DcsUploadJobService
import com.garnoto.tile.apppolicies.AppPoliciesJob
import com.garnoto.tile.appstate.DeviceRestartReceiver
import com.garnoto.tile.batterymodel.IsReportingLocationUpdatesJob
import com.garnoto.tile.ble.TileBleReceiver
import com.garnoto.tile.di.modules.ActivityModule
import com.garnoto.tile.di.modules.NodeIdModule
import com.garnoto.tile.diagnostics.TileDiagnosticJob
import com.garnoto.tile.dialogs.EndpointDialog
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.feedback.FeedbackWidget
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationCardViewHolder
import com.garnoto.tile.homescreen.promocard.PromoCardView
import com.garnoto.tile.jobmanager.TileJobDIComponent
import com.garnoto.tile.jobmanager.jobs.FeedbackJob
import com.garnoto.tile.leftbehind.common.LeftBehindGeofenceJob
import com.garnoto.tile.leftbehind.common.LeftBehindService
import com.garnoto.tile.leftbehind.common.SmartAlertNotificationJob
import com.garnoto.tile.leftbehind.separationalerts.ui.SmartAlertPermissionViewGroup
import com.garnoto.tile.lir.LirBackgroundActionJob
import com.garnoto.tile.lir.di.LirActivityModule
import com.garnoto.tile.location.StillLocationScanJob
import com.garnoto.tile.location.fence.FenceReceiver
import com.garnoto.tile.location.geofence.GeofenceReceiver
import com.garnoto.tile.location.motion.MotionTransitionReceiver
import com.garnoto.tile.location.state.LocationStateReceiver
import com.garnoto.tile.locationhistory.anomaly.LocationAnomalyJob
import com.garnoto.tile.locationupdate.api.BatchUpdateJob
import com.garnoto.tile.managers.LoggingManager
import com.garnoto.tile.managers.RingTileHelper
import com.garnoto.tile.notification.BluetoothNotificationJob
import com.garnoto.tile.nux.activation.turnkey.ActivationOverlay
import com.garnoto.tile.permissions.PermissionLoggingJob
import com.garnoto.tile.powersaver.PowerSaverStateReceiver
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.privatetileid.PrivateIdHashMappingComputationJob
import com.garnoto.tile.pushnotification.BrazeReceiver
import com.garnoto.tile.pushnotification.TileFirebaseMessagingService
import com.garnoto.tile.receivers.AlarmReceiver
import com.garnoto.tile.receivers.BluetoothStateReceiver
import com.garnoto.tile.receivers.DataSaverStateReceiver
import com.garnoto.tile.receivers.NotificationActionReceiver
import com.garnoto.tile.receivers.ServicesStateReceiver
import com.garnoto.tile.replacements.BatteryRecoveryBackgroundActionReceiver
import com.garnoto.tile.replacements.BatteryRecoveryJob
import com.garnoto.tile.responsibilities.NotificationsDelegate
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.reversering.ReverseRingRestartAlarm
import com.garnoto.tile.reversering.ReverseRingScanReceiver
import com.garnoto.tile.reversering.ScanReceiver
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.smartviews.TilesBannerSmartView
import com.garnoto.tile.subscription.PostTilePurchaseJob
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.TileSyncJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPullJob
import com.garnoto.tile.userappdata.jobs.UserAppDataPushJob
import com.garnoto.tile.views.BottomNavigationView
import com.garnoto.tile.views.ProductItemView
import com.garnoto.tile.views.TileImageCard
import com.garnoto.tile.views.TileMapCard
import com.pelsaza.android.analytics.dcs.DcsLogger
import com.pelsaza.android.analytics.splunk.RemoteLogger
import com.pelsaza.android.location.di.TileLocationClientComponent
import java.util.concurrent.Executor

/**
 * Dagger generates the implementation of this interface. The grouping comments inside it are only
 * labels and have no effect on generation.
 */
interface BaseTileApplicationComponent : TileJobDIComponent, TileLocationClientComponent {

    /**
     * Builds a new activity subcomponent from the three module instances, and each call yields a
     * fresh one. DaggerActivity therefore caches the result and calls this again only when it has
     * no component or a different node id is requested.
     */
    fun activityComponent(
        activityModule: ActivityModule,
        nodeIdModule: NodeIdModule,
        lirActivityModule: LirActivityModule
    ): ActivityComponent

    /**
     * Provision methods let code that holds the component fetch an object directly. Whether a
     * repeated call returns the same instance depends on the scope of that object's binding.
     */
    fun dcsLogger(): DcsLogger
    fun remoteLogger(): RemoteLogger
    fun debugOptionsFeatureManager(): DebugOptionsFeatureManager
    fun japanUxFeatureManager(): JapanUxFeatureManager
    fun getContext(): Context
    /**
     * Callers get whatever Executor the graph binds, and its threading is set by that binding.
     */
    fun executor(): Executor

    /* MANAGERS */
    fun notificationsDelegate(): NotificationsDelegate
    /**
     * The manager and delegate getters are provision methods too and follow the same rules.
     */
    fun loggingManager(): LoggingManager
    fun tileEventAnalyticsDelegate(): TileEventAnalyticsDelegate
    fun ringTileHelper(): RingTileHelper
    fun tileDeviceCache(): TileDeviceCache

    /* JOBS */
    fun injectTileSyncJob(tileSyncJob: TileSyncJob)
    /**
     * A members-injection method takes an instance created outside the graph and sets its
     * injectable fields and methods. The parameter's declared type decides which members are
     * filled, so a subclass passed here gets only the members of that declared type.
     */
    fun injectSplunkUploadJob(splunkUploadJob: SplunkUploadJob)
    fun injectAppPoliciesJob(appPoliciesJob: AppPoliciesJob)
    fun injectFeedbackJob(feedbackJob: FeedbackJob)
    fun injectLirBackgroundActionJob(lirBackgroundActionJob: LirBackgroundActionJob)
    fun injectBatchUpdateJob(batchUpdateJob: BatchUpdateJob)
    fun injectDcsUploadJobService(dcsUploadJobService: DcsUploadJobService)
    fun injectLeftBehindService(leftBehindService: LeftBehindService)
    fun injectPermissionLoggingJob(permissionLoggingJob: PermissionLoggingJob)
    fun injectLeftBehindGeofenceJob(leftBehindGeofenceJob: LeftBehindGeofenceJob)
    fun injectSmartAlertNotificationJob(smartAlertNotificationJob: SmartAlertNotificationJob)
    /**
     * The shorter parameter names here and below change nothing, because Dagger matches by type.
     */
    fun injectIsReportingLocationUpdatesJob(job: IsReportingLocationUpdatesJob)
    fun injectTileDiagnosticJob(tileDiagnosticJob: TileDiagnosticJob)
    fun injectLocationAnomalyJob(locationAnomalyJob: LocationAnomalyJob)
    fun injectPostTilePurchaseJob(postTilePurchaseJob: PostTilePurchaseJob)
    fun injectUserAppDataPullJob(userAppDataPullJob: UserAppDataPullJob)
    fun injectUserAppDataPushJob(userAppDataPushJob: UserAppDataPushJob)
    fun injectPrivateIdHashMappingComputationJob(job: PrivateIdHashMappingComputationJob)
    fun injectBatteryRecoveryJob(batteryRecoveryJob: BatteryRecoveryJob)
    fun injectStillLocationScanJob(stillLocationScanJob: StillLocationScanJob)
    fun injectBluetoothNotificationJob(bluetoothNotificationJob: BluetoothNotificationJob)

    /* RECEIVERS */
    fun injectServicesStateReceiver(servicesStateReceiver: ServicesStateReceiver)
    /**
     * Receiver types are listed the same way: the graph fills their members but does not create or
     * register them.
     */
    fun injectBrazeReceiver(brazeReceiver: BrazeReceiver)
    fun injectGeofenceReceiver(geofenceReceiver: GeofenceReceiver)
    fun injectMotionTransitionReceiver(motionTransitionReceiver: MotionTransitionReceiver)
    fun injectAlarmReceiver(alarmReceiver: AlarmReceiver)
    fun injectPowerSaverStateReceiver(powerSaverStateReceiver: PowerSaverStateReceiver)
    fun injectLocationStateReceiver(locationStateReceiver: LocationStateReceiver)
    fun injectNotificationActionReceiver(notificationActionReceiver: NotificationActionReceiver)
    fun injectFenceReceiver(fenceReceiver: FenceReceiver)
    fun injectScanReceiver(scanReceiver: ScanReceiver)
    fun injectBatteryRecoveryBackgroundActionReceiver(receiver: BatteryRecoveryBackgroundActionReceiver)
    fun injectBluetoothStateReceiver(bluetoothStateReceiver: BluetoothStateReceiver)
    fun injectTileBleReceiver(tileBleReceiver: TileBleReceiver)
    fun injectDeviceRestartReceiver(deviceRestartReceiver: DeviceRestartReceiver)
    fun injectDataSaverStateReceiver(dataSaverStateReceiver: DataSaverStateReceiver)
    /**
     * The alarm and scan receiver types of reverse ring are injected by the same rule as the
     * receivers above.
     */
    fun injectReverseRingRestartAlarm(alarm: ReverseRingRestartAlarm)
    fun injectReverseRingScanReceiver(receiver: ReverseRingScanReceiver)

    /* UI */
    fun injectTileApplication(tileApplication: TileApplication)
    /**
     * Views, cards, dialogs and modals also receive their members this way. Their injected members
     * stay unset until the matching call runs.
     */
    fun injectActivationOverlay(activationOverlay: ActivationOverlay)
    fun injectProductItemView(productItemView: ProductItemView)
    fun injectTileImageCard(tileImageCard: TileImageCard)
    fun injectTileMapCard(tileMapCard: TileMapCard)
    fun injectEndpointDialog(endpointDialog: EndpointDialog)
    fun injectFeedbackWidget(feedbackWidget: FeedbackWidget)
    fun injectLirRegistrationCardViewHolder(holder: LirRegistrationCardViewHolder)
    fun injectPremiumModal(premiumModal: PremiumModal)
    fun injectSmartAlertPermissionViewGroup(smartAlertPermissionViewGroup: SmartAlertPermissionViewGroup)
    fun injectTileMapScreenshotImageView(tileMapScreenshotImageView: TileMapScreenshotImageView)
    fun injectTilesBannerSmartView(tilesBannerSmartView: TilesBannerSmartView)
    fun injectBottomNavigationView(bottomNavigationView: BottomNavigationView)
    fun injectPromoCardView(promoCardView: PromoCardView)

    /**
     * The messaging service has its own method outside the grouped sections, but it follows the
     * same members-injection rule.
     */
    fun injectTileFirebaseMessagingService(tileFirebaseMessagingService: TileFirebaseMessagingService)
}
