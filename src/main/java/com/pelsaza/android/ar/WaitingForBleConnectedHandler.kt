/*
 * Starts the TUC UWB session once BLE connects. The machine moves from WaitingForBleConnection to
 * TucUwbSessionWaiting and asks for StartTucUwbSession; this is the only transition that requests
 * it.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingForBleConnectedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingForBleConnection>,
) : (UwbSessionStateMachineState.WaitingForBleConnection, UwbSessionStateMachineEvent.BleConnected) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingForBleConnection,
        event: UwbSessionStateMachineEvent.BleConnected
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // BleConnected is handled in no other state, so a connection arriving anywhere else
            // has no handler.
            state.transitionTo(
                UwbSessionStateMachineState.TucUwbSessionWaiting,
                UwbSessionStateMachineSideEffect.StartTucUwbSession,
            )
        }
}
