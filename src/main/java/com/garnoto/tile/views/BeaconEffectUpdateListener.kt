/*
 * Passes each animation frame's value to a BeaconEffectHelper, as its scale in
 * FILL_SCALE_ANIMATION_MODE or its alpha otherwise, then invalidates the helper's view so it
 * redraws.
 */
package com.garnoto.tile.views

import android.animation.ValueAnimator

internal class BeaconEffectUpdateListener(private val helper: BubbleImageView.BeaconEffectHelper,
                                          private val mode: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            FILL_SCALE_ANIMATION_MODE -> {
                helper.scale = animation.animatedValue as Float
                helper.bubbleImageView.invalidate()
            }
            else -> {
                // Any mode other than 0 is treated as alpha, so the animator must produce Int
                // values.
                helper.alpha = animation.animatedValue as Int
                helper.bubbleImageView.invalidate()
            }
        }
    }

    companion object {
        const val FILL_SCALE_ANIMATION_MODE = 0
    }
}
