/*
 * Bundles a Facebook bottom sheet item with the view model and sheet state, so the Facebook
 * disconnect layout can be drawn later by calling the instance with no arguments.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

@OptIn(ExperimentalMaterialApi::class)
internal class FacebookDisconnectBottomSheetContent(
    private val viewModel: ManageAccountViewModel,
    private val sheet: AccountBottomSheetItem.FacebookBottomSheet,
    private val sheetState: ModalBottomSheetState
) {
    @Composable
    operator fun invoke() =
        FacebookDisconnectBottomSheetLayout(viewModel, sheet, sheetState)
}
