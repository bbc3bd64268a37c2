/*
 * Handles ExitHereScreen in RangingWithDirection by delegating to
 * UwbTransitionsUIController.transitionDoNothing with the builder, the current state and the
 * event, then returning its transition unchanged. The Ranging state routes this event to the same
 * method.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionState.RangingWithDirection
import com.pelsaza.android.ar.TransitionTriggerEvent.ExitHereScreen
import com.tinder.StateMachine
import com.tinder.StateMachine.GraphBuilder

internal class RangingWithDirectionExitHereScreen(
    private val controller: UwbTransitionsUIController,
    private val builder: GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<RangingWithDirection>
) :
    (TransitionState.RangingWithDirection, ExitHereScreen) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
    override fun invoke(
        rangingWithDirection: RangingWithDirection,
        trigger: ExitHereScreen
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // This class has no logic of its own, so changing the outcome means changing the
        // controller.
        return controller.transitionDoNothing(builder, rangingWithDirection, trigger)
    }
}
