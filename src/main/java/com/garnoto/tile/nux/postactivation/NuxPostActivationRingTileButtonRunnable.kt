/*
 * Applies one button or progress-bar state on the ring screen, chosen by action, with enabled as
 * the on/off flag. The two constructors differ only in argument order.
 */
package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.R
import com.garnoto.tile.utils.ViewUtils

class NuxPostActivationRingTileButtonRunnable(
    val fragment: NuxPostActivationRingTileFragment,
    val enabled: Boolean,
    val action: Int
) : Runnable {

    constructor(enabled: Boolean, fragment: NuxPostActivationRingTileFragment, action: Int)
            : this(fragment, enabled, action)

    override fun run() {
        when (action) {

            0 -> {
                if (enabled) {
                    // When enabled, action 4 hides the find button; otherwise action 6 disables
                    // both buttons and shows the progress bar.
                    fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 4))
                } else {
                    fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 6))
                }
            }

            1 -> {
                fragment.binding().doneButton.apply {
                    isEnabled = enabled
                    // A disabled button also loses its label; enabling it restores its string.
                    if (enabled) setText(R.string.done) else text = ""
                }
            }

            2 -> {
                fragment.binding().findButton.apply {
                    isEnabled = enabled
                    if (enabled) setText(R.string.find) else text = ""
                }
            }

            else -> {
                ViewUtils.setVisible(enabled, fragment.binding().progressBar)
            }
        }
    }
}
