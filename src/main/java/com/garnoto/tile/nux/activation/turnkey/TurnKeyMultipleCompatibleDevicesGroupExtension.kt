package com.garnoto.tile.nux.activation.turnkey

import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.ProductGroup

/**
 * One compatible product group offered on the multiple-compatible-devices screen, with the title
 * and images its row shows.
 */
data class TurnKeyMultipleCompatibleDevicesGroupExtension(
    val productGroup: ProductGroup,
    val title: String?,
    val mediaAssets: List<MediaAsset>
)
