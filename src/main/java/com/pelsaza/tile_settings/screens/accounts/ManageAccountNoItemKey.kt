/*
 * Selector that ignores its input and returns null for every item.
 */
package com.pelsaza.tile_settings.screens.accounts

internal object ManageAccountNoItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
