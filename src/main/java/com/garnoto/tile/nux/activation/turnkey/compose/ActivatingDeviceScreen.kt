/*
 * Draws a full-screen blue activating screen. An image pulses in opacity above a static white
 * label, and both use the same string. The pulse comes from an infinite transition held in
 * ActivatingLabel, so it runs for as long as the label stays in composition, with no outside
 * state.
 */
package com.garnoto.tile.nux.activation.turnkey.compose

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garnoto.tile.R
import com.pelsaza.core.ui.theme.primaryBlue

@Composable
fun ActivatingDeviceScreen() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(primaryBlue)
    ) {
        ActivatingLabel()
    }
}

/**
 * Stacks the pulsing image and the label, centred both vertically and horizontally within the full
 * screen.
 */
@Composable
private fun ActivatingLabel() {
    val infiniteTransition = rememberInfiniteTransition()
    // The alpha value goes from 0.1 to 1 over 750 ms and then reverses, so one full fade in and
    // out takes 1.5 s. The image never fully disappears.
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.1f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(750, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painterResource(id = R.drawable.activating_img),
            contentDescription = stringResource(R.string.activating_label),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp).alpha(alpha).size(120.dp)
        )
        Text(
            text = stringResource(R.string.activating_label),
            modifier = Modifier.padding(horizontal = 0.dp, vertical = 15.dp),
            color = Color.White,
            fontSize = 24.sp,
        )
    }
}
