/*
 * Declares the two events Stopped handles. StartFinding begins the start-up path toward BLE, and
 * Terminated is accepted as a self-transition. Events such as BleConnected or TeardownComplete
 * have no handler in this state.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object StoppedState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.Stopped>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.Stopped>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.StartFinding::class.java),
            StoppedStartFindingHandler(builder),
        )
        // A terminated event while already stopped still resets the session.
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            StoppedTerminatedHandler(builder),
        )
    }

}
