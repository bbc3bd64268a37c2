package com.pelsaza.core.ui

import androidx.compose.runtime.saveable.Saver

/**
 * Each code must be unique and mapped in Saver.restore, or restoring yields None.
 */
sealed class OpenSettingsAppState(val code: Int) {
    object None : OpenSettingsAppState(0)
    object Requested : OpenSettingsAppState(1)
    object InProgress : OpenSettingsAppState(2)

    companion object {
        // Saves the state as its code; unknown codes restore to None
        val Saver = Saver<OpenSettingsAppState, Int>(
            save = { state -> state.code },
            restore = { code -> when (code) { 1 -> Requested; 2 -> InProgress; else -> None } }
        )
    }
}
