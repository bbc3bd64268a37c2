package com.garnoto.tile.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.garnoto.tile.R
import com.pelsaza.android.network.ApiEndpoints
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

/**
 * Shows the API endpoint the app talks to. The singleton component fills apiEndpoints when the
 * dialog is built.
 */
class EndpointDialog() {

    @Inject
    lateinit var apiEndpoints: ApiEndpoints

    private var context: Context? = null

    constructor(context: Context?) : this() {
        this.context = context
    }

    fun create(context: Context): MaterialDialog {
        EntryPointAccessors.fromApplication(context, EndpointDialog_GeneratedInjector::class.java)
            .injectEndpointDialog(this)
        val dialog = MaterialDialog(context)
        dialog.message(text = apiEndpoints.getBaseUrl())
        dialog.positiveButton(R.string.ok)
        return dialog
    }

    /**
     * Does nothing when the dialog was made without a context.
     */
    fun showDialog() {
        context?.let { create(it).show() }
    }
}
