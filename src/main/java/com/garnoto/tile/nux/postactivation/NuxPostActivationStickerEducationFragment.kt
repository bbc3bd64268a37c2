/*
 * Shows the sticker education layout with a next button that goes through
 * NuxPostActivationClickListener 1. This screen has no presenter: the fragment keeps tileUuid and
 * flow from its arguments and the host listener from onAttach.
 */
package com.garnoto.tile.nux.postactivation

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.garnoto.tile.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation education on the sticker Tile; next (NuxPostActivationClickListener 1) tells the
 * host. Arguments: tile_uuid, flow.
 */
@AndroidEntryPoint
class NuxPostActivationStickerEducationFragment : Hilt_NuxPostActivationStickerEducationFragment() {

    @Inject
    lateinit var synchronousHandler: Handler

    /**
     * This is set only when the activity implements the listener, and it is cleared in onDetach.
     */
    var interactionListener: NuxPostActivationStickerEducationInteractionListener? = null

    /**
     * These are lateinit and assigned in onViewCreated, so reading them before the view is created
     * throws.
     */
    lateinit var tileUuid: String
    lateinit var flow: String

    /** The views of tile_sticker_education that the screen binds. */
    class Binding(val root: View) {
        val nextButton: Button = root.findViewById(R.id.btn_next)
    }

    private var _binding: Binding? = null
    val binding: Binding get() = requireNotNull(_binding)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = activity as? NuxPostActivationStickerEducationInteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.tile_sticker_education, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        // A missing tile_uuid throws IllegalArgumentException, and flow falls back to
        // "activation".
        tileUuid = requireNotNull(arguments?.getString("tile_uuid"))
        flow = arguments?.getString("flow") ?: "activation"
        binding.nextButton.setOnClickListener(NuxPostActivationClickListener(this, 1))
    }

    override fun onDestroyView() {
        // Only the binding is cleared here, while tileUuid and flow keep their values.
        _binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    companion object {
        const val TAG = "NuxPostActivationStickerEducationFragment"
    }
}
