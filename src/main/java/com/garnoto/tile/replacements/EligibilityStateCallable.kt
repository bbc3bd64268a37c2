/*
 * Whatever call returns is decided afresh on each run from three inputs: the stored eligibility
 * state in replacementsSharedPrefs, the stored premium subscription, and a clock reading. The
 * network path reads the clock a second time to build the request headers. For any kind other than
 * 0 the result is an Observable that emits at most one item: either a newly derived state or the
 * stored one.
 */
package com.garnoto.tile.replacements

import com.garnoto.tile.replacements.net.BatteryShipmentApi
import com.garnoto.tile.replacements.net.BatteryShipmentBannerType
import com.garnoto.tile.replacements.net.BatteryShipmentEligibility
import com.garnoto.tile.replacements.net.EligibilityBannerEndpoint
import com.garnoto.tile.replacements.net.EligibilityBannerResponse
import com.pelsaza.android.data.table.BatteryRecoveryData
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.Callable

// Kind 0 hands back a fixed recovery state. Any other kind builds the eligibility stream of a
// ReplacementsManagerImpl: the banner eligibility is fetched when the user may get a free battery
// and no stored state exists or it has expired; otherwise the stored state is emitted if allowed,
// or the stream completes empty.
class EligibilityStateCallable(
    private val target: Any?,
    private val kind: Int
) : Callable<Any?> {
    override fun call(): Any? {
        return when (kind) {
            // The cast throws ClassCastException if target is not a BatteryRecoveryData.State, and
            // the value is returned as is rather than wrapped in a stream.
            0 -> target as BatteryRecoveryData.State
            else -> {
                val impl = target as ReplacementsManagerImpl
                val state = impl.replacementsSharedPrefs.getEligibilityState()
                val subscription =
                    impl.subscriptionDelegate.subscriptionPrefs.getUserPremiumSubscription()
                // With no stored subscription the user counts as eligible, so a missing record
                // still allows a fetch.
                val isPremiumFreeBatteryEligible = subscription?.isPremiumFreeBatteryEligible ?: true
                // Expiry is inclusive: with an expirationTimestamp of 5000, a clock reading of
                // 5000 already triggers a fetch and 4999 does not.
                val shouldFetch = isPremiumFreeBatteryEligible &&
                    (state == null || impl.tileClock.getCurrentTimeMillis() >= state.expirationTimestamp)
                if (shouldFetch) {
                    val api: BatteryShipmentApi = impl.batteryShipmentApi
                    val featureManager = api.featureManager
                    val single: Single<EligibilityBannerResponse> =
                        if (featureManager.isFlagEnabled("force_show_shipping_banner")) {
                            // This debug path makes no network call. The flag value is upper-cased
                            // in the default locale and must match an enum name exactly, and any
                            // unmatched name falls back to PREMIUM.
                            val bannerTypeName = featureManager.getFlagString("debug_banner_type")
                                .uppercase(Locale.getDefault())
                            val bannerType = BatteryShipmentBannerType.values()
                                .firstOrNull { it.name == bannerTypeName }
                                ?: BatteryShipmentBannerType.PREMIUM
                            val skipAddress =
                                featureManager.isFlagEnabled("debug_skip_address_in_post_activation_flow")
                            val eligibility = BatteryShipmentEligibility(true, bannerType, skipAddress)
                            Single.just(EligibilityBannerResponse(0, 0, "", "", 200, eligibility))
                        } else {
                            val endpoint = api.networkDelegate
                                .createEndpoint(EligibilityBannerEndpoint::class.java)
                            // The URL is built first because getRequiredHeaderFields takes it,
                            // together with the current time and the client UUID, to produce the
                            // headers whose timestamp, client UUID and signature are passed to the
                            // request.
                            val url = String.format(
                                "%s/users/battery_shipment/eligibility/banner",
                                api.networkDelegate.getBaseUrl()
                            )
                            val headers = api.networkDelegate.getRequiredHeaderFields(
                                api.tileClock.getCurrentTimeMillis(),
                                url,
                                api.authenticationDelegate.clientUuid
                            )
                            endpoint.getEligibilityBanner(headers.timestamp, headers.clientUuid, headers.signature)
                        }
                    // The response is converted by impl.onEligibilityBannerResponse, and that
                    // function's return value is what subscribers receive.
                    val toEligibilityState = Function1Adapter(12) { response ->
                        impl.onEligibilityBannerResponse(response as EligibilityBannerResponse)
                    }
                    // onErrorResumeNext turns a failed request, or a failure in the mapping, into
                    // a completion with no item, so this branch never delivers an error.
                    single.map(toEligibilityState)
                        .toObservable()
                        .onErrorResumeNext(Observable.empty())
                } else if (state != null && impl.replacementsFeatureManager.isEnabled()) {
                    // This branch runs when the state has not expired or when the user is not
                    // premium-eligible. In the second case the stored state is emitted even if it
                    // has expired, as long as the feature is enabled.
                    Observable.just(state)
                } else {
                    // Reached when there is no stored state or the feature is disabled: the stream
                    // completes without emitting.
                    Observable.empty<Any?>()
                }
            }
        }
    }
}
