/*
 * Push notification kinds, each carrying a fixed minutes count.
 */
package com.garnoto.tile.lir

enum class LirPushNotification(val minutes: Int) {
    ReplaceBattery(20),
    LowOnPower(30),
    ProtectCoverageRisk(45),
    ProtectCoverageSuspended(60)
}
