package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnoto.tile.R
import com.garnoto.tile.databinding.TurnKeyNuxTurnOnActivationFragBinding
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationMultipleInstructionsViewBinding
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shows how to turn on the devices being activated (turn_key_nux_turn_on_activation_frag).
 * Arguments: product_group_codes, flow, source.
 */
@AndroidEntryPoint
class TurnKeyTurnOnActivationFragment : Hilt_TurnKeyTurnOnActivationFragment(), TurnKeyTurnOnActivationView {

    @Inject
    lateinit var presenter: TurnKeyTurnOnActivationPresenter

    @Inject
    lateinit var mediaAssetUrlHelper: MediaAssetUrlHelper

    @Inject
    lateinit var imageBacked: ImageBackend

    @Inject
    lateinit var htmlClickableUtil: HtmlClickableUtil

    var interactionListener: TurnKeyTurnOnActivationInteractionListener? = null

    private var _binding: TurnKeyNuxTurnOnActivationFragBinding? = null
    val binding: TurnKeyNuxTurnOnActivationFragBinding get() = requireNotNull(_binding)

    fun requireBinding(): TurnKeyNuxTurnOnActivationFragBinding = binding

    fun activationArguments(): Bundle = requireArguments()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_nux_turn_on_activation_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = TurnKeyNuxTurnOnActivationFragBinding.bind(view)
        interactionListener = activity as? TurnKeyTurnOnActivationInteractionListener
        val args = activationArguments()
        presenter.load(
            this,
            args.getStringArray(ARG_PRODUCT_GROUP_CODES) ?: emptyArray(),
            args.getString(ARG_FLOW) ?: "activation",
            args.getString(ARG_SOURCE) ?: ""
        )
    }

    override fun onDestroyView() {
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    override fun setTitle(title: String) {
        post { _binding?.title?.text = title }
    }

    override fun showInstructions(instructions: List<InstructionItem>) {
        post {
            val binding = _binding ?: return@post
            val listBinding = TurnKeyTurnOnActivationMultipleInstructionsViewBinding.bind(
                binding.multipleTurnOnInstructionsStub.inflate()
            )
            listBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            listBinding.recyclerView.adapter = TurnOnActivationInstructionListAdapter(
                requireContext(), instructions, mediaAssetUrlHelper, imageBacked, htmlClickableUtil
            )
        }
    }

    override fun onTurnOnDone() {
        post { interactionListener?.onTurnOnDone(presenter.productGroupCodes) }
    }

    companion object {
        const val TAG = "TurnKeyTurnOnActivationFragment"
        const val ARG_PRODUCT_GROUP_CODES = "product_group_codes"
        const val ARG_FLOW = "flow"
        const val ARG_SOURCE = "source"
    }
}
