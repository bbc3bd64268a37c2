/*
 * Draws the direction indicator of a 2D find screen: while the helper's showDirection flow is
 * true, it shows an arrow icon that turns smoothly toward the view model's azimuth; otherwise it
 * shows a walk-around prompt above a loader. NavArrowView collects the helper's flows and colors
 * and chooses the branch, while SmoothArrowView owns the rotation state. Each new azimuth restarts
 * an animation that snaps to an equivalent start angle and tweens to the target. Each frame writes
 * the rotation into Compose state and may update the helper's shared foundAhead flag.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.pelsaza.android.ar.TransitionEffect
import com.pelsaza.android.ar.viewmodel.ITile2dFindVM
import com.pelsaza.core.ui.textUnitResource

import com.garnoto.tile.R

@Composable
public fun NavArrowView(modifier: Modifier, viewModel: ITile2dFindVM, uiHelper: Tile2dFindingUiHelper) {
    Box(modifier, contentAlignment = Alignment.b) {
        Column(Modifier, Arrangement.d, Alignment.k) {
            // Collected as state, so each emission recomposes and switches between the arrow and
            // the prompt branches.
            val showDirection by uiHelper.showDirection.collectAsState()
            val colors = collectColors(uiHelper)
            if (showDirection) {
                SmoothArrowView(
                    viewModel = viewModel,
                    uiHelper = uiHelper,
                    arrowRotation = animateAsFloat(uiHelper.transitionEffect == TransitionEffect.ToRangingWithDirection),
                    colors = colors,
                )
            } else {
                Text(
                    text = stringResource(R.string.tile_2d_find_walk_around),
                    color = colors.resolveColor(),
                    fontSize = textUnitResource(R.dimen.proximity_screen_strength_font_size),
                    fontWeight = FontWeight.f,
                )
                Spacer(Modifier.size(40.dp))
                Loader(start = true)
            }
        }
    }
}

@Composable
public fun SmoothArrowView(viewModel: ITile2dFindVM, uiHelper: Tile2dFindingUiHelper, arrowRotation: Float, colors: Tile2dFindingColors) {
    // Drives the icon's rotate modifier, and each animation frame updates it. It also seeds the
    // remembered Animatable at 0 degrees.
    var currentRotation by remember { mutableStateOf(0f) }
    val animatable = remember { Animatable(currentRotation) }
    val azimuth by viewModel.azimuth.collectAsState()

    // Keyed on azimuth, so every new value cancels the running animation and starts a new one from
    // the current animated value.
    LaunchedEffect(azimuth) {
        // Start from an equivalent angle so the arrow turns the shorter way round across the wrap.
        val delta = ((azimuth - animatable.value) % 360f + 540f) % 360f - 180f
        // In the example this snaps to -10, which is the same heading as 350, so the tween covers
        // 20 degrees instead of 340.
        animatable.snapTo(azimuth - delta)
        animatable.animateTo(targetValue = azimuth, animationSpec = tween(viewModel.state)) {
            currentRotation = value

            // Once the target or the flag is nearby, keep the flag tracking the animated value
            if (viewModel.isNearby(azimuth) || uiHelper.foundAhead.value) {
                uiHelper.foundAhead.value = viewModel.isNearby(value)
            }
        }
    }

    // The icon has no content description, so accessibility services do not announce it.
    Icon(
        painter = painterResource(R.drawable.nav_arrow),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(R.dimen.tile_2d_find_arrow_size))
            .rotate(currentRotation)
            .scale(arrowRotation),
        tint = colorResource(colors.accentColorRes),
    )
}
