/*
 * Renders the save label from string resources as a Text; a single shared instance is called like
 * a composable function through invoke.
 */
package com.pelsaza.tile_settings.screens.accounts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.garnoto.tile.R

internal class SaveButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = stringResource(id = R.string.save))
    }

    companion object {
        val saveButtonInstance = SaveButtonContent()
    }
}
