package com.pelsaza.core.ble.trigger

import com.pelsaza.android.ble.trigger.IndividualTileTriggerHelper
import com.tinder.StateMachine

/**
 * Represents the Tile Trigger state of a single Tile.
 * This state machine contains all of the state validation for the ring logic; side effects of valid
 * transitions are handed to [IndividualTileTriggerHelper].
 */
class TileTriggerStateMachine(
    @JvmField val tileId: String,
    private val onStateTransition: (State, SideEffect?) -> Unit,
) {

    /** The state the machine is in now. */
    val currentState: State
        get() = stateMachine.state

    @JvmField
    val stateMachine = StateMachine.create<State, Event, SideEffect> {

        initialState(State.Stopped(tileId))

        state<State.Stopped> {
            on<Event.OnStartRing> {
                transitionTo(State.WaitingRingAck(this.tileId), SideEffect.SendRingAdvertisement)
            }

            on<Event.OnAppBackground> {
                // Re-entering Stopped is still a valid transition, so backgrounding always cancels
                // advertising, even when nothing is ringing.
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }
        }

        // Only Reset leaves this state; every other event is ignored until then.
        state<State.AdvertiseFailed> {
            on<Event.Reset> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }
        }

        state<State.WaitingRingAck> {
            on<Event.OnTriggerAck> {
                transitionTo(State.Ringing(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnStopRing> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnAdvFail> {
                transitionTo(State.AdvertiseFailed(this.tileId), SideEffect.Reset)
            }

            on<Event.OnNullAdvertiser> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnAppBackground> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }
        }

        state<State.Ringing> {
            on<Event.OnTriggerAck> {
                // A repeated ack keeps the state and cancels advertising again.
                transitionTo(State.Ringing(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnStopRing> {
                transitionTo(State.WaitingStopAck(this.tileId), SideEffect.SendStopAdvertisement)
            }

            on<Event.OnAppBackground> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnAdvFail> {
                transitionTo(State.AdvertiseFailed(this.tileId), SideEffect.Reset)
            }

            on<Event.OnNullAdvertiser> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }
        }

        state<State.WaitingStopAck> {
            on<Event.OnTriggerAck> {
                // In this state the ack confirms the stop, not a ring.
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnStartRing> {
                // Goes back to Ringing without sending a new ring advertisement.
                transitionTo(State.Ringing(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnAdvFail> {
                transitionTo(State.AdvertiseFailed(this.tileId), SideEffect.Reset)
            }

            on<Event.OnNullAdvertiser> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }

            on<Event.OnAppBackground> {
                transitionTo(State.Stopped(this.tileId), SideEffect.CancelAdvertising)
            }
        }

        // Runs only for valid transitions; an event with no handler in the current state leaves
        // the state unchanged and triggers no side effect. The side effects are handed to the
        // IndividualTileTriggerHelper that owns this machine.
        onTransition { transition ->
            (transition as? StateMachine.Transition.Valid)?.let { transitionValid ->
                val toState = transitionValid.toState
                val sideEffect = transitionValid.sideEffect

                // Handle side effects
                onStateTransition(toState, sideEffect)
            }
        }
    }

    // Updates the state; listeners and enter/exit callbacks only run for valid transitions.
    fun handleEvent(event: Event) {
        stateMachine.transition(event)
    }


    interface Listener {
    }
}
