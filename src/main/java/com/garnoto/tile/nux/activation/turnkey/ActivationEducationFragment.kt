/*
 * Runs the education screen shown before activation. onCreateView inflates the layout, and
 * onViewCreated wraps its views in Binding, takes the host activity as listener and reads the
 * arguments. It then wires the skip action through TaskRunnable kind 16 and asks the presenter to
 * load with this view, the product group code and the flow. The presenter answers through
 * showDescription and showInstructions, which post TaskRunnables of kinds 14 and 15. onDestroyView
 * unbinds the presenter and drops the binding.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.TextView
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Education before activation: the product group's description and instructions, with a skip
 * button that moves on. Arguments: product_group_code, flow.
 */
@AndroidEntryPoint
class ActivationEducationFragment : Hilt_ActivationEducationFragment(), ActivationEducationView {

    @Inject
    lateinit var presenter: ActivationEducationPresenter

    @Inject
    lateinit var mediaAssetUrlHelper: MediaAssetUrlHelper

    @Inject
    lateinit var imageBacked: ImageBackend

    @Inject
    lateinit var htmlClickableUtil: HtmlClickableUtil

    var interactionListener: ActivationEducationInteractionListener? = null

    lateinit var flow: String
    lateinit var productGroupCode: String

    /** The skip row's views. */
    class SkipLayout(root: View) {
        val skipButton: Button = root.findViewById(R.id.skip_button)
    }

    /** The views of turn_key_activation_education_frag that the screen binds. */
    class Binding(val root: View) {
        val descriptionText: TextView = root.findViewById(R.id.description_text)
        val instructionsStub: ViewStub = root.findViewById(R.id.instructions_stub)
        val skipLayout = SkipLayout(root.findViewById(R.id.skip_layout))
    }

    private var _binding: Binding? = null
    /**
     * Only valid between onViewCreated and onDestroyView; outside that window requireNotNull
     * throws IllegalArgumentException.
     */
    val binding: Binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_activation_education_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // A host that does not implement the listener leaves this null, so the skip action then
        // does nothing.
        interactionListener = activity as? ActivationEducationInteractionListener
        // A missing flow argument falls back to "activation".
        flow = arguments?.getString("flow") ?: "activation"
        // A missing product_group_code throws here, before the presenter is asked to load.
        productGroupCode = requireNotNull(arguments?.getString("product_group_code"))
        val onSkip: () -> Unit = { interactionListener?.onEducationDone(productGroupCode) }
        TaskRunnable(16, this, onSkip).run()
        // Runs last, after the binding, listener and arguments are set, so a call back into
        // showDescription or showInstructions finds them ready.
        presenter.load(this, productGroupCode, flow)
    }

    override fun onDestroyView() {
        // The presenter is unbound before _binding is cleared.
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    override fun showDescription(description: String) {
        // Rendering is posted rather than done inline.
        post(TaskRunnable(14, this, description))
    }

    override fun showInstructions(instructions: List<InstructionItem>) {
        post(TaskRunnable(15, this, instructions))
    }

    companion object {
        const val TAG = "ActivationEducationFragment"
    }
}
