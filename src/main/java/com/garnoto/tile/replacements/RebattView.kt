package com.garnoto.tile.replacements

/**
 * The battery replacement screen driven by RebattPresenter.
 */
interface RebattView {
    fun showReplacementInstructions()
    fun openPremiumUpsell(dcsData: ReplacementsDcsData)
    fun showError(error: Throwable)
    fun onBatteryReplaced()
}
