/*
 * Maps a lazy-list index to a value by fetching that item from the captured list and passing it to
 * keySelector; the index must be within the list.
 */
package com.pelsaza.tile_settings.screens.accounts

import com.pelsaza.tile_settings.viewmodels.accounts.AccountItems

internal class ManageAccountItemKeyLookup(
    private val items: List<AccountItems>,
    private val keySelector: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keySelector(item)
    }
}
