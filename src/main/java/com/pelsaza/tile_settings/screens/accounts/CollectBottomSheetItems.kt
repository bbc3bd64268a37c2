/*
 * Copies each bottom sheet item emitted by the view model into the shared state and then opens the
 * sheet, so the sheet shows the latest item.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal suspend fun CoroutineScope.collectBottomSheetItems(
    viewModel: ManageAccountViewModel,
    state: MutableState<AccountBottomSheetItem>,
    sheetState: ModalBottomSheetState
) {
    viewModel.bottomSheetItem.collect { item ->
        state.value = item
        // The item is stored before show is launched, and launching it keeps the show animation
        // from blocking collection of the next item.
        launch {
//          Opens half expanded when that anchor exists, fully expanded otherwise
            sheetState.show()
        }
    }

}
