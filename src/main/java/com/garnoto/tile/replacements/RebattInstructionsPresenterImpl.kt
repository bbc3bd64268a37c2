/*
 * Drives a battery-replacement or troubleshooting instructions screen: it decides whether to show
 * Bluetooth or location permission steps, plain battery steps or a premium Legacy layout, and logs
 * an analytics event for each user action. BLE and location connection changes, refreshViewState
 * and unregisterListeners all call updateViewState. That method posts a transition from the
 * current viewState to the next one onto the handler, then passes both states to
 * TransitionWithExit. TransitionWithExit logs newly granted permissions, finishes the permission
 * flow and picks how the view renders the new state. attach must run before any action, title or
 * logging method, because they read the lateinit config.
 */
package com.garnoto.tile.replacements

import android.os.Handler
import androidx.lifecycle.Lifecycle
import com.garnoto.tile.R
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.lir.LirNavigator
import com.garnoto.tile.location.state.LocationConnectionChangedManager
import com.garnoto.tile.managers.BleConnectionChangedManager
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.core.connection.ble.BleConnectionChangedListener
import com.garnoto.tile.location.state.LocationConnectionChangedListener
import com.pelsaza.utils.common.LocationPermissionHelper
import com.pelsaza.utils.common.LocationPermissionHelperImpl
import io.reactivex.disposables.CompositeDisposable

