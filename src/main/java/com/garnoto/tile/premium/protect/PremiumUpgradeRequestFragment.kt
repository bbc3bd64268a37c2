/*
 * Binds the presenter, sends the typed text together with a localized error message, and tells the
 * hosting activity through InteractionListener when a send succeeds or the user closes. The
 * presenter reports failures back through showErrorMessage.
 */
package com.garnoto.tile.premium.protect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lets the user ask for a premium upgrade: the typed request goes out through the presenter, then
 * the screen closes.
 */
@AndroidEntryPoint
class PremiumUpgradeRequestFragment : Hilt_PremiumUpgradeRequestFragment(), PremiumUpgradeRequestView {

    @Inject
    lateinit var presenter: PremiumUpgradeRequestPresenter

    interface InteractionListener {
        fun onCloseRequested()

        /**
         * The request went out (nux/postactivation/NuxPostActivationClickListener 6 calls it too).
         */
        fun onUpgradeRequestSent()
    }

    /**
     * Null when the activity does not implement InteractionListener or the fragment is detached;
     * in that case the buttons do nothing beyond the presenter call.
     */
    val interactionListener: InteractionListener?
        get() = activity as? InteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_premium_upgrade_request, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        val messageView = view.findViewById<EditText>(R.id.edit_premium_upgrade_request)
        view.findViewById<View>(R.id.btn_premium_upgrade_request_send).setOnClickListener {
            // Returns whether the request went out; on false the screen stays open and the
            // activity is not told.
            val sent = presenter.sendUpgradeRequest(
                messageView.text.toString(),
                getString(R.string.premium_upgrade_request_error)
            )
            if (sent) {
                interactionListener?.onUpgradeRequestSent()
            }
        }
        view.findViewById<View>(R.id.btn_premium_upgrade_request_close).setOnClickListener {
            interactionListener?.onCloseRequested()
        }
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showErrorMessage(message: String) {
        // Uses requireContext, so it must be called while the fragment is attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }
}
