/*
 * Base row of the home list; bind draws it from one HomeViewState.
 */
package com.garnoto.tile.homescreen.v2

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class HomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(state: HomeViewState)
}
