/*
 * Shows the find-your-phone education, with a next button that goes through
 * NuxPostActivationClickListener 0. The skip flag is read from the arguments before the presenter
 * loads. showNextStep either opens the reverse-ring screen through the hosting TurnKeyNuxActivity
 * or ends the step. Ending the step reports the presenter's tileUuid, so load must have run before
 * that happens.
 */
package com.garnoto.tile.nux.postactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.room.tracking.SwitchRunnable
import com.garnoto.tile.R
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation education on finding the phone with the new Tile (app/ble/TileActionTask 4 opens
 * it). Next (NuxPostActivationClickListener 0) goes on to the reverse-ring screen, or ends the step.
 * Arguments: tile_uuid, flow, product_group_code, should_skip_reverse_ring_screen.
 */
@AndroidEntryPoint
class NuxPostActivationReverseRingEducationFragment : Hilt_NuxPostActivationReverseRingEducationFragment(),
    NuxPostActivationReverseRingEducationView {

    @Inject
    lateinit var presenter: NuxPostActivationReverseRingEducationPresenter

    /**
     * This is not injected and stays null unless it is assigned from outside.
     */
    var nodeIconHelper: NodeIconHelper? = null

    /** The views of frag_nux_post_activation_reverse_ring_education that the screen binds. */
    class Binding(val root: View) {
        val nextButton: Button = root.findViewById(R.id.btn_next)
    }

    private var _binding: Binding? = null
    val binding: Binding get() = requireNotNull(_binding)

    /**
     * This is false unless the arguments ask to skip the reverse-ring screen.
     */
    private var shouldSkipReverseRingScreen = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_reverse_ring_education, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // A missing key or a missing bundle both give false.
        shouldSkipReverseRingScreen = arguments?.getBoolean("should_skip_reverse_ring_screen") ?: false
        binding.nextButton.setOnClickListener(NuxPostActivationClickListener(this, 0))
        presenter.load(
            this,
            requireNotNull(arguments?.getString("tile_uuid")),
            arguments?.getString("flow") ?: "activation",
            arguments?.getString("product_group_code")
        )
    }

    override fun onDestroyView() {
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    /** The reverse-ring screen (room SwitchRunnable 27), unless the caller asked to skip it. */
    override fun showNextStep(tileUuid: String, productGroupCode: String?) {
        val activity = activity as? TurnKeyNuxActivity
        // With should_skip_reverse_ring_screen true, or with a host that is not a
        // TurnKeyNuxActivity, the host is told the step is done and no reverse-ring screen opens.
        if (shouldSkipReverseRingScreen || activity == null) {
            onEducationDone()
            return
        }
        // run() is called directly on the calling thread, not posted.
        SwitchRunnable(activity, tileUuid, productGroupCode, 27).run()
    }

    override fun onEducationDone() {
        (activity as? NuxPostActivationHost)?.onPostActivationStepDone(presenter.tileUuid)
    }

    companion object {
        const val TAG = "NuxPostActivationReverseRingEducationFragment"
    }
}
