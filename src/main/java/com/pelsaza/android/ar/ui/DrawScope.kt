/*
 * These helpers draw arcs on a canvas. circleRect builds a square whose side is the canvas width
 * times scale, centered horizontally, and drawGradientArc strokes the upper half of the oval
 * inside a rect with a gradient that runs left to right.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

fun DrawScope.circleRect(scale: Float, top: Float, bottom: Float = 0f, verticalOffset: Float = 0f): Rect {
    val radius = size.width / 2 * scale
    val cy = (top + bottom) / 2
    // The top edge starts at the midpoint rather than the center. For example, width 200, scale
    // 0.5, top 100 and bottom 0 give radius 50 and a rect from 50 to 150.
    return Rect(center.x - radius, cy + verticalOffset, center.x + radius, radius * 2 + cy + verticalOffset)
}

fun DrawScope.drawGradientArc(rect: Rect, strokeWidth: Float, horizontalGradientColors: List<Color>) {
    val path = Path()
    // Starting at -180 and sweeping 180 traces the upper half, from the left point over the top to
    // the right point.
    path.addArc(rect, -180f, 180f)

    drawPath(
        path = path,
        brush = Brush.linearGradient(horizontalGradientColors, start = Offset(0f, 0f), end = Offset(Float.POSITIVE_INFINITY, 0f)),
        style = Stroke(strokeWidth)
    )
}
