/*
 * Singleton actions: cancel advertising, send a ring or stop advertisement, reset.
 */
package com.pelsaza.core.ble.trigger

sealed class SideEffect {
    object CancelAdvertising : SideEffect()
    object SendRingAdvertisement : SideEffect()
    object SendStopAdvertisement : SideEffect()
    object Reset : SideEffect()
}
