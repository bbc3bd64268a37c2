/*
 * Builds a round image with up to two rings and an optional arrow by stacking an inflated
 * CircleImageView and ArrowCircleView. It forwards image, fill, inner border and arrow settings to
 * those children, and draws a fill ring and an outer ring itself behind them. updateBorderLayout
 * keeps the arrow circle's padding equal to the outer border width plus the border distance plus
 * the inner border width, so the inner circle sits inside both rings. Setting effect to BROADCAST
 * runs BeaconEffectHelper, whose animators change scale and alpha and invalidate this view, so
 * dispatchDraw redraws the rings growing outward and fading. Further BROADCAST requests wait in
 * effectQueue until the current run ends.
 */
package com.garnoto.tile.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import com.garnoto.tile.R
import com.pelsaza.utils.R.styleable
import de.hdodenhof.circleimageview.CircleImageView
import java.util.LinkedList

class BubbleImageView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private lateinit var circleImageView: CircleImageView

    private lateinit var arrowCircleView: ArrowCircleView

    /** Whether to show an arrow. */
    var showArrow: Boolean
        get() = arrowCircleView.showArrow
        set(value) {
            arrowCircleView.showArrow = value
        }

    /** Image drawable. */
    var imageDrawable: Drawable?
        get() = circleImageView.drawable
        set(value) {
            circleImageView.setImageDrawable(value)
        }

    /** Fill color of the image (default is transparent). */
    var imageFillColor: Int
        get() = arrowCircleView.fillColor
        set(value) {
            arrowCircleView.fillColor = value
        }

    /** A border around the image (next to the image). */
    var innerBorderWidth: Float
        get() = arrowCircleView.borderWidth
        set(value) {
            arrowCircleView.borderWidth = value
            updateBorderLayout()
        }

    /** Color for the inner border. */
    var innerBorderColor: Int
        get() = arrowCircleView.borderColor
        set(value) {
            arrowCircleView.borderColor = value
        }

    /** The distance between the inner and outer border. */
    var borderDistance: Float = 0f
        set(value) {
            field = value
            updateBorderLayout()

            // The arrow needs to be inside the border.
            arrowCircleView.arrowSize = value
        }

    /** A border around the inner border (the border around the image). */
    var outerBorderWidth: Float
        get() = outerBorderPaint.strokeWidth
        set(value) {
            outerBorderPaint.strokeWidth = value
            updateBorderLayout()
        }

    /** Color for the outer border. */
    var outerBorderColor: Int
        get() = outerBorderPaint.color
        set(value) {
            outerBorderPaint.color = value
            // The colour is kept apart from the paint because the beacon overwrites the paint's
            // alpha; the effect setter restores the paint from this value.
            configuredOuterBorderColor = value
            invalidate()
        }

    /** Fill color for the border between inner and outer border. */
    var borderFillColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            // As with the outer border, the effect setter copies this value back into
            // innerBorderPaint to undo the beacon's alpha changes.
            innerBorderPaint.color = value
            invalidate()
        }

    private val outerBorderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * This starts as Paint's default colour until outerBorderColor is assigned.
     */
    private var configuredOuterBorderColor: Int = outerBorderPaint.color

    private val innerBorderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * BROADCAST starts a beacon run, or queues one more run if one is already under way. Any other
     * value leaves an active animator running, but restores both ring colours (Paint.setColor also
     * resets alpha) and the inner stroke width that dispatchDraw changes during the beacon.
     */
    var effect: Int = Effects.NONE
        set(value) {
            field = value
            if (value == Effects.BROADCAST) {
                if (beaconHelper.started == 1 && value == Effects.BROADCAST) {
                    // The null entry only marks one pending run; the fade end handler in
                    // BeaconEffectHelper polls it and starts a run with the helper's current
                    // settings.
                    effectQueue.offer(null)
                } else {
                    // For a fresh run, this clears the stop flag and the pulse count, cancels any
                    // leftover animator, and starts the first pulse with no delay, marking the run
                    // as started.
                    beaconHelper.apply {
                        stopped = false
                        cycleCount = 0
                        animator?.cancel()
                        startPulse(0, true)
                    }

                    // Ensure correct effect (may have already changed).
                    if (field != Effects.BROADCAST) {
                        effect = Effects.BROADCAST
                    }
                }
            } else {
                outerBorderPaint.color = configuredOuterBorderColor
                innerBorderPaint.color = borderFillColor
                updateBorderLayout()
                invalidate()
            }
        }

    private val effectQueue: LinkedList<BeaconEffectBuilder?> = LinkedList()

    private val beaconHelper: BeaconEffectHelper = BeaconEffectHelper(this)

    init {
        // Inflation comes first because the property setters used below write straight to these
        // child views.
        val view = LayoutInflater.from(context).inflate(R.layout.view_bubble, this, true)
        circleImageView = view.findViewById<CircleImageView>(R.id.circleImageView)!!
        arrowCircleView = view.findViewById<ArrowCircleView>(R.id.arrowCircleView)!!

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleImageView)
            if (typedArray.hasValue(R.styleable.BubbleImageView_android_src)) {
                val drawable = typedArray.getDrawable(R.styleable.BubbleImageView_android_src)
                if (drawable != null) {
                    circleImageView.setImageDrawable(drawable)
                }
            }

            borderDistance = typedArray.getDimension(R.styleable.BubbleImageView_bubbleBorderDistance, 0f) + outerBorderWidth
            borderFillColor = typedArray.getColor(R.styleable.BubbleImageView_bubbleBorderFillColor, Color.TRANSPARENT)

            innerBorderColor = typedArray.getColor(R.styleable.BubbleImageView_bubbleInnerBorderColor, Color.TRANSPARENT)
            innerBorderWidth = typedArray.getDimension(R.styleable.BubbleImageView_bubbleInnerBorderWidth, 0f)
            imageFillColor = typedArray.getColor(R.styleable.BubbleImageView_bubbleImageFillColor, Color.TRANSPARENT)
            outerBorderColor = typedArray.getColor(R.styleable.BubbleImageView_bubbleOuterBorderColor, Color.TRANSPARENT)
            outerBorderWidth = typedArray.getDimension(R.styleable.BubbleImageView_bubbleOuterBorderWidth, 0f)

            showArrow = typedArray.getBoolean(R.styleable.BubbleImageView_bubbleShowArrow, false)
            rotation = typedArray.getFloat(R.styleable.BubbleImageView_android_rotation, 0f)

            // The beacon settings are read before effect, so a BROADCAST from XML starts with
            // them.
            beaconHelper.apply {
                repeatCount = typedArray.getInt(R.styleable.BubbleImageView_bubbleBeaconRepeatCount, BeaconEffectHelper.DEFAULT_REPEAT_COUNT)
                duration = typedArray.getInt(R.styleable.BubbleImageView_bubbleBeaconDuration, BeaconEffectHelper.DEFAULT_DURATION).toLong()
                delay = typedArray.getInt(R.styleable.BubbleImageView_bubbleBeaconDelay, BeaconEffectHelper.DEFAULT_DELAY).toLong()
            }

            effect = typedArray.getInt(R.styleable.BubbleImageView_bubbleEffect, Effects.NONE)

            typedArray.recycle()
        }
    }

    /**
     * Rotation is applied only to the children; this view itself stays unrotated and reports the
     * arrow circle's angle.
     */
    override fun getRotation(): Float {
        return arrowCircleView.rotation
    }

    override fun setRotation(rotation: Float) {
        // Called on initialization in XML before view has inflated with kotlin
        if (!this::arrowCircleView.isInitialized) {
            return
        }

        arrowCircleView.rotation = rotation
        // The counter-rotation keeps the image upright while the arrow circle turns, which moves
        // the arrow around the ring. Example: rotation 90 turns the arrow circle to 90 and the
        // image to -90.
        circleImageView.rotation = -rotation
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Hiding only sets the stop flag, so the current pulse and fade finish, and the run then
        // ends without taking queued runs, since the queue is emptied.
        if (visibility != View.VISIBLE) {
            effectQueue.clear()
            beaconHelper.stopped = true
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reassigning BROADCAST goes through the setter, which restarts a beacon that was stopped
        // by hiding or detaching.
        if (effect == Effects.BROADCAST && beaconHelper.stopped && visibility == View.VISIBLE) {
            effect = Effects.BROADCAST
        }
    }

    override fun onDetachedFromWindow() {
        effectQueue.clear()
        beaconHelper.stopped = true
        // Unlike hiding, detaching cancels the animator and resets started, so the next BROADCAST
        // starts a fresh run instead of queueing.
        beaconHelper.animator?.cancel()
        beaconHelper.started = 0
        super.onDetachedFromWindow()
    }

    private fun updateBorderLayout() {
        // Update the padding around the inner circle with the size of the outer border,
        // the border distance and the border width for the inner border.
        val distance = outerBorderWidth + borderDistance
        // Example: outer width 2, distance 6 and inner width 3.5 give distance 8 and padding 11,
        // because toInt drops the .5.
        val padding = (distance + innerBorderWidth).toInt()
        arrowCircleView.setPadding(padding, padding, padding, padding)

        // Update the stroke width of the inner border to fill space until the outer border.
        innerBorderPaint.strokeWidth = distance
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }

        val rect = canvas.clipBounds

        // Draw the "inner border" (between the image and the outer border)
        if (borderFillColor != Color.TRANSPARENT) {
            val width = rect.width().toFloat()
            // Example: width 100, outer border 2 and borderDistance 6 give radius (100 - 8) / 2 -
            // 2 = 44. A stroke of width 8 then spans 40 to 48, reaching the outer border, which
            // spans 48 to 50.
            val radius = ((width - (outerBorderWidth + borderDistance)) / 2f) - outerBorderWidth

            if (effect == Effects.BROADCAST) {
                val defaultWidth: Float = borderDistance + outerBorderWidth
                // scale runs from 0 to 1, so the ring starts as a thin circle defaultWidth inside
                // its rest radius and widens outward. Example: defaultWidth 8 and scale 0.5 give
                // gap 4 and stroke 4.
                val centerGap: Float = (1 - beaconHelper.scale) * defaultWidth
                innerBorderPaint.strokeWidth = defaultWidth * beaconHelper.scale
                innerBorderPaint.alpha = beaconHelper.alpha
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius - centerGap, innerBorderPaint)
            } else {
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, innerBorderPaint)
            }
        }

        // Draw the outer border
        if (outerBorderWidth > 0f) {
            // Example: width 100 and outer border 2 give radius 49, so the stroke reaches the edge
            // at 50.
            val radius = (rect.width() - outerBorderWidth) / 2f
            if (effect == Effects.BROADCAST) {
                val defaultWidth: Float = borderDistance + outerBorderWidth
                val centerGap: Float = (1 - beaconHelper.scale) * defaultWidth
                outerBorderPaint.alpha = beaconHelper.alpha
                // Only the radius and alpha follow the beacon here; the stroke width stays
                // outerBorderWidth.
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius - centerGap, outerBorderPaint)
            } else {
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), radius, outerBorderPaint)
            }
        }

        // The children are drawn after the rings so they cover them.
        super.dispatchDraw(canvas)
    }

    /**
     * Settings of one beacon run: its duration, repeat count (-1 repeats until stopped) and the
     * delay between pulses.
     */
    class BeaconEffectBuilder {
        var duration: Long = BeaconEffectHelper.DEFAULT_DURATION.toLong()
        var startValue: Int = BeaconEffectHelper.DEFAULT_REPEAT_COUNT
        var endValue: Long = BeaconEffectHelper.DEFAULT_DELAY.toLong()
    }

    fun startBeaconEffect(builder: BeaconEffectBuilder) {
        // The helper holds a single set of values, so if a run is already going these also change
        // it, and the call only queues one more run.
        beaconHelper.duration = builder.duration
        beaconHelper.repeatCount = builder.startValue
        beaconHelper.delay = builder.endValue
        effect = Effects.BROADCAST
    }

    fun stopBeaconEffect() {
        // The stop flag lets the current pulse and fade finish without repeating. Setting NONE
        // restores the colours at once, and dispatchDraw uses the rest radius from then on.
        beaconHelper.stopped = true
        effectQueue.clear()
        effect = Effects.NONE
    }

    /**
     * Drives one beacon run as a chain of pulse and fade animators. It publishes scale and alpha,
     * which BubbleImageView.dispatchDraw reads on each invalidate, and it starts the next queued
     * run when a run ends.
     */
    class BeaconEffectHelper(val bubbleImageView: BubbleImageView) {

        var duration: Long = DEFAULT_DURATION.toLong()

        var repeatCount: Int = DEFAULT_REPEAT_COUNT

        /**
         * This is the start delay of each pulse after the first; a run started by the effect
         * setter begins its first pulse at once.
         */
        var delay: Long = 0L

        var stopped: Boolean = false

        /**
         * Counts the pulses started in the current run. With repeatCount 3, the third fade ends at
         * count 3, and since 3 < 3 is false, the run stops.
         */
        var cycleCount: Int = 0

        /**
         * Set to 1 from the first pulse's start until the run ends or the view detaches; while it
         * is 1, a new BROADCAST is queued.
         */
        var started = 0

        /**
         * Holds whichever pulse or fade animator last started, so callers can cancel the one in
         * progress.
         */
        var animator: ValueAnimator? = null

        var alpha: Int = 255

        var scale: Float = 0f

        companion object {
            const val DEFAULT_DURATION = 1_000
            const val DEFAULT_REPEAT_COUNT = -1
            const val DEFAULT_DELAY = 0
            const val REPEAT_INFINITE = -1
        }

        fun startPulse(delay: Long, setStarted: Boolean) {
            cycleCount += 1
            // The duration is split between the two phases. Example: 1000 gives a 400 ms
            // accelerating pulse, with scale going 0 to 1, followed by a 600 ms fade.
            val pulseAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration((duration * 0.4f).toLong())
            pulseAnimator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    alpha = 0
                    bubbleImageView.invalidate()
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Alpha is 0 here only after a cancel, because onAnimationCancel runs before
                    // onAnimationEnd, so a cancelled pulse neither fades nor repeats.
                    if (alpha != 0) {

                        // Fade to alpha 0
                        val fadeAnimator = ValueAnimator.ofInt(255, 0).setDuration((duration * 0.6f).toLong())
                        fadeAnimator.addUpdateListener {
                            alpha = it.animatedValue as Int
                            bubbleImageView.invalidate()
                        }
                        fadeAnimator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationCancel(animation: Animator) {
                                alpha = 0
                                bubbleImageView.invalidate()
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                // REPEAT_INFINITE repeats until stopped; otherwise pulses continue
                                // while fewer than repeatCount have started.
                                if (!stopped && (repeatCount == REPEAT_INFINITE || cycleCount < repeatCount)) {
                                    startPulse(this@BeaconEffectHelper.delay, false)
                                } else {
                                    // With the run over, clearing started lets the next BROADCAST
                                    // start directly; one queued entry, if any, starts a new run
                                    // using the helper's current delay.
                                    started = 0
                                    animator = null
                                    val effectQueue = bubbleImageView.effectQueue
                                    if (effectQueue.isNotEmpty()) {

                                        // Start next animation in queue
                                        effectQueue.poll()
                                        val delay = bubbleImageView.beaconHelper.delay
                                        bubbleImageView.beaconHelper.apply {
                                            stopped = false
                                            cycleCount = 0
                                            animator?.cancel()
                                            startPulse(delay, true)
                                        }
                                    }
                                }
                            }

                            override fun onAnimationStart(animation: Animator) {
                                animator = fadeAnimator
                            }
                        })
                        fadeAnimator.interpolator = DecelerateInterpolator()
                        fadeAnimator.start()
                    } else {
                        animator = null
                    }
                }

                override fun onAnimationStart(animation: Animator) {
                    animator = pulseAnimator
                    // Only the first pulse of a run sets started, because repeats pass false.
                    if (setStarted) started = 1
                    alpha = 255
                }
            })
            pulseAnimator.addUpdateListener {
                scale = it.animatedValue as Float
                bubbleImageView.invalidate()
            }
            pulseAnimator.interpolator = AccelerateInterpolator()
            // This applies the delay before the pulse begins.
            pulseAnimator.startDelay = delay
            pulseAnimator.start()
        }
    }

    /**
     * These values are used by the effect property and the bubbleEffect XML attribute.
     */
    object Effects {

        const val NONE = 0

        const val BROADCAST = 1
    }
}
