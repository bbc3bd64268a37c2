/*
 * Shows a product that cannot ring, with its picture, its instructions and a done button. The
 * Binding is created in onViewCreated and dropped in onDestroyView, and the presenter is loaded
 * after the done button is wired. After that, the presenter pushes text through setInstructions
 * and the tile through showTile, and onDone tells the hosting activity the step is over.
 */
package com.garnoto.tile.nux.postactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.helpers.NodeIconHelper
import com.pelsaza.android.data.table.Tile
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Post-activation screen for a product that cannot ring: its picture and how to find it.
 * Arguments: tile_uuid, flow.
 */
@AndroidEntryPoint
class NuxPostActivationNonRingableTileFragment : Hilt_NuxPostActivationNonRingableTileFragment(),
    NuxPostActivationNonRingableTileView {

    @Inject
    lateinit var presenter: NuxPostActivationNonRingableTilePresenter

    @Inject
    lateinit var nodeIconHelper: NodeIconHelper

    @Inject
    lateinit var executor: Executor

    /** The views of frag_nux_post_activation_non_ringable that the screen binds. */
    class Binding(val root: View) {
        val tileImageView: ImageView = root.findViewById(R.id.tile_image)
        val instructionsText: TextView = root.findViewById(R.id.description_text)
        val doneButton: Button = root.findViewById(R.id.btn_done)
    }

    /**
     * Holds the bound views only between onViewCreated and onDestroyView.
     */
    private var _binding: Binding? = null
    /**
     * requireNotNull throws if a view call such as setInstructions arrives before the view exists
     * or after it is destroyed.
     */
    val binding: Binding get() = requireNotNull(_binding)

    /**
     * When the fragment is detached, activity is null and the runnable is dropped without running.
     */
    fun runOnUiThread(runnable: Runnable) {
        activity?.runOnUiThread(runnable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_non_ringable, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // The done listener is set before load, so the button works as soon as the screen is
        // bound.
        binding.doneButton.setOnClickListener(com.bratavia.berbixverify.fragments.SwitchingClickListener(this, 8))
        // tile_uuid is required and load throws without it. flow defaults to "activation".
        presenter.load(
            this,
            requireNotNull(arguments?.getString("tile_uuid")),
            arguments?.getString("flow") ?: "activation"
        )
    }

    override fun onDestroyView() {
        // The presenter is unbound before the binding is cleared.
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    override fun setInstructions(instructions: String) {
        binding.instructionsText.text = instructions
    }

    /** The picture is requested off the main thread (TaskRunnable 24, then 25). */
    override fun showTile(tile: Tile) {
        executor.execute(TaskRunnable(24, this, tile))
    }

    /**
     * The host is told only if the activity implements NuxPostActivationHost.
     */
    override fun onDone(tileUuid: String) {
        (activity as? NuxPostActivationHost)?.onPostActivationStepDone(tileUuid)
    }

    companion object {
        const val TAG = "NuxPostActivationNonRingableTileFragment"
    }
}
