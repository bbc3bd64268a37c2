/*
 * Routes replacement-flow actions to the attached host, and builds fragment configs from the
 * cached tile and the product catalog. host may be null, so each forwarding call does nothing when
 * no host is attached. lifecycleObserver detaches the host on ON_DESTROY, but only once the owner
 * registers it with a lifecycle.
 */
package com.garnoto.tile.replacements

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.core.navigation.BaseNavigationController
import com.pelsaza.productcatalog.ProductCatalog

class ReplacementsNavigator(
    val activity: FragmentActivity,
    private val tileUuid: String?,
    private val nodeCache: NodeCache,
    private val launcher: ReplacementsLauncher,
    private val productCatalog: ProductCatalog,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
) : BaseNavigationController<ReplacementsNavigatorHost>(), ReplacementsNavigatorHost {
    override fun openReplacementScreen(fragmentConfig: ReplacementsFragmentConfig, dcsData: ReplacementsDcsData) {
        host?.openReplacementScreen(fragmentConfig, dcsData)
    }

    /**
     * Any missing value becomes an empty string. Example: with no cached tile, tileName is "" and
     * getProduct receives a null productCode.
     */
    fun buildFragmentConfig(dcsData: ReplacementsDcsData): ReplacementsFragmentConfig {
        val tile = nodeCache.getTileById(tileUuid)
        val batteryType = launcher.getBatteryTypeName(activity, tileUuid)
        val productCode = tile?.productCode
        val product = productCatalog.getProduct(productCode)
        val productName = product?.productFriendlyName
        val portfolio = product?.portfolio
        val tileImageUrl = mediaAssetUrlHelper.getBestUrlToUse(portfolio?.listedIcon?.assets)
        // Only the "list_screen" screen maps to HOMECARD; every other screen, including unknown
        // ones, maps to BANNER.
        val triggeredSource = when (dcsData.screen) {
            "list_screen" -> TroubleshootSource.HOMECARD
            else -> TroubleshootSource.BANNER
        }
        return ReplacementsFragmentConfig(
            tileUuid = tileUuid ?: "",
            tileName = tile?.name ?: "",
            batteryType = batteryType,
            productFriendlyName = productName ?: "",
            imageUrl = tileImageUrl ?: "",
            troubleshootSource = triggeredSource,
            instructionsType = InstructionType.REPLACE_BATTERY,
            mode = TroubleshootMode.LEGACY,
        )
    }

    override fun closeReplacementScreen() {
        host?.closeReplacementScreen()
    }

    override fun openShippingAddressScreen(fragmentConfig: ReplacementsFragmentConfig, dcsData: ReplacementsDcsData) {
        host?.openShippingAddressScreen(fragmentConfig, dcsData)
    }

    override fun onBannerAction(dcsData: ReplacementsDcsData) {
        host?.onBannerAction(dcsData)
        // The analytics event is sent only for the list screen, after the host has been told, and
        // it is sent even when no host is attached.
        if (dcsData.screen == "list_screen") {
            val event = Dcs.createEvent("DID_TAKE_ACTION_BANNER")
            event.bundle["name"] = dcsData.bannerName
            event.bundle["type"] = "shipping_address"
            event.bundle["action"] = "open"
            event.send()
        }
    }

    /**
     * Clearing host on destroy stops later calls from reaching a destroyed screen; every other
     * lifecycle event is ignored.
     */
    val lifecycleObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            host = null
        }
    }
}
