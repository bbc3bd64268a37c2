package com.pelsaza.core.ui.theme

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * TileAndroidTheme under the name the contact screens call.
 */
@Composable
fun TileTheme(
    darkTheme: Boolean = ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
    content: @Composable () -> Unit
) = TileAndroidTheme(darkTheme = darkTheme, content = content)

/**
 * TileAndroidTheme under the name the find screens call.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = ((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES),
    content: @Composable () -> Unit
) = TileAndroidTheme(darkTheme = darkTheme, content = content)
