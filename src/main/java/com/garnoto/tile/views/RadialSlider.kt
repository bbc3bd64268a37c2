/*
 * A view that draws concentric stroked circles whose count follows an animated state value,
 * coloured in bands from three attribute colours. setState(Int) starts a one-second linear
 * animation from the current value to the target, and each frame stores the value and schedules a
 * redraw. Requests that arrive while an animation runs are dropped, and detaching cancels the
 * running animation. onDraw rounds the state to the configured step and draws that many circles
 * spaced ringStep apart.
 */
package com.garnoto.tile.views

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

class RadialSlider @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0

) : View(context, attrs, defStyle) {

    /**
     * This is non-null only while an animation runs. onAnimationEnd clears it, and the Android
     * animator also fires that callback after cancel.
     */
    private var animator: ValueAnimator? = null
    private var innerRadius = 0
    private var outerRadius = 0
    /**
     * This is the current animated value, and onDraw maps values 0 through 99 onto the three
     * colour bands.
     */
    private var state: Float = 0f
    lateinit var paint: Paint
    private var ringStep: Float = 0f
    private val colors = mutableListOf<Int>()
    /**
     * This is the rounding step for the drawn ring count, derived from sliderNumSteps.
     */
    private var stateStep = 1

    init {
        readAttributes(context, attrs, defStyle)
        paint = initPaint()
    }

    private fun setState(state: Float) {
        this.state = state
        // Redrawing on the next animation frame keeps the redraws in step with the ValueAnimator's
        // updates.
        postInvalidateOnAnimation()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.RadialSlider, 0, 0)

        try {
            colors.add(styledAttributes.getColor(R.styleable.RadialSlider_sliderColor1, ContextCompat.getColor(context, R.color.base_green)))
            colors.add(styledAttributes.getColor(R.styleable.RadialSlider_sliderColor2, ContextCompat.getColor(context, R.color.green_alpha_80)))
            colors.add(styledAttributes.getColor(R.styleable.RadialSlider_sliderColor3, ContextCompat.getColor(context, R.color.green_alpha_60)))

            // With sliderNumSteps set to 4, the step is round(100/4) = 25; the default of 100
            // gives a step of 1.
            stateStep = Math.round(100f / styledAttributes.getInt(R.styleable.RadialSlider_sliderNumSteps, 100))
            innerRadius = styledAttributes.getDimensionPixelOffset(R.styleable.RadialSlider_sliderInnerRadius, resources.getDimensionPixelOffset(R.dimen.tile_proximity_length_v2))
            outerRadius = styledAttributes.getDimensionPixelOffset(R.styleable.RadialSlider_sliderOuterRadius, resources.getDimensionPixelOffset(R.dimen.tile_with_proximity))
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun initPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.base_green)
        style = Paint.Style.STROKE
        // This divides the gap between the radii into 100 steps and halves each one. For example,
        // an outer radius of 200 and an inner of 100 give 0.5 px. It must run after
        // readAttributes, which init ensures.
        ringStep = (outerRadius - innerRadius) / 100f / 2
        // Setting the stroke width equal to the spacing makes neighbouring circles meet without
        // gaps.
        strokeWidth = ringStep
    }

    /**
     * For example, state 37 with step 25 gives round(1.48)*25 = 25.
     */
    private fun roundToStep(state: Int, step: Int) = Math.round(state.toFloat() / step) * step


    private fun animateState(fromValue: Float, toValue: Float) {
        animator = ValueAnimator.ofFloat(fromValue, toValue).apply {
            addUpdateListener { animator -> setState(animator.animatedValue as Float) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    this@RadialSlider.animator = null
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            duration = 1000L
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setState(state: Int) {
        // A target that arrives mid-animation is dropped rather than queued.
        animator?.let {
            return
        }

        animateState(this.state, state.toFloat())
        invalidate()
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        val xPoint = width / 2f
        val yPoint = height / 2f

        // The state is truncated to an integer before rounding, so 49.9 with step 25 gives 48
        // truncated to 49, which rounds to 50.
        val roundToStep = roundToStep(state.toInt(), stateStep)
        for (radius in 0 until roundToStep) {
            // The circles start at half the inner radius and move out one ringStep per ring.
            val distance = innerRadius / 2f + radius.toFloat() * ringStep
            val stateProgress = radius.toFloat()
            // With three colours each band covers about 33.3 state units, so ring 40 gives 40/33.3
            // = 1.2, which selects index 1.
            val colorIndex = (stateProgress / (100f / colors.size)).toInt()
            paint.color = colors[colorIndex]
            canvas.drawCircle(xPoint, yPoint, distance, paint)
        }
    }
}
