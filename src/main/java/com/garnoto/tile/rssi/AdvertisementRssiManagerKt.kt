/*
 * Product codes that getTxPower maps to a low or high transmit-power offset.
 */
package com.garnoto.tile.rssi

internal val lowTxPowerProductCodes = setOf(
    "HP_ELITEBOOK_800_1"
)

internal val highTxPowerProductCodes = setOf(
    "JULIUSSPORT1",
    "JULIUSSTYLE1",
    "DIABLOBLACK1",
    "DIABLOWHITE1",
    "DAVENPORT_BLACK1",
    "DAVENPORT_WHITE1"
)
