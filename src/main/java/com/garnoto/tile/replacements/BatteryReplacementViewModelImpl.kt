/*
 * Backs the battery replacement screen from navigation arguments that are read once in init. The
 * config fills the product name and battery type flows, and the config and DCS data are kept for
 * later actions. Each button handler logs DID_TAKE_ACTION_BATTERY_REPLACEMENT_SCREEN with its own
 * action. It then either emits a one-shot event on the events flow or navigates straight to the
 * rebatt instructions.
 */
package com.garnoto.tile.replacements

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.pelsaza.android.analytics.dcs.logTileEvent
import com.pelsaza.android.analytics.dcs.logTileEventSimple
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class BatteryReplacementViewModelImpl(
    savedStateHandle: SavedStateHandle
) : ViewModel(), BatteryReplacementViewModel {

    private val config: ReplacementsFragmentConfig
    private val dcsData: ReplacementsDcsData

    /**
     * Starts empty and is set once in init from the config; nothing here changes it afterwards.
     */
    private val productNameState = MutableStateFlow("")

    override val productName: StateFlow<String> = productNameState.asStateFlow()

    private val batteryTypeState = MutableStateFlow("")

    override val batteryType: StateFlow<String> = batteryTypeState.asStateFlow()

    /**
     * With no replay, an event emitted while nothing collects is lost. The buffer of one lets
     * tryEmit succeed without suspending when a collector is slow, but a second tryEmit made
     * before that collector takes the first returns false and is dropped.
     */
    private val eventsFlow = MutableSharedFlow<BatteryReplacementEvent>(extraBufferCapacity = 1)

    val events: SharedFlow<BatteryReplacementEvent> = eventsFlow.asSharedFlow()

    init {
        val args = BatteryReplacementFragmentArgs.fromSavedStateHandle(savedStateHandle)
        config = args.replacementsFragmentConfig
        dcsData = args.dcsData

        productNameState.value = config.productFriendlyName
        batteryTypeState.value = config.batteryType

        logTileEventSimple(
            tileId = config.tileUuid,
            eventId = "DID_REACH_BATTERY_REPLACEMENT_SCREEN"
        )

        Timber.i("Battery Replacement is launched for tileId: ${config.tileUuid}, $dcsData")
    }

    override fun onReplaceBatteryClicked() {
        logAction("replaced_battery")

        eventsFlow.tryEmit(BatteryReplacementEvent.RebattConfirmationDialog(config))
    }

    override fun onShopTileClicked() {
        logAction("shop_tile")

        eventsFlow.tryEmit(BatteryReplacementEvent.ShopTile)
    }

    /**
     * Forwards the same config and DCS data to the instructions destination after logging the
     * action.
     */
    override fun openInstructions(navController: NavController) {
        logAction("replacement_instructions")

        val action = BatteryReplacementFragmentDirections.actionToRebattInstruction(
            replacementsFragmentConfig = config,
            dcsData = dcsData
        )
        navController.navigate(action)
    }

    private fun logAction(action: String) {
        logTileEvent(
            tileId = config.tileUuid,
            eventName = "DID_TAKE_ACTION_BATTERY_REPLACEMENT_SCREEN"
        ) {
            put("action", action)
        }
    }
}
