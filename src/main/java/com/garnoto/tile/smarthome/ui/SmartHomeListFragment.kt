/*
 * Shows SmartHomeHubListAdapter in a RecyclerView and forwards every tap type to the host activity
 * when the host implements InteractionListener; otherwise taps are dropped. The adapter's click
 * listener and its RecyclerView binding last from onCreateView to onDestroyView.
 */
package com.garnoto.tile.smarthome.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list of smart home providers. Taps go to the host activity (an [InteractionListener]).
 */
class SmartHomeListFragment : Hilt_SmartHomeListFragment() {

    lateinit var hubListAdapter: SmartHomeHubListAdapter

    private var interactionListener: InteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the listener null, instead of throwing, when the host does not
        // implement InteractionListener.
        interactionListener = context as? InteractionListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hubListAdapter.clickListener = SmartHomeClickListener { type ->
            interactionListener?.onInteraction(type)
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = hubListAdapter
        }
    }

    /**
     * Clearing the adapter makes the RecyclerView call onDetachedFromRecyclerView, which disposes
     * the adapter's subscription before the view goes away.
     */
    override fun onDestroyView() {
        (view as? RecyclerView)?.adapter = null
        hubListAdapter.clickListener = null
        super.onDestroyView()
    }

    override fun onDetach() {
        interactionListener = null
        super.onDetach()
    }

    companion object {
        val TAG: String = SmartHomeListFragment::class.java.name
    }
}
