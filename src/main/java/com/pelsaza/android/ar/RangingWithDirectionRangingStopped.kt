/*
 * Handles RangingStopped in RangingWithDirection by returning a transition to
 * TransitionState.SetupRanging with the ToSetupRanging effect, going straight to setup without
 * passing through Ranging.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionTriggerEvent.RangingStopped
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionRangingStopped(private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.RangingWithDirection>) :
    (TransitionState.RangingWithDirection, RangingStopped) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: TransitionState.RangingWithDirection,
        rangingStopped: RangingStopped
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // transitionTo resolves only inside with(builder).
        return with(builder) { rangingWithDirection.transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging) }
    }
}
