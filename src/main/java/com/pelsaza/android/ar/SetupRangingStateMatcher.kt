/*
 * Predicate that is true only for a state equal to TransitionState.SetupRanging.
 */
package com.pelsaza.android.ar

class SetupRangingStateMatcher : (Any) -> Boolean {
    override fun invoke(state: Any): Boolean {
        return state == TransitionState.SetupRanging
    }
}
