/*
 * Defines how the RangingWithDirection state reacts to each trigger event through the state
 * machine's definition builder. A BLE disconnect and stopped ranging both return to Connecting
 * with ToConnecting, and an unstable ranging angle drops back to Ranging with ToRanging. All other
 * events, including a stable angle and the screen events, leave the state unchanged.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ar.TransitionEffect.ToConnecting
import com.pelsaza.android.ar.TransitionEffect.ToRanging
import com.pelsaza.android.ar.TransitionState.Connecting
import com.pelsaza.android.ar.TransitionState.Ranging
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
 * The builder is typed to RangingWithDirection, so these handlers apply only while the machine is
 * in that state.
 */
internal class RangingStateBuilder(private val controller: UwbTransitionsUIController) :
  (StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.RangingWithDirection>) -> Unit {

  override operator fun invoke(builder: StateMachine.GraphBuilder<TransitionState, TransitionTriggerEvent, TransitionEffect>.StateDefinitionBuilder<TransitionState.RangingWithDirection>) {
    with(builder) {
      // Unlike Here, stopped ranging goes to Connecting rather than SetupRanging, and
      // ExitHereScreen is ignored, whereas Here uses it to move to Ranging.
      on<BleConnected> { dontTransition() }
      on<BleDisconnected> { transitionTo(Connecting, ToConnecting) }
      on<RangingStarted> { dontTransition() }
      on<RangingStopped> { transitionTo(Connecting, ToConnecting) }
      on<PhonePitchInvalid> { dontTransition() }
      on<PhonePitchOk> { dontTransition() }
      on<ExitHereScreen> { dontTransition() }
      on<EnterHereScreen> { dontTransition() }
      on<RangingAngleStable> { dontTransition() }
      on<RangingAngleUnstable> { transitionTo(Ranging, ToRanging) }
    }
  }
}
