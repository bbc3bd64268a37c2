/*
 * Moves from NearbyClientWaiting to ActiveRanging once the nearby client reports that ranging has
 * begun. This is the last step of the start-up path Stopped, WaitingForBleConnection,
 * TucUwbSessionWaiting, NearbyClientWaiting, ActiveRanging.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class NearbyClientRangingStartedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.NearbyClientWaiting>,
) : (UwbSessionStateMachineState.NearbyClientWaiting, UwbSessionStateMachineEvent.NearbyClientRangingStarted) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.NearbyClientWaiting,
        event: UwbSessionStateMachineEvent.NearbyClientRangingStarted
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // No side effect is given here. Ranging was already requested by
            // StartNearbyClientRanging on the way into NearbyClientWaiting.
            state.transitionTo(
                UwbSessionStateMachineState.ActiveRanging,
            )
        }
}
