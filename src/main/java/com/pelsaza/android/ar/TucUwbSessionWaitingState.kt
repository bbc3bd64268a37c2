/*
 * Lists the four events TucUwbSessionWaiting handles, tied with WaitingToTeardown for the most of
 * any state. Started moves on to nearby client ranging, BleDisconnected resets and waits for BLE,
 * and ErrorHappened stops with ExitDueToError. Terminated defers the stop to WaitingToTeardown,
 * because the session start is still in flight.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object TucUwbSessionWaitingState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TucUwbSessionWaiting>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.TucUwbSessionStarted::class.java),
            TucUwbSessionStartedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.BleDisconnected::class.java),
            TucUwbBleDisconnectedHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.ErrorHappened::class.java),
            TucUwbErrorHandler(builder),
        )
        // Terminated does not tear down here. The outcome waits for TucUwbSessionStarted or
        // ErrorHappened in WaitingToTeardown.
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            TucUwbTerminatedHandler(builder),
        )
    }

}
