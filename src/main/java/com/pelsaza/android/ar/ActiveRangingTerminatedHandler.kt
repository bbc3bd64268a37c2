/*
 * Ends active ranging on Terminated by moving to SessionTeardown with ResetSessionWithTucCleanup.
 * That is the side effect used wherever a TUC session has already started.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class ActiveRangingTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.ActiveRanging>,
) : (UwbSessionStateMachineState.ActiveRanging, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.ActiveRanging,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // Unlike BleDisconnected, this path does not go back to WaitingForBleConnection.
            // SessionTeardown is left only through TeardownComplete or StartFinding.
            state.transitionTo(
                UwbSessionStateMachineState.SessionTeardown,
                UwbSessionStateMachineSideEffect.ResetSessionWithTucCleanup,
            )
        }
}
