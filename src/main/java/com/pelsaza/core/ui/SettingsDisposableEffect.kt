package com.pelsaza.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted

/**
 * Whether the app's system settings page was requested, kept across recreation.
 */
@Composable
fun rememberOpenSettingsAppState(): MutableState<OpenSettingsAppState> =
    rememberSaveable(stateSaver = OpenSettingsAppState.Saver) {
        mutableStateOf(OpenSettingsAppState.None)
    }

/**
 * Follows a trip to the system settings: a Requested state becomes InProgress when the screen
 * stops, and on the next resume the state goes back to None and [onPermissionResult] gets whether
 * the permission is now granted.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun SettingsDisposableEffect(
    openSettingsAppState: MutableState<OpenSettingsAppState>,
    permissionState: PermissionState,
    onPermissionResult: (Boolean) -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_STOP -> {
                    if (openSettingsAppState.value == OpenSettingsAppState.Requested) {
                        openSettingsAppState.value = OpenSettingsAppState.InProgress
                    }
                }
                Lifecycle.Event.ON_RESUME -> {
                    if (openSettingsAppState.value == OpenSettingsAppState.InProgress) {
                        openSettingsAppState.value = OpenSettingsAppState.None
                        onPermissionResult(permissionState.status.isGranted)
                    }
                }
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
