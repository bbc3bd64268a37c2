/*
 * Builds the transition table for the SetupRanging state with inline handlers. Ranging starting
 * moves to Ranging, and BLE dropping falls back to Connecting, each with its side effect. The
 * other four registered events keep SetupRanging unchanged.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine
import com.tinder.StateMachine.Matcher

internal class SetupRangingStateDefinition(
    private val controller: UwbTransitionsUIController
) : (StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.SetupRanging>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.SetupRanging>) {

        // BLE is already up by the time this state is entered from Connecting, so a further
        // connect event changes nothing.
        builder.on(Matcher.any(TransitionTriggerEvent.BleConnected::class.java)
        ) {
            with(builder) { dontTransition() }
        }

        // Losing BLE while ranging is being set up restarts from Connecting, the same as during
        // Ranging.
        builder.on(Matcher.any(TransitionTriggerEvent.BleDisconnected::class.java)
        ) {
            with(builder) { transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting) }
        }

        // This is the state's normal exit once setup has finished.
        builder.on(Matcher.any(TransitionTriggerEvent.RangingStarted::class.java)
        ) {
            with(builder) { transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging) }
        }

        // A stop before ranging has begun leaves setup in progress.
        builder.on(Matcher.any(TransitionTriggerEvent.RangingStopped::class.java)
        ) {
            with(builder) { dontTransition() }
        }

        // As in Connecting, pitch checks do not gate setup.
        builder.on(Matcher.any(TransitionTriggerEvent.PhonePitchInvalid::class.java)
        ) {
            with(builder) { dontTransition() }
        }

        builder.on(Matcher.any(TransitionTriggerEvent.PhonePitchOk::class.java)
        ) {
            with(builder) { dontTransition() }
        }
    }
}
