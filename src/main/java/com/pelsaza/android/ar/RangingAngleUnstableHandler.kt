/*
 * Handles an unstable-angle report during Ranging by staying in Ranging with no side effect.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
 * The builder is held because dontTransition is only reachable inside its scope.
 */
internal class RangingAngleUnstableHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) :( TransitionState.Ranging, TransitionTriggerEvent.RangingAngleUnstable) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            unstable: TransitionTriggerEvent.RangingAngleUnstable
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The call is made on the ranging receiver, so the next state is that same instance.
        return with(builder) { ranging.dontTransition() }
    }
}
