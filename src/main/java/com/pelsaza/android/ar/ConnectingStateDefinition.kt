/*
 * Builds the transition table for the Connecting state by registering one handler per trigger
 * event class on the state's definition builder. BLE coming up moves to SetupRanging, and ranging
 * starting moves straight to Ranging; each move carries its matching side effect. BLE dropping,
 * ranging stopping and both phone-pitch events keep Connecting with no side effect. Each handler
 * factory takes the same builder, because transitionTo and dontTransition are only reachable
 * inside that builder's scope through with(builder).
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine
import com.tinder.StateMachine.Matcher

/**
 * Implements the definition block's function type, so an instance can be handed to the graph
 * builder wherever a lambda for the Connecting state would go.
 */
internal class ConnectingStateDefinition(
    private val controller: UwbTransitionsUIController
) : (StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>) -> Unit {

    override fun invoke(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>) {

        // Matcher.any on the class matches every BleConnected instance whatever its contents, so
        // none of these handlers read the event's fields.
        builder.on(Matcher.any(TransitionTriggerEvent.BleConnected::class.java),
            connectingBleConnectedHandler(builder)
        )

        // A BLE drop while still connecting keeps the machine in Connecting and emits no side
        // effect.
        builder.on(Matcher.any(TransitionTriggerEvent.BleDisconnected::class.java),
            connectingBleDisconnectedHandler(builder))

        // If ranging starts before BLE reports connected, SetupRanging is skipped and the machine
        // goes straight to Ranging.
        builder.on(Matcher.any(TransitionTriggerEvent.RangingStarted::class.java),
            connectingRangingStartedHandler(builder)
        )

        builder.on(Matcher.any(TransitionTriggerEvent.RangingStopped::class.java),
            connectingRangingStoppedHandler(builder)
        )

        // Neither pitch outcome affects the connection flow; both keep the current state.
        builder.on(Matcher.any(TransitionTriggerEvent.PhonePitchInvalid::class.java)) {
            with(builder) { dontTransition() }
        }

        builder.on(Matcher.any(TransitionTriggerEvent.PhonePitchOk::class.java)) {
            with(builder) { dontTransition() }
        }
    }

    /**
     * Once BLE is up, ranging is set up next.
     */
    private fun connectingBleConnectedHandler(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>): TransitionState.Connecting.(TransitionTriggerEvent.BleConnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> =
        { with(builder) { transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging) } }

    /**
     * Returns a lambda with Connecting as receiver, so dontTransition resolves on that receiver
     * and targets the same state instance with a null side effect.
     */
    private fun connectingBleDisconnectedHandler(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>): TransitionState.Connecting.(TransitionTriggerEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> =
        { with(builder) { dontTransition() } }

    private fun connectingRangingStartedHandler(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>): TransitionState.Connecting.(TransitionTriggerEvent.RangingStarted) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> =
        { with(builder) { transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging) } }

    /**
     * Ranging stopping before it was ever entered from here changes nothing.
     */
    private fun connectingRangingStoppedHandler(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Connecting>): TransitionState.Connecting.(TransitionTriggerEvent.RangingStopped) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> =
        { with(builder) { dontTransition() } }
}
