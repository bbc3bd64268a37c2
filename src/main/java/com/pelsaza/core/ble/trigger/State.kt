/*
 * Trigger states, each holding a tileId: stopped, awaiting ring or stop ack, ringing, advertise
 * failed.
 */
package com.pelsaza.core.ble.trigger

sealed class State(val tileId: String) {
    class Stopped(tileId: String) : State(tileId)
    class WaitingRingAck(tileId: String) : State(tileId)
    class Ringing(tileId: String) : State(tileId)
    class WaitingStopAck(tileId: String) : State(tileId)
    class AdvertiseFailed(tileId: String) : State(tileId)
}
