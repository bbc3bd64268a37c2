/*
 * Tells the list's DiffUtil when two smart home rows are the same entry and when a row must be
 * rebound.
 */
package com.garnoto.tile.smarthome.ui

import androidx.recyclerview.widget.DiffUtil

internal class DiffCallback : DiffUtil.ItemCallback<SmartHomeListItem>() {

  override fun areItemsTheSame(
      oldHome: SmartHomeListItem,
      newHome: SmartHomeListItem
  ): Boolean {
    return oldHome.id === newHome.id
  }

  override fun areContentsTheSame(
      oldHome: SmartHomeListItem,
      newHome: SmartHomeListItem
  ): Boolean {
    // Contents compare with the item's own equals; when it returns false, DiffUtil rebinds that
    // row.
    return oldHome == newHome
  }
}
