/*
 * Handles RangingAngleUnstable in RangingWithDirection by returning a transition back to
 * TransitionState.Ranging with the ToRanging effect, which reverses the RangingAngleStable move
 * registered in RangingStateDefinition.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionAngleUnstable(private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>) :
    (RangingWithDirection, TransitionTriggerEvent.RangingAngleUnstable) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(events: RangingWithDirection, trigger: TransitionTriggerEvent.RangingAngleUnstable): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // events is the current RangingWithDirection state, and transitionTo only resolves inside
        // with(builder).
        return with(builder) { events.transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging) }
    }
}
