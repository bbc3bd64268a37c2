package com.pelsaza.android.ar

import com.tinder.StateMachine

class RangingAngleUnstableHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) :( TransitionState.Ranging, TransitionTriggerEvent.RangingAngleUnstable) -> Any {

    /**
     * An unstable angle keeps the current Ranging state as it is, with no transition effect
     * emitted.
     */
    override fun invoke(
            ranging: TransitionState.Ranging,
            unstable: TransitionTriggerEvent.RangingAngleUnstable
    ): Any {
        return with(builder) { ranging.dontTransition() }
    }
}
