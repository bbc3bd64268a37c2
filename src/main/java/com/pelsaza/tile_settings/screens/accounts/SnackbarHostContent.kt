/*
 * Hosts the account screen's snackbars with a rounded, padded style whose background colour comes
 * from a shared mutable state, so callers can pick the colour before showing a message.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class SnackbarHostContent(
    private val snackbarBackground: MutableState<Color>
) {
    @Composable
    operator fun invoke(state: SnackbarHostState) {
        // The background is read each time a snackbar is composed, so a colour set before showing
        // applies to that message; action is null, so no action button is drawn even when the data
        // carries an action label.
        SnackbarHost(hostState = state, snackbar = { data ->
            Snackbar(
                action = null,
                actionOnNewLine = false,
                shape = RoundedCornerShape(10.dp),
                backgroundColor = snackbarBackground.value,
                contentColor = Color.Unspecified,
                modifier = Modifier.padding(12.dp),
                content = {
                    Text(text = data.message, fontWeight = FontWeight.Medium)
                }
            )
        })
    }
}
