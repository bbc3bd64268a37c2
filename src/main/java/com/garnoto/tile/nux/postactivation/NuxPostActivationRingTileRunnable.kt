/*
 * Runs one visual step of the ring screen, chosen by action. The step drives the ringing-tile
 * animation, the icon pulse and its background, the find button's visibility, or the busy state.
 * Action 5 and the else branch also post further runnables.
 */
package com.garnoto.tile.nux.postactivation

import androidx.core.content.ContextCompat
import com.garnoto.tile.R
import com.garnoto.tile.utils.ViewUtils

class NuxPostActivationRingTileRunnable(
    val fragment: NuxPostActivationRingTileFragment,
    val action: Int
) : Runnable {

    override fun run() {
        when (action) {

            0 -> {
                fragment.ringingTileAnimationHelper.stopAnimation()
            }

            1 -> {
                val helper = fragment.ringingTileAnimationHelper
                // The old animator is cancelled and cleared before startAnimation, so the previous
                // animation stops before a new one starts.
                helper.animator?.cancel()
                helper.animator = null
                helper.startAnimation()
            }

            2 -> {
                fragment.iconPulseAnimator.start()
                fragment.binding().icon.background =
                    ContextCompat.getDrawable(fragment.requireContext(), R.drawable.circle_nux)
            }

            3 -> {
                ViewUtils.setVisible(true, fragment.binding().findButton)
            }

            4 -> {
                ViewUtils.setVisible(false, fragment.binding().findButton)
            }

            5 -> {
                fragment.iconPulseAnimator.stop()
                fragment.binding().icon.background = null
                // Stopping the pulse also stops the ringing animation through action 0.
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 0))
            }

            else -> {
                // Busy state: the done and find buttons are disabled with empty labels, and the
                // progress bar is shown.
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(fragment, false, 1))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(fragment, false, 2))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(true, fragment, 3))
            }
        }
    }
}
