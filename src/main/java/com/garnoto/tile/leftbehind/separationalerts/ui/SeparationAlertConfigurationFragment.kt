package com.garnoto.tile.leftbehind.separationalerts.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragSmartAlertConfigureTilesBinding
import com.pelsaza.utils.android.setColorAttr
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The separation alert settings of one node: the smart alerts switch, the anywhere alerts and the
 * node's places, as rows of the presenter's adapter. Arguments: "tile_id", "source", and, when
 * "should_use_toggle" is set, "toggle_value" is applied to the smart alerts switch on start.
 */
@AndroidEntryPoint
class SeparationAlertConfigurationFragment : Hilt_SeparationAlertConfigurationFragment(), SeparationAlertView {

    @Inject
    lateinit var presenter: SeparationAlertConfigurationPresenter

    var binding: FragSmartAlertConfigureTilesBinding? = null

    var interactionListener: InteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        interactionListener = context as? InteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragSmartAlertConfigureTilesBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.smart_alerts))
        val args = requireArguments()
        presenter.nodeId = args.getString("tile_id").orEmpty()
        presenter.source = args.getString("source").orEmpty()
        presenter.view = this
        presenter.listAdapter.listener = presenter
        binding!!.rvTiles.run {
            layoutManager = LinearLayoutManager(context)
            adapter = presenter.listAdapter
        }
        binding!!.nextCtaBtn.visibility = View.GONE
        viewLifecycleOwner.lifecycle.addObserver(presenter.lifecycleObserver)
        if (savedInstanceState == null && args.getBoolean("should_use_toggle", false)) {
            presenter.onSmartAlertsToggled(args.getBoolean("toggle_value", false))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun clear() {
        binding?.rvTiles?.adapter = null
    }

    /**
     * Adding or editing places continues in the host, which picks the place edit or the place
     * list.
     */
    override fun showAddLocation() {
        interactionListener?.onInteraction()
    }

    override fun showStatus(attr: Int, status: String) {
        val root = binding?.root ?: return
        Snackbar.make(root, status, Snackbar.LENGTH_SHORT).apply {
            setColorAttr(attr)
        }.show()
    }

    companion object {
        const val TAG = "SeparationAlertConfigurationFragment"
    }
}
