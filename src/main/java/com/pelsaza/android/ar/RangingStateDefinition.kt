/*
 * Builds the Ranging state's part of a Tinder StateMachine graph. Given the StateDefinitionBuilder
 * for TransitionState.Ranging, it registers one handler for each of ten TransitionTriggerEvent
 * types. Some handlers are objects made by private factory methods, some calls go to
 * UwbTransitionsUIController, and RangingAngleStable is handled inline with a move to
 * RangingWithDirection. Every handler gets the same builder, because transitionTo and
 * dontTransition are members of that builder and only resolve with it in scope. invoke only
 * registers entries while the graph is being built and keeps no state besides the controller.
 */
package com.pelsaza.android.ar

import com.tinder.StateMachine

/**
 * The class is a plain function over the Ranging StateDefinitionBuilder, so an instance can be
 * used wherever a state definition block of that shape is expected.
 */
internal class RangingStateDefinition(controller: UwbTransitionsUIController) :
    (StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>) -> Unit  {
    /**
     * Set in init from the constructor argument. invoke and its lambdas read this field, because a
     * constructor parameter that is not a property is out of scope in member functions.
     */
    private val controller: UwbTransitionsUIController

    init {
        this.controller = controller
    }

    /**
     * Each on call pairs Matcher.any for one event class with a handler, and Matcher.any matches
     * every event of that class with no further condition.
     */
    override fun invoke(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>) {
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.BleConnected::class.java
            ),
            bleConnectedHandler(builder)
        )
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.BleDisconnected::class.java
            ),
            bleDisconnectedHandler(builder)
        )
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.RangingStarted::class.java
            ),
            rangingStartedHandler(builder)
        )
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.RangingStopped::class.java
            ),
            rangingStoppedHandler(builder)
        )
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.PhonePitchInvalid::class.java
            ),
            phonePitchInvalidHandler(controller, builder)
        )
        // Inside these inline lambdas, this is the current Ranging state, so the state, the
        // builder and the event all reach the controller, and its return value becomes the
        // transition.
        builder.on(StateMachine.Matcher.any(TransitionTriggerEvent.PhonePitchOk::class.java)
        ) { ok: TransitionTriggerEvent.PhonePitchOk ->
            controller.transitionDoNothing(
                builder,
                this,
                ok
            )
        }
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.ExitHereScreen::class.java
            )
        ) { screen: TransitionTriggerEvent.ExitHereScreen ->
            controller.transitionDoNothing(
                builder,
                this,
                screen
            )
        }
        // EnterHereScreen alone goes to transitionEnterHereScreen rather than transitionDoNothing,
        // the same call that RangingWithDirectionEnterHereScreen makes.
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.EnterHereScreen::class.java
            )
        ) { screen: TransitionTriggerEvent.EnterHereScreen ->
            controller.transitionEnterHereScreen(
                builder,
                this,
                screen
            )
        }
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.RangingAngleStable::class.java
            )
        ) { stable: TransitionTriggerEvent.RangingAngleStable ->
            with(builder) {
                // with(builder) brings transitionTo into scope and this@on names the Ranging state
                // received by the on lambda. The result moves to RangingWithDirection with the
                // ToRangingWithDirection effect, and RangingWithDirectionAngleUnstable reverses
                // it.
                this@on.transitionTo(
                    TransitionState.RangingWithDirection,
                    TransitionEffect.ToRangingWithDirection
                )
            }
        }
        builder.on(
            StateMachine.Matcher.any(
                TransitionTriggerEvent.RangingAngleUnstable::class.java
            ),
            rangingAngleUnstableHandler(builder)
        )
    }

    /**
     * These factories only construct handler objects around the given builder; the transition each
     * one returns is decided inside those handler classes.
     */
    private fun bleConnectedHandler(builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.BleConnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingBleConnectedHandler(builderRef)
    }

    private fun bleDisconnectedHandler(builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.BleDisconnected) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingBleDisconnectedHandler(builderRef)
    }

    private fun rangingStartedHandler(builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.RangingStarted) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingStartedHandler(builderRef)
    }

    private fun rangingStoppedHandler(builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.RangingStopped) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingStoppedHandler(builderRef)
    }

    /**
     * Unlike the other factories, this one also hands the controller to its handler.
     */
    private fun phonePitchInvalidHandler(controller: UwbTransitionsUIController, builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.PhonePitchInvalid) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingPhonePitchInvalidHandler(controller, builderRef)
    }

    private fun rangingAngleUnstableHandler(builderRef: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Ranging>): (TransitionState.Ranging, TransitionTriggerEvent.RangingAngleUnstable) -> StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        return RangingAngleUnstableHandler(builderRef)
    }

}
