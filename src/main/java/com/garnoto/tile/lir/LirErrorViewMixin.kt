/*
 * Turns a failed lir request into an alert dialog on the bound screen. bindErrorView must run
 * first: it injects context, featureManager and navigator and stores the OK callback. It also adds
 * a lifecycle observer that closes the dialog when that lifecycle is destroyed.
 */
package com.garnoto.tile.lir

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.garnoto.tile.R
import dagger.MembersInjector

/**
 * Shows lir request errors as a dialog for the screen it is bound to. Its members are injected
 * by LirErrorViewMixin_MembersInjector in bindErrorView.
 */
class LirErrorViewMixin : LirErrorView {

    /**
     * Calling showError before bindErrorView throws, because the dialog builder reads this
     * context.
     */
    lateinit var context: Context

    lateinit var featureManager: LirFeatureManager

    lateinit var navigator: LirNavigator

    private var errorView: View? = null
    private var onError: () -> Unit = {}
    /**
     * At most one dialog at a time; a new error dismisses the old one first.
     */
    private var dialog: Dialog? = null

    override fun bindErrorView(
        injector: MembersInjector<LirErrorViewMixin>,
        lifecycle: Lifecycle,
        view: View?,
        onError: () -> Unit,
    ) {
        injector.injectMembers(this)
        errorView = view
        this.onError = onError
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Closes any open dialog so that it does not outlive the screen.
                dialog?.dismiss()
                dialog = null
                errorView = null
            }
        })
    }

    override fun showError(error: Throwable) {
        // Only NoInternet gets the network message; every other error shows the default message.
        val body = if (error is LirError.NoInternet) R.string.error_network else R.string.default_error_message
        dialog?.dismiss()
        // Cancelling the dialog, rather than pressing OK, finishes the flow with its result.
        dialog = AlertDialog.Builder(context)
            .setTitle(R.string.error)
            .setMessage(body)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // Runs after the dialog closes, and only on OK.
                onError.invoke()
            }
            .setOnCancelListener { navigator.finishWithResult() }
            .show()
    }
}
