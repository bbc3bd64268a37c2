package com.garnoto.tile.nux.product

import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemSectionHeaderBinding

/**
 * The section header row of the brand list; its text is set by the adapter.
 */
object HeaderListItem : NuxBrandSelectListItem(R.layout.item_section_header) {

    class ViewHolder(val binding: ItemSectionHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
