/*
 * Predicate that is true only for a state equal to TransitionState.Here.
 */
package com.pelsaza.android.ar

class HereStateMatcher : (Any) -> Boolean {
    override fun invoke(state: Any): Boolean {
        return state == TransitionState.Here
    }
}
