package com.pelsaza.android.ar

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

class RangingStoppedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) : (TransitionState.Ranging, TransitionTriggerEvent.RangingStopped) -> Any {

    /**
     * A stop drops back one step to SetupRanging rather than Connecting, emitting ToSetupRanging.
     * A RangingStarted there returns to Ranging.
     */
    override fun invoke(
            ranging: TransitionState.Ranging,
            stopped: TransitionTriggerEvent.RangingStopped
    ): Any {
        return State.TransitionTo(
                TransitionState.SetupRanging,
                TransitionEffect.ToSetupRanging
        )
    }
}