class RebattInstructionsPresenterImpl(
    private val bleAccessHelper: BleAccessHelper,
    private val handler: Handler,
    private val bleConnectionChangedManager: BleConnectionChangedManager,
    private val locationConnectionChangedManager: LocationConnectionChangedManager,
    private val subscriptionDelegate: SubscriptionDelegate,
    private val batteryRecoveryManager: BatteryRecoveryManager,
    locationPermissionHelperImpl: LocationPermissionHelperImpl,
    private val lirNavigator: LirNavigator
) : RebattInstructionsPresenter() {

    private val locationPermissionHelper: LocationPermissionHelperImpl =
        locationPermissionHelperImpl
    /**
     * Set only in attach; any logging or action call before attach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var config: ReplacementsFragmentConfig
    private val compositeDisposable = CompositeDisposable()
    /**
     * One object serves both managers, so removeListener gets the same instance that was added.
     * Every change recomputes the state whatever isConnected says, because the new state is read
     * from the helpers rather than from the callback argument.
     */
    private val listener = object :
        BleConnectionChangedListener,
        LocationConnectionChangedListener {
        override fun onBleConnectionChanged(isConnected: Boolean) {
            updateViewState()
        }

        override fun onConnectionChanged(isConnected: Boolean) {
            updateViewState()
        }
    }
    /**
     * Holds the last computed state; it is reassigned only in attach and inside handler-posted
     * blocks.
     */
    private var viewState: RebattInstructionsViewState = RebattInstructionsViewState.Init
    override fun registerListeners() {
        bleConnectionChangedManager.addListener(listener)
        locationConnectionChangedManager.addListener(listener)
    }

    override fun unregisterListeners() {
        bleConnectionChangedManager.removeListener(listener)
        locationConnectionChangedManager.removeListener(listener)
        // Even after both listeners are removed, this still queues one more transition, so the
        // view can still be updated afterwards.
        updateViewState()
    }

    override fun attach(
        view: RebattInstructionsView,
        lifecycle: Lifecycle,
        dcsData: ReplacementsDcsData,
        config: ReplacementsFragmentConfig
    ) {
        attachView(view, lifecycle)
        this.config = config
        // Resetting to Init makes the next update re-run the first decision (premium, permissions
        // or battery steps) rather than continuing from an earlier screen's state.
        viewState = RebattInstructionsViewState.Init
    }

    override fun refreshViewState() = updateViewState()

    override fun onHelpClicked() {
        view?.hideLoading()
    }

    override fun onActionBackButton() {
        logTileEvent(config.tileUuid, getDidTakeActionScreen()) {
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            // The id is the troubleshooting one whenever instructionsType is not REPLACE_BATTERY,
            // so the action is "back" there and "close" on the battery steps screen.
            if (getDidTakeActionScreen() == "DID_TAKE_ACTION_TROUBLESHOOTING_SCREEN") {
                putString("action", "back")
            } else {
                putString("action", "close")
            }
        }
        // Falls back to the view when no dismiss callback is registered
        lirNavigator.onDismissCallback?.invoke()
            ?: view?.openCustomerCare()
    }

    override fun onActionBatteryBrands() {
        logTileEvent(config.tileUuid, getDidTakeActionScreen()) {
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            putString("action", "recommended_battery_models")
        }
        view?.openBatteryBrands()
    }

    override fun onActionContactCustomerCare() {
        logTileEvent(config.tileUuid, getDidTakeActionScreen()) {
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            putString("action", "contact_customer_care")
        }
        view?.showInstructions()
    }

    override fun showPermissionScreen() {
        // Uses fixed screen and source names rather than config values, so this event does not
        // depend on attach having set config.
        val dcsData = ReplacementsDcsData(
            screen = "battery_replacement_permission_screen",
            source = "battery_replacement"
        )
        view?.showPremiumUpsell(dcsData)
    }

    override fun onActionReTile() {
        logTileEvent(config.tileUuid, getDidTakeActionScreen()) {
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            putString("action", "buy_tile_at_a_discount")
        }
        view?.showLoading()
    }

    override fun onActionReplacedBattery() {
        logTileEvent(config.tileUuid, getDidTakeActionScreen()) {
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            putString("action", "i_have_replaced_the_battery")
        }
        view?.showReplacementFlow(config)
    }

    override fun updateViewState() {
        // Running on the handler queues calls in order, and each transition reads the viewState
        // left by the one before it. Inside the adapter, viewState still holds the previous state,
        // because `.also` runs before the assignment.
        handler.post {
            viewState = transitionState(
                viewState, subscriptionDelegate.isPremiumProtectUser(),
                TransitionWithExit()
            )
        }
    }

    override fun getTitleResId(): Int {
        // Premium users get the troubleshoot title; everyone else gets the battery instructions
        // title.
        return if (subscriptionDelegate.isPremiumProtectUser()) {
            R.string.troubleshoot
        } else {
            R.string.rebatt_instructions_title
        }
    }

    /**
     * A true flag means the step must still be shown: Bluetooth while the adapter helper is not
     * ready, and location while isBatterySavingMode is false.
     */
    private fun getPermissions(): RebattInstructionsViewState.Permissions =
        RebattInstructionsViewState.Permissions(
            showBluetoothPermission = !bleAccessHelper.isAdapterHelperReady(),
            showLocationPermission = !locationPermissionHelper.isBatterySavingMode
        )

    private fun getDidTakeActionScreen() =
        if (config.instructionsType == InstructionType.REPLACE_BATTERY) {
            "DID_TAKE_ACTION_BATTERY_REPLACEMENT_STEPS_SCREEN"
        } else {
            "DID_TAKE_ACTION_TROUBLESHOOTING_SCREEN"
        }

    // Computes the next view state and reports the transition to the adapter
    private fun transitionState(
        state: RebattInstructionsViewState,
        isPremiumUser: Boolean,
        adapter: (previousState: RebattInstructionsViewState, currentState: RebattInstructionsViewState) -> Unit
    ) = when (state) {
        is RebattInstructionsViewState.Init -> {
            // Premium users always get Legacy, whatever the flags are. For a non-premium user with
            // a ready adapter and isBatterySavingMode true, both flags are false, which gives
            // BatteryInstructions. With the adapter not ready, the
            // Permissions(showBluetoothPermission=true, showLocationPermission=false) object
            // itself becomes the state.
            val permissions = getPermissions()
            when {
                isPremiumUser ->
                    RebattInstructionsViewState.Legacy(permissions)
                !permissions.showBluetoothPermission && !permissions.showLocationPermission ->
                    RebattInstructionsViewState.BatteryInstructions
                else -> permissions
            }
        }
        is RebattInstructionsViewState.Legacy -> RebattInstructionsViewState.Legacy(getPermissions())
        is RebattInstructionsViewState.Permissions -> {
            // The screen stays in Permissions, with fresh flags, until both flags read false, and
            // then becomes Exit(true). Legacy only refreshes its flags, and BatteryInstructions
            // never changes. Any other state, including Exit, yields Exit(false), so updates after
            // exiting keep producing Exit(false).
            val permissions = getPermissions()
            if (!permissions.showBluetoothPermission && !permissions.showLocationPermission) {
                RebattInstructionsViewState.Exit(true)
            } else {
                permissions
            }
        }
        is RebattInstructionsViewState.BatteryInstructions -> RebattInstructionsViewState.BatteryInstructions
        else -> RebattInstructionsViewState.Exit(false)
    }.also { adapter(state, it) }

    override fun logDcsReachEvent() {
        val isBluetoothEnabled = bleAccessHelper.isBluetoothEnabled()
        val isBatterySavingEnabled = locationPermissionHelper.isBatterySavingMode
        val screenViewDid = if (config.instructionsType == InstructionType.REPLACE_BATTERY)
            "DID_REACH_BATTERY_REPLACEMENT_STEPS_SCREEN" else "DID_REACH_TROUBLESHOOTING_SCREEN"
        // "replace_battery" is logged only when Bluetooth is enabled and isBatterySavingMode is
        // true; any other mix logs "permission". The location_access field carries the
        // isBatterySavingMode value.
        val troubleshootingType =
            if (isBluetoothEnabled && isBatterySavingEnabled) "replace_battery" else "permission"

        logTileEvent(config.tileUuid, screenViewDid) {
            putString("troubleshooting_type", troubleshootingType)
            putString("source", config.dcsLogSource)
            putString("tile_type", config.dcsLogTileType)
            putBoolean("bluetooth_on_off", isBluetoothEnabled)
            putBoolean("location_access", isBatterySavingEnabled)
        }
    }

    override fun clearDisposables() {
        compositeDisposable.clear()
    }

    private inner class TransitionLogger : Function2<RebattInstructionsViewState, RebattInstructionsViewState, Unit> {
        override fun invoke(
            previousState: RebattInstructionsViewState,
            currentState: RebattInstructionsViewState
        ) {
            logViewStateTransition(this@RebattInstructionsPresenterImpl, previousState, currentState)
        }
    }

    /**
     * This is the adapter that updateViewState passes into transitionState; it runs on the handler
     * right after each next state is computed.
     */
    private inner class TransitionWithExit : Function2<RebattInstructionsViewState, RebattInstructionsViewState, Unit> {
        override fun invoke(
            previousState: RebattInstructionsViewState,
            currentState: RebattInstructionsViewState
        ) {
            logViewStateTransition(this@RebattInstructionsPresenterImpl, previousState, currentState)

            // Only the step from Permissions to Exit, which comes from Exit(true), closes the view
            // and notifies batteryRecoveryManager. Exit(false), reached from any other state, does
            // neither.
            if (previousState is RebattInstructionsViewState.Permissions && currentState is RebattInstructionsViewState.Exit) {
                view?.close()
                batteryRecoveryManager.onPermissionsGranted()
            }
            // A new kind of state rebuilds the steps; the same kind (and Exit) updates the header.
            if (currentState !is RebattInstructionsViewState.Exit && previousState::class != currentState::class) view?.showState(currentState) else view?.showLegacyState(currentState)
        }
    }

    companion object {
        private fun logViewStateTransition(
            presenter: RebattInstructionsPresenterImpl,
            previousViewState: RebattInstructionsViewState,
            currentState: RebattInstructionsViewState
        ) {
            // A permission counts as granted only when its flag goes from true before to false
            // after; false to true logs nothing. If both flags drop in one transition, two
            // separate events are logged.
            val permissionBefore = previousViewState.showBluetoothPermission
            val permissionAfter = currentState.showBluetoothPermission
            val bluetoothGranted = permissionBefore && !permissionAfter

            val locationPermissionBefore = previousViewState.showLocationPermission
            val locationPermissionAfter = currentState.showLocationPermission
            val locationGranted = locationPermissionBefore && !locationPermissionAfter

            if (bluetoothGranted) {
                // Reads config and the action-screen id through the passed presenter, because the
                // companion has no instance of its own.
                logTileEvent(presenter.config.tileUuid, presenter.getDidTakeActionScreen()) {
                    putString("source", presenter.config.dcsLogSource)
                    putString("tile_type", presenter.config.dcsLogTileType)
                    putString("action", "bluetooth_sharing")
                }
            }

            if (locationGranted) {
                logTileEvent(presenter.config.tileUuid, presenter.getDidTakeActionScreen()) {
                    putString("source", presenter.config.dcsLogSource)
                    putString("tile_type", presenter.config.dcsLogTileType)
                    putString("action", "location_access")
                }
            }
        }
    }
}
