/*
 * Base RecyclerView holder for smart-home list rows, where bind does nothing unless overridden.
 */
package com.garnoto.tile.smarthome.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun bind(item: SmartHomeListItem, clickListener: SmartHomeClickListener?) {
    }
}
