/*
 * Shows a circular progress spinner that fades in and out as the visible flag changes.
 */
package com.pelsaza.core.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BasicSpinner(
    visible: Boolean,
    size: Dp = 40.dp,
    modifier: Modifier = Modifier,
) {
    // When visible becomes false the spinner fades out and then leaves the layout, so it takes no
    // space while hidden.
    AnimatedVisibility(visible = visible, enter =  fadeIn(), exit = fadeOut()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The size parameter sets only the indicator's size; the caller's modifier goes on the
            // surrounding column.
            CircularProgressIndicator(
                modifier = Modifier.size(size)
            )
        }
    }
}
