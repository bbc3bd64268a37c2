package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garnoto.tile.productcatalog.ProductCatalog

/**
 * Picks the compatible-device screen for a brand: the single one when the brand has one product
 * group, the list otherwise.
 */
class TurnKeyCompatibleDeviceFragmentFactory(val productCatalog: ProductCatalog) {

    fun create(brandCode: String, flow: String): Fragment {
        val fragment = if (productCatalog.getProductGroupsByBrandCode(brandCode).size == 1) {
            TurnKeySingleCompatibleDeviceFragment()
        } else {
            TurnKeyMultipleCompatibleDeviceFragment()
        }
        fragment.arguments = Bundle().apply {
            putString("brand_code", brandCode)
            putString("flow", flow)
        }
        return fragment
    }
}
