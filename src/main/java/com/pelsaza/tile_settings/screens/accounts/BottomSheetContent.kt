/*
 * Renders the bottom sheet's body from the account sheet item held in a shared mutable state, so
 * writing a new item to that state swaps the sheet's contents on recomposition.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

@OptIn(ExperimentalMaterialApi::class)
internal class BottomSheetContent(
    private val viewModel: ManageAccountViewModel,
    private val sheetState: ModalBottomSheetState,
    private val itemState: MutableState<AccountBottomSheetItem>
) {
    /**
     * Declared as a ColumnScope extension so it can be called inside a column-scoped content
     * lambda, such as a bottom sheet's sheet content.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // Only Facebook items get a layout, and any other item draws a 1dp spacer, so the content
        // is never empty.
        when (val item = itemState.value) {
            is AccountBottomSheetItem.FacebookBottomSheet -> FacebookDisconnectBottomSheetLayout(viewModel, item, sheetState)
            else -> Spacer(Modifier.height(1.dp))
        }
    }
}
