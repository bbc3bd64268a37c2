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
     * No replay: an observer subscribed after an effect is emitted never sees it, so subscribe
     * before the first processScreenEvent call.
     */
    private val transitionEffectsSubject: Subject<TransitionEffect> by lazy { PublishSubject.create() }

    /**
     * The machine is public, so calling transition() on it directly still publishes effects but
     * skips the log in processScreenEvent.
     */
    val stateMachine = StateMachine.create<TransitionState, TransitionTriggerEvent, TransitionEffect> {
        // Start handles both BLE events and both ranging start and stop events, so any of them
        // moves the screen out of Start.
        initialState(TransitionState.Start)

        state(TransitionState.Start) {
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
                dontTransition()
            }
            on<TransitionTriggerEvent.PhonePitchOk> {
                dontTransition()
            }
        }

        state(TransitionState.Connecting) {
            on<TransitionTriggerEvent.BleConnected> {
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
            on<TransitionTriggerEvent.BleDisconnected> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingStarted> {
                transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging)
            }
            on<TransitionTriggerEvent.RangingStopped> {
                dontTransition()
            }
            on<TransitionTriggerEvent.PhonePitchInvalid> {
                dontTransition()
            }
        }

        state(TransitionState.SetupRanging) {
            on<TransitionTriggerEvent.BleConnected> {
                dontTransition()
            }
            on<TransitionTriggerEvent.BleDisconnected> {
                transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting)
            }
            on<TransitionTriggerEvent.RangingStarted> {
                transitionTo(TransitionState.Ranging, TransitionEffect.ToRanging)
            }
            on<TransitionTriggerEvent.RangingStopped> {
                dontTransition()
            }
            on<TransitionTriggerEvent.PhonePitchInvalid> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingObstructed> {
                dontTransition()
            }
        }
        state(TransitionState.Ranging) {
            on<TransitionTriggerEvent.BleConnected> {
                dontTransition()
            }
            on<TransitionTriggerEvent.BleDisconnected> {
                transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting)
            }
            on<TransitionTriggerEvent.RangingStarted> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingStopped> {
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
            on<TransitionTriggerEvent.RangingCloseEnough> {
                // Only Ranging accepts RangingCloseEnough, so this is the only way into
                // RangingWithDirection.
                transitionTo(TransitionState.RangingWithDirection, TransitionEffect.ShowIsCloseEnough)
            }
            on<TransitionTriggerEvent.PhonePitchInvalid> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingObstructed> {
                dontTransition()
            }
        }
        state(TransitionState.RangingWithDirection) {
            on<TransitionTriggerEvent.BleConnected> {
                dontTransition()
            }
            on<TransitionTriggerEvent.BleDisconnected> {
                transitionTo(TransitionState.Connecting, TransitionEffect.ToConnecting)
            }
            on<TransitionTriggerEvent.RangingStarted> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingStopped> {
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
            on<TransitionTriggerEvent.PhonePitchInvalid> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingObstructed> {
                // Obstruction moves to SetupRanging only from this state; SetupRanging, Ranging
                // and Here ignore it.
                transitionTo(TransitionState.SetupRanging, TransitionEffect.ToSetupRanging)
            }
        }
        state(TransitionState.Here) {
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
                dontTransition()
            }
            on<TransitionTriggerEvent.PhonePitchOk> {
                dontTransition()
            }
            on<TransitionTriggerEvent.RangingObstructed> {
                dontTransition()
            }
        }

        // Publishes the side effect of every valid transition to the observers.
        onTransition {
            Timber.i("received $it")
            // An event with no handler in the current state, such as RangingCloseEnough outside
            // Ranging or PhonePitchOk outside Start and Here, yields an Invalid transition; it is
            // logged above and then dropped.
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            // dontTransition() yields a Valid transition with no side effect, so repeated or
            // ignored events emit nothing.
            val sideEffect = validTransition.sideEffect ?: return@onTransition
            transitionEffectsSubject.onNext(sideEffect)
        }
    }

    fun observeTransitionEffects(): Observable<TransitionEffect> {
        // hide() stops callers from casting back to Subject and pushing effects themselves.
        return transitionEffectsSubject
            .hide()
            .observeOn(schedulers.ui())
            .doOnNext {
                Timber.i("observed $it")
            }
    }

    fun processScreenEvent(event: TransitionTriggerEvent) {
        Timber.i("processScreenEvent: $event")
        // The transition runs synchronously on the calling thread, and any effect is published
        // from there.
        stateMachine.transition(event)
    }
}
