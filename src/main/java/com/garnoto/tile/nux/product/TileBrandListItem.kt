/*
 * The Tile card row, which uses the Tile layout id as its view type. It may carry no brand. Its
 * holder keeps the binding and whether to offer the Tile+ link, fixed at creation.
 */
package com.garnoto.tile.nux.product

import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemBrandSelectTileBinding
import com.pelsaza.android.data.table.Brand

class TileBrandListItem(
    val brand: Brand?
) : NuxBrandSelectListItem(R.layout.item_brand_select_tile) {

    class ViewHolder(
        val binding: ItemBrandSelectTileBinding,
        val showTilePlusLink: Boolean
    ) : BrandItemViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
