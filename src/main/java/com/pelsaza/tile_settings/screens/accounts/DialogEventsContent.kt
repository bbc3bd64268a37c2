/*
 * Composable content that calls DialogEventHandler with the stored view model each time it is
 * composed.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.runtime.Composable
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class DialogEventsContent(
  val viewModel: ManageAccountViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Dialog Events
        DialogEventHandler(viewModel)
    }
}
