/*
 * Wraps content in MaterialTheme with the app palette and the shared typography and shapes values.
 * The darkTheme default compares the night-mode bits of the current configuration with
 * UI_MODE_NIGHT_YES. tileAndroidTheme forwards its arguments to TileAndroidTheme unchanged.
 */
package com.pelsaza.core.ui.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

/**
 * A light Material palette with primary, primaryVariant and secondary all set to primaryBlue;
 * roles not named here keep the lightColors defaults.
 */
val tileColors: Colors = lightColors(
    primary = primaryBlue,
    primaryVariant = primaryBlue,
    secondary = primaryBlue,
    error = Color.Red,
    onPrimary = Color.White,
    onSecondary = Color.White
)

val tileThemeColors: Colors = tileColors

@Composable
fun TileAndroidTheme(
    darkTheme: Boolean = ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
    content: @Composable () -> Unit
) {
    // Both branches give the same Colors instance, because tileThemeColors is assigned tileColors.
    val colors = if (darkTheme) {
        tileThemeColors
    } else {
        tileColors
    }

    MaterialTheme(
        colors = colors,
        typography = typography,
        shapes = shapes,
        content = content
    )
}

/**
 * TileAndroidTheme under the name the screens call.
 */
@Composable
fun tileAndroidTheme(
    darkTheme: Boolean = ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
    content: @Composable () -> Unit
) = TileAndroidTheme(darkTheme = darkTheme, content = content)
