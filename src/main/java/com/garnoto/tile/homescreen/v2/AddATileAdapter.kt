package com.garnoto.tile.homescreen.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garnoto.tile.R

/**
 * Shows the add-a-tile row at the end of the home list; HomePresenter submits exactly one
 * AddATileViewState. A tap goes to [listener].
 */
class AddATileAdapter : ListAdapter<AddATileViewState, AddATileViewHolder>(AddATileItemCallback()) {

    var listener: HomeAddTileListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddATileViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_home_add_tile, parent, false)
        return AddATileViewHolder(view, this)
    }

    /**
     * The home list's ConcatAdapter shares view types among its adapters (isolateViewTypes false),
     * so this row's type differs from the node cards' (0, 2) and the info cards' (50 to 53).
     */
    override fun getItemViewType(position: Int) = 100

    override fun onBindViewHolder(holder: AddATileViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class AddATileItemCallback : DiffUtil.ItemCallback<AddATileViewState>() {
        override fun areItemsTheSame(oldItem: AddATileViewState, newItem: AddATileViewState) = true

        override fun areContentsTheSame(oldItem: AddATileViewState, newItem: AddATileViewState) = true
    }
}

/**
 * The add-a-tile row. Its listener is the adapter's, read when tapped, so one set after binding
 * still gets the click.
 */
class AddATileViewHolder(itemView: View, val adapter: AddATileAdapter) : HomeViewHolder(itemView) {

    val addTileListener: HomeAddTileListener?
        get() = adapter.listener

    override fun bind(state: HomeViewState) {
        itemView.setOnClickListener { addTileListener?.onAddTileClicked() }
    }
}
