/*
 * A row for one partner brand whose layout id serves as its adapter view type. Its holder keeps
 * the generated binding that the adapter fills from the brand.
 */
package com.garnoto.tile.nux.product

import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemBrandSelectPartnerBinding
import com.pelsaza.android.data.table.Brand

class PartnerBrandListItem(
    val brand: Brand,
) : NuxBrandSelectListItem(R.layout.item_brand_select_partner) {

    class ViewHolder(
        val binding: ItemBrandSelectPartnerBinding
    ) : BrandItemViewHolder(binding.root) {

        companion object {
            const val DEFAULT_VALUE = 0
        }
    }
}
