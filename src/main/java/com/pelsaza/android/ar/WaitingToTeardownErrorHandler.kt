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
            // Unlike an error in TucUwbSessionWaiting, this does not exit. It resets and waits for
            // BLE, the same outcome as a BLE drop here.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
