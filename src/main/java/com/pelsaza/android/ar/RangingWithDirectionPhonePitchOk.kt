/*
 * Handles PhonePitchOk in RangingWithDirection by returning the transition that
 * UwbTransitionsUIController.transitionDoNothing builds from the builder, the current state and
 * the event. The Ranging state treats this event the same way, using an inline lambda.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.PhonePitchOk
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionPhonePitchOk(private val controller: UwbTransitionsUIController, private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>) :
    (TransitionState.RangingWithDirection, PhonePitchOk) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: RangingWithDirection,
        trigger: PhonePitchOk
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The controller alone decides the resulting state and effect.
        return controller.transitionDoNothing(builder, rangingWithDirection, trigger)
    }
}
