/*
 * Cancels a pending restart. Terminated in TeardownRestart returns to SessionTeardown with no side
 * effect, because the teardown already under way is still awaited.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TeardownRestartTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TeardownRestart>,
) : (UwbSessionStateMachineState.TeardownRestart, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TeardownRestart,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // A further StartFinding in SessionTeardown moves back to TeardownRestart, so the two
            // states can alternate any number of times before TeardownComplete arrives.
            state.transitionTo(
                UwbSessionStateMachineState.SessionTeardown,
            )
        }
}
