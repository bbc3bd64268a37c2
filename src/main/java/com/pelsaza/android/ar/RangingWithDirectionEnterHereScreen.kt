/*
 * Handles EnterHereScreen in RangingWithDirection by passing the builder, the current state and
 * the event to UwbTransitionsUIController.transitionEnterHereScreen and returning whatever
 * transition it produces. The Ranging state uses the same controller call, so both states share
 * one rule for this event.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.EnterHereScreen
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionEnterHereScreen(
    private val controller: UwbTransitionsUIController,
    private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>
) :
    (TransitionState.RangingWithDirection, EnterHereScreen) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: RangingWithDirection,
        trigger: EnterHereScreen
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return controller.transitionEnterHereScreen(builder, rangingWithDirection, trigger)
    }
}
