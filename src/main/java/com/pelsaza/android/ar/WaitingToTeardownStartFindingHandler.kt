/*
 * Withdraws a deferred stop. StartFinding in WaitingToTeardown returns to TucUwbSessionWaiting
 * with no side effect, because the TUC session start asked for earlier is still in progress.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingToTeardownStartFindingHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>,
) : (UwbSessionStateMachineState.WaitingToTeardown, UwbSessionStateMachineEvent.StartFinding) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingToTeardown,
        event: UwbSessionStateMachineEvent.StartFinding
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // The start's outcome is then handled by TucUwbSessionWaitingState, as if Terminated
            // had never arrived.
            state.transitionTo(
                UwbSessionStateMachineState.TucUwbSessionWaiting,
            )
        }
}
