/*
 * Handles RangingStarted in RangingWithDirection by staying put: dontTransition yields a
 * transition to the same state with no side effect, so a repeated start neither changes the state
 * nor emits an effect.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionTriggerEvent.RangingStarted
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionRangingStarted(private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.RangingWithDirection>) :
    (TransitionState.RangingWithDirection, RangingStarted) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: TransitionState.RangingWithDirection,
        rangingStarted: RangingStarted
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // with(builder) puts dontTransition in scope for the state receiver.
        return with(builder) { rangingWithDirection.dontTransition() }
    }
}
