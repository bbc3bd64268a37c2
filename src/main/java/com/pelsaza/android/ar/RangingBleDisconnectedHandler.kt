package com.pelsaza.android.ar

import com.tinder.StateMachine
import com.tinder.StateMachine.Graph.State

class RangingBleDisconnectedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>,
) : (TransitionState.Ranging, TransitionTriggerEvent.BleDisconnected) -> Any {

    /**
     * Losing BLE mid-ranging goes straight back to Connecting rather than SetupRanging, with the
     * ToConnecting effect.
     */
    override fun invoke(
            ranging: TransitionState.Ranging,
            disconnected: TransitionTriggerEvent.BleDisconnected
    ): Any {
        return State.TransitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting)
    }
}
