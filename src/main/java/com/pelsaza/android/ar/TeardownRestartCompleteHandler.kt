/*
 * Completes a teardown that had a StartFinding waiting. On TeardownComplete the machine skips
 * Stopped and goes straight to WaitingForBleConnection with EnsureBleStarted, the same target and
 * side effect StoppedStartFindingHandler uses.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TeardownRestartCompleteHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TeardownRestart>,
) : (UwbSessionStateMachineState.TeardownRestart, UwbSessionStateMachineEvent.TeardownComplete) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TeardownRestart,
        event: UwbSessionStateMachineEvent.TeardownComplete
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // For example, Terminated in ActiveRanging, then StartFinding, then TeardownComplete
            // leaves the machine waiting for BLE rather than stopped.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.EnsureBleStarted,
            )
        }
}
