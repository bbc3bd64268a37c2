/*
 * Handles a BLE-connected report that arrives while already Ranging by keeping the current state.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
* BLE events
*/
internal class RangingBleConnectedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) : (TransitionState.Ranging, TransitionTriggerEvent.BleConnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {

    override fun invoke(
            ranging: TransitionState.Ranging,
            connected: TransitionTriggerEvent.BleConnected
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // A repeated connect notice carries nothing new, so the ranging receiver is returned as
        // the next state with no side effect.
        return with(builder) { ranging.dontTransition() }
    }
}
