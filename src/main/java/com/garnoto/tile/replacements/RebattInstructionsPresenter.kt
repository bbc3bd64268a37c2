/*
 * The calls are tied to the lifecycle. onResume registers listeners and then refreshes the view
 * state, onPause unregisters them, and onDestroy clears the disposables. attachView binds the view
 * to a lifecycle through BaseLifecyclePresenter.bind.
 */
package com.garnoto.tile.replacements

import androidx.lifecycle.Lifecycle
import com.pelsaza.mvx.BaseLifecyclePresenter

/**
 * The instructions screen's presenter (RebattInstructionsPresenterImpl). While the view is in
 * front it follows Bluetooth and location changes and keeps the view state current.
 */
abstract class RebattInstructionsPresenter : BaseLifecyclePresenter<RebattInstructionsView>() {
    abstract fun attach(
        view: RebattInstructionsView,
        lifecycle: Lifecycle,
        dcsData: ReplacementsDcsData,
        config: ReplacementsFragmentConfig
    )

    /**
     * Binds through the base class, with no screen data; the abstract attach is the overload that
     * also takes dcsData and config.
     */
    fun attachView(view: RebattInstructionsView, lifecycle: Lifecycle) = bind(view, lifecycle)

    abstract fun registerListeners()
    abstract fun unregisterListeners()
    abstract fun refreshViewState()
    abstract fun updateViewState()
    abstract fun onHelpClicked()
    abstract fun onActionBackButton()
    abstract fun onActionBatteryBrands()
    abstract fun onActionContactCustomerCare()
    abstract fun showPermissionScreen()
    abstract fun onActionReTile()
    abstract fun onActionReplacedBattery()
    abstract fun getTitleResId(): Int
    abstract fun logDcsReachEvent()
    abstract fun clearDisposables()

    /**
     * Listeners are registered before the refresh, so the view is updated with the listeners
     * already in place.
     */
    override fun onResume() {
        registerListeners()
        refreshViewState()
    }

    override fun onPause() {
        unregisterListeners()
    }

    override fun onDestroy() {
        clearDisposables()
    }
}
