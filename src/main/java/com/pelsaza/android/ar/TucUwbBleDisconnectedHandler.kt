/*
 * Handles losing BLE while the TUC UWB session is still starting. The machine returns to
 * WaitingForBleConnection with ResetSession, and the next BleConnected asks for StartTucUwbSession
 * again.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TucUwbBleDisconnectedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>,
) : (UwbSessionStateMachineState.TucUwbSessionWaiting, UwbSessionStateMachineEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.TucUwbSessionWaiting,
        event: UwbSessionStateMachineEvent.BleDisconnected
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // The start that was in flight is not awaited any longer; TucUwbSessionStarted has no
            // handler in WaitingForBleConnection.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
