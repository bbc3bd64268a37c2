/*
 * A Sceneform node that animates its local rotation toward a target quaternion over a fixed
 * duration, 190 ms by default. Each call cancels any running animation and starts a new one from
 * the current rotation, and the animator field is cleared when an animation ends.
 */
package com.pelsaza.android.ar.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.ar.sceneform.Node
import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.QuaternionEvaluator

class RotatableNode(
    val duration: Long = 190L
) : Node() {
    private var animator: ObjectAnimator? = null

    fun animateRotationTo(quaternion: Quaternion) {
        animator?.cancel()

        // The start value is the rotation at call time, so an interrupted turn continues from
        // where it was instead of jumping.
        val prevRotation = this@RotatableNode.localRotation
        animator = ObjectAnimator().apply {
            setObjectValues(prevRotation, quaternion)

            // Animate the node's own local rotation property
            setPropertyName("localRotation")

            // Object values need an evaluator, and this one blends between the two quaternions.
            setEvaluator(QuaternionEvaluator())

            // Make it smooth
            interpolator = AccelerateDecelerateInterpolator()

            // With auto-cancel, starting this animator cancels any other animator on the same
            // target and property.
            setAutoCancel(true)
        }.also { animator ->
            animator.target = this@RotatableNode
        }
        animator?.run {
            duration = this@RotatableNode.duration

            addListener(object : Animator.AnimatorListener {

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // Once a turn completes, the next call's cancel has nothing to stop.
                    animator = null
                }
            })
        }
        animator?.start()
    }
}
