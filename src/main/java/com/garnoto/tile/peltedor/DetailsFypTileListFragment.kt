package com.garnoto.tile.peltedor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.databinding.PelteDorFypTileListFragmentBinding
import com.pelsaza.android.data.table.Tile
import app.ble.TileActionTask
import dagger.hilt.android.AndroidEntryPoint

/**
 * The find-your-phone destination of the details screen for the phone: one row per Tile that can
 * ring the phone, each with a switch. A switch change goes to the presenter's executor as a
 * TileActionTask (its Tile-list branch), which refuses to turn off the last such Tile.
 * No row layout is in the resources, so each row is a SwitchCompat built here.
 */
@AndroidEntryPoint
class DetailsFypTileListFragment : Hilt_DetailsFypTileListFragment(), DetailsFypTileListView {

    lateinit var presenter: DetailsFypTileListPresenter

    private var binding: PelteDorFypTileListFragmentBinding? = null
    private val adapter = TileListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.pelte_dor_fyp_tile_list_fragment, container, false) as ConstraintLayout
        binding = PelteDorFypTileListFragmentBinding(root, root.findViewById(R.id.recyclerView))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        binding!!.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding!!.recyclerView.adapter = adapter
        presenter.bind(this, viewLifecycleOwner.lifecycle)
        val helper = presenter.reverseRingHelper
        adapter.rows = helper.nodeCache.getVisibleTiles()
            .filter { helper.isReverseRingCapable(it) }
            .map { it to TileViewState(it.id, helper.isReverseRingEnabledFor(it.id)) }
        adapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun updateTile(tileId: String) {
        // The change was refused: the row shows the stored setting again.
        val index = adapter.rows.indexOfFirst { it.second.tileViewStateId == tileId }
        if (index >= 0) {
            adapter.rows[index].second.reverseRingable = presenter.reverseRingHelper.isReverseRingEnabledFor(tileId)
            adapter.notifyItemChanged(index)
        }
    }

    private inner class TileListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var rows: List<Pair<Tile, TileViewState>> = emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(SwitchCompat(parent.context)) {}

        override fun getItemCount(): Int = rows.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (tile, state) = rows[position]
            val row = holder.itemView as SwitchCompat
            row.setOnCheckedChangeListener(null)
            row.text = tile.name
            row.isChecked = state.reverseRingable
            row.setOnCheckedChangeListener { _, isChecked ->
                presenter.executor.execute(TileActionTask(presenter, tile.id, state, isChecked, 7))
            }
        }
    }
}
