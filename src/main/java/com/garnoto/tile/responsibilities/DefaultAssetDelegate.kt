/*
 * Maps asset and product names, which may be null, to image requesters or to a resource id, with
 * variants for icons, tiles, tint URLs and image-size URLs.
 */
package com.garnoto.tile.responsibilities

import com.garnoto.tile.utils.imageloader.ImageRequester

/**
 * Provides image requesters and resource ids for asset images.
 */
interface DefaultAssetDelegate {
    fun getAssetIconRequester(assetName: String?): ImageRequester
    fun getAssetImageRequester(assetName: String?): ImageRequester
    fun getAssetImageRequesterWithTint(assetName: String?, tintUrl: String?): ImageRequester
    /**
     * This method and getProductImageRequester may return null, so callers must handle having no
     * requester.
     */
    fun getAssetImageRequesterForSize(assetName: String?, imageSizeUrl: String?): ImageRequester?
    fun getAssetResourceId(assetName: String?): Int
    fun getTileImageRequester(assetName: String?): ImageRequester
    fun getProductImageRequester(productName: String?): ImageRequester?
}
