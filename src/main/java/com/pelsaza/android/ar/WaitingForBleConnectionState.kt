/*
 * Sets up WaitingForBleConnection, which is entered from Stopped, after a BLE loss, or after a
 * restart teardown. BleConnected moves on to starting the TUC session. Terminated stops with a
 * plain reset, because no TUC session exists yet.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object WaitingForBleConnectionState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingForBleConnection>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingForBleConnection>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.BleConnected::class.java),
            WaitingForBleConnectedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            WaitingForBleTerminatedHandler(builder),
        )
    }

}
