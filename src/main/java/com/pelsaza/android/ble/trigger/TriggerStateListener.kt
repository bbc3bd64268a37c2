package com.pelsaza.android.ble.trigger

import com.pelsaza.core.ble.trigger.State

/**
 * Told of every trigger state a tile's state machine reaches. TileTriggerManager shares one
 * listener among all its IndividualTileTriggerHelpers and feeds its state stream from it.
 */
interface TriggerStateListener {
    fun onStateChanged(state: State)
}
