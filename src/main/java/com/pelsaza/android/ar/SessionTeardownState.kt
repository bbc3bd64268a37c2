/*
 * Gives SessionTeardown two exits: TeardownComplete goes to Stopped, and StartFinding records a
 * restart request by moving to TeardownRestart. Terminated has no handler in this state, so a
 * second stop during teardown does not move the machine.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal object SessionTeardownState : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.SessionTeardown>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.SessionTeardown>) {
        val matcher = StateMachine.Matcher
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.TeardownComplete::class.java),
            SessionTeardownCompleteHandler(builder),
        )
        builder.on(
            matcher.any(UwbSessionStateMachineEvent.StartFinding::class.java),
            SessionTeardownStartFindingHandler(builder),
        )
    }

}
