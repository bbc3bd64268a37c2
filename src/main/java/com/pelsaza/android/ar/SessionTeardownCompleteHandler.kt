/*
 * Finishes teardown. When TeardownComplete arrives in SessionTeardown, the machine returns to
 * Stopped, where a new StartFinding can begin the cycle again.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class SessionTeardownCompleteHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.SessionTeardown>,
) : (UwbSessionStateMachineState.SessionTeardown, UwbSessionStateMachineEvent.TeardownComplete) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.SessionTeardown,
        event: UwbSessionStateMachineEvent.TeardownComplete
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // The reset was requested on the way into teardown, so this step asks for nothing
            // more. TeardownRestartCompleteHandler, by contrast, restarts BLE.
            state.transitionTo(
                UwbSessionStateMachineState.Stopped,
            )
        }
}
