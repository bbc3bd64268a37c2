package com.garnoto.tile.replacements

import android.view.View

/**
 * A click on the step's button tells the fragment's presenter that the battery was replaced.
 */
class RebattInstructionsClickListener(
    private val fragment: RebattInstructionsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onActionReplacedBattery()
    }
}
