/*
 * Base RecyclerView holder for a ConstraintLayout row. bind fills the row from an item and
 * receives a listener that may be null.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

abstract class SeparationAlertViewHolder(layout: ConstraintLayout) : RecyclerView.ViewHolder(layout) {
    abstract fun bind(item: SeparationAlertItem, listener: SeparationAlertAdapterListener?)
}
