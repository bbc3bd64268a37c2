/*
 * Handles a BLE disconnect while ranging is active. The machine drops back to
 * WaitingForBleConnection and asks for a plain ResetSession, so the next BleConnected can start
 * the TUC session again.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class ActiveRangingBleDisconnectedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.ActiveRanging>,
) : (UwbSessionStateMachineState.ActiveRanging, UwbSessionStateMachineEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.ActiveRanging,
        event: UwbSessionStateMachineEvent.BleDisconnected
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // transitionTo is a member extension of the state builder, so it can only be called
            // inside with(builder). The event carries no data and is not read.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
