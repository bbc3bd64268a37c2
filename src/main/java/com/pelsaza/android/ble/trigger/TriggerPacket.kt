package com.pelsaza.android.ble.trigger

import java.util.UUID

/**
 * One trigger advertisement: the 128-bit client tile UUID that TileTriggerAdvertiser advertises.
 */
data class TriggerPacket(
    val advertiserClientTileUuid: UUID
)
