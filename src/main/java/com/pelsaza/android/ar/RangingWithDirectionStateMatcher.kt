/*
 * Predicate that is true only for a state equal to TransitionState.RangingWithDirection.
 */
package com.pelsaza.android.ar

class RangingWithDirectionStateMatcher : (Any) -> Boolean {
    override fun invoke(state: Any): Boolean {
        return state == TransitionState.RangingWithDirection
    }
}
