/*
 * Pulses a view by animating its scale up to maxScale and its alpha from alphaFrom to 0.5,
 * repeating forever and reversing on each pass. startPulse always ends any current pulse before
 * building a new animator. stopPulse ends it, which fires the end listener that puts alpha and
 * scale back to 1.
 */
package com.garnoto.tile.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import de.hdodenhof.circleimageview.CircleImageView

class PulseAnimator(view: CircleImageView, val maxScale: Float, val alphaFrom: Float, val duration: Long) {

    val view: View
    var animator: ObjectAnimator? = null
    val alphaTo = 0.5f

    init {
        this.view = view
    }

    fun startPulse() {
        // Ending the previous pulse first means only one animator drives the view at a time.
        stopPulse()
        // The scale holders get only an end value, so they animate from the view's current scale.
        val props = arrayOf(
                PropertyValuesHolder.ofFloat("scaleX", maxScale),
                PropertyValuesHolder.ofFloat("scaleY", maxScale),
                PropertyValuesHolder.ofFloat("alpha", alphaFrom, alphaTo)
        )
        animator = ObjectAnimator.ofPropertyValuesHolder(view, *props).apply {
            // The explicit label is needed because ObjectAnimator has its own duration property.
            this.duration = this@PulseAnimator.duration
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}

                // Restores full opacity and size whenever the pulse ends.
                override fun onAnimationEnd(animator: Animator) {
                    view.alpha = 1f
                    view.scaleX = 1f
                    view.scaleY = 1f
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })

            start()
        }

    }

    fun stopPulse() {
        animator?.run {
            // end() is used rather than cancel() because end() runs the end listener, so the view
            // snaps back to its resting state.
            end()
        }
        animator = null
    }
}
