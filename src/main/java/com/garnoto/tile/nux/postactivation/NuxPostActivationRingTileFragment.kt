/*
 * Shows the new Tile's picture and instructions with a ring button and a skip row. The ring button
 * forwards taps to the presenter, and the presenter drives the view through showProductGroup,
 * showTileImage, showRinging and showRingStopped. The skip callback reports the step as done to a
 * NuxPostActivationHost activity. The binding lives from onViewCreated to onDestroyView, and the
 * interaction listener lives from onAttach to onDetach.
 */
package com.garnoto.tile.nux.postactivation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.ProductGroup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation screen on which the user rings the new Tile from the phone. The skip button
 * (TaskRunnable 28) ends the step. Arguments: tile_uuid, product_code, flow.
 */
@AndroidEntryPoint
class NuxPostActivationRingTileFragment : Hilt_NuxPostActivationRingTileFragment(),
    NuxPostActivationRingTileView {

    @Inject
    lateinit var presenter: NuxPostActivationRingTilePresenter

    /**
     * This is set in onAttach only when the activity implements the listener, and it is cleared in
     * onDetach.
     */
    var interactionListener: NuxPostActivationRingTileInteractionListener? = null

    /** The skip row's views. */
    class SkipLayout(root: View) {
        val skipButton: Button = root.findViewById(R.id.skip_button)
        val loadingIndicator: ProgressBar = root.findViewById(R.id.loading_indicator)
    }

    /** The views of frag_nux_post_activation_ring_tile that the screen binds. */
    class Binding(val root: View) {
        val tileImageView: ImageView = root.findViewById(R.id.tile_image)
        val instructionsText: TextView = root.findViewById(R.id.description_text)
        val ringButton: Button = root.findViewById(R.id.btn_ring)
        val skipLayout = SkipLayout(root.findViewById(R.id.skip_layout))
    }

    /**
     * These are the bound views, present only between onViewCreated and onDestroyView.
     */
    private var _binding: Binding? = null
    /**
     * Any view call from the presenter outside that window throws through requireNotNull.
     */
    val binding: Binding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = activity as? NuxPostActivationRingTileInteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_ring_tile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // A missing tile_uuid throws here, before any listener is set.
        val tileUuid = requireNotNull(arguments?.getString("tile_uuid"))
        binding.ringButton.setOnClickListener { presenter.onRingClicked() }
        // The uuid is captured now, so skipping does not need to read the arguments again.
        val onSkip: () -> Unit = { (activity as? NuxPostActivationHost)?.onPostActivationStepDone(tileUuid) }
        TaskRunnable(28, this, onSkip).run()
        // product_code may be null, and flow falls back to "activation".
        presenter.onViewCreated(
            this,
            tileUuid,
            arguments?.getString("product_code"),
            arguments?.getString("flow") ?: "activation"
        )
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    override fun showProductGroup(productGroup: ProductGroup) {
        // The tap_find_to_ring text, filled in with the group's display name, is given to
        // getPreFindInstruction, and the text shown is whatever that call returns.
        binding.instructionsText.text = productGroup.getPreFindInstruction(
            getString(R.string.tap_find_to_ring, productGroup.displayName)
        )
    }

    override fun showTileImage(imageRequester: ImageRequester) {
        // The image is loaded into the bound ImageView, and null is passed as the second argument.
        imageRequester.into(binding.tileImageView, null)
    }

    override fun showRinging() {
        // The button label is "stop" while ringing and goes back to "find" in showRingStopped.
        binding.ringButton.setText(R.string.stop)
    }

    override fun showRingStopped() {
        binding.ringButton.setText(R.string.find)
    }

    companion object {
        const val TAG = "NuxPostActivationRingTileFragment"
    }
}
