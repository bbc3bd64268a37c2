/*
 * Exposes the product name and battery type as observable state, plus the three user actions of
 * the battery replacement screen.
 */
package com.garnoto.tile.replacements

import androidx.navigation.NavController
import kotlinx.coroutines.flow.StateFlow

interface BatteryReplacementViewModel {

    val productName: StateFlow<String>

    val batteryType: StateFlow<String>

    fun onReplaceBatteryClicked()

    fun onShopTileClicked()

    fun openInstructions(navController: NavController)
}
