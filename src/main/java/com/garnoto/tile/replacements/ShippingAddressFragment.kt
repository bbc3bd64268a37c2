/*
 * Fragment that shows the shipping-address web page in a JsInterfaceWebDialog and leaves the
 * decisions to ShippingAddressPresenter. The presenter is attached in onCreate with the fragment's
 * lifecycle and the launched-from-settings flag. It asks this view to open the dialog, and the
 * dialog's messages and retry requests are forwarded back to it. At most one dialog is held at a
 * time, and it is dismissed when replaced or when the view is destroyed.
 */
package com.garnoto.tile.replacements

import android.os.Bundle
import androidx.core.os.bundleOf
import com.garnoto.tile.R
import com.garnoto.tile.replacements.ui.JsInterfaceWebDialog
import com.pelsaza.utils.kotlin.toJson2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ShippingAddressFragment : Hilt_ShippingAddressFragment(), ShippingAddressView, JsInterfaceWebDialog.Listener {

    @Inject lateinit var presenter: ShippingAddressPresenter

    private var launchedFromSettings: Boolean = false

    private var webDialog: JsInterfaceWebDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments and a missing key both give false.
        launchedFromSettings = arguments?.getBoolean("com.pelsaza.extra.launchedFromSettings", false) ?: false
        presenter.attachView(this, lifecycle, launchedFromSettings)
    }

    override fun onDestroyView() {
        // This stops the dialog from outliving the fragment's view.
        webDialog?.dismiss()
        webDialog = null
        super.onDestroyView()
    }

    override fun showWebDialog(url: String) {
        webDialog?.dismiss()
        // A detached fragment has no activity, leaving webDialog null so nothing is shown.
        webDialog = activity?.let {
            JsInterfaceWebDialog(
                it, url, getString(R.string.shipping_address), this)
        }
        webDialog?.show()
    }

    override fun onMessageReceived(messageJson: String) {
        presenter.handleMessage(messageJson)
    }

    override fun onRetryRequested() {
        presenter.retry()
    }

    companion object {
        val className = ShippingAddressFragment::class.java.name

        fun newInstance(launchedFromSettings: Boolean, dcsData: ReplacementsDcsData) =
            ShippingAddressFragment().apply {
                // The settings key must match the one read in onCreate. The DCS data is stored as
                // a JSON string.
                arguments = bundleOf(
                    "com.pelsaza.extra.dcs.data" to dcsData.toJson2(),
                    "com.pelsaza.extra.launchedFromSettings" to launchedFromSettings
                )
            }
    }
}
