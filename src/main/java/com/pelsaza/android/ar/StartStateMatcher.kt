/*
 * Predicate matching a TransitionState only when it equals Start.
 */
package com.pelsaza.android.ar

class StartStateMatcher(start: Any? = null) : (TransitionState) -> Boolean {
  override fun invoke(it: TransitionState): Boolean = it == TransitionState.Start
}
