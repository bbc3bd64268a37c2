/*
 * Carries out the deferred stop once the TUC session has started. The machine goes to
 * SessionTeardown and asks for ResetSessionWithTucCleanup, matching Terminated in
 * NearbyClientWaiting and ActiveRanging, because a started session needs its TUC cleanup.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class WaitingToTeardownStartedHandler(
    private val builder: StateMachine.GraphBuilder<UwbSessionStateMachineState, UwbSessionStateMachineEvent, UwbSessionStateMachineSideEffect>.StateDefinitionBuilder<UwbSessionStateMachineState.WaitingToTeardown>,
) : (UwbSessionStateMachineState.WaitingToTeardown, UwbSessionStateMachineEvent.TucUwbSessionStarted) -> StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> {

    override fun invoke(
        state: UwbSessionStateMachineState.WaitingToTeardown,
        event: UwbSessionStateMachineEvent.TucUwbSessionStarted
    ): StateMachine.Graph.State.TransitionTo<UwbSessionStateMachineState, UwbSessionStateMachineSideEffect> =
        with(builder) {
            // From here, TeardownComplete leads to Stopped, or StartFinding leads to
            // TeardownRestart.
            state.transitionTo(
                UwbSessionStateMachineState.SessionTeardown,
                UwbSessionStateMachineSideEffect.ResetSessionWithTucCleanup,
            )
        }
}
