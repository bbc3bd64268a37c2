package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.table.Brand

/**
 * Texts of the turnkey activation screens that are built from catalog data.
 */
object StringHelper {

    /**
     * "Activate" with the brand's display name; the brand code stands in when the catalog has no
     * display name.
     */
    fun getActivateBrandTitle(brand: Brand?): String {
        val brandName = brand?.displayName ?: brand?.code.orEmpty()
        return TileApplication.instance.getString(R.string.activate_brand_title, brandName)
    }
}
