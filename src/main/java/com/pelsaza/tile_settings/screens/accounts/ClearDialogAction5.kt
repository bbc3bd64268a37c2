/*
 * Closes the account screen's dialog when invoked by emitting DialogItem.None through the view
 * model's dialogEvents.
 */
package com.pelsaza.tile_settings.screens.accounts

import com.pelsaza.tile_settings.viewmodels.accounts.DialogItem
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ClearDialogAction5(
  val viewModel: ManageAccountViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.dialogEvents.tryEmit(DialogItem.None)
    }
}
