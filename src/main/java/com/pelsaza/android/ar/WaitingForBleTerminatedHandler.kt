/*
 * Stops from WaitingForBleConnection on Terminated. The machine goes straight to Stopped with
 * ResetSession and skips SessionTeardown, because no TUC session has been started on this path and
 * no TeardownComplete is awaited.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingForBleTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingForBleConnection>,
) : (UwbSessionStateMachineState.WaitingForBleConnection, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingForBleConnection,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // WaitingToTeardownErrorHandler ends with this same target and side effect.
            state.transitionTo(
                UwbSessionStateMachineState.Stopped,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
