/*
 * Routes a click on the notify-when-found-off screen to its presenter: modes 0 and 1 both call
 * onActionTaken, and any other mode calls onActionDone.
 */
package com.garnoto.tile.contacttheowner

import android.view.View

class NwfOffClickListener(
    private val fragment: ContactTheOwnerNwfOffFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> fragment.presenter.onActionTaken()
            1 -> fragment.presenter.onActionTaken()
            else ->
                fragment.presenter.onActionDone()
        }
    }
}
