/*
 * Tells the list adapter how to compare cards: it matches items by id and compares contents by
 * data-class equality of id and type.
 */
package com.garnoto.tile.homescreen.v2.info

import androidx.recyclerview.widget.DiffUtil

class HomeCardCallback : DiffUtil.ItemCallback<HomeCard>() {
    override fun areItemsTheSame(oldItem: HomeCard, newItem: HomeCard): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: HomeCard, newItem: HomeCard): Boolean {
        return oldItem == newItem
    }
}
