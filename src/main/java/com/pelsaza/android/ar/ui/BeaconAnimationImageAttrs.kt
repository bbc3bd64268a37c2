package com.pelsaza.android.ar.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Helper class for encapsulating multiple properties of the Beacon Animation and its image
 */
data class BeaconAnimationImageAttrs (
    val imageUrl: String,
    val imageSize: Dp = 100.dp,
    val borderSize: Dp = 1.dp,
    val borderColor: Color = Color.Transparent,
    val backgroundColor: Color = Color.Transparent,
    val beaconDistance: Dp = 30.dp,
    val beaconBorderSize: Dp = 3.dp,
    val beaconBorderColor: Color = Color.Transparent,
    val beaconDuration: Int = 1000,
    val fadeoutDuration: Int = 1000,
    val beaconDelay: Int = 1000
)
