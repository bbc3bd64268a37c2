/*
 * A ConstraintLayout that inflates a meter layout containing a RadialSlider with id slider, then
 * stacks concentric ring views centred on itself, each one larger than the last. The rings and the
 * slider start transparent. setStartState fades the rings in one after another, reveals the slider
 * and passes the state on, while setState only forwards to the slider. Attributes are read before
 * inflation because the layout id, ring count and sizes all come from them.
 */
package com.garnoto.tile.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garnoto.tile.R

class ProximityMeterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var ringColor = 0
    private var dotCount = defaultDotCount

    private var strokeWidth = 0

    /**
     * This is the extra size each ring adds on every side beyond its stroke. It comes from a
     * dimension resource unless ringProximityLength is set, in which case it is derived from
     * containerSize.
     */
    private var ringWidth = 0
    private var proximityLength = 0
    private var minSize: Int = 0
    private var maxSize: Int = 0

    private var layoutResId = 0

    /**
     * addRing fills this set and applies it to the layout each time a ring is added.
     */
    private var constraintSet = ConstraintSet()

    private val dotViews = mutableListOf<View>()
    private var startStateSet = false

    init {
        readAttributes(context, attrs, defStyle)
        inflate(context, layoutResId, this)
        // Both sizes start at the proximity length, and addRing grows them before sizing each
        // ring, so even the first ring is larger than this inner area.
        maxSize = proximityLength
        minSize = maxSize

        val radialSlider = findViewById<RadialSlider>(R.id.slider)!!
        radialSlider.alpha = 0f
        // Each ring's view id is its loop index, 0 through dotCount-1.
        for (i in 0 until dotCount) {
            dotViews.add(addRing(i, strokeWidth))
        }
    }

    fun getSet(): ConstraintSet {
        return constraintSet
    }

    fun setSet(set: ConstraintSet) {
        constraintSet = set
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.ProximityMeterView, defStyleAttr, 0
        )

        strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke_width)

        try {
            dotCount = typedArray.getInt(R.styleable.ProximityMeterView_ringDotCount, defaultDotCount)
            layoutResId = typedArray.getResourceId(R.styleable.ProximityMeterView_meterLayout, R.layout.proximity_meter)

            proximityLength = typedArray.getDimensionPixelSize(R.styleable.ProximityMeterView_ringProximityLength, -1)
            val parentSize = typedArray.getDimensionPixelSize(R.styleable.ProximityMeterView_containerSize, -1)

            if (proximityLength == -1) {
                proximityLength = resources.getDimensionPixelSize(R.dimen.tile_proximity_length_v2)
                ringWidth = resources.getDimensionPixelSize(R.dimen.ring_width)
            } else {
                // This spreads the space left after the inner length and all strokes across both
                // sides of every ring. For example, with containerSize 300, proximityLength 100,
                // strokeWidth 2 and 3 rings, the width is (300-100-12)/6 = 31 px.
                ringWidth = (parentSize - proximityLength - strokeWidth * dotCount * 2) / (dotCount * 2)
            }

            ringColor = typedArray.getColor(R.styleable.ProximityMeterView_ringColor,
                    ContextCompat.getColor(context, R.color.green_alpha_80))
        } finally {
            // The finally block returns the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

    private fun addRing(id: Int, strokeWidth: Int): View {
        val ring = View(context)

        val ringBackground = ResourcesCompat.getDrawable(resources, R.drawable.circle, null) as GradientDrawable?
        if (ringBackground != null) {
            setBackgroundColor(0x34c295)
            ringBackground.setStroke(strokeWidth, ringColor)
            ring.background = ringBackground
        }
        ring.id = id
        addView(ring)

        // The side constants are ConstraintSet BOTTOM, RIGHT, LEFT and TOP, and id 0 is PARENT_ID,
        // so every ring is pinned to all four parent edges and centred.
        constraintSet.connect(ring.id, 4, 0, 4)
        constraintSet.connect(ring.id, 2, 0, 2)
        constraintSet.connect(ring.id, 1, 0, 1)
        constraintSet.connect(ring.id, 3, 0, 3)

        // Each ring grows by (strokeWidth + ringWidth) on both sides. For example, with a length
        // of 100, stroke 2 and ring width 31, the rings measure 166, 232 and 298.
        maxSize += (strokeWidth + ringWidth) * 2
        minSize += (strokeWidth + ringWidth) * 2

        // minSize and maxSize always grow together from the same start, so width and height stay
        // equal.
        constraintSet.constrainWidth(ring.id, minSize)
        // Rings stay invisible until setStartState animates them in.
        constraintSet.setAlpha(ring.id, 0f)
        constraintSet.constrainHeight(ring.id, maxSize)

        // Applying after every ring re-applies the constraints for all rings added so far.
        constraintSet.applyTo(this)
        return ring
    }

    fun isStartStateSet() = startStateSet

    fun setStartState(state: Int) {
        // Each ring begins fading in after index times dotDelay milliseconds, so with the defaults
        // the third ring starts 500 ms in.
        dotViews.forEachIndexed { index, view ->
            view.animate()
                    .alpha(1f)
                    .setDuration(ANIMATION_DURATION)
                    .setStartDelay((index * dotDelay).toLong())
        }
        // Only isStartStateSet reads this flag; setStartState itself runs again if called twice.
        startStateSet = true

        val radialSlider = findViewById<RadialSlider>(R.id.slider)!!
        radialSlider.alpha = 1f
        setState(state)
    }

    fun setState(state: Int) {
        // The slider ignores the new state while one of its own animations is still running.
        val radialSlider = findViewById<RadialSlider>(R.id.slider)!!
        radialSlider.setState(state)
    }
}
