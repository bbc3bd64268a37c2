package com.garnoto.tile.contacttheowner

import android.view.View

/**
 * action picks the handler. The presenter is read from the fragment on each click, so a presenter
 * set after construction is still used.
 */
class ContactTheOwnerClickListener(
    private val fragment: ContactTheOwnerNwfOnFragment,
    private val action: Int
) : View.OnClickListener {

    // Actions 0 and 1 trigger the same presenter call; any other value reports the action as done.
    override fun onClick(view: View) {
        // Any value other than 0 or 1, negatives included, falls to else.
        when (action) {
            0 -> {
                val presenter = fragment.presenter
                presenter.onCallTheOwnerClicked()
            }
            1 -> {
                val presenter = fragment.presenter
                presenter.onCallTheOwnerClicked()
            }
            else -> {
                val presenter = fragment.presenter
                presenter.onActionDone()
            }
        }
    }
}
