/*
 * Inflates the all-set layout, routes both the done button and the system back press to
 * presenter.onDoneClicked, and starts the presenter with the navigation arguments. The presenter
 * then calls back showAddressAdded and finishFlow.
 */
package com.garnoto.tile.premium.postpremium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The post-premium steps' last screen; done (or the back press) closes the flow, back to the
 * screen it was started from.
 */
@AndroidEntryPoint
class PostPremiumAllSetFragment : Hilt_PostPremiumAllSetFragment(), PostPremiumAllSetView {

    @Inject
    lateinit var presenter: PostPremiumAllSetPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_post_premium_all_set, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<View>(R.id.all_set_done_btn).setOnClickListener { presenter.onDoneClicked() }
        handleCustomOnBackPressed { presenter.onDoneClicked() }
        // A missing "source" argument, or one that is not an EntryScreen, falls back to
        // WELCOME_SCREEN; a missing "address_added" reads as false.
        presenter.start(
            this,
            args.getSerializable("source") as? EntryScreen ?: EntryScreen.WELCOME_SCREEN,
            args.getBoolean("address_added")
        )
    }

    override fun onDestroyView() {
        // Unbinds before the view goes, so later presenter calls reach no stale view.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showAddressAdded() {
        // Replaces the body text that the layout set.
        view?.findViewById<TextView>(R.id.all_set_body)?.setText(R.string.post_premium_all_set_address_added)
    }

    override fun finishFlow() {
        requireActivity().finish()
    }
}
