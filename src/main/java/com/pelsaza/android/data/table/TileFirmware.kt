/*
 * Describes the firmware a tile is expected to run, with its security level parsed from an
 * integer.
 */
package com.pelsaza.android.data.table

interface TileFirmware {
    val expectedFirmwarePublishTimestamp: Long
    val expectedFirmwareVersion: String
    val expectedFirmwareUrlPrefix: String
    val expectedFirmwareImageName: String
    val expiryTimestamp: Long
    val expectedTdtCmdConfig: String
    val expectedAdvertisingInterval: Int
    val expectedPpm: Int
    val securityLevel: SecurityLevel

    enum class SecurityLevel(val level: Int) {
        TILE_SECURITY_LEVEL_NONE(0),
        TILE_SECURITY_LEVEL_TOA1(1);

        companion object {
            @JvmStatic
            fun from(level: Int): SecurityLevel {
                // Unknown levels, such as 2 or -1, fall back to TILE_SECURITY_LEVEL_NONE instead
                // of failing.
                return values().singleOrNull { it.level == level } ?: TILE_SECURITY_LEVEL_NONE
            }
        }

    }
}
