package com.garnoto.tile.replacements

import android.view.View

/**
 * Any click on the attached view closes through the fragment's presenter.
 */
class RebattInstructionsClickListener(
    private val fragment: RebattInstructionsFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.presenter.onClose()
    }
}
