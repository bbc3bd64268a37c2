/*
 * Defers a stop asked for while the TUC session is starting. The machine moves to
 * WaitingToTeardown with no side effect, and the kind of teardown is chosen only once the start
 * succeeds or fails.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TucUwbTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>,
) : (UwbSessionStateMachineState.TucUwbSessionWaiting, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TucUwbSessionWaiting,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // In WaitingToTeardown, TucUwbSessionStarted leads to SessionTeardown with TUC
            // cleanup, and ErrorHappened leads to Stopped with a plain reset.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingToTeardown,
            )
        }
}
