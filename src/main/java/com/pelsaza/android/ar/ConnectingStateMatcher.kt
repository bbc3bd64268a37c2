/*
 * Predicate that is true only for a state equal to TransitionState.Connecting.
 */
package com.pelsaza.android.ar

class ConnectingStateMatcher : (Any) -> Boolean {
    override fun invoke(state: Any): Boolean {
        return state == TransitionState.Connecting
    }
}
