package callbacks

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A button callback of a MaterialDialog. Kind 1 cancels the dialog, which also fires its cancel
 * listener; every other kind just dismisses it.
 */
class DialogButtonListener(
    private val kind: Int
) : (MaterialDialog) -> Unit {

    override fun invoke(dialog: MaterialDialog) {
        when (kind) {
            1 -> dialog.cancel()
            else -> dialog.dismiss()
        }
    }
}
