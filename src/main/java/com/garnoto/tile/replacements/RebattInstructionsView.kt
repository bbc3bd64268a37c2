package com.garnoto.tile.replacements

/**
 * Operations a presenter can call on the instructions screen: toggling loading, rendering a state,
 * opening the upsell, customer care, battery brands or the replacement flow, and closing.
 */
interface RebattInstructionsView {
    fun showInstructions()
    fun showLoading()
    fun hideLoading()
    fun close()
    fun showPremiumUpsell(dcsData: ReplacementsDcsData)
    fun openCustomerCare()
    fun openBatteryBrands()
    fun showState(state: RebattInstructionsViewState)
    fun showReplacementFlow(config: ReplacementsFragmentConfig)
    fun showLegacyState(viewState: RebattInstructionsViewState)
}
