/*
 * Renders the full-name hint text from string resources; one shared instance is called like a
 * composable function through invoke.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

internal class FullNameHintContent {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(id = R.string.please_enter_full_name))
    }

    companion object {
        val fullNameHintInstance = FullNameHintContent()
    }
}
