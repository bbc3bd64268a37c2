package com.pelsaza.brinotia.ui.image

import androidx.lifecycle.ViewModel

import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.productcatalog.ProductCatalog

/**
 * productCatalog may be null; the class declares no further members.
 */
class ScanAndSecureImageGalleryViewModel(
    private val productCatalog: ProductCatalog?,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper
) : ViewModel()
