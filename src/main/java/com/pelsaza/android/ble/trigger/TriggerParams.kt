package com.pelsaza.android.ble.trigger

/**
 * The settings of a play command. The ring advertisement is sent with the defaults; the code sets
 * none of its own.
 */
class TriggerParams {
    override fun toString(): String = "TriggerParams()"
}
