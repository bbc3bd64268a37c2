/*
 * Shows the live ranging distance, which is visible only while the helper reports ranging, and
 * crossfades between a spinning loader and the number with its unit label. The scale value sets
 * both the size and the alpha, so shrinking the view also fades it. Colors are collected once and
 * passed down to both texts. The loader keeps its angle in composable state, so each frame of the
 * animation recomposes the rotated image.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.textUnitResource
import com.pelsaza.utils.common.Distance
import com.pelsaza.utils.common.DistanceUnit
import com.pelsaza.utils.kotlin.formatDecimals

@Composable
fun DistanceView(modifier: Modifier, viewModel: ITile2dFindVM, uiHelper: Tile2dFindingUiHelper, scale: Float) {
    val rangeInProgress = uiHelper.isRanging.collectAsState()
    val colors = collectColors(uiHelper)

    // With a scale of 0.5, the content is drawn at half size and half opacity.
    Crossfade(
        targetState = rangeInProgress.value,
        modifier = modifier
            .scale(scale)
            .alpha(scale)
    ) { visible ->
        if (visible) {
            // This flow is collected only while the ranging branch is composed.
            val distance = viewModel.distance.collectAsState()
            // A negative distance shows the loader instead of the value
            Crossfade(targetState = distance.value.value < 0) { isInLoadingState ->
                if (isInLoadingState) {
                    // Here loading is always true, so the loader's effect starts whenever this
                    // branch enters composition.
                    Loader(loading = isInLoadingState, modifier = Modifier.fillMaxWidth())
                } else {
                    DistanceTexts(distance = distance.value, colors = colors)
                }
            }
        }
    }
}

@Composable
fun Loader(loading: Boolean, modifier: Modifier = Modifier) {
    // Holds the angle that the image's rotate modifier reads, and the Animatable takes it as its
    // starting value.
    var currentRotation by remember { mutableStateOf(0f) }
    val rotation = remember { Animatable(currentRotation) }

    // When loading changes, the effect restarts and the running animation coroutine is cancelled.
    // The image then stays at the last copied angle.
    LaunchedEffect(loading) {
        if (loading) {
            // The animation makes one linear turn every 1700 ms. Restart jumps back to the start
            // angle after each turn, which is 360 degrees away, so the spin looks continuous.
            rotation.animateTo(
                targetValue = currentRotation + 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1700, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                )
            ) {
                // Copies each frame's value into state so that the image recomposes at the new
                // angle.
                currentRotation = value
            }
        }
    }

    Row(modifier = modifier, horizontalArrangement = Arrangement.Center) {
        Image(
            painter = painterResource(id = R.drawable.ic_loader),
            contentDescription = null,
            modifier = Modifier
                .size(100.dp)
                .align(Alignment.CenterVertically)
                .rotate(currentRotation)
        )
    }
}

@Composable
fun DistanceTexts(modifier: Modifier = Modifier, distance: Distance, colors: Tile2dFindingColors) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // Whole numbers show no decimal part, so 3.0 becomes "3". A value such as 3.25 goes
        // through formatDecimals with one decimal place.
        val distanceValue = if (distance.value % 1 == 0f) distance.value.toInt().toString() else distance.value.formatDecimals(1)
        // Any unit other than FEET gets the meter label.
        val unit = if (distance.unit == DistanceUnit.FEET) {
            stringResource(id = R.string.tile_2d_find_unit_ft)
        } else {
            stringResource(id = R.string.tile_2d_find_unit_meter)
        }
        // The number shrinks to fit up to the maxSize cap. Baseline alignment keeps it level with
        // the smaller unit text, and the negative letter spacing packs the digits tightly.
        AutoResizeText(
            Modifier.alignByBaseline(),
            distanceValue,
            maxSize = textUnitResource(id = R.dimen.tile_2d_find_distance_font_size),
            color = colors.resolveColor(),
            fontWeight = FontWeight.Bold,
            letterSpacing = (-7).sp
        )

        // A fixed gap from resources separates the number from the unit.
        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.tile_2d_find_distance_margin)))
        Text(
            unit,
            Modifier.alignByBaseline(),
            fontSize = textUnitResource(id = R.dimen.tile_2d_find_distance_unit_font_size),
            color = colors.resolveColor(),
            fontWeight = FontWeight.Normal
        )
    }
}
