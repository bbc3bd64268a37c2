package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TucUwbErrorHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>,
) : (UwbSessionStateMachineState.TucUwbSessionWaiting, UwbSessionStateMachineEvent.ErrorHappened) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TucUwbSessionWaiting,
        event: UwbSessionStateMachineEvent.ErrorHappened
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // Only this state exits on ErrorHappened with ExitDueToError; an error in
            // WaitingToTeardown stops with a plain reset, as the stop was already asked for.
            state.transitionTo(
                UwbSessionStateMachineState.Stopped,
                UwbSessionStateMachineSideEffect.ExitDueToError,
            )
        }
}
