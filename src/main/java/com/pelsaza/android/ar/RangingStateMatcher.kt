/*
 * Predicate that is true only for a state equal to TransitionState.Ranging.
 */
package com.pelsaza.android.ar

class RangingStateMatcher : (Any) -> Boolean {
    override fun invoke(state: Any): Boolean {
        return state == TransitionState.Ranging
    }
}
