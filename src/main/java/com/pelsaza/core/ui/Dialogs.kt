/*
 * Builds dialog composables with Compose Material: a card-framed lazy-list popup and an alert
 * dialog with an optional title, message and up to two text buttons. A TileDialogState can drive
 * the alert dialog's visibility. Its openState flag is cleared by a dismiss request or by any
 * button click, and after that the dialog composes nothing. Without a state, the caller alone
 * decides whether the dialog is shown. rememberTileDialogState creates that state already open.
 */
package com.pelsaza.core.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.garnoto.tile.R

@Composable
fun PopupList(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: LazyListScope.() -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
    ) {
        Card(modifier = modifier.padding(10.dp), elevation = 8.dp) {
            LazyColumn(content = content)
        }
    }
}

@Composable
fun TileDialog(
    state: TileDialogState?,
    title: String? = null,
    message: String? = null,
    button: DialogButton? = null,
    button1: DialogButton? = null,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
) {
    // Only a non-null state whose openState is false skips composing. A null state never hides the
    // dialog.
    if (state?.openState?.value == false) {
        return
    }

    val titleText: (@Composable () -> Unit)? = title?.let {
        {
            Text(
                text = it,
                modifier = Modifier.semanticsId(R.id.txt_title),
                style = MaterialTheme.typography.h6,
            )
        }
    }

    val contentText: (@Composable () -> Unit)? = message?.let {
        {
            Text(
                text = it,
                modifier = Modifier.semanticsId(R.id.txt_content),
                fontSize = 16.sp,
            )
        }
    }
    // The lambda is keyed on state and onDismiss, so a new state or callback gives a fresh lambda.
    // The open flag is cleared before onDismiss runs, so the callback already sees the dialog
    // closed.
    val onDismissRequest = remember(state, onDismiss) {
        {
            state?.openState?.value = false
            onDismiss()
        }
    }
    // The button goes in the confirm slot and button1 in the dismiss slot. A slot stays empty when
    // its button is null.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            button?.let { ToComposable(it, R.id.btn_confirm, state) }
        },
        dismissButton = {
            button1?.let { ToComposable(it, R.id.btn_dismiss, state) }
        },
        title = titleText,
        text = contentText,
        properties = properties
    )
}

@Composable
fun TileDialog(
    title: String? = null,
    message: String? = null,
    button: DialogButton? = null,
    button1: DialogButton? = null,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit = {},
) {
    // Passing a null state means the dialog shows on every composition that calls this overload.
    return TileDialog(
        state = null,
        title = title,
        message = message,
        button = button,
        button1 = button1,
        properties = properties,
        onDismiss = onDismiss
    )
}

@Composable
fun ToComposable(
    button: DialogButton,
    id: Int,
    state: TileDialogState?
) {
    // A click closes the state first and then runs the button's action. onDismiss is not called on
    // this path.
    TextButton(
        onClick = {
            state?.openState?.value = false
            button.onButtonClick()
        },
        modifier = Modifier.semanticsId(id)
    ) {
        // The label is uppercased, so "ok" shows as OK.
        Text(text = button.text.uppercase(), fontSize = 14.sp)
    }
}

/** Survives configuration changes when [saveable] is true; otherwise kept only for the composition. */
@Composable
fun rememberTileDialogState(saveable: Boolean = true): TileDialogState =
    if (saveable) {
        rememberSaveable(
            saver = TileDialogState.Saver,
            init = { TileDialogState(true) }
        )
    } else {
        // This branch starts open like the saveable one.
        remember { TileDialogState(true) }
    }
