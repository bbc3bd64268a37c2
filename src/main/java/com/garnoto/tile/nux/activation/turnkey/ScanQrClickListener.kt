/*
 * Handles taps on the QR scanning screen, with the action chosen by the type passed at
 * construction. Type 0 asks the fragment's interaction listener to change flow. Any other type
 * opens a modal dialog where a label can be typed, and the entry goes to ScanQrInputCallback
 * together with the fragment.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.input.input
import com.garnoto.tile.R

class ScanQrClickListener(private val fragment: TurnKeyScanningForQrFragment, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> fragment.interactionListener.onChangeFlowClicked()
            else -> {
                val dialog = MaterialDialog(fragment.requireContext(), ModalDialog).apply {
                    title(R.string.tag_label_id_dialog_title)
                    message(R.string.enter_label_manually)
                    positiveButton(R.string.ok)
                    negativeButton(R.string.cancel)
                }
                // The input field is attached after the dialog is built and before show(), so it
                // appears when the dialog opens. Its hint reuses the title string.
                dialog.input(
                    hint = fragment.getString(R.string.tag_label_id_dialog_title),
                    callback = ScanQrInputCallback(fragment)
                )
                dialog.show()
            }
        }
    }
}
