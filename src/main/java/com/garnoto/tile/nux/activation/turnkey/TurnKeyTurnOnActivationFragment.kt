package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.common.CommonVideoController
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationSingleInstructionViewBinding
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.ActivationInstruction
import dagger.Lazy
import com.garnoto.tile.databinding.TurnKeyNuxTurnOnActivationFragBinding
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

    lateinit var picassoDiskBacked: PicassoDiskBacked

    /** The video's fallback asset and failure report; built on first use. */
    lateinit var videoControllerDelegate: Lazy<TurnKeyVideoControllerDelegate>

    /** Plays a single instruction's video; built on first use (app/ble/TileActionTask 5). */
    lateinit var videoController: Lazy<CommonVideoController>

    val turnKeyVideoControllerDelegate: Lazy<TurnKeyVideoControllerDelegate>
        get() = videoControllerDelegate

    fun videoControllerLazy(): Lazy<CommonVideoController> = videoController

    var interactionListener: TurnKeyTurnOnActivationInteractionListener? = null

    private var _binding: TurnKeyNuxTurnOnActivationFragBinding? = null
    val binding: TurnKeyNuxTurnOnActivationFragBinding get() = requireNotNull(_binding)

    fun requireBinding(): TurnKeyNuxTurnOnActivationFragBinding = binding

    fun activationArguments(): Bundle = requireArguments()

    /** The stub that a single instruction (photo or video) is inflated into. */
    inner class BindingHolder {
        val viewStub: ViewStub
            get() = binding.singleTurnOnInstructionStub
    }

    fun bindingHolder(): BindingHolder = BindingHolder()

    /**
     * Fills a single instruction's view: its text, and the next button that ends the turn-on step.
     * The scan button is shown only when [enabled].
     */
    fun bindInstruction(
        binding: TurnKeyTurnOnActivationSingleInstructionViewBinding,
        instruction: ActivationInstruction,
        enabled: Boolean
    ) {
        binding.instructionText.text = instruction.instruction
        binding.scanQrCodeButton.visibility = if (enabled) View.VISIBLE else View.GONE
        binding.bigNextButton.setOnClickListener { onTurnOnDone() }
        binding.continueButton.setOnClickListener { onTurnOnDone() }
    }

    /** A single instruction shown with its video (app/ble/TileActionTask 5). */
    fun showInstruction(
        binding: TurnKeyTurnOnActivationSingleInstructionViewBinding,
        instruction: ActivationInstruction,
        enabled: Boolean
    ) {
        bindInstruction(binding, instruction, enabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_nux_turn_on_activation_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = TurnKeyNuxTurnOnActivationFragBinding.bind(view)
        interactionListener = activity as? TurnKeyTurnOnActivationInteractionListener
        // Skip moves on to the scan as the list's footer does; back goes back as the device's back does.
        TaskRunnable(20, this, ::onTurnOnDone).run()
        binding.turnKeyHeader.backBtn.setOnClickListener { interactionListener?.onBackPressed() }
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
        if (this::videoController.isInitialized) {
            videoController.get().release()
        }
        _binding = null
        super.onDestroyView()
    }

    override fun setTitle(title: String) {
        post { _binding?.title?.text = title }
    }

    override fun showInstructions(instructions: List<InstructionItem>) {
        // The list is read off the main thread: the view may be gone when it comes.
        post { if (_binding != null) TaskRunnable(21, this, instructions).run() }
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
