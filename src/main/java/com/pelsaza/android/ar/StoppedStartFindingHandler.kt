/*
 * Starts a finding cycle from Stopped. The machine moves to WaitingForBleConnection and asks for
 * EnsureBleStarted; the TUC session is started only after BleConnected arrives in that state.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class StoppedStartFindingHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.Stopped>,
) : (UwbSessionStateMachineState.Stopped, UwbSessionStateMachineEvent.StartFinding) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.Stopped,
        event: UwbSessionStateMachineEvent.StartFinding
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // TeardownRestartCompleteHandler makes this same transition, so a restart after
            // teardown follows this path too.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.EnsureBleStarted,
            )
        }
}
