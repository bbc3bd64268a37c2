package com.pelsaza.android.ar

/**
 * Each input source reports as a pair of opposite events, so every condition that is entered can
 * also be left.
 */
internal sealed class TransitionTriggerEvent {
    // Ble event
    object BleConnected : TransitionTriggerEvent()
    object BleDisconnected : TransitionTriggerEvent()

    // Ranging state event
    object RangingStarted : TransitionTriggerEvent()
    object RangingStopped : TransitionTriggerEvent()

    // Ranging angle event
    object RangingAngleStable : TransitionTriggerEvent()
    object RangingAngleUnstable : TransitionTriggerEvent()

    // Phone pitch event
    object PhonePitchInvalid : TransitionTriggerEvent()
    object PhonePitchOk : TransitionTriggerEvent()

    // Here screen state event
    object EnterHereScreen : TransitionTriggerEvent()
    object ExitHereScreen : TransitionTriggerEvent()
}
