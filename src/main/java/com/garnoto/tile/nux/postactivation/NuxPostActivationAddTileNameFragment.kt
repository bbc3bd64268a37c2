/*
 * Lets the user name a Tile after activation: it passes its arguments and itself to the injected
 * presenter's load(), then sends a trimmed, non-empty name to onSaveClicked. The view methods it
 * implements toggle the progress bar and save button, notify the host activity, or show a toast.
 * onDestroyView unbinds the presenter and drops the view references.
 */
package com.garnoto.tile.nux.postactivation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.garnoto.tile.R
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Post-activation screen on which the user names the new Tile. Arguments: tile_uuid, flow,
 * archetype_code (optional; without it the presenter uses the catalog's "other" archetype).
 */
@AndroidEntryPoint
class NuxPostActivationAddTileNameFragment : Hilt_NuxPostActivationAddTileNameFragment(),
    NuxPostActivationAddTileNameView {

    @Inject
    lateinit var nuxPostActivationAddTileNamePresenter: NuxPostActivationAddTileNamePresenter

    /**
     * Reads and writes the injected lateinit field; reading it before injection throws.
     */
    var presenter: NuxPostActivationAddTileNamePresenter
        get() = nuxPostActivationAddTileNamePresenter
        set(value) {
            nuxPostActivationAddTileNamePresenter = value
        }

    private var nameInput: EditText? = null
    private var progressView: View? = null
    private var saveButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_nux_post_activation_add_tile_name, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        nameInput = view.findViewById(R.id.tile_name_input)
        progressView = view.findViewById(R.id.progress_bar)
        saveButton = view.findViewById(R.id.btn_next)
        // Null when archetype_code is missing; otherwise whatever getArchetypeByCode returns for
        // that code.
        val archetype = arguments?.getString(ARG_ARCHETYPE_CODE)
            ?.let { presenter.productCatalog.getArchetypeByCode(it) }
        // A missing tile_uuid makes requireNotNull throw; a missing flow becomes "activation".
        presenter.load(
            this,
            requireNotNull(arguments?.getString(ARG_TILE_UUID)),
            arguments?.getString(ARG_FLOW) ?: "activation",
            archetype
        )
        saveButton?.setOnClickListener {
            // Example: "  Keys " is saved as "Keys"; blank or missing input trims to "" and the
            // click is ignored.
            val name = nameInput?.text?.toString()?.trim().orEmpty()
            if (name.isNotEmpty()) {
                presenter.onSaveClicked(name)
            }
        }
    }

    override fun onDestroyView() {
        presenter.unbindView()
        nameInput = null
        progressView = null
        saveButton = null
        super.onDestroyView()
    }

    override fun showProgress() {
        ViewUtils.setVisible(true, progressView)
        // Disabling save keeps further clicks from starting another save while one is running.
        saveButton?.isEnabled = false
    }

    override fun hideProgress() {
        ViewUtils.setVisible(false, progressView)
        saveButton?.isEnabled = true
    }

    /**
     * Re-enables saving, then reports the finished step; if the activity is null or not a
     * NuxPostActivationHost, nothing is reported.
     */
    override fun onTileNameSaved(tileUuid: String) {
        hideProgress()
        (activity as? NuxPostActivationHost)?.onPostActivationStepDone(tileUuid)
    }

    override fun showSaveError() {
        hideProgress()
        // The toast needs a context; when getContext() returns null, none is shown.
        context?.let { Toast.makeText(it, R.string.internet_down, Toast.LENGTH_LONG).show() }
    }

    companion object {
        const val TAG = "NuxPostActivationAddTileNameFragment"
        const val ARG_TILE_UUID = "tile_uuid"
        const val ARG_FLOW = "flow"
        const val ARG_ARCHETYPE_CODE = "archetype_code"
    }
}
