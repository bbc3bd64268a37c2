/*
 * Registers the two events ActiveRanging reacts to, and gives each one a handler built on the same
 * state builder. BleDisconnected returns to waiting for BLE and Terminated starts teardown; no
 * other event has a handler here.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object ActiveRangingState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.ActiveRanging>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.ActiveRanging>) {
        val matcher = StateMachine.Matcher
        // Matcher.any matches by class, so every instance of the event type reaches this handler.
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.BleDisconnected::class.java),
            ActiveRangingBleDisconnectedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            ActiveRangingTerminatedHandler(builder),
        )
    }

}
