/*
 * Re-runs the OptionItemRow composable with the stored items and selection callback, so the row
 * can be drawn again from these captured arguments.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.runtime.Composable
import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems.OptionItems

internal class OptionItemRowRestart(
    private val items: OptionItems,
    private val onSelect: (OptionItems) -> Unit,
    changedFlags : Int
) {
    @Composable
    operator fun invoke() {
        OptionItemRow(items, onSelect)
    }
}
