/*
 * Singleton effects. Five are To- effects matching a TransitionState; None, ToRangingLost and
 * ToPhonePitchWarn have no matching state.
 */
package com.pelsaza.android.ar

sealed class TransitionEffect {
    object None : TransitionEffect()
    object ToConnecting : TransitionEffect()
    object ToSetupRanging : TransitionEffect()
    object ToRanging : TransitionEffect()
    object ToRangingWithDirection : TransitionEffect()
    object ToHere : TransitionEffect()
    object ToRangingLost : TransitionEffect()
    object ToPhonePitchWarn : TransitionEffect()
}
