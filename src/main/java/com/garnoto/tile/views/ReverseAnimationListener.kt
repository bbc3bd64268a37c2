/*
 * Listener for the shrink animation of TransitionView.startReverseAnimation. It records the
 * animator and the REVERSE state on start and marks CANCEL on cancel. On end it clears the
 * animator, notifies the caller, then resets the state to NONE unless the animation was cancelled.
 */
package com.garnoto.tile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

class ReverseAnimationListener(
    private val transitionView: TransitionView,
    private val animator: ValueAnimator,
    private val listener: TransitionView.OnAnimationEndListener?
) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        transitionView.currentAnimator = animator
        transitionView.animationState = AnimationState.REVERSE
    }

    override fun onAnimationCancel(animation: Animator) {
        transitionView.animationState = AnimationState.CANCEL
    }

    override fun onAnimationEnd(animation: Animator) {
        transitionView.currentAnimator = null
        listener?.onTransitionEnd()
        // cancel() reports onAnimationCancel before onAnimationEnd, so a cancelled run keeps
        // CANCEL here.
        if (transitionView.animationState == AnimationState.CANCEL) {
            return
        }
        transitionView.animationState = AnimationState.NONE
    }
}
