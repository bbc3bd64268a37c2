package com.garnoto.tile.leftbehind.separationalerts.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.garnoto.tile.databinding.ItemAddAPlaceEmptyBinding
import com.garnoto.tile.databinding.ItemAlertEmptyTitleBinding
import com.garnoto.tile.databinding.ItemAlertPlaceBinding
import com.garnoto.tile.databinding.ItemAlertSettingsBinding
import com.garnoto.tile.databinding.ItemAlertTitleBinding

/**
 * The rows of the separation alert settings screen. Each item's type is its view type: 0 the
 * title with the smart alerts switch, 1 a status row, 2 the title when there are no places, 3
 * the add-a-place row, 4 a place and 5 the anywhere-alerts row. The rows report to [listener].
 */
class SeparationAlertAdapter : ListAdapter<SeparationAlertItem, SeparationAlertViewHolder>(DiffCallback()) {

    var listener: SeparationAlertAdapterListener? = null

    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is SmartAlertsTitleItem -> item.type
            is ConfigureStatusItem -> item.type
            is SmartAlertsEmptyTitleItem -> item.type
            is AddAPlaceEmptyItem -> item.type
            is ConfigurePlaceItem -> item.type
            is ConfigureSeparationAlertsItem -> item.type
            else -> throw IllegalArgumentException("Unknown item $item")
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeparationAlertViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SmartAlertsTitleItem.SmartAlertsTitleViewHolder(ItemAlertTitleBinding.inflate(inflater, parent, false))
            1 -> ConfigureStatusItem.ViewHolder(ItemAlertSettingsBinding.inflate(inflater, parent, false))
            2 -> SmartAlertsEmptyTitleItem.ViewHolder(ItemAlertEmptyTitleBinding.inflate(inflater, parent, false))
            3 -> AddAPlaceEmptyItem.ViewHolder(ItemAddAPlaceEmptyBinding.inflate(inflater, parent, false))
            4 -> ConfigurePlaceItem.ViewHolder(ItemAlertPlaceBinding.inflate(inflater, parent))
            5 -> ConfigureSeparationAlertsItem.ViewHolder(ItemAlertPlaceBinding.inflate(inflater, parent))
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: SeparationAlertViewHolder, position: Int) {
        holder.bind(getItem(position), listener)
    }
}
