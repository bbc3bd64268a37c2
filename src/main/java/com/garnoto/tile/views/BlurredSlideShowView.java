/*
 * Cycles a fixed set of drawable resources as a blurred, endlessly crossfading background. The
 * queue works as a ring: showNextImage takes the head and pushes the current image to the tail. It
 * then loads the outgoing image into the front view and the incoming one into the back view, and
 * fades between them over 8 seconds. The listener calls showNextImage again when each fade ends,
 * so the loop runs until cancelAnimation detaches it. The first cycle starts from onSizeChanged,
 * because every load is resized to the view's width and height.
 */
package com.garnoto.tile.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.garnoto.tile.transformations.BlurredImageTransformation;
import com.garnoto.tile.utils.AccessibilityUtils;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

public class BlurredSlideShowView extends FrameLayout {

    private BlurredImageTransformation blurTransformation;

    private ImageView frontImageView;

    private ImageView backImageView;

    private Queue<Integer> imageQueue;

    private Integer currentImageResId;

    private AnimatorSet animatorSet;

    private Animator.AnimatorListener animationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
        }
        @Override
        public void onAnimationEnd(Animator animator) {
            // re-start animation cycle
            showNextImage(animationListener);
        }
        @Override
        public void onAnimationCancel(Animator animator) {
        }
        @Override
        public void onAnimationRepeat(Animator animator) {
        }
    };

    public BlurredSlideShowView(Context context, AttributeSet attrs) {
        super(context, attrs);

        frontImageView = new ImageView(context, attrs);
        frontImageView.setContentDescription(AccessibilityUtils.DECORATIVE_IMAGE_DESCRIPTION);
        backImageView = new ImageView(context, attrs);
        backImageView.setContentDescription(AccessibilityUtils.DECORATIVE_IMAGE_DESCRIPTION);

        frontImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        addView(frontImageView);
        // Added second, backImageView draws on top of frontImageView. It starts each cycle
        // transparent and fades in over the front view.
        addView(backImageView);

        // fill the queue with the specified images
        imageQueue = new LinkedBlockingQueue<>();
        imageQueue.add(2131230828);
        imageQueue.add(2131230835);
        imageQueue.add(2131230865);
        imageQueue.add(2131230960);
        imageQueue.add(2131231126);
        imageQueue.add(2131231227);
        imageQueue.add(2131231249);
        imageQueue.add(2131231282);

        // take the first image from the queue
        currentImageResId = imageQueue.poll();

        blurTransformation = new BlurredImageTransformation(getContext(), 15, 2);
    }

    private void startCrossfade(final Animator.AnimatorListener listener) {
        final ImageView topLayer = frontImageView;
        final ImageView bottomLayer = backImageView;

        float fromAlpha = 1.0f;
        float toAlpha   = 0.0f;

        ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(topLayer, "alpha", fromAlpha, toAlpha);
        ObjectAnimator fadeInAnimation  = ObjectAnimator.ofFloat(bottomLayer, "alpha", toAlpha, fromAlpha);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(fadeOutAnimation, fadeInAnimation);
        animatorSet.setDuration(8000);
        animatorSet.addListener(listener);
        animatorSet.start();
    }

    private void loadBlurredImage(int imageResId, ImageView imageView) {
        // Each load is resized to the view's current size, which is why every caller first checks
        // that the width and height are positive.
        Picasso.with(getContext())
                .load(imageResId)
                .resize(getWidth(), getHeight())
                .centerCrop()
                .transform(blurTransformation)
                .into(imageView);
    }

    private void showNextImage(Animator.AnimatorListener listener) {
        // For example, with current image A and queue [B..H], one call fades A into B and leaves
        // queue [C..H, A] with B as current. Nothing happens while the view has no size.
        if (getWidth() > 0 && getHeight() > 0) {
            // get next image resource id
            int imageResId = imageQueue.poll();

            // remember the image shown until now
            int temp = currentImageResId;

            // put the current image to the end of the queue
            imageQueue.add(currentImageResId);

            // assign current image resource id
            currentImageResId = imageResId;

            // assign resources
            loadBlurredImage(temp, frontImageView);
            loadBlurredImage(imageResId, backImageView);

            // These alphas are reset on every cycle because the previous fade left the front at 0
            // and the back at 1.
            frontImageView.setAlpha(1.0f);
            backImageView.setAlpha(0.0f);

            // and start crossfade
            startCrossfade(listener);
        }
    }

    /**
     * Only the front view is reloaded, with the current image; the back view and any running fade
     * are left alone.
     */
    public void reloadCurrentImage() {
        if (getWidth() > 0 && getHeight() > 0) {
            loadBlurredImage(currentImageResId, frontImageView);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The loop starts only on the first sizing from 0x0 and only when no animator exists, so
        // later resizes do not start a second loop.
        if (oldw == 0 && oldh == 0 && animatorSet == null) {
            showNextImage(animationListener);
        }
    }

    public void cancelAnimation() {
        if (animatorSet != null) {
            // Listeners are removed before cancel because AnimatorSet.cancel also dispatches
            // onAnimationEnd, which would otherwise start the next cycle.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
            animatorSet = null;
        }
    }
}
