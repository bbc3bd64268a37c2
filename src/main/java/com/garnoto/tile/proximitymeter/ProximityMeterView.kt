/*
 * Builds the proximity meter by inflating a layout into itself and adding a number of concentric
 * ring views around it, all invisible at first. Sizes come from styled attributes, or from
 * dimension resources when no proximity length is given. A shared ConstraintSet centers each ring
 * on the parent and gives it a size, and is applied after each ring is added. Progress updates
 * pass straight through to the bound RadialSlider, which animates them.
 */
package com.garnoto.tile.proximitymeter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ProximityMeterBinding

class ProximityMeterView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned in init only after the layout has been inflated into this view, because bind looks
     * up the inflated children.
     */
    private val binding: ProximityMeterBinding
    /**
     * Ring views in the order created, from innermost to outermost.
     */
    private val rings = ArrayList<View>()
    /**
     * Holds the constraints of every ring and is applied to this layout once per ring.
     */
    var set = ConstraintSet()
    private var isAnimating = false
    private var strokeWidth = 0
    private var ringWidth = 0
    private var ringStartOffset = 0
    private var ringEndOffset = 0
    private var ringCount = 3
    private var layoutId = 0
    private var proximityLength = 0
    private var ringColor = 0

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProximityMeterView,
            0, 0
        ).apply {

            // Taken from resources rather than from the styled attributes, so it is known before
            // the ring width is worked out below.
            strokeWidth = resources.getDimensionPixelSize(R.dimen.stroke_width)
            try {
                // Attribute index 3 is the ring count; if it is absent there are 3 rings.
                ringCount = getInt(3, 3)
                layoutId = getResourceId(
                    1,
                    R.layout.proximity_meter
                )
                proximityLength = getDimensionPixelSize(
                    4, -1
                )

                val tileSize = getDimensionPixelSize(
                    0, -1
                )
                // With no proximity length attribute, both the inner length and the ring width
                // come from dimension resources, and the tile size attribute is not used.
                if (proximityLength == -1) {
                    proximityLength = resources.getDimensionPixelSize(
                        R.dimen.tile_proximity_length_v2
                    )
                    ringWidth = resources.getDimensionPixelSize(R.dimen.ring_width)
                } else {
                    // Splits the space left between the inner length and the tile size into two
                    // ring widths per ring, after the two strokes per ring. For example, tile 300,
                    // length 120, stroke 2 and 3 rings give (300 - 120 - 12) / 6 = 28, and the
                    // outermost ring then reaches 120 + 3 × 60 = 300. Integer division drops any
                    // remainder.
                    ringWidth = (tileSize - proximityLength - strokeWidth * ringCount * 2) / (ringCount * 2)
                }

                ringColor = getColor(
                    2,
                    ContextCompat.getColor(context, R.color.green_alpha_80)
                )
            } finally {
                // Runs even if an attribute read throws, so the TypedArray is always released.
                recycle()
            }
        }
        inflate(context, layoutId, this)
        binding = ProximityMeterBinding.bind(this)
        // Both offsets start at the inner length, so the first ring is already one ring step
        // larger than the center.
        ringEndOffset = proximityLength
        ringStartOffset = proximityLength
        binding.radialSlider.alpha = 0f

        // Each pass grows the diameter by two ring widths plus two strokes, so the rings nest
        // without overlapping.
        for (i in 0 until ringCount) {
            val dp = strokeWidth
            val view = View(context)
            val circle = ResourcesCompat.getDrawable(
                resources,
                R.drawable.circle,
                null
            ) as GradientDrawable?
            if (circle != null) {
                setBackgroundColor(0x34C295)
                circle.setStroke(dp, ringColor)
                view.background = circle
            }
            view.id = ViewCompat.generateViewId()
            addView(view)
            // Tying all four sides to the parent centers every ring on the same point, which makes
            // them concentric.
            set.connect(view.id, BOTTOM, PARENT_ID, BOTTOM)
            set.connect(view.id, RIGHT, PARENT_ID, RIGHT)
            set.connect(view.id, LEFT, PARENT_ID, LEFT)
            set.connect(view.id, TOP, PARENT_ID, TOP)

            ringStartOffset += (ringWidth + dp) * 2
            ringEndOffset += (ringWidth + dp) * 2
            // Width and height are raised by the same amount on each pass, so every ring is a
            // circle.
            set.getConstraint(view.id).layout.mWidth = ringEndOffset
            // Rings start fully transparent.
            set.getConstraint(view.id).propertySet.alpha = .0f
            set.getConstraint(view.id).layout.mHeight = ringStartOffset
            set.applyTo(this)
            rings.add(view)
        }
    }

    /**
     * Hands the progress (0–100 from ProximityStateProvider) to the slider, which may drop it if
     * an animation is still running.
     */
    fun setState(progress: Int) {
        binding.radialSlider.setState(progress)
    }
}
