/*
 * Handles BLE loss while a deferred stop is pending. Like every other BleDisconnected handler, it
 * moves to WaitingForBleConnection with ResetSession, and the pending Terminated is not kept.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingToTeardownBleDisconnectedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>,
) : (UwbSessionStateMachineState.WaitingToTeardown, UwbSessionStateMachineEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingToTeardown,
        event: UwbSessionStateMachineEvent.BleDisconnected
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // After this, a BleConnected starts a new TUC session, because the stop that led to
            // WaitingToTeardown is no longer tracked.
            state.transitionTo(
                UwbSessionStateMachineState.WaitingForBleConnection,
                UwbSessionStateMachineSideEffect.ResetSession,
            )
        }
}
