/*
 * Defines the replacement-state contract. It covers refreshing and clearing state, Completables
 * for changes, enable updates and battery replacement requests, and per-tile checks for
 * eligibility, upsell, battery status and replaceability. It also has banner and shipping-address
 * queries.
 */
package com.garnoto.tile.replacements

import com.pelsaza.android.data.table.Tile
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletablePeek
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable

interface ReplacementsManager {
    fun refreshReplacements()

    fun clearState()

    fun observeChanges(): Completable

    val isEnabled: Boolean
    fun hasReplacements(): Boolean
    fun isTileReplaceable(tileUuid: String): Boolean
    fun shouldShowBanner(): Boolean
    fun isBannerVisible(): Boolean
    fun updateEnabled(enabled: Boolean): Completable
    fun requestBatteryReplacement(tileUuid: String): Completable

    fun isEligible(tileUuid: String): Boolean
    fun getBatteryStatus(tileUuid: String): Tile.BatteryStatus?
    fun isUpsellEligible(tileUuid: String): Boolean

    /**
     * ReplacementsLauncher uses this result to choose between the BatteryReplacement and
     * ReplaceBatteryWithUpsell flows.
     */
    fun canReplaceBattery(tileUuid: String): Boolean

    fun isShippingAddressRequired(): Boolean

    fun isShippingBannerShown(): Boolean
}
