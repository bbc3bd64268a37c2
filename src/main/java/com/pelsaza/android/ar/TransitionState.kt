/*
 * Six singleton states; all but Start pair with a To- TransitionEffect.
 */
package com.pelsaza.android.ar

sealed class TransitionState {
    object Start : TransitionState()
    object Connecting : TransitionState()
    object SetupRanging : TransitionState()
    object Ranging : TransitionState()
    object RangingWithDirection : TransitionState()
    object Here : TransitionState()
}
