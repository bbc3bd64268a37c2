/*
 * The calls the presenter makes on the screen: clear on destroy, open add-location, and show
 * status text tinted by a theme attribute.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import androidx.annotation.AttrRes
import com.garnoto.tile.presenters.BaseMvpView

interface SeparationAlertView : BaseMvpView {
    fun clear()
    fun showAddLocation()
    fun showStatus(@AttrRes attr: Int, status: String)
}
