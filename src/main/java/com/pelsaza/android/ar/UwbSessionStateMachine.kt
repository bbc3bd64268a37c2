package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
 * The UWB find session's state machine: its states, events and side effects are the
 * UwbSessionStateMachine* classes, and its graph is the one CreateSmInit builds.
 */
object UwbSessionStateMachine {

    fun create(
        callback: (StateMachine.Transition<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>) -> Unit
    ): StateMachine<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect> =
        StateMachine.create(CreateSmInit { transition ->
            @Suppress("UNCHECKED_CAST")
            callback(transition as StateMachine.Transition<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>)
        })
}
