package com.pelsaza.brinotia.ui.image

import androidx.lifecycle.ViewModel

import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.productcatalog.ProductCatalog

/**
 * productCatalog may be null.
 */
class ScanAndSecureImageGalleryViewModel(
    private val productCatalog: ProductCatalog?,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper
) : ViewModel() {

    /**
     * The full product photo of the product, or a null url when the product or its photo is
     * unknown.
     */
    fun getViewState(productCode: String?): ScanImageGalleryViewState =
        ScanImageGalleryViewState(
            mediaAssetUrlHelper.getBestUrlToUse(
                productCatalog?.getProduct(productCode)?.portfolio?.fullProductPhoto?.assets
            )
        )
}
