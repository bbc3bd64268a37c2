package com.garnoto.tile.peltedor

import android.view.View

/**
 * Adds the screen's own events on top of the navigation calls from PelteDorDispatcher.
 */
interface PelteDorDelegate : PelteDorDispatcher {

    fun onDetailsClosed()

    fun onRemoveTile()

    fun onRefresh()

    fun onRenameTile(title: String)

    fun onOptionSelected(originView: View?, origin: String?)

    fun setShowCloseButton(show: Boolean)

    fun onReplaceTileRequested()

    /**
     * Forwarded by the options sheet; no screen of the details flow handles these, so by default
     * they do nothing.
     */
    fun onTileIdAction(id: String?) {}

    fun onTagAction() {}

    fun onMiscAction(id: String?) {}

    fun onTileAction(id: String?) {}

    fun onTileDetailsAction(id: String?) {}

    fun onSecondaryAction() {}

    fun onSelectionChanged(id: String?) {}

}
