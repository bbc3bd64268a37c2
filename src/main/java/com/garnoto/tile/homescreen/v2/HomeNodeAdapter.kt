/*
 * Shows home-screen node view states in a RecyclerView, using HomeNodeItemCallback to diff updates
 * and building one of two card holders from each item's viewType. submitList keeps a reference to
 * the list it hands to ListAdapter, so moveItem can swap entries in that same list during a drag
 * and report each step with notifyItemMoved. After freezeList, later submissions are ignored, so a
 * drag reorder is not overwritten. listener must be set before any holder is created.
 */
package com.garnoto.tile.homescreen.v2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.databinding.CardHomeTileBinding
import com.garnoto.tile.databinding.CardHomeTileLostBinding
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.tiles.truewireless.NodeRepository
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService

class HomeNodeAdapter(
    private val geocoderDelegate: GeocoderDelegate,
    private val geoUtils: GeoUtils,
    val nodeRepository: NodeRepository,
    private val executor: ExecutorService,
    private val contactTheOwnerManager: ContactTheOwnerManager,
): ListAdapter<HomeNodeViewState, RecyclerView.ViewHolder>(HomeNodeItemCallback()), ItemDragListener {

    /**
     * Force-unwrapped in onCreateViewHolder, so it must be non-null before the first card is
     * created or a NullPointerException is thrown.
     */
    var listener: HomeAdapterListener? = null
    /**
     * Once true, submitList drops every new list; this adapter never sets it back to false.
     */
    var frozen = false
    /**
     * Same reference that is passed to super.submitList, so the swaps in moveItem reorder the list
     * the adapter reads items from.
     */
    private var currNodes: MutableList<HomeNodeViewState>? = ArrayList()

    /**
     * Moves an item by adjacent swaps, one slot at a time. For example, fromPos 1 and toPos 3
     * swaps (1,2) then (2,3), so the item ends at 3 and the two items it passed shift up by one.
     */
    override fun moveItem(fromPos: Int, toPos: Int) {
        if (fromPos < toPos) {
            for (i in fromPos until toPos) {
                // With a null list, nothing is swapped and nothing is notified.
                currNodes?.let {
                    Collections.swap(it, i, i + 1)
                    notifyItemMoved(i, i + 1)
                }
            }
        } else {
            // Moving upward, for example from 3 to 1, swaps (3,2) then (2,1).
            for (i in fromPos downTo toPos + 1) {
                currNodes?.let {
                    Collections.swap(it, i, i - 1)
                    notifyItemMoved(i, i - 1)
                }
            }
        }
    }

    override fun freezeList() {
        frozen = true
    }

    override fun refreshNodes() {
        // notifyDataSetChanged is called from the executor's thread rather than the caller's.
        executor.execute { notifyDataSetChanged() }
    }

    /**
     * onCreateViewHolder accepts only 0 and 2, so any other viewType throws there.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder from onCreateViewHolder implements HomeViewHolder.
        val item = getItem(position)
        (holder as HomeViewHolder).bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = CardHomeTileBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_home_tile, parent, false)
                )
                HomeNodeViewHolder(
                    binding,
                    geocoderDelegate,
                    geoUtils,
                    listener!!
                )
            }
            // Lost cards also get contactTheOwnerManager, which the regular card does not take.
            2 -> {
                val binding = CardHomeTileLostBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_home_tile_lost, parent, false)
                )
                LostNodeViewHolder(
                    binding,
                    geocoderDelegate,
                    geoUtils,
                    listener!!,
                    contactTheOwnerManager
                )
            }
            else -> throw IllegalStateException("Invalid viewType")
        }
    }

    /**
     * Submits the list unless the list is frozen, and keeps it for drag reordering
     */
    override fun submitList(items: List<HomeNodeViewState>?) {
        if (frozen) return
        // The cast only relabels the type and does not copy the list.
        currNodes = items as MutableList<HomeNodeViewState>?
        super.submitList(currNodes)
    }

}
