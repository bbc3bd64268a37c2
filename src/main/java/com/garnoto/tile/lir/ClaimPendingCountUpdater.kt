/*
 * Overwrites the shared pending-claim flag with each call's value, so the last call wins, and adds
 * each call's count to the shared running total.
 */
package com.garnoto.tile.lir

import kotlin.jvm.internal.Ref

private class ClaimPendingCountUpdater(
    private val claimPending: Ref.BooleanRef,
    private val count: Ref.IntRef,
) : (Boolean, Int) -> Unit {
    override fun invoke(claimPendingNext: Boolean, countNext: Int) {
        claimPending.element = claimPendingNext
        count.element += countNext
    }
}
