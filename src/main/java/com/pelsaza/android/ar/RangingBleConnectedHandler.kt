package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
* BLE events
*/
class RangingBleConnectedHandler(
        private val builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>
) : (TransitionState.Ranging, TransitionTriggerEvent.BleConnected) -> Any {

    /**
     * A repeated connect while ranging keeps the same Ranging instance, and no effect fires.
     */
    override fun invoke(
            ranging: TransitionState.Ranging,
            connected: TransitionTriggerEvent.BleConnected
    ): Any {
        return with(builder) { ranging.dontTransition() }
    }
}
