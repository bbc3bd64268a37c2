/*
 * Base fragment for the onboarding authentication screens that implements the shared parts of the
 * auth view. It shows and hides a progress layout, shows long toasts for the standard failure
 * messages, and opens modal dialogs for password entry, a missing email and an unverified account.
 * Only the latest dialog is tracked in currentDialog. Each dialog helper dismisses the previous
 * dialog before storing its own, and onDestroyView dismisses it before the view is torn down. Most
 * UI actions first check that the fragment is attached or has an activity, so they are skipped
 * when it is detached.
 */
package com.garnoto.tile.nux.shared

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.ModalDialog
import com.afollestad.materialdialogs.customview.customView
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.garnoto.tile.views.TileInputLayoutEditText

abstract class NuxAuthBaseFragment : ActionBarBaseFragment(), NuxAuthView {

    /**
     * This field stays set after the dialog closes, so dismissDialog checks isShowing and not just
     * null.
     */
    @JvmField
    var currentDialog: MaterialDialog? = null

    /**
     * showProgress and hideProgress switch this layout's visibility between VISIBLE and GONE.
     */
    abstract fun getMainLayout(): RelativeLayout

    override fun setupActionBar(actionBarView: DynamicActionBarView) {
        actionBarView.formatActionBar(ActionBarBaseFragment.DEFAULT_ACTION_BAR_CONFIG)
        actionBarView.visibility = View.VISIBLE
        // Zero elevation removes the shadow under the action bar.
        actionBarView.elevation = 0F
    }

    final override fun showProgress() {
        if (isAdded) {
            ViewUtils.setVisibility(View.VISIBLE, getMainLayout())
        }
    }

    final override fun hideProgress() {
        if (isAdded) {
            ViewUtils.setVisibility(View.GONE, getMainLayout())
        }
    }

    fun dismissDialog() {
        if (currentDialog != null && currentDialog!!.isShowing) currentDialog!!.dismiss()
    }

    override fun onDestroyView() {
        // The dialog is dismissed before super so that it does not outlive the view it was shown
        // over.
        dismissDialog()
        super.onDestroyView()
    }

    final override fun showResentConfirmationEmail() {
        showToast(R.string.resent_confirmation_email)
    }

    final override fun showInvalidPasswordError() {
        showToast(R.string.sorry_but_password_invalid)
    }

    final override fun showFailedToCreatePassword() {
        showToast(R.string.failed_to_create_password)
    }

    final override fun showLogInFailed() {
        showToast(R.string.log_in_failed)
    }

    final override fun showInternetDown() {
        showToast(R.string.internet_down)
    }

    final override fun showCouldNotConnectToFacebook() {
        showToast(R.string.could_not_connect_to_facebook)
    }

    fun showEnterPasswordDialogHelper(email: String, listener: (String) -> Unit) {
        if (!isAdded) return
        val context = context ?: return
        // Only one dialog is shown at a time, so any earlier one is closed before the new one
        // replaces it in currentDialog.
        dismissDialog()

        val dialog = MaterialDialog(context, ModalDialog).apply {
            title(R.string.create_password)
            customView(R.layout.enter_password, scrollable = true)
            // The password is read from the custom view when Save is pressed and passed on exactly
            // as typed, including an empty string. No validation is done here.
            positiveButton(R.string.save) { dialogView ->
                val password = dialogView.findViewById<EditText>(R.id.password).text.toString()
                listener(password)
            }
        }

        currentDialog = dialog

        // The email label is part of the custom view, so it can only be filled in after the dialog
        // is built and before it is shown.
        dialog.findViewById<TextView>(R.id.current_email).text = email

        dialog.show()
    }

    fun showToast(message: Int) {
        if (isAdded) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
        }
    }

    fun showInputError(tileInputLayoutEditText: TileInputLayoutEditText) {
        if (activity != null) {
            tileInputLayoutEditText.errorTextVisibility = View.VISIBLE
            // Only the error text's visibility and colour change here; its wording is not set by
            // this method.
            tileInputLayoutEditText.errorTextColor = ContextCompat.getColor(activity!!, R.color.error_red)
        }
    }

    final override fun finish() {
        if (isAdded && activity != null) activity!!.finish()
    }

    fun showNoEmailDialogHelper(listener: () -> Unit) {
        if (!isAdded) return
        val context = context ?: return
        dismissDialog()
        // This dialog is built and shown in a single show block, and its Cancel button only closes
        // the dialog.
        val dialog = MaterialDialog(context, ModalDialog).show {
            title(R.string.no_email_address)
            message(R.string.please_add_email)
            positiveButton(R.string.sign_up_with_email) { listener() }
            negativeButton(R.string.cancel)
        }
        currentDialog = dialog
    }

    fun showUnverifiedAccountDialogHelper(email: String, onCreateClicked: () -> Unit, onDismiss: () -> Unit) {
        if (!isAdded) return
        val context = context ?: return
        dismissDialog()
        val dialog = MaterialDialog(context, ModalDialog).show {
            title(R.string.connected_fb_to_existing_account)
            // The email is inserted into the formatted reset-password message.
            message(text = context.getString(R.string.we_reset_your_password, email))
            positiveButton(R.string.create_a_new_password) { onCreateClicked() }
            // onDismiss runs only when OK is pressed, not when the dialog is closed in any other
            // way.
            negativeButton(R.string.ok) {
                onDismiss()
            }
        }
        currentDialog = dialog
    }
}
