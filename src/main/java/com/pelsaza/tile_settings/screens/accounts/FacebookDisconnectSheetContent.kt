/*
 * Fills a bottom-sheet list with one ListItem per entry of FacebookBottomSheet.items. Tapping any
 * row calls disconnectFacebook on the view model's facebookDelegate when hasTilePassword() is
 * true. Otherwise it emits CreatePasswordDialog on dialogEvents. In both cases the sheet is then
 * hidden through the given coroutine scope.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsaza.core.ui.semanticsTag
import com.pelsaza.tile_settings.viewmodels.accounts.AccountBottomSheetItem
import com.pelsaza.tile_settings.viewmodels.accounts.DialogItem
import com.pelsaza.tile_settings.viewmodels.accounts.DisconnectFacebookListener
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in covers ModalBottomSheetState and ListItem, which Material marks experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class FacebookDisconnectSheetContent(
  val sheet: AccountBottomSheetItem.FacebookBottomSheet,
  val viewModel: ManageAccountViewModel,
  val scope: CoroutineScope,
  val sheetState: ModalBottomSheetState,
) : (LazyListScope) -> Unit {
    /**
     * hide() is a suspend function, so the click handler launches it in scope rather than calling
     * it directly. It is started after either branch, so the sheet closes whether a disconnect or
     * the dialog was requested.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        // All rows share the same click handler, so the tapped item does not change the outcome;
        // only its icon and text differ. The disconnect listener is built with isEditEmail =
        // false.
        lazyListScope.items(AccountBottomSheetItem.FacebookBottomSheet.items) { item ->
            ListItem(
                modifier = Modifier.clickable(onClick =  {
                    val fbViewModel = viewModel.facebookDelegate
                    if (fbViewModel.hasTilePassword())
                        fbViewModel.disconnectFacebook(DisconnectFacebookListener(viewModel, isEditEmail = false))
                    else {
                        // Without a password, no disconnect is attempted; the create-password
                        // dialog is requested instead.
                        viewModel.dialogEvents.tryEmit(DialogItem.CreatePasswordDialog)
                    }
                    scope.launch { sheetState.hide() }
                }),
                icon = {
                    Icon(
                        painter = painterResource(id = item.icon.resId),
                        contentDescription = null,
                        modifier = Modifier.semanticsTag(item.icon.tag),
                        tint = Color.Unspecified
                    )
                },
                text = {
                    Text(
                        text = stringResource(id = item.text.resId),
                        modifier = Modifier.semanticsTag(item.text.tag)
                    )
                }
            )
        }
    }
}
