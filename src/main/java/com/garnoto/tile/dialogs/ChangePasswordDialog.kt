/*
 * Wraps a MaterialDialog instance and declares an empty listener interface for callers.
 */
package com.garnoto.tile.dialogs

import com.afollestad.materialdialogs.MaterialDialog

class ChangePasswordDialog(val dialog: MaterialDialog) {
    interface ChangePasswordDialogListener
}
