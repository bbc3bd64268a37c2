package com.garnoto.tile.nux.postactivation

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionRunnable
import com.garnoto.tile.helpers.NodeIconHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation screen: the user presses the new Tile's button and the phone answers. A press
 * shows the success dialog (fragments/ActionRunnable 21); its dismissal ends the screen
 * (OnDismissHandler 1). The skip button moves on without it (TaskRunnable 26).
 * Arguments: tile_uuid, flow, product_group_code.
 */
@AndroidEntryPoint
class NuxPostActivationReverseRingFragment : Hilt_NuxPostActivationReverseRingFragment(),
    NuxPostActivationReverseRingView {

    @Inject
    lateinit var presenter: NuxPostActivationReverseRingPresenter

    @Inject
    lateinit var synchronousHandler: Handler

    var nodeIconHelper: NodeIconHelper? = null

    /** The skip row's views. */
    class SkipLayout(root: View) {
        val skipButton: Button = root.findViewById(R.id.skip_button)
        val loadingIndicator: ProgressBar = root.findViewById(R.id.loading_indicator)
    }

    /** The views of frag_nux_post_activation_reverse_ring that the screen binds. */
    class Binding(val root: View) {
        val skipLayout = SkipLayout(root.findViewById(R.id.skip_layout))
    }

    private var _binding: Binding? = null
    val binding: Binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_reverse_ring, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        val onSkip: () -> Unit = { presenter.onSkipClicked() }
        TaskRunnable(26, this, onSkip).run()
        presenter.load(
            this,
            requireNotNull(arguments?.getString("tile_uuid")),
            arguments?.getString("flow") ?: "activation",
            arguments?.getString("product_group_code")
        )
    }

    override fun onDestroyView() {
        presenter.onDestroyView()
        _binding = null
        super.onDestroyView()
    }

    /** The press arrives off the main thread; the dialog is shown on the handler's thread. */
    override fun showReverseRingDetected() {
        synchronousHandler.post(ActionRunnable(this, 21))
    }

    override fun showSuccess(tileUuid: String) {
        onDone(tileUuid)
    }

    override fun onDone(tileUuid: String) {
        (activity as? NuxPostActivationHost)?.onPostActivationStepDone(tileUuid)
    }

    companion object {
        const val TAG = "NuxPostActivationReverseRingFragment"
    }
}
