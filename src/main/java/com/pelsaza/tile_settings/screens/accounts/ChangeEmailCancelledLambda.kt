/*
 * Reports a cancelled email change: sets the shared color state to the theme's warning color, then
 * shows a short snackbar with the cancellation message and no action button.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.garnoto.tile.R
import com.pelsaza.utils.android.resolveColor

internal class ChangeEmailCancelledLambda(
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val colorState: MutableState<Color>
) {
    suspend operator fun invoke() {
        val color = Color(
            context.resolveColor(R.attr.colorWarning)
        )
        // The color is written before showSnackbar, which suspends until the snackbar is
        // dismissed, so the new color is already in place while it shows.
        colorState.value = color
        val message =
            context.getString(R.string.your_email_address_has_cancel)
        scaffoldState.snackbarHostState.showSnackbar(
            message = message,
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    }
}
