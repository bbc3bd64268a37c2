/*
 * Shows a one-button dialog telling the user the internet is unavailable. The OK button calls
 * onConfirm, while the dialog's own dismissal goes to onDismiss. Its text comes from string
 * resources, so it follows the device locale.
 */
package com.pelsaza.tile_settings.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.garnoto.tile.R
import com.pelsaza.core.ui.DialogButton
import com.pelsaza.core.ui.TileDialog
import com.pelsaza.core.ui.rememberTileDialogState

@Composable
fun NoInternetDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    TileDialog(
        state = rememberTileDialogState(),
        title = stringResource(id = R.string.reset_connected_failed_no_internet_title),
        message = stringResource(id = R.string.internet_down),
        button = DialogButton(
            text = stringResource(id = R.string.ok),
            onButtonClick = onConfirm
        ),
        onDismiss = onDismiss
    )
}
