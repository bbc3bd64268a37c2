/*
 * Answers Terminated in Stopped with a transition from Stopped to Stopped that carries
 * ResetSession. The state does not change, but the transition still carries a side effect and
 * still reaches the transition callback.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class StoppedTerminatedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.Stopped>,
) : (UwbSessionStateMachineState.Stopped, UwbSessionStateMachineEvent.Terminated) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.Stopped,
        event: UwbSessionStateMachineEvent.Terminated
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            state.transitionTo(
                UwbSessionStateMachineState.Stopped,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
