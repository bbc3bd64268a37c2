/*
 * Returns to Connecting when BLE drops during Ranging, emitting the ToConnecting side effect.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class RangingBleDisconnectedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>,
) : (TransitionState.Ranging, TransitionTriggerEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            disconnected: TransitionTriggerEvent.BleDisconnected
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // SetupRangingStateDefinition sends a BLE drop to the same target, so losing the link
        // always restarts from Connecting.
        return with(builder) { ranging.transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting) }
    }
}
