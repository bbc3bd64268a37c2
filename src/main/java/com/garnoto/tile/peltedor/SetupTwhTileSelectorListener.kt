/*
 * Forwards each toggle selection to the presenter's sendDetailsAction with that side's id. If the
 * id or the presenter is null, the selection does nothing.
 */
package com.garnoto.tile.peltedor

import com.garnoto.tile.views.TwhLeftRightToggleView

internal class SetupTwhTileSelectorListener(
    private val leftId: String?,
    private val fragment: DetailsOptionsFragment,
    private val rightId: String?
) : TwhLeftRightToggleView.OnToggleListener {

    override fun onLeftSelected() {
        leftId?.let { fragment.presenter?.sendDetailsAction(it) }
    }

    override fun onRightSelected() {
        rightId?.let { fragment.presenter?.sendDetailsAction(it) }
    }
}
