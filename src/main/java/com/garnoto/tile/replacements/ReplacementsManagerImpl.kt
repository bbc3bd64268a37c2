/*
 * Decides whether battery-replacement banners, upsells and shipping-address prompts apply, by
 * combining a cached eligibility result from the battery shipment API with the node cache,
 * subscription state and shared preferences. Subscribing to observeChanges fetches eligibility on
 * io2, then stores the result on the main thread in eligibilityState and in the preferences. Until
 * that first emission, eligibilityState is null and every check based on it returns false. The two
 * write calls sign their requests with header fields built from the current time, a URL and the
 * client UUID. Completing updateEnabled, or calling clearState, writes a reshow timestamp one day
 * ahead; isInFreePeriod reads it.
 */
package com.garnoto.tile.replacements

import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.BatteryShipmentBannerType
import com.garnoto.tile.replacements.net.PutBatteryReplacedAtEndpoint
import com.garnoto.tile.replacements.net.PutShippingAddressOptOutEndpoint
import com.garnoto.tile.replacements.net.SeamlessLoginApi
import com.garnoto.tile.replacements.net.ShippingAddressOptOutData
import com.garnoto.tile.replacements.net.defaultReplaceAtData
import com.garnoto.tile.replacetile.RenewalTileUtil
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.subscription.SubscriptionFeatureManager
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.data.table.Tile.BatteryStatus
import com.pelsaza.android.network.ApiEndpoints
import com.pelsaza.android.network.onErrorWrapError
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.replacements.WebViewUrlBuilder
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ReplacementsManagerImpl(
    private val nodeCache: NodeCache,
    private val nodeShareHelper: NodeShareHelper,
    seamlessLoginApi: SeamlessLoginApi,
    private val batteryShipmentEligibilityApi: BatteryShipmentApi,
    private val schedulers: TileSchedulers,
    private val tileClock: TileClock,
    private val sharedPrefs: ReplacementsSharedPrefs,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val apiEndpoints: ApiEndpoints,
    private val subscriptionFeatureManager: SubscriptionFeatureManager,
    private val replacementsFeatureManager: ReplacementsFeatureManager,
    private val freeBatteryManager: FreeBatteryManager,
) : ReplacementsManager {
    /**
     * In-memory copy of the latest eligibility response, read by isEnabled and the banner checks.
     * Nothing here restores it from sharedPrefs, so it stays null until
     * sharedEligibilityObservable emits.
     */
    private var eligibilityState: BatteryShipmentEligibilityState? = null
    /**
     * defer makes the request and the expiresAt computation run at subscription time, not at
     * construction. publish().refCount() shares one upstream request among concurrent subscribers.
     * After every subscriber has gone, the next subscription triggers a new request.
     */
    private val sharedEligibilityObservable = Observable
        .defer {
            batteryShipmentEligibilityApi.getEligibilityBanner()
                .map { response ->
                    val result = response.result
                    // Example: if now is 1,000,000 ms and the configured period is 3600 s, then
                    // expiresAt is 1,000,000 + 3,600,000 = 4,600,000 ms.
                    val expiresAt = tileClock.currentTimeMillis() +
                        TimeUnit.SECONDS.toMillis(replacementsFeatureManager.getLong("banner_api_call_period_seconds"))
                    BatteryShipmentEligibilityState(result, expiresAt)
                }
        }
        .subscribeOn(schedulers.io2())
        .observeOn(schedulers.mainThread())
        .doOnNext { state ->
            eligibilityState = state
            // Runs after observeOn, so both the field write and the preferences write happen on
            // the main thread.
            sharedPrefs.setEligibilityState(state)
        }
        .publish()
        .refCount()

    private val webViewUrlBuilder by lazy {
        WebViewUrlBuilder()
    }

    override val isEnabled: Boolean
        get() = eligibilityState?.result?.isEligible ?: false

    override fun getBatteryStatus(tileId: String): BatteryStatus {
        // A tile that is not in the cache counts as HEALTHY, so isUpsellEligible returns false for
        // unknown ids.
        return nodeCache.getTileById(tileId)?.batteryStatus ?: BatteryStatus.HEALTHY
    }

    override fun refreshReplacements() {
        sharedPrefs.reset()
    }

    override fun updateEnabled(enabled: Boolean): Completable {
        val api = batteryShipmentEligibilityApi
        val endpoint = api.networkDelegate.getService(PutShippingAddressOptOutEndpoint::class.java)
        val baseUrl = api.networkDelegate.getAppVersion()
        // Requires a signed-in user: if userUuid is null, !! throws synchronously before any
        // Completable is returned.
        val userUuid = api.authenticationDelegate.userUuid!!
        // The URL is used only to sign the headers; the endpoint itself receives userUuid
        // directly.
        val url = String.format("%s/users/%s/metadata", baseUrl, NetworkUtils.urlEncode(userUuid))
        val fields = api.networkDelegate.createHeaderFields(
            api.tileClock.currentTimeMillis(), url, api.authenticationDelegate.clientUuid!!
        )
        val data = ShippingAddressOptOutData(if (enabled) "1" else "0")
        return endpoint.putShippingAddressOptOut(userUuid, fields.clientUuid, fields.timestamp, fields.signature, data)
            .subscribeOn(api.schedulers.io2())
            .onErrorWrapError()
            .ignoreElement()
            .doOnComplete {
                // Because this is in doOnComplete, a failed request leaves the reshow timestamp
                // unchanged. On success, isInFreePeriod returns true for the next 24 hours.
                sharedPrefs.setBannerReshowTimestamp(tileClock.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
            }
    }

    override fun isEligible(tileId: String): Boolean {
        val eligible = nodeCache.getTileById(tileId)?.let {
            // True only when the tile is cached, its renewal state is dead, and RenewalTileUtil
            // also approves it.
            it.isRenewalStateDead && RenewalTileUtil.isEligibleForReplacement(it, nodeShareHelper)
        } ?: false
        return eligible
    }

    override fun hasReplacements(): Boolean {
        if (!freeBatteryManager.isFreeBatteryAvailable()) return false
        val isEligible = eligibilityState?.result?.isEligible ?: false
        if (isEligible) {
            return when (eligibilityState?.result?.bannerType) {
                // For a PREMIUM banner, the result is true only outside the free period and for a
                // premium-protect user. Every other banner type yields false.
                BatteryShipmentBannerType.PREMIUM -> !isInFreePeriod() && subscriptionDelegate.isPremiumProtectUser()
                else -> false
            }
        } else {
            return false
        }
    }

    override fun canReplaceBattery(tileUuid: String): Boolean {
        // The result is inverted compared with the other checks: when no free battery is
        // available, replacement is always allowed.
        if (!freeBatteryManager.isFreeBatteryAvailable()) return true
        val tile = nodeCache.getTileById(tileUuid)

        // This local function runs only if hasSubscription is false, because || short-circuits.
        fun isPismoUnhealthy() = tile?.productCode == "PISMO1" &&
            tile?.batteryStatus != BatteryStatus.HEALTHY

        val hasSubscription = subscriptionDelegate.isPremium()

        // Any one of the three conditions is enough to allow replacement.
        val canReplace = hasSubscription || isPismoUnhealthy() ||
            !subscriptionFeatureManager.isChangeEmailEnabled()
        return canReplace
    }

    override fun shouldShowBanner(): Boolean {
        if (!freeBatteryManager.isFreeBatteryAvailable()) return false
        val isEligible = eligibilityState?.result?.isEligible ?: false
        if (isEligible) {
            return when {
                eligibilityState?.result?.bannerType == BatteryShipmentBannerType.PREMIUM -> {
                    // Shows the PREMIUM banner only to users who are premium but not
                    // premium-protect, and only outside the free period.
                    if (isInFreePeriod() || subscriptionDelegate.isPremiumProtectUser()) {
                        false
                    } else {
                        subscriptionDelegate.isPremium()
                    }
                }
                else -> false
            }
        } else {
            return false
        }
    }

    override fun isShippingBannerShown(): Boolean {
        val isEligible = eligibilityState?.result?.isEligible ?: false
        if (isEligible) {
            // Unlike the other banner checks, this one ignores freeBatteryManager and the free
            // period.
            val isPismo = eligibilityState?.result?.bannerType == BatteryShipmentBannerType.PISMO
            return isPismo
        } else {
            return false
        }
    }

    override fun isUpsellEligible(tileId: String): Boolean {
        if (getBatteryStatus(tileId) == BatteryStatus.HEALTHY) return false
        val isSnoozeOver = if (tileId != null) {
            val upsellPeriod = sharedPrefs.getRemindMeLaterSnoozeTimeStampMs(tileId)
            // A snooze value of 0 means the user never snoozed, which counts as over. Example: if
            // the snooze ends at 5,000 and now is 4,000, the snooze is not over and the method
            // returns false.
            upsellPeriod == 0L || tileClock.currentTimeMillis() >= upsellPeriod
        } else {
            false
        }
        // A tile that is already in the battery-replaced set is excluded even after its snooze
        // ends.
        return isSnoozeOver && !isTileReplaceable(tileId)
    }

    override fun observeChanges(): Completable {
        // Subscribing starts the eligibility fetch. The returned Completable ends when the fetch
        // completes and passes on any error from it.
        return sharedEligibilityObservable.ignoreElements()
    }

    override fun isBannerVisible(): Boolean {
        // Returns the response's shippingAddressOptOut flag unchanged, or false before any
        // response has arrived.
        return eligibilityState?.result?.shippingAddressOptOut ?: false
    }

    override fun clearState() {
        // Opens the same one-day reshow window that a successful updateEnabled opens.
        val bannerReShowTimestamp = tileClock.currentTimeMillis() + TimeUnit.DAYS.toMillis(1L)
        sharedPrefs.setBannerReshowTimestamp(bannerReShowTimestamp)
    }

    override fun requestBatteryReplacement(tileId: String): Completable {
        if (tileId == null) return Completable.complete()
        val api = batteryShipmentEligibilityApi
        val endpoint = api.networkDelegate.getService(PutBatteryReplacedAtEndpoint::class.java)
        // The encoded tileId in this URL is used only for signing the headers.
        val url = String.format(
            "%s/tile/%s/metadata", api.networkDelegate.getAppVersion(), NetworkUtils.urlEncode(tileId)
        )
        val fields = api.networkDelegate.createHeaderFields(
            api.tileClock.currentTimeMillis(), url, api.authenticationDelegate.clientUuid!!
        )
        return endpoint.putBatteryReplacedAt(tileId, fields.clientUuid, fields.timestamp, fields.signature, defaultReplaceAtData)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.mainThread())
            .flatMapCompletable {
                nodeCache.removeTileBatteryReplaced(tileId)
                nodeCache.clearBatteryReplacedTiles()
                Completable.complete()
            }
    }

    override fun isShippingAddressRequired(): Boolean {
        if (!freeBatteryManager.isFreeBatteryAvailable()) return false
        val isEligible = eligibilityState?.result?.isEligible ?: false
        if (isEligible) {
            return when {
                eligibilityState?.result?.bannerType == BatteryShipmentBannerType.PISMO -> {
                    // For a PISMO banner, an address is required unless the user is in the free
                    // period or is premium.
                    if (isInFreePeriod() || subscriptionDelegate.isPremium()) {
                        false
                    } else {
                        true
                    }
                }
                else -> false
            }
        } else {
            return false
        }
    }

    override fun isTileReplaceable(tileId: String): Boolean {
        // Membership in the node cache's battery-replaced set; isUpsellEligible uses it to exclude
        // a tile.
        return tileId in nodeCache.getBatteryReplacedTileIds()
    }

    private fun isInFreePeriod(): Boolean {
        val bannerReShownTimestamp = sharedPrefs.getBannerReshowTimestamp()
        // A stored value of 0 means no timestamp was set, so the result is false. The bound is
        // inclusive: at exactly the stored time, the user is still in the free period.
        return bannerReShownTimestamp != 0L &&
            tileClock.currentTimeMillis() <= bannerReShownTimestamp
    }
}
