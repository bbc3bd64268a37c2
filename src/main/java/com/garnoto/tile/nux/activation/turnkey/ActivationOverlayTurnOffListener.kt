/*
 * Hides the overlay's container when the animation it listens to ends. Android also calls
 * onAnimationEnd after a cancel, so cancelling hides it too.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.animation.Animator
import android.view.View

class ActivationOverlayTurnOffListener(private val overlay: ActivationOverlay) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        overlay.binding.overlayContainer.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
