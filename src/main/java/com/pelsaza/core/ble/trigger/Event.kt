/*
 * Singleton inputs for the ring trigger: start and stop requests, advertising outcomes,
 * acknowledgements, backgrounding and reset.
 */
package com.pelsaza.core.ble.trigger

sealed class Event {
    object OnStartRing : Event()
    object OnStopRing : Event()
    object OnTriggerEvent : Event()
    object OnTriggerAck : Event()
    object OnStopAdvSuccess : Event()
    object OnRingAdvSuccess : Event()
    object OnAdvFail : Event()
    object OnAppBackground : Event()
    object Reset : Event()
    object OnNullAdvertiser : Event()
}
