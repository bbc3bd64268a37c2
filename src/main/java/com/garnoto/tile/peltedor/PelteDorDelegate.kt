package com.garnoto.tile.peltedor

import android.view.View

/**
 * Adds the screen's own events on top of the navigation calls from PelteDorDispatcher.
 */
interface PelteDorDelegate : PelteDorDispatcher {

    fun onDetailsClosed()

    fun onRemoveTile()

    fun onRefresh()

    fun onRenameTile(tileName: String)

    fun onFindYourPhoneToggled(enabled: Boolean)

    fun onOptionSelected(view: View, optionId: String)

}
