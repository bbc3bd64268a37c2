/*
 * Shows a header text above three ring images and plays a looping animation in which each ring's
 * top-arc layer fades in, one ring after another. The constructor inflates the layout, binds its
 * four child views and hides every arc. startRadarAnimation sets and fades in the text, hides the
 * arcs again and, only when no set is stored in radarAnimation, builds a sequential set from three
 * createRingFadeAnimator calls. When the set ends, it reschedules itself for as long as
 * radarAnimation still holds a value.
 */
package com.garnoto.tile.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.garnoto.tile.R
import com.pelsaza.utils.R.styleable
import com.pelsaza.utils.android.fadeIn
import com.pelsaza.utils.databinding.RadarViewBinding

@SuppressLint("CustomViewStyleable")
class RadarView : FrameLayout {

    /**
     * Read from the radarGradientPct attribute in the constructor and defaults to 0.5 when the
     * attribute is absent.
     */
    var gradientPct: Float = 0.5f

    /**
     * Assigned only when the constructor receives non-null attrs; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RadarViewBinding
    /**
     * Non-null while a ring loop exists; startRadarAnimation uses it to avoid building a second
     * set, and the delayed restart checks it before each rerun.
     */
    var radarAnimation : AnimatorSet? = null

    companion object {
        const val DEFAULT_STYLE = 0
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        if (attrs != null) {
            // Inflated with attachToRoot false and then added, so the layout root becomes this
            // frame's only child.
            val view: View = LayoutInflater.from(context).inflate(R.layout.radar_view, this, false)
            addView(view)
            // Bind the inflated layout, failing on the first child view that is missing
            val missingView = { id: Int ->
                NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
            val headerText = ViewBindings.findChildViewById<TextView>(view, R.id.headerText)
                ?: throw missingView(R.id.headerText)
            val ring1 = ViewBindings.findChildViewById<ImageView>(view, R.id.ring1)
                ?: throw missingView(R.id.ring1)
            val ring2 = ViewBindings.findChildViewById<ImageView>(view, R.id.ring2)
                ?: throw missingView(R.id.ring2)
            val ring3 = ViewBindings.findChildViewById<ImageView>(view, R.id.ring3)
                ?: throw missingView(R.id.ring3)
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            binding = RadarViewBinding(view as ConstraintLayout, headerText, ring1, ring2, ring3)

            with(
                context.obtainStyledAttributes(
                    attrs,
                    styleable.RadarView,
                    DEFAULT_STYLE,
                    DEFAULT_STYLE
                )
            ) {
                gradientPct = getFloat(styleable.RadarView_radarGradientPct, 0.5f)

                // Every ring starts with its arc hidden, so nothing shows before the first
                // animation.
                setRingAlpha(binding.ring1)
                setRingAlpha(binding.ring2)
                setRingAlpha(binding.ring3)

                recycle()
            }
        }
    }

    /**
     * Hides the ring's topArc layer by setting its alpha to 0. Throws IllegalStateException if the
     * ring's drawable is not a LayerDrawable or has no layer with that id.
     */
    private fun setRingAlpha(ringView: ImageView) {
        (ringView.drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.topArc)
            ?.apply { alpha = 0 } ?: throw IllegalStateException("Unable to find item in layer list")
    }

    /**
     * Returns an unstarted animator that writes integer alpha values from 0 to 255 straight into
     * the ring's topArc layer over the given duration. It throws the same exception as
     * setRingAlpha when the layer is missing.
     */
    fun createRingFadeAnimator(ringView: ImageView, duration: Long): Animator {
        val drawable = (ringView.drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.topArc)
            ?: throw IllegalStateException("Unable to find item in layer list")
        return ValueAnimator.ofInt(0, 255).setDuration(duration).apply {
            addUpdateListener { animation -> drawable.alpha = animation.animatedValue as Int }
        }
    }

    fun startRadarAnimation(headerText : String) {
        binding.headerText.text = headerText
        binding.headerText.fadeIn(150L)
        setRingAlpha(binding.ring1)
        setRingAlpha(binding.ring2)
        setRingAlpha(binding.ring3)

        // A second call while the loop exists only updates the text and hides the arcs; it builds
        // no new set.
        if(radarAnimation == null) {
            // Create animators
            val ring1Animator = createRingFadeAnimator(binding.ring1, 250)
            val ring2Animator = createRingFadeAnimator(binding.ring2, 250)
            val ring3Animator = createRingFadeAnimator(binding.ring3, 250)
            AnimatorSet()
                .also { animatorSet ->
                    animatorSet.playSequentially(ring1Animator, ring2Animator, ring3Animator)
                    // The first pass takes 250 ms of delay plus 3 × 250 ms of fades, which is 1000
                    // ms. Each later pass waits 750 ms, then 250 ms of delay, then 750 ms of
                    // fades, so it ends 1750 ms after the previous one.
                    animatorSet.startDelay = 250
                    animatorSet.addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator) {}
                        override fun onAnimationRepeat(animation: Animator) {}
                        override fun onAnimationCancel(animation: Animator) {}
                        override fun onAnimationEnd(animation: Animator) {
                            // When the view has no handler, the call does nothing and the loop
                            // stops.
                            handler?.postDelayed({
                                if(radarAnimation != null) {
                                    animatorSet.start()
                                }
                            },750)
                        }
                    })
                    animatorSet.start()
                    radarAnimation = animatorSet
                }
        }
    }
    override fun dispatchDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }

        super.dispatchDraw(canvas)
    }
}
