/*
 * Holds an open flag in Compose state; its Saver stores only that Boolean and rebuilds a new
 * instance from it.
 */
package com.pelsaza.core.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver

class TileDialogState(isOpen: Boolean) {
    val openState = mutableStateOf(isOpen)
    companion object {
        val Saver: Saver<TileDialogState, Boolean> = Saver(
            save = { it.openState.value },
            restore = {
                TileDialogState(it)
            }
        )
    }
}
