/*
 * Builds the app's singleton dependency graph together with a per-fragment graph nested inside it.
 * Each FragmentCImpl is created with the singleton, activity-retained and activity components plus
 * its Fragment, and keeps them in fields. It then sets up one memoizing Provider per binding.
 * Every provider wraps a SwitchingProvider that receives the same four component references and an
 * integer id, so the id is the only argument that tells the bindings apart. Nothing behind a
 * provider is built in the constructor: an object is made on the first get() and then cached by
 * its DoubleCheck or SingleCheck wrapper for as long as that fragment component lives.
 */
package com.garnoto.tile

import android.app.usage.UsageStatsManager
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.HandlerThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import com.garnoto.tile.analytics.LastVisibleLocationTracker
import com.garnoto.tile.api.AuthenticationApiImpl
import com.garnoto.tile.apppolicies.AppPoliciesManager
import com.garnoto.tile.batteryoptin.ShippingAddressOptInPresenter
import com.garnoto.tile.ble.trigger.TileTriggerManager
import com.garnoto.tile.developer.DebugOptionsPresenter
import com.garnoto.tile.findyourphone.ChangeTileRingtonePresenter
import com.garnoto.tile.jobmanager.TileWorkManager
import com.garnoto.tile.locationhistory.TileLocationRepositoryImpl
import com.garnoto.tile.locationhistory.api.TileStatesApi
import com.garnoto.tile.managers.AuthenticationManager
import com.garnoto.tile.managers.BleInfoManager
import com.garnoto.tile.managers.DeviceUUIDManager
import com.garnoto.tile.managers.FileUtilsManager
import com.garnoto.tile.managers.TileAppInfo
import com.garnoto.tile.managers.TileToastManager
import com.garnoto.tile.managers.TilesRenewalBannerManager
import com.garnoto.tile.network.ApiEndpointRepositoryImpl
import com.garnoto.tile.notificationcenter.api.NotificationBuilder
import com.garnoto.tile.notificationcenter.api.NotificationsApi
import com.garnoto.tile.notificationcenter.api.NotificationsApiService
import com.garnoto.tile.proximitymeter.ProximityMeterFeatureManager
import com.garnoto.tile.pubsub.mqtt.MqttClientFactory
import com.garnoto.tile.pubsub.mqtt.MqttDelegate
import com.garnoto.tile.pubsub.mqtt.MqttManager
import com.garnoto.tile.remotering.RemoteRingCmdHelper
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.responsibilities.DownloadDelegate
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.NonConnectableTileHelper
import com.garnoto.tile.tiles.TilesApiImpl
import com.garnoto.tile.tiles.TilesListeners
import com.garnoto.tile.tiles.TilesManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.tiles.truewireless.api.GroupsApi
import com.garnoto.tile.utils.AppTargetSdkHelper
import com.garnoto.tile.utils.DisplayUtils
import com.pelsaza.android.ble.advertise.BluetoothLeAdvertiserProvider
import com.pelsaza.android.ble.scan.ScanEventBus
import com.pelsaza.android.ble.trigger.BleAdvertiserTracker
import com.pelsaza.android.ble.trigger.TileTriggerAdvertiser
import com.pelsaza.android.ble.trigger.TileTriggerPacketFactory
import com.pelsaza.android.data.objectbox.db.ObjectBoxAdvertisedAuthDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxAuthTripletDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxGroupDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationTemplateDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileFirmwareDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxUserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.android.network.NetworkManager
import com.pelsaza.android.network.TileCookieManager
import com.pelsaza.android.time.SystemClockWrapper
import com.pelsaza.android.time.TileClockChangeNotifier
import com.pelsaza.android.time.TileClockManager
import com.pelsaza.android.time.TimestampResolver
import com.pelsaza.auth.LogInLogOutListeners
import com.pelsaza.core.appstate.AppStateTracker
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureFlagUpdater
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import com.pelsaza.featureflags.datastore.ModifiedFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.ServerFeatureFlagDataStore
import com.pelsaza.toa.tofu.verification.MateTofuSignatureVerification
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager
import com.pelsaza.utils.android.TileSchedulersImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import io.objectbox.BoxStore
import java.util.Random
import java.util.concurrent.Executor
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * Root component that owns the application-wide graph and hosts the nested fragment component
 * type. FragmentCImpl reaches back to it through the applicationCImpl reference it is given.
 */
class DaggerTileApplication_HiltComponents_SingletonC : TileApplication_HiltComponents.SingletonC() {

  /**
   * Points at this same instance, so nested components can be handed the root under one name. It
   * is fixed at construction and never reassigned.
   */
  val singletonCImpl: DaggerTileApplication_HiltComponents_SingletonC = this

  /**
   * Holds Hilt's ApplicationContextModule, the source of the application Context for bindings in
   * this graph.
   */
  val applicationContextModule: ApplicationContextModule

