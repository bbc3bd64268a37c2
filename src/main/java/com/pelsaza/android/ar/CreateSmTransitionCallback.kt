/*
 * Adapts the caller's callback to the listener type the graph builder takes. Each transition is
 * passed through with no filtering, so self-transitions such as Stopped to Stopped reach it too.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class CreateSmTransitionCallback(
    private val callback: (StateMachine.Transition<out UwbSessionStateMachineState, out UwbSessionStateMachineEvent, out UwbSessionStateMachineSideEffect>) -> Unit,
) : (StateMachine.Transition<out UwbSessionStateMachineState, out UwbSessionStateMachineEvent, out UwbSessionStateMachineSideEffect>) -> Unit {

    override fun invoke(transition: StateMachine.Transition<out UwbSessionStateMachineState, out UwbSessionStateMachineEvent, out UwbSessionStateMachineSideEffect>) {
        callback.invoke(transition)
    }
}
