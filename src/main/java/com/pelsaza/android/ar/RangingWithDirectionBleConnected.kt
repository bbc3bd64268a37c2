/*
 * Handles BleConnected in RangingWithDirection by keeping the current state: dontTransition
 * returns a transition to the same state with no side effect, so the event is accepted rather than
 * left unhandled.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.BleConnected
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionBleConnected(private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>) :
    (RangingWithDirection, BleConnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(rangingWithDirection: RangingWithDirection, bleConnected: BleConnected): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The builder must be in scope for dontTransition to resolve.
        return with(builder) { rangingWithDirection.dontTransition() };
    }
}
