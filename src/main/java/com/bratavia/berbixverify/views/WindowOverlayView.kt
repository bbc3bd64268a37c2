/*
 * Dims its whole area with half-transparent black but leaves a clear window, either a centered
 * circle or a centered rounded rectangle shaped by setRectangleMode, and outlines that window with
 * a half-white stroke. The window is built as an inverse-filled Path, and clipping the canvas to
 * it keeps the dark fill outside the window. The shape is recomputed from the current view size on
 * every draw.
 */
package com.bratavia.berbixverify.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.garnoto.tile.R
import kotlin.math.min
import kotlin.math.roundToInt

class WindowOverlayView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var overlayTarget: View? = null
    private var strokeWidth = resources.getDimension(R.dimen.window_overlay_stroke_width)
    val transparentPaint = Paint()
    val semiBlackPaint = Paint()
    val strokePaint = Paint()
    private var circleMode = false
    private var ratio: Float = 0F
    val path = Path()

    init {
        transparentPaint.color = Color.TRANSPARENT
        transparentPaint.strokeWidth = strokeWidth
        semiBlackPaint.color = Color.TRANSPARENT
        semiBlackPaint.strokeWidth = strokeWidth
        // 0.5 × 255 = 127.5 rounds to 128, so the stroke is white at about half opacity; the dark
        // fill uses the same alpha.
        strokePaint.color = ColorUtils.setAlphaComponent(Color.WHITE, (0.5f * 255).roundToInt())
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        // ViewGroups skip onDraw by default; without this call the overlay would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (circleMode) {
            // For a 1080×1920 view with a 40 px margin, the radius is 540 − 40 = 500; the integer
            // half is taken before the margin is subtracted.
            val circleRadius =
                min(width, height) / 2 -
                        resources.getDimension(R.dimen.window_overlay_circle_margin)
            path.reset()
            path.addCircle(
                width/2.0f, height/2.0f, circleRadius, Path.Direction.CW
            )
            // The inverse fill makes the path cover everything outside the circle, and that
            // outside area is what the clip below keeps.
            path.fillType = Path.FillType.INVERSE_EVEN_ODD
            canvas.drawCircle(width/2.0f, height/2.0f, circleRadius, transparentPaint)
            // The radius is reduced by half the stroke width so the whole outline lies inside the
            // clear circle rather than straddling its edge.
            canvas.drawCircle(width/2.0F, height/2.0F, circleRadius - strokeWidth/2, strokePaint)
            canvas.drawPath(path, semiBlackPaint)
            // Because the clip keeps only the area outside the circle, the dark fill drawn after
            // it covers neither the window nor the outline inside it.
            canvas.clipPath(path)
            canvas.drawColor(ColorUtils.setAlphaComponent(Color.BLACK, (0.5f * 255).roundToInt()))
        } else {
            path.reset()
            val left = 0
            val right = width
            val top = 0
            val bottom = height
            val center = Point((left + right) / 2, (top + bottom) / 2)

            // The width is the shorter side less a margin, e.g. 1080 − 80 = 1000 px on a 1080×1920
            // view.
            var windowWidth = min(width, height) - resources.getDimensionPixelSize(R.dimen.window_overlay_rectangle_margin)
            windowWidth = min(windowWidth, right)

            // With ratio 1.5 the height is 1000 / 1.5 ≈ 666.7, capped at the view height; a ratio
            // of zero or less uses the full height.
            val windowHeight = if (ratio > 0) {
                min(height.toFloat(), windowWidth / ratio)
            } else {
                height.toFloat()
            }

            path.addRoundRect(
                RectF(
                    center.x - windowWidth / 2.0f, center.y - windowHeight / 2.0f,
                    center.x + windowWidth / 2.0f, center.y + windowHeight / 2.0f
                ),
                resources.getDimension(R.dimen.window_overlay_corner_radius),
                resources.getDimension(R.dimen.window_overlay_corner_radius),
                Path.Direction.CW
            )
            path.fillType = Path.FillType.INVERSE_EVEN_ODD
            canvas.drawRoundRect(
                RectF(
                    center.x - windowWidth / 2.0f, center.y - windowHeight / 2.0f,
                    center.x + windowWidth / 2.0f, center.y + windowHeight / 2.0f
                ),
                resources.getDimension(R.dimen.window_overlay_corner_radius),
                resources.getDimension(R.dimen.window_overlay_corner_radius), transparentPaint
            )
            canvas.drawRoundRect(
                RectF(
                    center.x - windowWidth / 2.0F + strokeWidth/2,
                    center.y - windowHeight / 2.0F + strokeWidth/2,
                    center.x + windowWidth / 2.0F - strokeWidth/2,
                    center.y + windowHeight / 2.0F - strokeWidth/2
                ),
                resources.getDimension(R.dimen.window_overlay_corner_radius),
                resources.getDimension(R.dimen.window_overlay_corner_radius), strokePaint
            )
            canvas.drawPath(path, semiBlackPaint)
            canvas.clipPath(path)
            canvas.drawColor(ColorUtils.setAlphaComponent(Color.BLACK, (0.5f * 255).roundToInt()))
        }
    }

    /**
     * Only stores the mode and ratio; it requests no redraw, so the change appears on the next
     * onDraw.
     */
    fun setRectangleMode(ratio: Float) {
        this.circleMode = false
        this.ratio = ratio
    }

}
