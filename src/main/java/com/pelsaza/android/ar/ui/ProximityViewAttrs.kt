/*
 * Groups the sizes, colours, timings and strength labels of a proximity view into one immutable
 * value with defaults, so callers override only the fields they need by named arguments or copy.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every colour list and strengthStrings default to empty and strengthSize defaults to 0, so these
 * hold values only when a caller supplies them.
 */
data class ProximityViewAttrs(
    val modifier: Modifier = Modifier.fillMaxSize(),
    val thickness: Dp = 100.dp,
    val radiusRatio: Float = 2.0f,
    val radiusRateIncrease: Float = 0.05f,
    val borderSize: Float = 6.0f,
    val textLayoutTopMargin: Dp = 25.dp,
    val connectingGradientColors: List<Color> = emptyList(),
    val focusedRadarSize: Float = 10f,
    val connectedGradientColors: List<Color> = emptyList(),
    val proximityGradientColor: List<Color> = emptyList(),
    val radarDurationMilli: Long = 200L,
    val radarDelayMilli: Long = 1000L,
    val strengthStrings: List<String> = emptyList(),
    val strengthSize: Int = 0,
)
