/*
 * Handles PhonePitchInvalid in RangingWithDirection by returning the result of
 * UwbTransitionsUIController.transitionDoNothing for the builder, the current state and the event.
 * In the Ranging state, the same event goes to a separate handler object,
 * RangingPhonePitchInvalidHandler.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.PhonePitchInvalid
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionPhonePitchInvalid(private val controller: UwbTransitionsUIController, private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>) :
    (TransitionState.RangingWithDirection, PhonePitchInvalid) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: RangingWithDirection,
        trigger: PhonePitchInvalid
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return controller.transitionDoNothing(builder, rangingWithDirection, trigger)
    }
}
