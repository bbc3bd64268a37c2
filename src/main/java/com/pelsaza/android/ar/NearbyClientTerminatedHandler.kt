/*
 * Handles Terminated while waiting for nearby client ranging. The TUC session has started by then,
 * so the machine goes to SessionTeardown with ResetSessionWithTucCleanup, as ActiveRanging does.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class NearbyClientTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.NearbyClientWaiting>,
) : (UwbSessionStateMachineState.NearbyClientWaiting, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.NearbyClientWaiting,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // SessionTeardown has no Terminated handler, so the machine stays there until
            // TeardownComplete or StartFinding arrives.
            state.transitionTo(
                UwbSessionStateMachineState.SessionTeardown,
                UwbSessionStateMachineSideEffect.ResetSessionWithTucCleanup,
            )
        }
}
