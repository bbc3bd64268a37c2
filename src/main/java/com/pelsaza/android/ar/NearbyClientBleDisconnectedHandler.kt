/*
 * Handles a BLE disconnect while waiting for nearby client ranging to start. The machine returns
 * to WaitingForBleConnection with ResetSession, the same outcome as a disconnect in ActiveRanging
 * or TucUwbSessionWaiting.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class NearbyClientBleDisconnectedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.NearbyClientWaiting>,
) : (UwbSessionStateMachineState.NearbyClientWaiting, UwbSessionStateMachineEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.NearbyClientWaiting,
        event: UwbSessionStateMachineEvent.BleDisconnected
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // Every BleDisconnected transition in the graph uses plain ResetSession, not the TUC
            // cleanup variant, and targets WaitingForBleConnection.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
