/*
 * Draws a dimmed mask with a rounded clear window over the region of interest and rings QR codes
 * that fall inside it. Callers set the region, fill qrPayloads while holding lock, then
 * invalidate. Each onDraw scales every payload box from image to view coordinates, checks it
 * against the region and records the last match in qrWithinRegion.
 */
package com.pelsaza.camera.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.garnoto.tile.R
import com.pelsaza.camera.QrPayload

class QrBoundOverlay(
    context:Context,
    attributeSet: AttributeSet?
) : View(context,attributeSet) {

    /**
     * Null until setRegionOfInterest; while null no mask is drawn and isWithinRegion returns
     * false, so nothing matches.
     */
    private var regionOfInterest:RectF? = null
    private val circlePaint: Paint
    var qrWithinRegion:QrPayload? = null
        private set
    private val regionPaint:Paint
    private val dimPaint:Paint
    /**
     * Guards qrPayloads while onDraw iterates them, so any change to the list must hold it.
     */
    val lock = Any()
    val qrPayloads = ArrayList<QrPayload>()
    private var scaleX = 1f
    private var scaleY = 1f

    init {
        circlePaint = Paint()
        circlePaint.style = Paint.Style.STROKE
        circlePaint.color = ContextCompat.getColor(context,R.color.warning_orange)
        circlePaint.strokeWidth = 7f
        regionPaint = Paint()
        regionPaint.style = Paint.Style.STROKE
        regionPaint.color = ContextCompat.getColor(context,R.color.prem_dark)
        regionPaint.strokeWidth = 14f
        dimPaint = Paint()
        dimPaint.style = Paint.Style.FILL
        dimPaint.color = ContextCompat.getColor(context,R.color.qr_overlay_black)
    }

    fun setRegionOfInterest(rectF:RectF) {
        this.regionOfInterest = rectF
    }

    /**
     * Check if the QR code is within the region of interest
     *
     * @param boundBox: bounding box of the QR code
     */
    fun isWithinRegion(boundBox:RectF):Boolean {
        // The box must lie inside the region and cover its centre: with region (100,100,300,300),
        // box (150,150,250,250) passes, but box (110,110,160,160) fails since it misses (200,200).
        val region = regionOfInterest ?: return false
        return boundBox.left >= region.left
                && boundBox.top >= region.top
                && boundBox.right <= region.right
                && boundBox.bottom <= region.bottom
                && boundBox.contains(region.centerX(), region.centerY())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        regionOfInterest?.let {
            // Dim the whole view except the rounded region of interest
            val height = height.toFloat()
            val width = width.toFloat()
            val dimPath = Path()
            dimPath.moveTo(0f,0f)
            dimPath.lineTo(0f,height)
            dimPath.lineTo(width,height)
            dimPath.lineTo(width,0f)
            // EVEN_ODD leaves the rounded rectangle, covered twice, unfilled, which cuts the clear
            // window.
            dimPath.fillType = Path.FillType.EVEN_ODD
            // A region 200 high gets 50-pixel corners.
            val cornerRadius = it.height()/4
            val clearPath = Path()
            clearPath.addRoundRect(it,cornerRadius,cornerRadius,Path.Direction.CW)
            dimPath.addPath(clearPath)
            canvas.drawPath(dimPath,dimPaint)
            canvas.drawPath(clearPath,regionPaint)
        }
        synchronized(lock) {
            qrWithinRegion = null
            // The outline above was already drawn with the color left by the previous draw, so a
            // match recolors it only on the next frame.
            regionPaint.color = ContextCompat.getColor(context,R.color.prem_dark)
            qrPayloads.forEach {
                // Scale the payload's box from image coordinates to view coordinates
                val height = it.height
                val width = it.width
                // View width is divided by payload height and view height by payload width; a
                // 480-wide, 640-high image on a 1080x1440 view gives scaleX 1.6875 and scaleY 3.
                scaleX = this.width.toFloat()/height
                scaleY = this.height.toFloat()/width
                val bound = it.box
                val boundBox = RectF(
                    bound.left*scaleX,
                    bound.top*scaleY,
                    bound.right*scaleX,
                    bound.bottom*scaleY
                )
                if (isWithinRegion(boundBox)) {
                    qrWithinRegion = it
                    regionPaint.color = ContextCompat.getColor(context,R.color.cta_color)
                    canvas.drawCircle(
                        boundBox.centerX(),
                        boundBox.centerY(),
                        boundBox.width()/2,
                        circlePaint
                    )
                }
            }
        }
    }
}
