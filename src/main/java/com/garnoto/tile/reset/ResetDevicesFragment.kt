/*
 * Hosts the reset device list. After inflation it wires the injected adapter to a RecyclerView and
 * routes row taps to the presenter. It then starts the presenter, which pushes lists back through
 * showDevices. onDestroyView stops the presenter before dropping the binding.
 */
package com.garnoto.tile.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnoto.tile.R
import com.garnoto.tile.databinding.FragResetDevicesBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * First screen of a group's reset: the member devices to pick from.
 */
@AndroidEntryPoint
class ResetDevicesFragment : Hilt_ResetDevicesFragment(), ResetDevicesView {

    @Inject
    lateinit var presenter: ResetDevicesPresenter

    @Inject
    lateinit var adapter: ResetDevicesAdapter

    private var binding: FragResetDevicesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_reset_devices, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is built by hand. The cast needs the layout's root to be a ConstraintLayout,
        // otherwise it throws ClassCastException.
        val binding = FragResetDevicesBinding(view as ConstraintLayout, view.findViewById(R.id.recycler_view))
        this.binding = binding
        // Wired before start, so the first list's rows already route taps to the presenter.
        adapter.onDeviceClicked = { presenter.onDeviceClicked(it) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // Started last, once the adapter is attached to receive showDevices.
        presenter.start(this)
    }

    override fun onDestroyView() {
        // Stopping first disposes the subscription, so no list reaches a destroyed view.
        presenter.stop()
        binding = null
        super.onDestroyView()
    }

    override fun showDevices(devices: List<DeviceItem>) {
        // The list is diffed against the previous one, so unchanged rows are not rebound.
        adapter.submitList(devices)
    }

    companion object {
        const val TAG = "ResetDevicesFragment"
    }
}
