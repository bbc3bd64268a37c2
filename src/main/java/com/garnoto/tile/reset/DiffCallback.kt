/*
 * Items match by tile id; contents always compare equal, so matched items are never rebound.
 */
package com.garnoto.tile.reset

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<DeviceItem>() {
    override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean =
        oldItem.tile.id == newItem.tile.id

    override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean = true
}
