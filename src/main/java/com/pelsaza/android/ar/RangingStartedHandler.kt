/*
 * Treats a RangingStarted event received while already Ranging as a no-op.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class RangingStartedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) : (TransitionState.Ranging, TransitionTriggerEvent.RangingStarted) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            started: TransitionTriggerEvent.RangingStarted
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // A repeated start keeps the current state instance and emits no side effect, so the
        // ToRanging effect fires only on entry from other states.
        return with(builder) { ranging.dontTransition() }
    }
}
