/*
 * Handles BleDisconnected in RangingWithDirection by returning a transition to
 * TransitionState.Connecting with the ToConnecting effect. Losing the link skips Ranging and
 * leaves the direction state in one step.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.BleDisconnected
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionBleDisconnected(private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>) :
    (RangingWithDirection, BleDisconnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {


    override fun invoke(rangingWithDirection: RangingWithDirection, bleDisconnected: BleDisconnected): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The current state is the receiver of transitionTo, and the builder only supplies the
        // function.
        return with(builder) { rangingWithDirection.transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting) }
    }
}
