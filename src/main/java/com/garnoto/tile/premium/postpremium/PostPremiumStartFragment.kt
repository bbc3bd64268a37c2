/*
 * Reads the three intent extras, binds the presenter and lets it choose one of two navigation
 * actions. Both actions carry the same argument bundle, built by stepArgs.
 */
package com.garnoto.tile.premium.postpremium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The post-premium steps' start destination: reads the entry screen, node and progress header
 * from PostPremiumActivity's intent and goes on at once to the step the presenter picks; the
 * actions leave it off the back stack.
 */
@AndroidEntryPoint
class PostPremiumStartFragment : Hilt_PostPremiumStartFragment(), PostPremiumStartView {

    @Inject
    lateinit var presenter: PostPremiumStartPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_start_post_premium, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        // Hard cast: without an EntryScreen extra this throws, so every intent that starts
        // PostPremiumActivity must carry one, as PostPremiumLauncher's do.
        val entryScreen = intent.getSerializableExtra(PostPremiumActivity.EXTRA_ENTRY_SCREEN) as EntryScreen
        // Bound before start, because start navigates through view? and would do nothing with no
        // view bound.
        presenter.bindView(this)
        // A missing progress-bar extra counts as false.
        presenter.start(
            entryScreen,
            intent.getStringExtra(PostPremiumActivity.EXTRA_NODE_ID),
            intent.getBooleanExtra(PostPremiumActivity.EXTRA_SHOW_PROGRESS_BAR, false)
        )
    }

    override fun onDestroyView() {
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showSmartAlertSetUp(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean) {
        findNavController().navigate(R.id.nav_to_smart_alert_set_up, stepArgs(entryScreen, nodeId, showProgressBar))
    }

    override fun showShippingAddress(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean) {
        findNavController().navigate(R.id.nav_to_shipping_address, stepArgs(entryScreen, nodeId, showProgressBar))
    }

    /**
     * Uses the same "source" key that PostPremiumAllSetFragment reads. A null nodeId is stored as
     * a null entry.
     */
    private fun stepArgs(entryScreen: EntryScreen, nodeId: String?, showProgressBar: Boolean) =
        bundleOf("source" to entryScreen, "node_id" to nodeId, "show_progress_bar" to showProgressBar)
}
