/*
 * Makes a view wobble by chaining rotation animators. First comes a 50 ms tilt from 0 to -7.2
 * degrees. Then an endless 100 ms swing between -7.2 and 7.2 degrees, reversing each pass. When
 * the swing is cancelled, a 50 ms return to 0 runs from wherever the rotation stopped. The tilt
 * and wobble animators are kept in fields so stopRinging can cancel them later.
 */
package com.garnoto.tile.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

class RingingTileAnimationHelper(val imgTileIcon: View) {

    var wobbleAnimator: ObjectAnimator? = null
    var resetAnimator: ObjectAnimator? = null
    var firstTiltAnimator: ObjectAnimator? = null

    /**
     * Creates an animation that makes the icon image wobble back and forth.
     *
     * First tilts the image, then rotates back and forth at a set frequency.
     */
    fun startRinging() {
        ObjectAnimator.ofFloat(imgTileIcon, "rotation", 0f, -7.2f).apply {
            duration = 50
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The wobble starts only once the tilt has finished.
                    wobbleAnimator?.start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    wobbleAnimator?.cancel()
                }

                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.apply {
            firstTiltAnimator = this
        }

        ObjectAnimator.ofFloat(imgTileIcon, "rotation", -7.2f, 7.2f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 100
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    // Starting from the current rotation lets the icon ease back from mid-swing
                    // instead of jumping.
                    resetAnimator = ObjectAnimator.ofFloat(imgTileIcon, "rotation", imgTileIcon.rotation, 0f).apply {
                        duration = 50
                        start()
                    }
                }

            })
        }.apply {
            wobbleAnimator = this
        }

        // Both animators are built before the tilt starts, so the tilt's end listener finds
        // wobbleAnimator already set.
        firstTiltAnimator?.start()
    }

    fun stopRinging() {
        firstTiltAnimator?.cancel()
        firstTiltAnimator = null

        // Cancelling the wobble fires its cancel listener, which starts the reset to 0.
        // resetAnimator itself is not cleared here.
        wobbleAnimator?.cancel()
        wobbleAnimator = null
    }

}
