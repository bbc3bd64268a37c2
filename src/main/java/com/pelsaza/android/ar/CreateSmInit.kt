/*
 * Builds the whole UWB session graph. It sets Stopped as the starting state, attaches one
 * definition object to each of the eight state classes, and forwards transitions to the caller's
 * callback. It is passed as the graph-building lambda, so all registration happens once, when the
 * machine is created. Each state object then builds its own handlers from the state builder it
 * receives.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
 * callback receives each transition the machine reports; it is held here and wrapped at the end of
 * invoke.
 */
internal class CreateSmInit(
    private val callback: (StateMachine.Transition<out UwbSessionStateMachineState, out UwbSessionStateMachineEvent, out UwbSessionStateMachineSideEffect>) -> Unit,
) : (StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>) {
        // A new machine starts in Stopped, so until its first transition only StartFinding or
        // Terminated have a handler.
        builder.initialState(UwbSessionStateMachineState.Stopped)
        val stateKeyMatcher =
            StateMachine.Matcher
        // The eight registrations cover every subclass of UwbSessionStateMachineState. Every state
        // a handler moves to therefore has its own event table.
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.Stopped::class.java),
            StoppedState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.WaitingForBleConnection::class.java),
            WaitingForBleConnectionState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.TucUwbSessionWaiting::class.java),
            TucUwbSessionWaitingState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.WaitingToTeardown::class.java),
            WaitingToTeardownState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.NearbyClientWaiting::class.java),
            NearbyClientWaitingState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.ActiveRanging::class.java),
            ActiveRangingState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.SessionTeardown::class.java),
            SessionTeardownState,
        )
        builder.state(
            stateKeyMatcher.any(UwbSessionStateMachineState.TeardownRestart::class.java),
            TeardownRestartState,
        )
        // Registered after all states; the wrapper hands each transition to callback unchanged.
        builder.onTransition(
            CreateSmTransitionCallback(callback),
        )
    }
}
