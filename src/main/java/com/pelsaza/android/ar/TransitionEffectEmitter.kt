package com.pelsaza.android.ar

import com.tinder.StateMachine

internal class TransitionEffectEmitter(private val controller: UwbTransitionsUIController) :
  (StateMachine.Transition<TransitionState, TransitionTriggerEvent, TransitionEffect>) -> Unit {

  /**
   * Publishes the side effect of each valid transition, if it has one, to the controller's
   * transition effects subject. Invalid transitions are ignored.
   */
  override operator fun invoke(transition: StateMachine.Transition<TransitionState, TransitionTriggerEvent, TransitionEffect>) {
    // A dontTransition() handler yields a Valid transition with a null side effect, so events that
    // keep the state publish nothing.
    when (transition) {
      is StateMachine.Transition.Valid -> transition.sideEffect?.let {
        controller.transitionEffectsSubject.onNext(it)
      }
      is StateMachine.Transition.Invalid -> Unit
    }
  }
}
