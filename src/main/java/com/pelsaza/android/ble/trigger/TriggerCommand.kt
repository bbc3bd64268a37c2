package com.pelsaza.android.ble.trigger

/**
 * What a trigger advertisement asks the tile to do: play (ring) with the given parameters, or
 * stop ringing.
 */
sealed class TriggerCommand {
    class Play(val params: TriggerParams) : TriggerCommand() {
        override fun toString(): String = "Play($params)"
    }

    object Stop : TriggerCommand() {
        override fun toString(): String = "Stop"
    }
}
