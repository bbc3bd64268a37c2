/*
 * Passes only UserReachedMaximumNumberOfScans, which the view model maps to true to end the flow
 * at the scan limit.
 */
package com.pelsaza.brinotia.ui.scanning

import com.pelsaza.brinotia.models.BrinoTiaState
import io.reactivex.functions.Predicate

internal object MaxScansReachedPredicate: Predicate<BrinoTiaState> {
    override fun test(brinoTiaState: BrinoTiaState): Boolean {
        return brinoTiaState == BrinoTiaState.UserReachedMaximumNumberOfScans
    }
}
