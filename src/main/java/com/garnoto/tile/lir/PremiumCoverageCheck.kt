/*
 * Adds a status map's entries to the shared count and flag, then emits true if the count exceeds
 * the threshold or a claim is pending. For example, if an earlier pass left the count at 1 and
 * this pass adds 1, a threshold of 1 gives 2 > 1, which is true.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.data.table.Tile
import io.reactivex.Single
import kotlin.jvm.internal.Ref

private class PremiumCoverageCheck(
    private val manager: LirManagerImpl,
    private val count: Ref.IntRef,
    threshold: Int,
    private val claimPending: Ref.BooleanRef,
) : (Map<String, Tile.ProtectStatus>) -> Single<Boolean> {

    private val _threshold = threshold
    override fun invoke(resultPremium: Map<String, Tile.ProtectStatus>): Single<Boolean> {
        val updater = NestedClaimPendingCountUpdater(claimPending, count)
        LirManagerImpl.forEachPremiumStatus(manager, resultPremium, updater)
        val result = count.element > _threshold || claimPending.element
        return Single.just(result)
    }
}
