/*
 * Shows a Hilt-injected FrameLayout overlay whose tile image spins with a bouncing rotation, one
 * 1.5-second step at a time. startRotateAnimator builds a fresh animator for each step, and that
 * animator's end listener starts the next step 90 degrees further on, so the spin keeps going
 * until it is cancelled. Detaching from the window cancels the current step and records whether
 * one had started. Attaching again restarts that same step.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.garnoto.tile.databinding.OverlayActivationBinding
import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.productcatalog.ProductCatalog
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

@AndroidEntryPoint(FrameLayout::class)
class ActivationOverlay(
    context: Context,
    attr: AttributeSet?
) : Hilt_ActivationOverlay(context, attr, 0) {

    @Inject
    lateinit var imageBacked: ImageBackend

    @Inject
    lateinit var defaultAssetDelegate: DefaultAssetDelegate

    @Inject
    lateinit var productCatalog: ProductCatalog

    @Inject
    lateinit var mediaAssetUrlHelper: MediaAssetUrlHelper

    @Inject
    lateinit var uiHandler: Handler

    @Inject
    lateinit var workExecutor: Executor

    /**
     * Inflating with this view as parent and attach set to true adds the layout as a child at
     * construction, so imgTile exists before the animator below targets it.
     */
    val binding: OverlayActivationBinding =
        OverlayActivationBinding.inflate(LayoutInflater.from(context), this, true)

    var productGroup: ProductGroup? = null

    /**
     * Placeholder that rotates from 0 to 0 and is never started here, so detaching before
     * startRotateAnimator leaves resumeRotation false.
     */
    private var rotateAnimator =
        ObjectAnimator.ofFloat(binding.imgTile, "rotation", START_ROTATION_VALUE, START_ROTATION_VALUE)

    fun startRotateAnimator(start: Float, end: Float) {
        // Each call replaces the field, so the attach and detach handling always acts on the
        // newest step.
        rotateAnimator =
            ObjectAnimator.ofFloat(binding.imgTile, "rotation", start, end)
        rotateAnimator.interpolator = BounceInterpolator()
        rotateAnimator.duration = 1500
        rotateAnimator.addListener(object : Animator.AnimatorListener {

            // Android calls onAnimationEnd after onAnimationCancel, so without this flag a
            // cancelled step would still chain the next one.
            private var cancelled = false

            override fun onAnimationRepeat(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                if (cancelled) {
                    return
                }
                // Keep turning in 90 degree steps, starting over once past a full turn
                var nextStart = start + 90
                var nextEnd = end + 90

                // Example: 180..270 becomes 270..360 and is kept, since 360 is not greater;
                // 270..360 becomes 360..450, and because 450 > 360 it resets to 0..90.
                if (nextEnd > 360) {
                    nextStart = 0f
                    nextEnd = 90f
                }

                startRotateAnimator(nextStart, nextEnd)
            }

            override fun onAnimationCancel(animator: Animator) {
                cancelled = true
            }

            override fun onAnimationStart(animator: Animator) {
                // Restarting this same animator from onAttachedToWindow clears the flag, so
                // chaining resumes.
                cancelled = false
            }
        })
        rotateAnimator.start()
    }

    private var resumeRotation = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (resumeRotation) {
            resumeRotation = false
            rotateAnimator.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Must be read before cancel. A resumed step replays from its own start angle, not from
        // where it stopped.
        resumeRotation = rotateAnimator.isStarted
        rotateAnimator.cancel()
        super.onDetachedFromWindow()
    }

    companion object {

        private const val START_ROTATION_VALUE = 0f
    }
}
