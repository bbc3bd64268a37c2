/*
 * Animator listener that clears the radar view's stored animation when an animation ends, so a
 * later start call builds a fresh set.
 */
package com.garnoto.tile.views

import android.animation.Animator

class RadarAnimationEndListener(private val radarView: RadarView) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        radarView.radarAnimation = null
    }
}
