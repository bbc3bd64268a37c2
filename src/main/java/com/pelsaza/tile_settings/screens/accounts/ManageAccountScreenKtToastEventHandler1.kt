/*
 * Suspends while collecting the view model's toast events, passing each one to a collector that
 * shows it using the given context.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import com.pelsaza.tile_settings.viewmodels.accounts.ManageAccountViewModel

internal class ManageAccountScreenKtToastEventHandler1(
    private val viewModel: ManageAccountViewModel,
    private val context: Context,
) {
    suspend operator fun invoke() {
        viewModel.toastEvents.collect(ManageAccountScreenKtToastEventHandler1Collector(context))
    }
}
