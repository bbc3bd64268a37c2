/*
 * Lets scan code ask three sticky match-mode questions without a flag type.
 */
package com.pelsaza.android.ble.scan

interface ScanSettingsFeatures {
    fun isMatchModeSticky(): Boolean
    fun isMatchModeStickySmartAlerts(): Boolean
    fun isMatchModeStickyScanAndSecure(): Boolean
}
