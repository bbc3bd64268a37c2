/*
 * Backs the replace-tile screen: it resolves one tile from the node cache by nodeId, reports user
 * actions as analytics events tagged with that id and source, and loads upsell details into a
 * state flow. nodeId and source are lateinit, so both must be assigned before any member that
 * reads them is used. tile and deviceName fix their values on first access. setupUpsellSettings
 * runs the catalog lookups on the IO dispatcher and publishes one UpsellSettings value when an
 * upsell exists.
 */
package com.garnoto.tile.replacetile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.helpers.NodeIconHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.core.web.TileWebUrlProvider
import com.pelsaza.productcatalog.ProductCatalog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class ReplaceTileViewModel(
    val analyticsDelegate: TileEventAnalyticsDelegate,
    val tileWebUrlProvider: TileWebUrlProvider,
    private val nodeCache: NodeCache,
    private val productCatalog: ProductCatalog,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
    private val nodeIconHelper: NodeIconHelper,
    private val debugOptionsFeatureManager: DebugOptionsFeatureManager,
) : ViewModel() {

    lateinit var nodeId: String
    lateinit var source: String

    /**
     * Starts as UpsellSettings.EMPTY and keeps that value unless setupUpsellSettings finds a
     * non-empty upsell group code.
     */
    private val _upsellSettings = MutableStateFlow(UpsellSettings.EMPTY)
    val upsellSettings = _upsellSettings.asStateFlow()

    /**
     * Looked up once, so changing nodeId afterwards does not refresh it; it may be null when the
     * cache has no such tile.
     */
    private val tile by lazy {
        nodeCache.getTileById(nodeId)
    }

    val deviceName by lazy {
        tile?.name ?: ""
    }

    fun trackUserAction(action: String?) {
        Dcs.createEvent("DID_TAKE_ACTION_GET_NEW_TILES_SCREEN", "UserAction", "B").apply {
            put("action", action)
            bundle.put("bad_tile_uuid", nodeId)
            bundle.put("source", source)
            send()
        }
    }

    fun setupUpsellSettings() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val productGroup = productCatalog.getProductGroupByProductCode(tile?.productCode)
                productGroup?.upsellProductGroupCode?.let {
                    if (it.isNotEmpty()) {
                        val upsellProductGroup = productCatalog.getProductGroup(it)
                        val assets = upsellProductGroup?.portfolio?.fullProductPhoto?.assets
                        val imageUrl = mediaAssetUrlHelper.getBestUrlToUse(assets)
                        val iconUrl = nodeIconHelper.getTileImageUrl(tile)
                        // This local shadows the deviceName property: it is the upsell group's
                        // display name, not the current tile's name.
                        val deviceName = upsellProductGroup?.displayName ?: ""
                        val callToAction = productGroup?.upsellDescription ?: ""
                        _upsellSettings.value = UpsellSettings(
                            deviceName,
                            callToAction,
                            iconUrl,
                            imageUrl,
                            shouldShowUpsell = true
                        )
                    }
                }
            }
        }
    }

}
