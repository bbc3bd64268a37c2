/*
 * Holds a keyboard state for the current view as Compose state and runs a suspend callback when it
 * changes. keyboardAsState starts at Keyboard.Closed and gives the view and state holder to a
 * global layout listener. KeyboardVisibilityDetectEffect relaunches on each new value.
 */
package com.pelsaza.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView
import kotlinx.coroutines.CoroutineScope

@Composable
private fun keyboardAsState(): State<Keyboard> {
    val keyBState = remember { mutableStateOf<Keyboard>(Keyboard.Closed) }
    val view = LocalView.current
    // Keyed on the view, so a new view removes the old listener before a fresh one is added.
    DisposableEffect(view) {
        val keyboardStateListener = KeyboardStateListener(view, keyBState)
        view.viewTreeObserver.addOnGlobalLayoutListener(keyboardStateListener)
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(keyboardStateListener)
        }
    }
    return keyBState
}

@Composable
fun KeyboardVisibilityDetectEffect(keyboardDetectCallback:suspend CoroutineScope.(Keyboard)->Unit) {
    val keyBState = keyboardAsState()

    // Last state reported to the callback, so it only fires on real changes
    val currentState = remember { mutableStateOf(keyBState.value) }
    // Both states start at Closed, so the starting value is never reported, only later changes.
    LaunchedEffect(key1 = keyBState.value){
        if (currentState.value != keyBState.value){
            keyboardDetectCallback(keyBState.value)
            currentState.value = keyBState.value
        }
    }
}
