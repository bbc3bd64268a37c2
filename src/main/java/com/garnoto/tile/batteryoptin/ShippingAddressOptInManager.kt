/*
 * Keeps the signed-in user's shipping address, caching a display-ready ShippingAddressInfo in
 * shared preferences for one day. Reads go through getShippingAddressInfo, which serves the cache
 * while it is unexpired and otherwise loads from ShippingAddressApi and refills the cache. Writes
 * go through verifyAndSubmitAddress: only an OK verification leads to submitAddress, which clears
 * the cache so the next read refetches. App foreground warms the cache and logout wipes it.
 */
package com.garnoto.tile.batteryoptin

import android.content.SharedPreferences
import android.text.format.DateUtils
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.garnoto.tile.replacements.ReplacementsManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.core.shipping.address.ShippingAddressApi
import com.pelsaza.core.shipping.address.ShippingAddressCountriesDataProvider
import com.pelsaza.core.shipping.address.ShippingAddressVerifier
import com.pelsaza.lib.swagger.shipping.v1.models.Address
import com.pelsaza.tile_settings.delegates.ShippingAddressManagerSettingsDelegate
import com.pelsaza.utils.android.LongSharedPreference
import com.pelsaza.utils.android.MoshiSharedPreference
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class ShippingAddressOptInManager internal constructor(
    private val countriesDataProvider: ShippingAddressCountriesDataProvider,
    private val shippingAddressApi: ShippingAddressApi,
    private val addressVerifier: ShippingAddressVerifier,
    private val tileClock: TileClock,
    private val tileSchedulers: TileSchedulers,
    private val japanUxFeatureManager: JapanUxFeatureManager,
    val subscriptionDelegate: SubscriptionDelegate,
    val replacementsManager: ReplacementsManager,
    @TilePrefs tilePrefs: SharedPreferences,
    private val authenticationDelegate: AuthenticationDelegate
): AppLifecycleObject, ShippingAddressManagerSettingsDelegate {

    /**
     * Cached address persisted in tilePrefs under PREFS_INFO; null means nothing is cached.
     */
    private var prefsShippingAddressInfo by MoshiSharedPreference(tilePrefs, PREFS_INFO, ShippingAddressInfo::class.java)

    /**
     * Epoch milliseconds after which the cache is stale; 0 marks it as already expired.
     */
    private var prefsShippingAddressInfoExpirationMs by LongSharedPreference(tilePrefs, "$PREFS_INFO.expiration.ms", 0L)


    /**
     * The Japan premium flag turns the feature off outright; otherwise premium users or a shown
     * shipping banner enable it.
     */
    override fun isShippingAddressEnabled(): Boolean = if (japanUxFeatureManager.isPremiumEnabled()) false else (subscriptionDelegate.isPremium() || replacementsManager.isShippingBannerShown())

    override fun getShippingAddress(): String? = prefsShippingAddressInfo?.readableAddress

    private fun toShippingAddressInfo(src: Address): ShippingAddressInfo {
        // The display line falls back to addressLine2 when addressLine1 is null or empty.
        val addressLine1 = if (src.addressLine1.isNullOrEmpty()) "${src.addressLine2}" else "${src.addressLine1}"
        val administrativeAreaCode = src.stateCode
        val countryCode = "${src.countryCode}"
        val city = "${src.city}"
        val zipCode = "${src.zipCode}"
        val countries = countriesDataProvider.countries
        val countryInApp = countries.find { it.code == countryCode }
        val countryName = countryInApp?.name
        val administratives = countriesDataProvider.getAdministrativeAreas(countryCode)?.administrativeAreas
        val areaInApp = administratives?.find { it.code == administrativeAreaCode }
        val areaName = areaInApp?.name?.let { ", $it" } ?: ""
        // For example, line L, city C, matched area A, zip Z and country N give "L, C, A Z, N";
        // with no area match it becomes "L, C Z, N".
        val readableAddress = "${addressLine1}, ${city}${areaName} $zipCode, $countryName"
        // Without a country code the area name stays empty; with one it is null when no area matches
        val srcCountryCode = src.countryCode
        val administrativeAreaName = if (srcCountryCode != null) countriesDataProvider.getAdministrativeAreas(srcCountryCode)!!.administrativeAreas!!.find { administrativeArea -> administrativeArea.code == src.stateCode }?.name else ""
        val countryName1 = countries.firstOrNull { it.code == src.countryCode }?.name
        // The stored addressLine1 is the raw server value, not the fallback used in
        // readableAddress.
        return ShippingAddressInfo(src.firstName, src.lastName, src.addressLine1, src.addressLine2, src.city, administrativeAreaName, src.stateCode, countryName1, src.countryCode, src.zipCode, readableAddress)
    }

    /**
     * Only the code fields go back to the server; the display names and readableAddress are
     * dropped.
     */
    private fun toAddressDto(info: ShippingAddressInfo) = Address(
        info.firstName, info.lastName,
        info.addressLine1, info.addressLine2,
        info.city, info.administrativeAreaCode,
        info.countryCode, info.zipCode
    )

    override fun getShippingAddressInfo(useCache: Boolean): Single<ShippingAddressInfo> {
        // The cache is used only when asked for, present, and not yet expired.
        if (useCache && (prefsShippingAddressInfo != null && prefsShippingAddressInfoExpirationMs > tileClock.currentTimeMillis())) return Single.just(prefsShippingAddressInfo!!)
        // The server copy is converted twice: once to fill the cache in doOnSuccess, and again by
        // map for the value that is emitted.
        return shippingAddressApi.loadAddress()
            .doOnSuccess { addressDto ->
                prefsShippingAddressInfo = toShippingAddressInfo(addressDto)
                // Expiry is now plus one day, so a fetch at 1,000 ms expires at 86,401,000 ms.
                prefsShippingAddressInfoExpirationMs = tileClock.currentTimeMillis() + CACHE_INTERVAL_MS
            }
            .doOnError { e -> Timber.e("error:${e.localizedMessage}") }
            .map { toShippingAddressInfo(it) }
    }

    /**
     * Answered from replacementsManager.isEnabled, not from the cached address.
     */
    override fun hasShippingAddress() = replacementsManager.isEnabled

    class VerifyAndSubmitAddress(
        private val manager: ShippingAddressOptInManager,
        private val info: ShippingAddressInfo
    ) : (Any?) -> SingleSource<*> {
        /**
         * OK submits the address and then re-emits the status; any other status passes through and
         * nothing is submitted.
         */
        override fun invoke(result: Any?): SingleSource<*> {
            val status = result as ShippingAddressVerifier.VerificationStatus
            // A verified address is submitted before the status is passed on
            return if (status == ShippingAddressVerifier.VerificationStatus.OK) manager.submitAddress(info).toSingle {
                status
            } else
                Single.just(status)
        }
    }

    /**
     * Verifies the address, then submits it only when it is verified (VerifyAndSubmitAddress).
     */
    @Suppress("UNCHECKED_CAST")
    fun verifyAndSubmitAddress(info: ShippingAddressInfo): Single<ShippingAddressVerifier.VerificationStatus> =
        addressVerifier.verifyAddress(toAddressDto(info), info.countryCode)
            .flatMap { VerifyAndSubmitAddress(this, info)(it) as SingleSource<ShippingAddressVerifier.VerificationStatus> }

    /**
     * The replacements refresh and the cache clear run as soon as this is called, before the
     * returned Completable is subscribed.
     */
    fun submitAddress(info: ShippingAddressInfo): Completable {
        replacementsManager.refreshReplacements()
        // Clearing the cache forces the next cached read to fetch the newly submitted address.
        onLogOut()
        val addressDto = toAddressDto(info)
        return shippingAddressApi.add(addressDto)
    }

    override fun onAppForeground() {
        if (authenticationDelegate.isLoggedIn) {
            // Only warms the cache; results are discarded, errors are swallowed, and the
            // subscription is not kept.
            getShippingAddressInfo(useCache = true)
                .observeOn(tileSchedulers.mainThread())
                .subscribeBy(onError = {}, onSuccess = {})
        }
    }

    /**
     * Setting the expiry to 0 makes every later cache check fail, even if info were set again
     * without a new expiry.
     */
    override fun onLogOut() {
        prefsShippingAddressInfo = null
        prefsShippingAddressInfoExpirationMs = 0
    }

    companion object {
        private const val PREFS_INFO = "com.pelsaza.shipping.address.prefs.info"
        /**
         * One day.
         */
        private const val CACHE_INTERVAL_MS = DateUtils.DAY_IN_MILLIS
    }
}
