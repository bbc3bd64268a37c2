/*
 * Holds the sizing and colour settings that RangingView and RadarCanvas read for the radar canvas.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The found-ahead list replaces gradientColors whenever the helper reports found ahead.
 */
data class RangingAttrs(
    val modifier: Modifier = Modifier.fillMaxSize(),
    val height: Dp = 100.dp,
    val radiusRatio: Float = 2f,
    val borderSize: Float = 6f,
    val gradientColors: List<Color> = emptyList(),
    val foundAheadGradientColors: List<Color> = emptyList(),
)
