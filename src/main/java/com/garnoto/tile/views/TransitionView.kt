/*
 * Draws a filled circle at the centre of the view's clip bounds, shifted by an offset, and
 * animates its radius. startFillAnimation grows the radius from startSize to endSize, and
 * startReverseAnimation shrinks it back to startSize. The colour, sizes, offsets and duration come
 * from XML attributes. animationState and currentAnimator are shared with
 * ReverseAnimationListener: each new animation cancels the one running, and a fill is ignored
 * while one is running or finished. setVisibilityWithAnimation starts a fill when the view turns
 * visible.
 */
package com.garnoto.tile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import com.pelsaza.utils.R.styleable
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/** Values of [TransitionView.animationState]. */
internal object AnimationState {
    /**
     * Set by the cancel callbacks; the end handlers see it and leave it in place.
     */
    const val CANCEL = -1
    const val NONE = 0
    const val FILL = 1
    const val FILLED = 2
    const val REVERSE = 3
}

class TransitionView : View {

    interface OnAnimationEndListener {
        fun onTransitionEnd()
    }

    /**
     * Stored only in fillPaint; the setter does not invalidate, so a new colour shows on the next
     * draw.
     */
    var fillColor: Int
        get() = fillPaint.color
        set(value) {
            fillPaint.color = value
        }

    private val fillPaint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    /**
     * Radii in pixels; -1 means the full radius from getFullRadius, and when both are 0 a fill
     * does nothing.
     */
    var startSize: Int = 0
    var endSize: Int = 0

    /**
     * The radius onDraw uses, written by both animators; a reverse animation starts from its
     * current value.
     */
    private var radius: Float = 0f
    var duration: Long = 1000

    internal var animationState = AnimationState.NONE
    internal var currentAnimator: Animator? = null

    var offsetX = 0.0f
    var offsetY = 0.0f

    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (attrs != null) {
            with(
                context.obtainStyledAttributes(
                    attrs,
                    styleable.TransitionView,
                    DEFAULT_STYLE,
                    DEFAULT_STYLE
                )
            ) {
                fillColor = getColor(styleable.TransitionView_transitionFillColor, 0)

                // The attribute may be a dimension, which is converted to pixels, or a plain
                // integer such as -1.
                startSize =
                    if (getType(styleable.TransitionView_transitionStartRadius) == TypedValue.TYPE_DIMENSION)
                        getDimensionPixelSize(styleable.TransitionView_transitionStartRadius, 0)
                    else
                        getInt(styleable.TransitionView_transitionStartRadius, 0)
                endSize =
                    if (getType(styleable.TransitionView_transitionEndRadius) == TypedValue.TYPE_DIMENSION)
                        getDimensionPixelSize(styleable.TransitionView_transitionEndRadius, 0)
                    else
                        getInt(styleable.TransitionView_transitionEndRadius, 0)
                // The offsets move the circle's centre and also enlarge the full radius.
                offsetX = getDimension(styleable.TransitionView_transitionOffsetX, 0.0f)
                offsetY = getDimension(styleable.TransitionView_transitionOffsetY, 0.0f)

                // With this attribute absent, duration keeps the 1000 default.
                duration = getInt(styleable.TransitionView_transitionDuration, duration.toInt()).toLong()

                recycle()
            }
        }
    }

    /**
     * Takes the longer side as width and the shorter as height, each including its absolute
     * offset. It returns half the width minus horizontal padding, plus the fractional gap to the
     * next whole aspect ratio times the height. For example, 300×200 with no padding gives a ratio
     * of 1.5 and a gap of 0.5, so 150 + 100 = 250.
     */
    private fun getFullRadius(): Float {
        val adjustedWidth = width + abs(offsetX)
        val adjustedHeight = height + abs(offsetY)
        val width = max(adjustedWidth, adjustedHeight).toDouble()
        val height = min(adjustedWidth, adjustedHeight).toDouble()
        val offsetWidth = width - paddingLeft - paddingRight
        val squishage = ceil(width / height) - (width / height)
        return (offsetWidth / 2f + (squishage * height).toFloat()).toFloat()
    }

    fun startFillAnimation() {
        // Repeated calls during or after a fill are ignored until a reverse or cancel changes the
        // state.
        if (animationState == AnimationState.FILL || animationState == AnimationState.FILLED) {
            return
        }
        // Cancelling a running reverse sets CANCEL through its listener, so the reverse cannot
        // later reset the state to NONE.
        currentAnimator?.cancel()
        currentAnimator = null

        var animationStartSize = startSize.toFloat()
        var animationEndSize = endSize.toFloat()

        if (animationStartSize == 0f && animationEndSize == 0f) {
            return
        }

        // -1 is resolved here, at start time, so it uses the view's current size.
        if (startSize == -1 || endSize == -1) {
            val radius = getFullRadius()
            if (startSize == -1) {
                animationStartSize = radius
            }
            if (endSize == -1) {
                animationEndSize = radius
            }
        }

        val animator =
            ObjectAnimator.ofFloat(animationStartSize, animationEndSize).setDuration(duration)
                .apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            currentAnimator = this@apply
                            animationState = AnimationState.FILL
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            currentAnimator = null
                            if (animationState == AnimationState.CANCEL) {
                                return
                            }
                            animationState = AnimationState.FILLED
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            animationState = AnimationState.CANCEL
                        }

                    })
                    // Each frame stores the new radius and requests a redraw.
                    addUpdateListener { animation ->
                        radius = animation.animatedValue as Float
                        invalidate()
                    }
                    interpolator = AccelerateInterpolator()
                    start()
                }
    }

    /**
     * Shrinks the circle from its current radius back to the start size; the listener hears the
     * end (also after a cancel).
     */
    fun startReverseAnimation(listener: OnAnimationEndListener?) {
        // Cancelling a running fill leaves CANCEL, which ReverseAnimationListener replaces with
        // REVERSE when this animator starts.
        currentAnimator?.cancel()
        currentAnimator = null

        // With startSize at -1 the circle settles at the full radius instead of shrinking.
        val animationEndSize = if (startSize == -1) getFullRadius() else startSize.toFloat()
        val animator = ValueAnimator.ofFloat(radius, animationEndSize).setDuration(duration)
        animator.addListener(ReverseAnimationListener(this, animator, listener))
        animator.addUpdateListener { animation ->
            radius = animation.animatedValue as Float
            invalidate()
        }
        animator.interpolator = AccelerateInterpolator()
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        // The circle is centred on the clip bounds rather than on the view's own width and height.
        val bounds = canvas.clipBounds

        canvas.drawCircle(
            bounds.exactCenterX() + offsetX,
            bounds.exactCenterY() + offsetY,
            radius,
            fillPaint
        )
    }

    fun setVisibilityWithAnimation(visibility: Int) {
        val currentVisibility = this.visibility
        this.visibility = visibility
        // A fill starts only on a change from not visible to visible; hiding the view plays
        // nothing.
        if (visibility == View.VISIBLE && currentVisibility != View.VISIBLE) {
            // Posted, so startFillAnimation runs later on the view's message queue, not inside
            // this call.
            this.post { startFillAnimation() }
        }
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
