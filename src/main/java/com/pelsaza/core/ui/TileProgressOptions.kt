/*
 * Groups the drawing settings read by CircularProgress: a nullable brush that wins over the plain
 * color, a track color that hides the track when Unspecified, and optional strokes that fall back
 * to built-in widths when null.
 */
package com.pelsaza.core.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke

sealed class TileProgressOptions(
    val brush: Brush?,
    val color: Color,
    val trackColor: Color,
    val trackStroke: Stroke?,
    val stroke: Stroke?
) {
    /**
    * Options for a progress indicator that repeats indefinitely.
    * [durationMillis] is the duration of each progression step.
    * */
    class Infinite(
        brush: Brush? = null,
        color: Color = Color.Unspecified,
        trackColor: Color = Color.Unspecified,
        stroke: Stroke? = null,
        trackStroke: Stroke? = null
    ) : TileProgressOptions(
        brush = brush,
        color = color,
        trackColor = trackColor,
        trackStroke = trackStroke,
        stroke = stroke
    ) {
        /**
         * Fixed at one second per full turn and not settable through the constructor.
         */
        val durationMillis: Int = 1000
    }
}
