/*
 * Click action that first closes the current dialog, then navigates from the manage-account screen
 * to the create-password destination.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.navigation.NavController
import com.pelsaza.tile_settings.fragments.accounts.ManageAccountFragmentDirections
import com.pelsaza.tile_settings.viewmodels.accounts.DialogItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ClearDialogAndNavigate(
  val viewModel: ManageAccountViewModel,
  val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // The None emission is issued before navigate, so the dialog reset is requested first.
        viewModel.dialogEvents.tryEmit(DialogItem.None)
        // The direction gets true as its only argument.
        navController.navigate(
            ManageAccountFragmentDirections.actionToCreatePassword(
                true
            )
        )
    }
}
