/*
 * Builds image requesters for nodes and tiles from three sources: the item's own image URL, the
 * catalog archetype icon, or a tinted default asset. getNodeImageRequester and getTileIcon try the
 * item's own image first. Otherwise they fall back to getNodeIcon, passing "PHONE" as the
 * archetype for phone-type items. getNodeIcon sets the node type's default resource as placeholder
 * on every requester except its last tinted fallback. getTileImageUrl returns a plain URL, taken
 * from the tile or else from catalog assets picked by the media asset helper.
 */
package com.garnoto.tile.helpers

import com.garnoto.tile.responsibilities.DefaultAssetDelegate
import com.garnoto.tile.utils.imageloader.CoilBackend
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.productcatalog.ProductCatalog

class CoilNodeIconHelper(
    private val productCatalog: ProductCatalog,
    private val defaultAssetDelegate: DefaultAssetDelegate,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
    private val coilBackend: CoilBackend,
) : NodeIconHelper {

    override fun getNodeIcon(node: Node, archetypeCode: String?): ImageRequester? {
        val defaultRes: Int = defaultAssetDelegate.getAssetResourceId(node.nodeType.name)

        var imageRequester: ImageRequester? = null
        // Non-phone nodes whose product group is not tile-manufactured return the tinted default
        // at once and skip the archetype icon. If no tinted requester exists, the code goes on to
        // the archetype lookup.
        if (!node.isPhoneTileType()) {
            val productGroup = productCatalog.getProductGroupByProductCode(node.productCode)
            if (productGroup != null && !productGroup.tileManufactured) {
                val tintResourceId = defaultAssetDelegate.getAssetImageRequesterWithTint(node.nodeType.name, node.productCode)
                if (tintResourceId != null) return tintResourceId.placeholder(defaultRes)
            }
        }

        val archetype = productCatalog.getArchetypeByCode(archetypeCode)
        // The "OTHER" archetype, an unknown code, or an archetype without an icon leaves
        // imageRequester null.
        if (archetype != null && "OTHER" != archetype.code) {
            imageRequester = archetype.icon?.let { coilBackend.requestMedia(it) }
        }

        // This last fallback is the tinted default without a placeholder, and it may itself be
        // null.
        return imageRequester?.placeholder(defaultRes)
            ?: defaultAssetDelegate.getAssetImageRequesterWithTint(node.nodeType.name, node.productCode)
    }

    override fun hasNodeImage(node: Node): Boolean {
        // True when a non-empty imageUrl gives a non-null requester from coilBackend; the
        // requester is built but never used.
        return node.imageUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                coilBackend.requestUrl(it)
            } != null
    }

    override fun getTileIcon(tile: Tile, tileImageUrl: String?): ImageRequester? {
        return when {
            // Any non-null tileImageUrl, even an empty one, is requested directly with no
            // placeholder.
            tileImageUrl != null -> coilBackend.requestUrl(tileImageUrl)
            else -> getNodeIcon(tile, if (tile.isPhoneTileType()) "PHONE" else tile.archetypeCode)
        }
    }

    override fun getNodeImageRequester(node: Node): ImageRequester? {
        val defaultRes: Int = defaultAssetDelegate.getAssetResourceId(node.nodeType.name)

        var imageRequester: ImageRequester? = null
        // Both null and empty URLs count as missing.
        val imageUrl = node.imageUrl.takeIf { !it.isNullOrEmpty() }
        if (imageUrl != null) {
            imageRequester = coilBackend.requestUrl(imageUrl)
        }

        return if (imageRequester != null) {
            imageRequester.placeholder(defaultRes)
        } else {
            getNodeIcon(node, if (node.isPhoneTileType()) "PHONE" else node.archetypeCode)
        }
    }

    override fun getTileImageUrl(tile: Tile?): String? {
        // The tile's own URL wins. Otherwise "OTHER" tiles use the product's full photo assets and
        // all other tiles use their archetype icon assets.
        if (tile?.imageUrl != null)
            return tile.imageUrl
        val isOther = tile?.archetypeCode == "OTHER"
        val assets: Collection<MediaAsset>? =
            if (isOther) {
                productCatalog.getProduct(tile?.productCode)?.portfolio?.fullProductPhoto?.assets
            } else {
                productCatalog.getArchetypeByCode(tile?.archetypeCode)?.icon?.assets
            }

        return mediaAssetUrlHelper.getBestUrlToUse(assets)
    }
}
