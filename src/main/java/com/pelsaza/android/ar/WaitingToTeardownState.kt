/*
 * Defines WaitingToTeardown, which holds a stop that arrived before the TUC session finished
 * starting. Its four handlers settle the stop by how the start ends: success leads to teardown
 * with TUC cleanup, and failure stops with a plain reset. A BLE loss resets and waits for BLE, and
 * StartFinding withdraws the stop. Terminated has no handler here, since a stop is already
 * pending.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object WaitingToTeardownState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.TucUwbSessionStarted::class.java),
            WaitingToTeardownStartedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.BleDisconnected::class.java),
            WaitingToTeardownBleDisconnectedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.ErrorHappened::class.java),
            WaitingToTeardownErrorHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.StartFinding::class.java),
            WaitingToTeardownStartFindingHandler(builder),
        )
    }

}
