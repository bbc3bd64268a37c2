/*
 * Draws the account screen's app bar, whose back button closes an open bottom sheet first and
 * leaves the screen only when no sheet is showing.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garnoto.tile.R
import com.pelsaza.core.ui.TileAppBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ManageAccountAppBarContent(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
    private val navController: NavController
) {
    @Composable
    operator fun invoke() {
        TileAppBar(
            title = stringResource(R.string.manage_account),
            elevation = 5.dp,
            onBackClick = {
                when (sheetState.currentValue) {
                    // The sheet state is read at click time, and hide suspends for its animation,
                    // so it runs in the supplied scope rather than in the click handler.
                    ModalBottomSheetValue.Hidden -> navController.navigateUp()
                    else -> scope.launch { sheetState.hide() }
                }
            }
        )
    }
}
