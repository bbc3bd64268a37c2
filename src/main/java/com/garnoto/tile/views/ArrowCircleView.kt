/*
 * Draws a circle filled with fillColor and stroked with borderColor, centred in the view and sized
 * to the padded width, before any children are drawn on top. It can also draw a triangular arrow
 * in borderColor on the circle's top edge. The arrow is painted into a separate bitmap, and the
 * circle's area is then cleared from that bitmap, so only the part of the arrow outside the circle
 * reaches the canvas. Fill colour and arrow visibility come from XML attributes, while border
 * colour, border width and arrow size are set only through the properties.
 */
package com.garnoto.tile.views

import com.garnoto.tile.R
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.widget.FrameLayout
import com.pelsaza.utils.R.styleable

class ArrowCircleView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The arrow's height from tip to base is three quarters of this value, and its base is this
     * wide. Setting it does not invalidate the view, so the change shows on the next draw.
     */
    var arrowSize: Float = 0f

    var fillColor: Int
        get() = fillPaint.color
        set(value) {
            fillPaint.color = value
            invalidate()
        }

    var borderColor: Int
        get() = borderPaint.color
        set(value) {
            borderPaint.color = value
            arrowPaint.color = value
            invalidate()
        }

    var borderWidth: Float
        get() = borderPaint.strokeWidth
        set(value) {
            borderPaint.strokeWidth = value
            invalidate()
        }

    var showArrow: Boolean = true
        set(value) {
            field = value
            invalidate()
        }

    private val borderPaint: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val fillPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val arrowPaint: Paint = Paint().apply {
        isAntiAlias = true
    }

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ArrowCircleView)
            fillColor = typedArray.getColor(R.styleable.ArrowCircleView_arrowCircleFillColor, Color.TRANSPARENT)
            showArrow = typedArray.getBoolean(R.styleable.ArrowCircleView_arrowCircleShowArrow, true)
            typedArray.recycle()
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (canvas == null) {
            return
        }

        val rect = canvas.clipBounds
        // Diameter is the content width inside the padding minus one border width, so the stroke,
        // which is centred on the radius, fits the padded area. Example: width 100, padding 10
        // each side, border 4 gives size 76 and radius 38; the stroke reaches 40.
        val size = rect.width() - paddingLeft - paddingRight - borderWidth
        val radius = size / 2f
        val cx = rect.exactCenterX()
        val cy = rect.exactCenterY()

        if (showArrow) {
            // Triangle above the circle, just outside its border
            val tipY = cy - radius - borderWidth / 2f - arrowSize / 2f
            // The base sits a quarter of arrowSize inside the border's outer edge. Example: cy 50,
            // radius 38, border 4 and arrowSize 8 give a tip at 6 and a base at 12, while the
            // border's outer edge is at 10.
            val widthY = tipY + arrowSize / 2f + arrowSize / 4f
            val dx = arrowSize / 2f
            val arrow = Path().apply {
                moveTo(cx, tipY)
                lineTo(cx - dx, widthY)
                lineTo(cx + dx, widthY)
                lineTo(cx, tipY)
                close()
            }

            // The separate bitmap lets the CLEAR paint below erase only arrow pixels, not what is
            // already on the canvas.
            val arrowCanvasBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val arrowCanvas = Canvas(arrowCanvasBitmap)
            arrowCanvas.drawPath(arrow, arrowPaint)

            val arrowEraserPaint = Paint().apply {
                isAntiAlias = true
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            arrowCanvas.drawCircle(cx, cy, radius, arrowEraserPaint)

            canvas.drawBitmap(arrowCanvasBitmap, 0f, 0f, null)
        }
        canvas.drawCircle(cx, cy, radius, fillPaint)

        if (borderWidth > 0) {
            canvas.drawCircle(cx, cy, radius, borderPaint)
        }

        super.dispatchDraw(canvas)
    }
}
