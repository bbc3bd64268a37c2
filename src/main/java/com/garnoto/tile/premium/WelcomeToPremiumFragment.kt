/*
 * Inflates its layout, binds itself to the injected presenter once its views exist and unbinds
 * before they go. The presenter picks the body text through the three show calls. The next button
 * tells the presenter before it notifies the host, and the close button only notifies the host.
 */
package com.garnoto.tile.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.premium.welcome.WelcomeToPremiumPresenter
import com.garnoto.tile.premium.welcome.WelcomeToPremiumView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Greets a new premium user with one of three messages (no tiles yet, set up premium, LIR active)
 * and leads on to the post-premium steps or closes.
 */
@AndroidEntryPoint
class WelcomeToPremiumFragment : Hilt_WelcomeToPremiumFragment(), WelcomeToPremiumView {

    @Inject
    lateinit var presenter: WelcomeToPremiumPresenter

    /**
     * Set only between onViewCreated and onDestroyView, so show calls outside that window change
     * nothing.
     */
    private var bodyView: TextView? = null

    interface InteractionListener {
        fun dismiss()
        fun onWelcomeFinished()
    }

    /**
     * Looked up on each read; it is null when detached or when the activity does not implement the
     * listener, and clicks then reach no host.
     */
    val interactionListener: InteractionListener?
        get() = activity as? InteractionListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.frag_welcome_to_premium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bodyView = view.findViewById(R.id.txt_welcome_to_premium_body)
        view.findViewById<View>(R.id.btn_welcome_to_premium_next).setOnClickListener {
            // The presenter hears of the continue before the host is told the welcome is finished.
            presenter.onContinueClicked()
            interactionListener?.onWelcomeFinished()
        }
        view.findViewById<View>(R.id.btn_welcome_to_premium_close).setOnClickListener {
            interactionListener?.dismiss()
        }
        // Bound after bodyView is found, so the presenter's first show call already has a view to
        // write to.
        presenter.bindView(this)
    }

    override fun onDestroyView() {
        // Unbinding comes before bodyView is cleared, so no show call arrives between the two.
        presenter.unbindView()
        bodyView = null
        super.onDestroyView()
    }

    override fun showNoTiles() {
        bodyView?.setText(R.string.welcome_to_premium_no_tiles)
    }

    override fun showSetupPremiumPrompt() {
        bodyView?.setText(R.string.welcome_to_premium_set_up)
    }

    override fun showLirActive() {
        bodyView?.setText(R.string.welcome_to_premium_lir_active)
    }
}
