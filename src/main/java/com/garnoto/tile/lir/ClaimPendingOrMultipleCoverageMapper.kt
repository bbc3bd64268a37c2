/*
 * Feeds a tile status map into the shared count and pending flag, then yields true at once when
 * the count exceeds one or a claim is pending. Otherwise it loads current premium subscription
 * coverage and lets PremiumCoverageCheck apply the same test.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.data.table.Tile
import com.garnoto.tile.lir.data.LocalCoverageType
import io.reactivex.Single
import kotlin.jvm.internal.Ref

private class ClaimPendingOrMultipleCoverageMapper(
    private val manager: LirManagerImpl,
    private val count: Ref.IntRef,
    private val claimPending: Ref.BooleanRef,
) : (Map<String, Tile.ProtectStatus>) -> Single<Boolean> {
    override fun invoke(resultBase: Map<String, Tile.ProtectStatus>): Single<Boolean> {
        val updater = ClaimPendingCountUpdater(claimPending, count)
        LirManagerImpl.forEachPremiumStatus(manager, resultBase, updater)

        val coverageStatus4ClaimSingle = if (count.element > 1 || claimPending.element) {
            Single.just(true)
        } else {
            // The same Ref objects are passed on, so this second pass adds to the total from the
            // first pass instead of starting again from zero.
            val checkPremiumCoverage = PremiumCoverageCheck(manager, count, 1, claimPending)
            manager.getRegisteredCoverage(LocalCoverageType.CURRENT_PREMIUM_SUBSCRIPTION)
                .flatMap(checkPremiumCoverage)
        }
        return coverageStatus4ClaimSingle
    }
}
