/*
 * Draws a circular track with a progress marker set by angle, and can pin an anchor view, found by
 * id, to the top of the ring. Property setters write into Paint objects or fields and request a
 * redraw. dispatchDraw rebuilds every path on each frame from the current bounds, padding and
 * angle, then lets the children draw. The type picks between one solid arc and a dashed track with
 * a dashed progress arc and a filled target dot, and the direction picks a clockwise or
 * counterclockwise sweep. When an anchor view is set, a gap is left on each side of the top so the
 * arcs don't run under it.
 */
package com.garnoto.tile.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.pelsaza.utils.R
import kotlin.math.max
import kotlin.math.min

class OrbitView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var angle = 0f
        set(value) {
            // Kotlin's float rem keeps the sign, so 370 becomes 10, 720 becomes 0 and -30 stays
            // -30; dispatchDraw reads an angle of 0 as a full sweep.
            field = value % 360
            invalidate()
        }

    var type = 0
        set(value) {
            field = value
            invalidate()
        }

    var direction = 0
        set(value) {
            field = value
            invalidate()
        }

    var targetSize = 60f
        set(value) {
            field = value
            invalidateOnTypeChange(false)
        }

    var dotLength = 12f
        set(value) {
            field = value
            updateDashEffects()
        }

    var dotDistance = 12f
        set(value) {
            field = value
            updateDashEffects()
        }

    private val solidTypePaint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeCap = Paint.Cap.ROUND
    }

    private val pathPaint = Paint().apply { style = Paint.Style.STROKE; isAntiAlias = true }

    var pathColor: Int
        get() = pathPaint.color
        set(value) {
            pathPaint.color = value
            invalidateOnTypeChange(false)
        }

    var solidTypeColor: Int
        get() = solidTypePaint.color
        set(value) {
            solidTypePaint.color = value
            invalidateOnTypeChange(true)
        }

    /**
     * The getter reads pathPaint, and the setter keeps all three stroked paints at the same width.
     */
    var strokeWidth: Float
        get() = pathPaint.strokeWidth
        set(value) {
            pathPaint.strokeWidth = value
            progressPaint.strokeWidth = value
            solidTypePaint.strokeWidth = value
            invalidate()
        }

    /**
     * This must stay declared above the init block, because Kotlin initializes properties and init
     * blocks in order and the strokeWidth setter called from init writes to this paint.
     */
    private val progressPaint = Paint().apply { style = Paint.Style.STROKE; isAntiAlias = true }

    private val targetPaint = Paint().apply { style = Paint.Style.FILL; isAntiAlias = true }

    var targetColor: Int
        get() = targetPaint.color
        set(value) {
            targetPaint.color = value
            progressPaint.color = value
            invalidateOnTypeChange(false)
        }

    private var targetViewId = 0

    /**
     * The setters run in this order, so type is already set when the color setters decide whether
     * to redraw. Without attrs no dash effect exists until dotLength or dotDistance is assigned.
     */
    init {
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.OrbitView)
            strokeWidth = array.getDimension(R.styleable.OrbitView_orbitStrokeWidth, 5f)
            angle = array.getFloat(R.styleable.OrbitView_orbitAngle, 0f)
            direction = array.getInt(R.styleable.OrbitView_orbitDirection, 0)
            type = array.getInt(R.styleable.OrbitView_orbitType, 0)
            pathColor = array.getColor(R.styleable.OrbitView_orbitPathColor, 0)
            targetColor = array.getColor(R.styleable.OrbitView_orbitTargetColor, Color.WHITE)
            solidTypeColor = array.getColor(R.styleable.OrbitView_orbitSolidTypeColor, Color.WHITE)
            dotLength = array.getDimension(R.styleable.OrbitView_orbitDotLength, 12f)
            dotDistance = array.getDimension(R.styleable.OrbitView_orbitDotDistance, 12f)
            targetSize = array.getDimension(R.styleable.OrbitView_orbitTargetSize, 60f)
            // When the attribute is absent the id stays 0, which dispatchDraw treats as having no
            // anchor view.
            if (array.hasValue(R.styleable.OrbitView_orbitAnchorView)) {
                targetViewId = array.getResourceId(R.styleable.OrbitView_orbitAnchorView, 0)
            }
            array.recycle()
        }
    }

    /**
     * Skips the redraw when the current type doesn't use the changed value: the solid color
     * matters only for TYPE_SOLID, and the path, target and dash values only for the other types.
     */
    private fun invalidateOnTypeChange(isSolidType: Boolean) {
        if (isSolidType) {
            if (type == TYPE_SOLID) {
                invalidate()
            }
        } else {
            if (type != TYPE_SOLID) {
                invalidate()
            }
        }
    }

    /**
     * Both paints get new effects with the same on and off lengths; 12 and 12 give 12 px dashes
     * with 12 px gaps, starting at phase 0.
     */
    private fun updateDashEffects() {
        pathPaint.pathEffect = DashPathEffect(
            floatArrayOf(dotLength, dotDistance), 0f
        )
        progressPaint.pathEffect = DashPathEffect(
            floatArrayOf(dotLength, dotDistance), 0f
        )
        invalidateOnTypeChange(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas ?: return
        // A zero or negative stroke width skips all orbit drawing, but the children are still
        // drawn below.
        if (!(strokeWidth <= 0f)) {
            val targetView = if (targetViewId == 0) null else findViewById<View?>(targetViewId)
            val clipBounds = canvas.clipBounds
            // The ring is inset by the larger of the dot size and the stroke width, so targetSize
            // 60 with stroke 5 gives 60 px on each side; a 200 px wide anchor raises only the top
            // inset, to 100.
            val padding = max(targetSize, strokeWidth)
            val topPadding = if (targetView != null) {
                // if the view is bigger than the target, make sure to have enough
                // room on the top edge, where the target view is centered on the orbit
                max(padding, targetView.getEffectiveWidth().toFloat() / 2)
            } else {
                padding
            }
            val rectF = RectF(
                clipBounds.left + paddingLeft + padding,
                clipBounds.top + paddingTop + topPadding,
                clipBounds.right - paddingRight - padding,
                clipBounds.bottom - paddingBottom - padding
            )
            // A full circle that starts at 12 o'clock, since Android angles run clockwise from 3
            // o'clock. It is used to measure the circumference and to place the anchor.
            val fullPath = Path().apply {
                addArc(rectF, ARC_START, ARC_END)
            }
            // For a 1000 px circumference and a 100 px wide anchor this gives 360 * 0.1 / 4 = 9
            // degrees per side, so 18 degrees are left out of the arcs.
            val gap = if (targetView != null) {
                // calculate the angle of the view occupies
                360f * PathMeasure(fullPath, false).run { targetView.getEffectiveWidth() / length } / 4f
            } else 0f
            if (type == TYPE_SOLID) {
                val pathPartial = Path()
                // The arc sweeps counterclockwise from just left of the gap. With angle 90 and gap
                // 9 the sweep is 90 - 360 + 18 = -252, and a result of zero or more draws nothing.
                if (direction == DIRECTION_REVERSE) {
                    val sweepAngle = (angle - ARC_END) + gap * 2
                    if (sweepAngle < 0) {
                        pathPartial.addArc(rectF, ARC_START - gap, sweepAngle)
                    }
                } else {
                    // An angle of 0 draws the whole ring minus the gaps. Angle 90 with gap 9
                    // starts at -81 and sweeps 72 degrees, and any angle up to 18 draws nothing.
                    val sweepAngle = (if (angle != 0f) angle else ARC_END) - gap * 2
                    if (sweepAngle > 0) {
                        pathPartial.addArc(rectF, ARC_START + gap, sweepAngle)
                    }
                }
                canvas.drawPath(pathPartial, solidTypePaint)
            } else {
                val path = Path()
                val pathPartial = Path()
                if (direction == DIRECTION_REVERSE) {
                    // With a 9 degree gap the track runs -342. The progress adds the angle but is
                    // capped at -0.1, so angle 90 gives -252 and angle 350 gives -0.1, and it
                    // never turns clockwise.
                    val sweepAngle = -ARC_END + gap * 2
                    val sweepTarget = min(sweepAngle + angle, -0.1f)
                    path.addArc(rectF, ARC_START - gap, sweepAngle)
                    pathPartial.addArc(rectF, ARC_START - gap, sweepTarget)
                } else {
                    val sweepAngle = ARC_END - gap * 2
                    // The progress is capped at the track length: with a 342 degree track, angle
                    // 90 gives 90, angle 350 gives 342 and angle 0 fills the track.
                    val sweepTarget = min((if (angle == 0f) sweepAngle else angle) % 360f, sweepAngle)
                    path.addArc(rectF, ARC_START + gap, sweepAngle)
                    pathPartial.addArc(rectF, ARC_START + gap, sweepTarget)
                }

                canvas.drawPath(path, pathPaint)
                canvas.drawPath(pathPartial, progressPaint)
                // getPosTan at the full length writes the end point of the progress arc into
                // posCenter, which starts as the ring's center, so the dot sits at the tip of the
                // arc.
                PathMeasure(pathPartial, false).run {
                    val posCenter = floatArrayOf(rectF.centerX(), rectF.centerY())
                    getPosTan(length, posCenter, null)
                    canvas.drawCircle(posCenter[0], posCenter[1], targetSize / 2, targetPaint)
                }
            }
            // The anchor is centered on the start of the full circle, at the top of the ring. This
            // runs before super.dispatchDraw, so the children draw over the orbit at their new
            // position.
            targetView?.run {
                val position = floatArrayOf(rectF.centerX(), rectF.centerY())
                PathMeasure(fullPath, false).getPosTan(0f, position, null)
                x = position[0] - getEffectiveWidth() / 2
                // Before layout the height is 0, so the declared layout height is used, just as
                // getEffectiveWidth does for the width.
                y = position[1] - (if (height == 0) layoutParams.height else height) / 2
            }
        }

        super.dispatchDraw(canvas)
    }

    companion object {
        /**
         * Arcs begin at the top of the circle, and ARC_END is used as a full 360 degree sweep, not
         * as an end angle.
         */
        private const val ARC_START = -90f
        private const val ARC_END = 360f
        private const val TYPE_SOLID = 0
        private const val DIRECTION_REVERSE = 1

        /**
         * Before the first layout the width is 0, so the width declared in the layout params is
         * used.
         */
        private fun View.getEffectiveWidth(): Int {
            return if (width == 0) layoutParams.width else width
        }
    }
}
