/*
 * Fetches app policy properties from a server, corrects the app clock from the response timestamp,
 * and persists each policy section so the getters can read it later. fetchPolicies makes an
 * asynchronous request, guarded by an AtomicBoolean so that overlapping calls are dropped.
 * isPolicyReady makes a blocking request instead. Both paths pass the response to
 * onReceiveAppPolicies, which writes the persisted fields and then notifies registered listeners.
 * Lifecycle hooks, login and subscription events decide when each fetch path runs.
 */
package com.garnoto.tile.apppolicies

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.apppolicies.api.AppPoliciesApi
import com.garnoto.tile.apppolicies.api.GetAppPropertiesEndpoint
import com.garnoto.tile.network.TileCallbackAsync
import com.garnoto.tile.subscription.SubscriptionListener
import com.garnoto.tile.subscription.SubscriptionListeners
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.types.MqttPolicies
import com.pelsaza.android.data.sharedprefs.types.UserPremiumSubscription
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.android.time.TileClock
import com.pelsaza.android.time.TileClockSetter
import com.pelsaza.android.time.TileClockSyncDelegate
import com.pelsaza.core.web.CheckoutUrlProvider
import com.pelsaza.featureflags.datastore.FeatureStoreManager
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class AppPoliciesManager(
    persistenceManager: PersistenceDelegate,
    private val appPoliciesApi: AppPoliciesApi,
    private val tileClock: TileClock,
    private val featureStoreManager: FeatureStoreManager,
    gson: Gson,
    private val jobScheduler: AppPoliciesJob.Scheduler,
    private val appPoliciesListeners: AppPoliciesListeners,
    private val subscriptionListeners: SubscriptionListeners,
    private val tileClockSetter: TileClockSetter
) : AppPoliciesDelegate,
    TileClockSyncDelegate,
    CheckoutUrlProvider,
    AppLifecycleObject {

    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    /**
     * Set before the request starts and cleared in every callback branch (failure, error and
     * success), so a second fetchPolicies call is ignored while a request is outstanding.
     */
    private val fetchInProgress = AtomicBoolean(false)

    override fun fetchPolicies() {
        if (fetchInProgress.get()) {
            // We're already fetching policies ignore request.
            return
        }
        fetchInProgress.set(true)
        // The start mark is taken before the request is sent, so the round trip covers the whole
        // exchange. For example, a start of 1000 and a success at 1350 pass 350 ms with the server
        // timestamp.
        val requestStartMillis = tileClock.elapsedRealtimeMillis()
        val clientUuid = persistenceDelegate.clientUuid
        val callback = object : TileCallbackAsync<GetAppPropertiesEndpoint.GetAppPropertiesResponse> {
            // A failure is also reported to Crashlytics, while onError below is only logged
            // locally. Neither branch changes any persisted policy.
            override fun onFailure(response: Int, msg: String) {
                Timber.e("getAppProperties failure: response=$response msg=$msg")
                CrashlyticsLogger.logException(Exception(msg))
                fetchInProgress.set(false)
            }

            override fun onError(msg: String) {
                Timber.e("getAppProperties error: msg=$msg")
                fetchInProgress.set(false)
            }

            override fun onSuccess(responseBody: GetAppPropertiesEndpoint.GetAppPropertiesResponse) {
                val roundTripMillis = tileClock.elapsedRealtimeMillis() - requestStartMillis
                // The clock is corrected before the policies are stored. The flag is cleared only
                // after listeners have run, so no new asynchronous fetch starts while one response
                // is still being applied.
                tileClockSetter.updateFromServerTimestamp(roundTripMillis, responseBody.timestamp)
                onReceiveAppPolicies(responseBody)
                fetchInProgress.set(false)
            }
        }
        appPoliciesApi.getAppProperties(clientUuid, callback)
    }

    /**
     * Blocks the calling thread on the request. Returns false only when the HTTP call is
     * unsuccessful. A successful response returns true even if the body or its timestamp is null.
     * In that case the clock is left as it is and, for a null body, no policies are applied.
     */
    override fun isPolicyReady(): Boolean {
        val requestStartMillis = tileClock.elapsedRealtimeMillis()
        val clientUuid = persistenceDelegate.clientUuid
        val w = appPoliciesApi.getAppPropertiesSynchronous(clientUuid)
        val roundTripMillis = tileClock.elapsedRealtimeMillis() - requestStartMillis
        if (!w.isSuccessful) {
            Timber.w("getAppProperties w=${w.errorBody()}")
            return false
        }
        val data = w.body()
        val serverCurrentTimeMillis = data?.timestamp
        if (data != null && serverCurrentTimeMillis != null) {
            tileClockSetter.updateFromServerTimestamp(roundTripMillis, serverCurrentTimeMillis)
        } else {
            Timber.e("Unable to parse server response timestamp: $w")
        }
        data?.let { onReceiveAppPolicies(data) }
        return true
    }

    /**
     * Both this method and shouldSkipClockSync chain to isPolicyReady, so each call performs a
     * blocking network request.
     */
    override fun isSyncRequired(): Boolean = isPolicyReady()

    override fun shouldSkipClockSync() = isSyncRequired()

    override fun getDefaultPolicyValue() = persistenceDelegate.termsOfService.tosUrl

    override fun getPolicyServerUrl() = persistenceDelegate.termsOfService.effectiveTosVersion

    override fun addListener(listener: AppPoliciesListener) {
        appPoliciesListeners.registerListener(listener)
    }

    override fun removeListener(listener: AppPoliciesListener) {
        appPoliciesListeners.unregisterListener(listener)
    }

    /**
     * True when the argument is at least the stored count. With a stored count of 5, an argument
     * of 5 gives true and 4 gives false. isFeatureAvailable applies the same comparison to the
     * found-tiles count.
     */
    override fun isFeatureEnabled(minTilersRequired: Int) =
        minTilersRequired >= persistenceDelegate.minimumTilersAroundCount

    override fun isFeatureAvailable(minTilesRequired: Int) =
        minTilesRequired >= persistenceDelegate.minimumTilesFoundCount

    override fun getUserPremiumSubscription(): UserPremiumSubscription = persistenceDelegate.premiumSubscription

    override fun getCheckoutUrl(): String = persistenceDelegate.checkoutUrl

    override fun getExcludedManufacturers(): Set<String> = persistenceDelegate.excludedManufacturers

    override fun getMqttPolicies(): MqttPolicies = persistenceDelegate.mqttPolicies

    /**
     * Public, so callers can apply a response directly. Each section is written only when it is
     * present, so missing sections keep their previously persisted values. The load time is
     * stamped even if every section is absent.
     */
    fun onReceiveAppPolicies(response: GetAppPropertiesEndpoint.GetAppPropertiesResponse) {
        persistenceDelegate.timeLoadedAppProperties = tileClock.currentTimeMillis()

        // Set default feature toggle json
        response.result.properties?.APP?.FeatureToggles?.let { jsonData ->
            try {
                // Malformed toggle JSON is caught here, so the remaining sections are still
                // applied.
                featureStoreManager.setServerParams(jsonData)
                Timber.d("feature toggles: $jsonData")
            } catch (e: JsonSyntaxException) {
                Timber.e("problem saving feature toggles json policy")
            }
        }

        // An empty checkout URL is ignored, keeping the previous URL.
        response.result.properties?.CHECKOUT?.URL?.let { url ->
            if (url.isNotEmpty()) {
                persistenceDelegate.checkoutUrl = url
            }
        }

        // Both community thresholds come from the same object and are written together.
        response.result.properties?.APP?.Community?.let { data ->
            persistenceDelegate.minimumTilersAroundCount = data.MinimumTilersAroundCount
            persistenceDelegate.minimumTilesFoundCount = data.MinimumTilesFoundCount
        }

        response.result.properties?.EXCLUDED_MANUFACTURERS?.let {
            persistenceDelegate.excludedManufacturers = it
        }

        // Set the user premium subscription
        response.result.properties?.APP?.UserPremiumSubscription?.let { data ->
            try {
                persistenceDelegate.premiumSubscription = data
            } catch (e: JsonSyntaxException) {
                Timber.e("problem saving premium subscription data")
            }
        }

        // Set the terms of service url and effective version
        response.result.properties?.TERMS_OF_SERVICE?.let { data ->
            try {
                persistenceDelegate.termsOfService = data
            } catch (e: JsonSyntaxException) {
                Timber.e("problem saving premium subscription data")
            }
        }

        // Set the MQTT policies
        response.result.properties?.MQTT?.let { data ->
            try {
                persistenceDelegate.mqttPolicies = data
            } catch (e: JsonSyntaxException) {
                Timber.e("problem saving mqtt server configuration")
            }
        }

        // Runs once per applied response, after every write, whether or not any section changed.
        appPoliciesListeners.getIterable().forEach { it.onPoliciesChanged() }
    }

    override fun onAppInitialize() {
        // Subscription changes and posted purchases re-run isPolicyReady, so policies (the user's
        // premium subscription among them) are refetched when the subscription updates and once the
        // server has taken a purchase.
        subscriptionListeners.registerListener(subscriptionListener)
        // The job is scheduled once, at initialization. Start, foreground and upgrade hooks add
        // their own fetches on top of it.
        jobScheduler.scheduleJob()
    }

    override fun onAppStart() {
        // Pull app properties if they are considered expired (older than 12 hours)
        if (tileClock.currentTimeMillis() - persistenceDelegate.timeLoadedAppProperties > 43200000L) {
            fetchPolicies()
        }
    }

    override fun onAppForeground() {
        // Runs on every foreground. It is skipped only if an asynchronous fetch is already in
        // progress.
        fetchPolicies()
    }

    override fun onAppUpgrade(
        previousInstalledVersion: Int,
        currentVersion: Int
    ) {
        fetchPolicies()
    }

    override fun onLogIn(userId: String) {
        // user id changed, fetch app policies after ensuring time is synced
        isPolicyReady()
    }

    /**
     * Created during construction, so it already exists when onAppInitialize registers it.
     */
    private val subscriptionListener = SubscriptionListenerImpl()
    inner class SubscriptionListenerImpl : SubscriptionListener {
        override fun onSubscriptionChanged(subscription: Subscription) {
            // Each subscription change performs a blocking request on whichever thread delivers
            // this callback.
            isPolicyReady()
        }

        override fun onPurchasesPosted() {
            isPolicyReady()
        }
    }
}
