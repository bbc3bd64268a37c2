package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingToTeardownErrorHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>,
) : (UwbSessionStateMachineState.WaitingToTeardown, UwbSessionStateMachineEvent.ErrorHappened) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingToTeardown,
        event: UwbSessionStateMachineEvent.ErrorHappened
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // The TUC session failed to start, so there is nothing to tear down: the deferred
            // Terminated is applied with a plain reset, as Terminated is in WaitingForBleConnection.
            state.transitionTo(
                UwbSessionStateMachineState.Stopped,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
