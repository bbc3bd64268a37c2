/*
 * Advances once the TUC UWB session has started. The machine moves to NearbyClientWaiting and asks
 * for StartNearbyClientRanging; only NearbyClientRangingStarted then leads on to ActiveRanging.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TucUwbSessionStartedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>,
) : (UwbSessionStateMachineState.TucUwbSessionWaiting, UwbSessionStateMachineEvent.TucUwbSessionStarted) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TucUwbSessionWaiting,
        event: UwbSessionStateMachineEvent.TucUwbSessionStarted
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // This is the only transition in the graph that asks for StartNearbyClientRanging.
            state.transitionTo(
                UwbSessionStateMachineState.NearbyClientWaiting,
                UwbSessionStateMachineSideEffect.StartNearbyClientRanging,
            )
        }
}
