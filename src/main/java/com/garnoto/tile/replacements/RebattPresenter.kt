/*
 * Presenter contract for the battery replacement screen. attachView binds the view and lifecycle
 * and supplies the analytics data that the click handlers later reuse.
 */
package com.garnoto.tile.replacements

import androidx.lifecycle.Lifecycle
import com.pelsaza.mvx.BaseLifecyclePresenter

abstract class RebattPresenter : BaseLifecyclePresenter<RebattView>() {
    abstract fun attachView(view: RebattView, lifecycle: Lifecycle, dcsData: ReplacementsDcsData)
    abstract fun onReplacedBatteryClicked(config: ReplacementsFragmentConfig)
    abstract fun onBatteryInstructionsOpened(config: ReplacementsFragmentConfig)
    abstract fun onPremiumUpsellClicked()
}
