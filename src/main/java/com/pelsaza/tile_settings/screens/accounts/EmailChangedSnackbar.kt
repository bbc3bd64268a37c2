/*
 * Sets a shared color state to the theme's accent color and then shows a short snackbar with the
 * email-changed message through the scaffold's snackbar host, writing the color before the
 * suspending showSnackbar call.
 */
package com.pelsaza.tile_settings.screens.accounts

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.garnoto.tile.R

/**
 * Shows a snackbar notification when the email is successfully changed.
 */
internal class EmailChangedSnackbar(
    private val context: Context,
    private val scaffoldState: ScaffoldState,
    private val colorState: MutableState<Color>
) {
    /**
     * Suspends until the snackbar is gone, so it must run in a coroutine; actionLabel is null, so
     * the snackbar has no action button.
     */
    suspend fun show() {
        val accentColor = getThemeColor(context, R.attr.colorAccent)
        colorState.value = Color(accentColor)
        scaffoldState.snackbarHostState.showSnackbar(
            message = context.getString(R.string.your_email_address_has_changed),
            actionLabel = null,
            duration = SnackbarDuration.Short
        )
    }
}
