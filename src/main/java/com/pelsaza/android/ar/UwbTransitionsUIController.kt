/*
 * Drives a screen's transitions through a Tinder StateMachine. Each trigger event is matched
 * against the current state to pick the next state and an optional TransitionEffect. The effect of
 * each transition is pushed into a PublishSubject, which UI observers read on the main thread.
 * States other than Start are defined by separate definition and handler objects that receive this
 * controller or the state builder, so they can reuse the shared transitionDoNothing and
 * transitionEnterHereScreen helpers.
 */
package com.pelsaza.android.ar

import com.pelsaza.utils.android.TileSchedulers
import com.tinder.StateMachine
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import timber.log.Timber

class UwbTransitionsUIController(
    private val schedulers: TileSchedulers,
) {

    /**
     * A PublishSubject replays nothing, so a subscriber only sees effects emitted after it
     * subscribes; effects from earlier transitions are lost to it.
     */
    internal val transitionEffectsSubject: Subject<TransitionEffect> by lazy { PublishSubject.create() }

    /**
     * Calling transition() on it directly still publishes effects but
     * skips the log in processScreenEvent.
     */
    internal val stateMachine = StateMachine.create<TransitionState, TransitionTriggerEvent, TransitionEffect> {
        // The machine begins in Start before any event arrives.
        initialState(TransitionState.Start)

        state(TransitionState.Start) {
            // From Start, BleConnected and RangingStopped both lead to SetupRanging with the same
            // ToSetupRanging effect.
            on<TransitionTriggerEvent.BleConnected> {
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
            on<TransitionTriggerEvent.BleDisconnected> {
                transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting)
            }
            on<TransitionTriggerEvent.RangingStarted> {
                transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging)
            }
            on<TransitionTriggerEvent.RangingStopped> {
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
            on<TransitionTriggerEvent.PhonePitchInvalid> {
                // Pitch events are accepted in Start but keep the state and carry no effect.
                dontTransition()
            }
            on<TransitionTriggerEvent.PhonePitchOk> {
                dontTransition()
            }
        }
        // Matcher.any matches any instance of the state class, so a state that carries data still
        // selects this definition.
        state(StateMachine.Matcher.any(TransitionState.Connecting::class.java), ConnectingStateDefinition(this@UwbTransitionsUIController))
        state(StateMachine.Matcher.any(TransitionState.SetupRanging::class.java), SetupRangingStateDefinition(this@UwbTransitionsUIController))
        state(StateMachine.Matcher.any(TransitionState.Ranging::class.java), RangingStateDefinition(this@UwbTransitionsUIController))
        state(StateMachine.Matcher.any(TransitionState.RangingWithDirection::class.java)) {
            // Captured because inside this block this refers to the state definition builder, not
            // the controller.
            val controller = this@UwbTransitionsUIController
            on(StateMachine.Matcher.any(TransitionTriggerEvent.BleConnected::class.java), RangingWithDirectionBleConnected(this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.BleDisconnected::class.java), RangingWithDirectionBleDisconnected(this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.RangingStarted::class.java), RangingWithDirectionRangingStarted(this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.RangingStopped::class.java), RangingWithDirectionRangingStopped(this))
            // The pitch and here-screen handlers get the controller as well as the builder; the
            // other handlers in this state get only the builder.
            on(StateMachine.Matcher.any(TransitionTriggerEvent.PhonePitchInvalid::class.java), RangingWithDirectionPhonePitchInvalid(controller, this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.PhonePitchOk::class.java), RangingWithDirectionPhonePitchOk(controller, this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.ExitHereScreen::class.java), RangingWithDirectionExitHereScreen(controller, this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.EnterHereScreen::class.java), RangingWithDirectionEnterHereScreen(controller, this))
            on(StateMachine.Matcher.any(TransitionTriggerEvent.RangingAngleUnstable::class.java), RangingWithDirectionAngleUnstable(this))
        }
        state(StateMachine.Matcher.any(TransitionState.Here::class.java), HereStateBuilder(this@UwbTransitionsUIController))

        // Publishes the side effect of every valid transition to the observers.
        onTransition(TransitionEffectEmitter(this@UwbTransitionsUIController))
    }

    /**
     * Keeps the state and emits no effect.
     */
    internal fun <S : TransitionState> transitionDoNothing(
        builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<S>,
        state: S,
        event: TransitionTriggerEvent
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // with(builder) brings the builder's receiver scope in, so the dontTransition extension on
        // the state can be called from outside the graph block.
        return with(builder) { state.dontTransition() }
    }

    /**
     * Entering the here screen moves to Here with the ToHere effect.
     */
    internal fun <S : TransitionState> transitionEnterHereScreen(
        builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<S>,
        state: S,
        event: TransitionTriggerEvent
    ): StateMachine.Graph.State.TransitionTo<TransitionState, TransitionEffect> {
        // Like transitionDoNothing, this lets a handler object outside the DSL block build the
        // transition through the builder's scope.
        return with(builder) { state.transitionTo(TransitionState.Here, TransitionEffect.ToHere) }
    }

    fun observeTransitionEffects(): Observable<TransitionEffect> {
        // hide() keeps callers from casting back to Subject and emitting effects; observeOn moves
        // delivery, and the log below, onto the main thread.
        return transitionEffectsSubject
            .hide()
            .observeOn(schedulers.mainThread())
            .doOnNext {
                Timber.i("observed $it")
            }
    }

    internal fun processScreenEvent(event: TransitionTriggerEvent) {
        Timber.i("processScreenEvent: $event")
        // Effects are pushed into the subject on the calling thread during this call; observers
        // still receive them on the main thread.
        stateMachine.transition(event)
    }
}
