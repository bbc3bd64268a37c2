package com.garnoto.tile.peltedor

/**
 * What the smart alerts option of the details sheet shows: the option itself, the set-up footer,
 * and either a badge (set up / new feature) or the on/off status.
 */
data class SmartAlertsOptionViewState(
    val showOption: Boolean,
    val isEnabled: Boolean,
    val showSetupFooter: Boolean,
    val isFeatureSeen: Boolean,
    val isSetUp: Boolean
)
