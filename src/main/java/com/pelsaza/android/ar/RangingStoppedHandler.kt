/*
 * Sends the machine back to SetupRanging when ranging stops, emitting ToSetupRanging.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class RangingStoppedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) : (TransitionState.Ranging, TransitionTriggerEvent.RangingStopped) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            stopped: TransitionTriggerEvent.RangingStopped
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // The target is SetupRanging rather than Connecting, because loss of BLE is handled
        // separately by RangingBleDisconnectedHandler.
        return with(builder) { ranging.transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging) }
    }
}
