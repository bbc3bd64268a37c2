/*
 * Draws a progress ring made of up to 100 thin concentric circles between a minimum and a maximum
 * diameter, colored in three bands. The public setState(Int) starts a one-second linear
 * ValueAnimator from the current fill to the target. Each frame passes through the private
 * setState(Float), which stores the value and schedules a redraw, and onDraw draws as many circles
 * as the current fill, rounded to the configured step. While an animation is running, new targets
 * are ignored until it ends and clears the animator.
 */
package com.garnoto.tile.proximitymeter

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.garnoto.tile.R
import kotlin.math.roundToInt

class RadialSlider @JvmOverloads constructor(context: Context, attr: AttributeSet?) :
    View(context, attr, 0) {

    /**
     * Holds three band colors, innermost first; onDraw uses the list's size to split the 100
     * circles between them.
     */
    private val colors = ArrayList<Int>()
    private var minDiameter = 0
    private var maxDiameter = 0
    private var step = 1
    private var ringStrokeWidth = 0f
    lateinit var paint: Paint
    /**
     * The current, possibly mid-animation, fill on the 0–100 scale that onDraw reads.
     */
    private var fillState = 0f
    private var animator: ValueAnimator? = null

    init {
        context.theme.obtainStyledAttributes(
            attr,
            R.styleable.RadialSlider,
            0, 0
        ).apply {

            try {
               colors.add(
                    getColor(
                        0,
                        ContextCompat.getColor(context, R.color.base_green)
                    )
                )
               colors.add(
                    getColor(
                        1,
                        ContextCompat.getColor(context, R.color.green_alpha_80)
                    )
                )
               colors.add(
                    getColor(
                        2,
                        ContextCompat.getColor(context, R.color.green_alpha_60)
                    )
                )
                // Attribute index 4 sets how many levels the fill has. For example, 20 gives a
                // step of 5, and the default of 100 gives a step of 1.
                step = (100f / getInt(4, 100)).roundToInt()
                minDiameter = getDimensionPixelOffset(
                    3,
                    resources.getDimensionPixelOffset(R.dimen.tile_proximity_length_v2)
                )
                maxDiameter = getDimensionPixelOffset(
                    5,
                    resources.getDimensionPixelOffset(R.dimen.tile_with_proximity)
                )
            } finally {
                recycle()
            }
        }

       paint = Paint(Paint.ANTI_ALIAS_FLAG)
       paint.color = ContextCompat.getColor(context, R.color.base_green)
       paint.style = Paint.Style.STROKE
       // Makes 100 side-by-side circles fill the radial gap exactly. For example, diameters 120
       // and 320 give 200 / 100 / 2 = 1 px, and the 100th circle sits at radius 60 + 99 = 159.
       ringStrokeWidth = (maxDiameter - minDiameter) / 100f / 2
       paint.strokeWidth = ringStrokeWidth
    }

    private fun setState(progress: Float) {
        fillState = progress
        postInvalidateOnAnimation()
    }

    override fun onDetachedFromWindow() {
        // Cancelling a ValueAnimator also calls onAnimationEnd, which clears the animator so a
        // later setState can start a new animation.
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val width = width.toFloat()
        val height = height.toFloat()
        val originX = width / 2
        val originY = height / 2
        // Rounds the fill to a multiple of step. For example, a fill of 57.8 with step 5 gives 57
        // / 5 = 11.4, which rounds to 11 and draws 55 circles.
        val progress = (fillState.toInt() / step.toFloat()).roundToInt() * step
        for (i in 0 until progress) {
            val radius = minDiameter / 2f + i * ringStrokeWidth
            canvas.drawCircle(
                originX,
                originY,
                radius,
               paint.apply {
                    // With three colors, circles 0–33 use the first, 34–66 the second and 67–99
                    // the third, since i / 33.33 truncates to the band index.
                    color = colors[(i / (100 / colors.size.toFloat())).toInt()]
                }
            )
        }
    }

    fun setState(progress: Int) {
        if (animator == null) {
            // Starts from the current fillState, so the fill moves on from where it is shown
            // rather than from zero.
            animator = ValueAnimator.ofFloat(fillState, progress.toFloat()).apply {
                addUpdateListener { animation ->
                    this@RadialSlider.setState(animation.animatedValue as Float)
                }
                addListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        // Clearing the animator here is what lets the next setState call animate
                        // again.
                        override fun onAnimationEnd(animation: Animator) {
                            animator = null
                        }

                        override fun onAnimationStart(animation: Animator) {
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }
                    }
                )
                duration = 1000
                interpolator = LinearInterpolator()
                start()
            }
            invalidate()
        }
    }
}
