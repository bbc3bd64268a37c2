/*
 * A composable lambda object that, when invoked, calls ToastEventHandler with the view model it
 * was built with.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.runtime.Composable
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ManageAccountScreenKtToastEventHandler2(
    private val viewModel: ManageAccountViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ToastEventHandler(viewModel)
    }
}
