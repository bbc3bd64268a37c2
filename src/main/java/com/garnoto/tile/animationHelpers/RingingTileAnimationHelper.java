/*
 * Plays a ringing wobble on a view by rotating it: a short lead-in tilts it from 0 to -7.2
 * degrees, then a swing runs back and forth between -7.2 and 7.2 until stopRinging, and cancelling
 * the swing eases the view back to zero. The three animator fields are shared with the listener
 * callbacks, which read them when they fire rather than when they are created, so clearing a field
 * keeps later callbacks away from that animator.
 */
package com.garnoto.tile.animationHelpers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class RingingTileAnimationHelper {

    /**
     * Rotation amplitude in degrees; each half-cycle of the swing covers twice this, 14.4 degrees.
     */
    private static final float RING_ROTATION = 7.2F;

    private View view;

    private ObjectAnimator startAnimator;
    private ObjectAnimator ringAnimator;
    private ObjectAnimator resetAnimator;

    public RingingTileAnimationHelper(View view) {
        this.view = view;
    }

    /**
     * Starts from whatever angle the view holds at that moment and returns to 0 in 50 ms, so a
     * swing cancelled mid-way does not leave the view tilted.
     */
    private void resetRotation() {
        resetAnimator = ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 0);
        resetAnimator.setDuration(50);
        resetAnimator.start();
    }

    /**
     * Runs at the start of startRinging so a pending return to zero does not compete with the new
     * lead-in for the rotation property.
     */
    private void cancelResetAnimation() {
        if (resetAnimator != null) {
            resetAnimator.cancel();
            resetAnimator = null;
        }
    }

    public void startRinging() {
        cancelResetAnimation();
        startAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, -RING_ROTATION);
        startAnimator.setDuration(50);
        startAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (ringAnimator != null) {
                    ringAnimator.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (ringAnimator != null) {
                    ringAnimator.cancel();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // do nothing
            }
        });

        // Created after the lead-in's listener is attached but before the lead-in starts, so the
        // end callback finds it set; with REVERSE and INFINITE it goes from -7.2 to 7.2 in 100 ms,
        // then back, until cancelled.
        ringAnimator = ObjectAnimator.ofFloat(view, "rotation", -RING_ROTATION, RING_ROTATION);
        ringAnimator.setRepeatMode(ValueAnimator.REVERSE);
        ringAnimator.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimator.setDuration(100);
        ringAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                // do nothing
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // do nothing
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The swing never ends on its own, so cancellation is the only path that levels
                // the view.
                resetRotation();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // do nothing
            }
        });
        startAnimator.start();
    }

    /**
     * Cancels the lead-in before the swing; cancelling the swing triggers resetRotation through
     * its listener, and clearing both fields makes a second call do nothing.
     */
    public void stopRinging() {

        if (startAnimator != null) {
            startAnimator.cancel();
            startAnimator = null;
        }

        if (ringAnimator != null) {
            ringAnimator.cancel();
            ringAnimator = null;
        }
    }

}
