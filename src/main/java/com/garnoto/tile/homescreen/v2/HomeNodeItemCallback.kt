/*
 * Tells DiffUtil that two states are the same row when their ids match, and unchanged only when
 * equals holds, so a changed state rebinds in place.
 */
package com.garnoto.tile.homescreen.v2

import androidx.recyclerview.widget.DiffUtil

class HomeNodeItemCallback: DiffUtil.ItemCallback<HomeNodeViewState>() {

    override fun areItemsTheSame(oldItem: HomeNodeViewState, newItem: HomeNodeViewState): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeNodeViewState, newItem: HomeNodeViewState): Boolean {
        return oldItem == newItem
    }
}
