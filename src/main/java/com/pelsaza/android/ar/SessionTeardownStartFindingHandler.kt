/*
 * Handles a StartFinding that arrives while teardown is still running. Instead of restarting at
 * once, the machine moves to TeardownRestart and waits there for the teardown to complete before
 * BLE is started again.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class SessionTeardownStartFindingHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.SessionTeardown>,
) : (UwbSessionStateMachineState.SessionTeardown, UwbSessionStateMachineEvent.StartFinding) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.SessionTeardown,
        event: UwbSessionStateMachineEvent.StartFinding
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // No side effect here; EnsureBleStarted is requested later, by
            // TeardownRestartCompleteHandler.
            state.transitionTo(
                UwbSessionStateMachineState.TeardownRestart,
            )
        }
}
