/*
 * Defines how the Here state reacts to every trigger event by registering one handler per event
 * type on the state machine's definition builder for Here. A BLE disconnect moves to Connecting,
 * stopped ranging moves to SetupRanging, and leaving the Here screen moves to Ranging, each with
 * its matching effect. Every other event keeps the machine in Here with no side effect.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionEffect.ToConnecting
import com.pelsaza.android.ar.TransitionEffect.ToRanging
import com.pelsaza.android.ar.TransitionEffect.ToSetupRanging
import com.pelsaza.android.ar.TransitionState.Connecting
import com.pelsaza.android.ar.TransitionState.Ranging
import com.pelsaza.android.ar.TransitionState.SetupRanging
import com.pelsaza.android.ar.TransitionTriggerEvent.BleConnected
import com.pelsaza.android.ar.TransitionTriggerEvent.BleDisconnected
import com.pelsaza.android.ar.TransitionTriggerEvent.EnterHereScreen
import com.pelsaza.android.ar.TransitionTriggerEvent.ExitHereScreen
import com.pelsaza.android.ar.TransitionTriggerEvent.PhonePitchInvalid
import com.pelsaza.android.ar.TransitionTriggerEvent.PhonePitchOk
import com.pelsaza.android.ar.TransitionTriggerEvent.RangingAngleStable
import com.pelsaza.android.ar.TransitionTriggerEvent.RangingAngleUnstable
import com.pelsaza.android.ar.TransitionTriggerEvent.RangingStarted
import com.pelsaza.android.ar.TransitionTriggerEvent.RangingStopped
import com.tinder.StateMachine

/**
 * Being a function type, an instance can be handed straight to the graph builder as the definition
 * lambda for Here, and invoking it applies the handlers to that builder.
 */
internal class HereStateBuilder(private val controller: UwbTransitionsUIController) :
  (StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Here>) -> Unit {

  override operator fun invoke(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.Here>) {
    with(builder) {
      // Events that leave the state unchanged are still registered explicitly with dontTransition,
      // so each of the ten event types has a handler in Here. Leaving one out would mean that
      // event no longer matches any handler while in Here.
      on<BleConnected> { dontTransition() }
      on<BleDisconnected> { transitionTo(Connecting, ToConnecting) }
      on<RangingStarted> { dontTransition() }
      on<RangingStopped> { transitionTo(SetupRanging, ToSetupRanging) }
      on<PhonePitchInvalid> { dontTransition() }
      on<PhonePitchOk> { dontTransition() }
      on<ExitHereScreen> { transitionTo(Ranging, ToRanging) }
      on<EnterHereScreen> { dontTransition() }
      on<RangingAngleStable> { dontTransition() }
      on<RangingAngleUnstable> { dontTransition() }
    }
  }
}
