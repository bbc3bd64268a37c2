/*
 * Wires up the three events NearbyClientWaiting reacts to. Ranging starting leads to
 * ActiveRanging, a BLE disconnect resets and returns to waiting for BLE, and Terminated starts
 * teardown with TUC cleanup. ErrorHappened has no handler here, unlike in TucUwbSessionWaiting.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object NearbyClientWaitingState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.NearbyClientWaiting>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.NearbyClientWaiting>) {
        val matcher = StateMachine.Matcher
        // Each handler gets this same builder, because its transitionTo call only works in the
        // builder's scope.
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.NearbyClientRangingStarted::class.java),
            NearbyClientRangingStartedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.BleDisconnected::class.java),
            NearbyClientBleDisconnectedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            NearbyClientTerminatedHandler(builder),
        )
    }

}
