/*
 * Defines TeardownRestart, where teardown is still running and a restart is pending.
 * TeardownComplete carries out the restart. Terminated cancels it by returning to SessionTeardown,
 * so the later TeardownComplete ends in Stopped.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object TeardownRestartState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TeardownRestart>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.TeardownRestart>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.TeardownComplete::class.java),
            TeardownRestartCompleteHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.Terminated::class.java),
            TeardownRestartTerminatedHandler(builder),
        )
    }

}
