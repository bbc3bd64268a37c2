/*
 * Shows the first product group the catalog returns for a brand, then logs that the screen was
 * reached. loadProductGroup reads brandCode, includeUnavailable and flow, so the lateinit fields
 * must be set before it is called. It stores the group in productGroup, where the upgrade dialog
 * listener later reads it. It posts view updates through uiHandler.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Handler
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.ProductCatalogListener
import com.pelsaza.productcatalog.ProductCatalogListeners
import java.util.concurrent.Executor
import javax.inject.Inject

class TurnKeySingleCompatibleDevicePresenter @Inject constructor(
    private val productCatalog: ProductCatalog,
    private val productCatalogListeners: ProductCatalogListeners,
    private val imageBackend: ImageBackend,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
    private val productGroupCompatibilityHelper: ProductGroupCompatibilityHelper,
    private val uiHandler: Handler,
    val workExecutor: Executor
) : BaseMvpPresenter<TurnKeySingleCompatibleView>() {

    /**
     * Selects the catalog brand. It must be set before loadProductGroup runs.
     */
    lateinit var brandCode: String
    var includeUnavailable: Boolean = false
    lateinit var flow: String
    lateinit var productGroup: ProductGroup

    /**
     * Reloads the screen whenever a catalog update arrives. A failed update leaves the current
     * display unchanged.
     */
    private val productCatalogListener = object : ProductCatalogListener {
        override fun onProductCatalogUpdated() {
            loadProductGroup()
        }

        override fun onProductCatalogUpdateException() {
        }
    }

    /**
     * Takes index 0 of the filtered list, so an empty result throws IndexOutOfBoundsException
     * instead of leaving productGroup unset.
     */
    fun loadProductGroup() {
        productGroup = productCatalog.getFilteredProductGroups(
            brandCode,
            includeUnavailable
        )[0]
        val brand = productCatalog.getBrand(brandCode)
        val productPhotoUrl =
            mediaAssetUrlHelper.getBestUrlToUse(productGroup.portfolio?.fullProductPhoto?.assets)
        val imageRequester = imageBackend.requestUrl(productPhotoUrl)

        // View calls go through uiHandler so they run on its thread. view may be null if detached,
        // so each call is skipped then.
        uiHandler.post {
            view?.showTitle(StringHelper.getActivateBrandTitle(brand))

            view?.showProductDetails(
                title = productGroup.displayName.orEmpty(),
                subtitle = ""
            )
            view?.showProductImage(imageRequester)
        }

        // This is sent right after posting, so it can go out before the posted view updates have
        // run.
        val event = Dcs.createEvent("DID_REACH_SINGLE_PRODUCT_SELECTION_ACTIVATION_SCREEN", "UserAction", "B")
        event.bundle.put("flow", flow)
        event.bundle.put("product_group_code", productGroup.code)
        event.send()
    }
}
