/*
 * Turns a one-argument selection callback into a no-argument click handler by binding it to one
 * OptionItems value.
 */
package com.pelsaza.tile_settings.screens.accounts

import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems.OptionItems

internal class OptionItemRowClickAction(
    private val onSelect: (OptionItems) -> Unit,
    private val items: OptionItems
) : () -> Unit {
    override fun invoke() {
        onSelect(items)
    }
}
