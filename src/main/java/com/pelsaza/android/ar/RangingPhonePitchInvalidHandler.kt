/*
 * Keeps Ranging when the phone's pitch is reported invalid, so ranging continues regardless of
 * pitch.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
 * The controller is held alongside the builder, but the transition returned depends only on the
 * builder.
 */
internal class RangingPhonePitchInvalidHandler(
        private val controller: UwbTransitionsUIController,
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>) : (TransitionState.Ranging, TransitionTriggerEvent.PhonePitchInvalid) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            invalid: TransitionTriggerEvent.PhonePitchInvalid
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The next state is the same ranging instance, and there is no side effect.
        return with(builder) { ranging.dontTransition() }
    }
}
