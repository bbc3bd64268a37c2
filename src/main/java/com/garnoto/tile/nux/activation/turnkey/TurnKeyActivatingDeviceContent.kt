/*
 * Exposes the activating-device Compose screen as two lambdas: one plain, and one that wraps the
 * plain one in tileAndroidTheme.
 */
package com.garnoto.tile.nux.activation.turnkey

import androidx.compose.runtime.Composable
import com.garnoto.tile.nux.activation.turnkey.compose.ActivatingDeviceScreen
import com.pelsaza.core.ui.theme.tileAndroidTheme

val ActivatingDeviceScreenContent: @Composable () -> Unit =
        { ActivatingDeviceScreen() }

val ThemedActivatingDeviceScreenContent: @Composable () -> Unit =
        { tileAndroidTheme { ActivatingDeviceScreenContent() } }