  /**
   * One instance is made per fragment. It is a child graph whose providers can draw on the
   * singleton, activity-retained and activity components passed in, and on the fragment itself.
   * Its cached objects live and die with this instance, so two fragments get two separate sets,
   * even for DoubleCheck bindings.
   */
  class FragmentCImpl(
    applicationCImpl: DaggerTileApplication_HiltComponents_SingletonC,
    activityRetainedCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityRetainedCImpl,
    activityCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityCImpl,
    fragment: Fragment
  ) : TileApplication_HiltComponents.FragmentC() {
    /**
     * These are the parent graph references. They are stored before any provider is created and
     * are also passed into every SwitchingProvider, so a binding can resolve dependencies at
     * whichever level they are scoped.
     */
    val applicationCImpl: DaggerTileApplication_HiltComponents_SingletonC

    val activityRetainedCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityRetainedCImpl

    val activityCImpl: DaggerTileApplication_HiltComponents_SingletonC.ActivityCImpl

    /**
     * The Fragment this graph was created for; bindings that depend on the host fragment can take
     * it from here.
     */
    val fragment: Fragment

    /**
     * Self-reference handed to each SwitchingProvider. Its place above the init block matters:
     * Kotlin runs property initializers and init blocks in textual order, so if this line moved
     * below init, the providers would be given null instead of this component.
     */
    val fragmentCImpl: DaggerTileApplication_HiltComponents_SingletonC.FragmentCImpl = this

    /**
     * Typed as a Provider rather than the manager itself, so the manager is only created when
     * something first calls get().
     */
    var providesRenewalBannerManagerProvider: Provider<TilesRenewalBannerManager>

    var providesShippingAddressOptInPresenterProvider: Provider<ShippingAddressOptInPresenter>

    // Scoped bindings are wrapped in DoubleCheck, reusable ones in SingleCheck.
    init {
      // The four constructor arguments are copied into fields first. The provider setup below
      // passes the same values again to each SwitchingProvider.
      this.applicationCImpl = applicationCImpl
      this.activityRetainedCImpl = activityRetainedCImpl
      this.activityCImpl = activityCImpl
      this.fragment = fragment
      // SingleCheck caches the first result without locking. Under concurrent first calls the
      // binding may be built more than once, but after a value is stored, later get() calls return
      // that stored instance. This binding uses id 1.
      this.providesRenewalBannerManagerProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 1))
      // DoubleCheck uses double-checked locking, so even with concurrent first calls exactly one
      // presenter is built. That presenter is then shared for this fragment component's lifetime.
      this.providesShippingAddressOptInPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 2))
      // The ids are not consecutive (1, 2, 6, 8, 9, 11 and so on). Because the pairing of field
      // and id is all that distinguishes these calls, any edit must keep each id with its field.
      this.providesUpdateTileNamePropertyProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 6))
      this.provideTrustedPlacesManagerProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 8))
      this.leftYConfigureTrustedPlaceAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 9))
      this.leftYConfigureTileAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 11))
      this.provideNewFamilyPagerAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 12))
      this.provideNewFamilyPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 13))
      this.lirArchetypePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 15))
      this.lirCancelledPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 16))
      this.lirCoverageDetailsPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 17))
      this.lirEmailConfirmationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 18))
      this.lirErrorPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 19))
      // Id 22 is assigned here, before id 21 on the next statement. Both wrappers are lazy, so the
      // order of these assignments does not change which object is built or when.
      this.protectNavigatorProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 22))
      this.lirLegalPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 21))
      this.lirRegistrationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 24))
      this.lirReimburseMePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 25))
      // This field uses id 26 while lirReimburseMePresenterProvider above uses 25. The two are
      // separate DoubleCheck wrappers, so each keeps its own cached instance.
      this.reimburseMePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 26))
      this.lirSevenDaysPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 27))
      this.lirWhatHappenedPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 28))
      // SingleCheck is used again here and on the next assignment. These adapters are cached after
      // the first get(), but without the one-instance guarantee that DoubleCheck gives under
      // concurrent first access.
      this.activationEducationAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 32))
      this.activatedTilesAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 34))
      this.turnKeySingleActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 35))
      this.turnKeyMultipleActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 37))
      this.getNuxVideoAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 38))
      this.provideNuxVideoPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 39))
      this.turnKeyScanningForDevicePresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 40))
      this.providesTurnOnActivationPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 42))
      // Navigator bindings vary in their wrappers. This one uses DoubleCheck with id 47, while
      // protectNavigatorProvider above uses SingleCheck with id 22. The cache guarantee therefore
      // differs between the two.
      this.nuxIntroNavigatorProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 47))
      this.nuxPostActivationReverseRingAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 54))
      this.repairPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 59))
      this.newLerPostClaimPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 60))
      this.protectUpsellAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 69))
      this.postPremiumAllSetPresenterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 72))
      // Same DoubleCheck pattern, with id 74. The object returned by the first get() is the one
      // kept for the rest of this component's life.
      this.deferredProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 74))
      this.signUpPremiumNavigatorProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 75))
      this.productSelectionAdapterProvider =
          DoubleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 77))
      // This is the last binding set up, with id 81. A binding added after it needs its own field
      // and an id that none of the assignments above already use.
      this.resetIntroAdapterProvider =
          SingleCheck.provider(SwitchingProvider(applicationCImpl, activityRetainedCImpl,
          activityCImpl, fragmentCImpl, 81))
    }
  }
}
