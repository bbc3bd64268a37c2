package com.pelsaza.android.data.table

import android.net.Uri

/**
 * Chooses which asset of a resource to load for this device.
 */
interface MediaAssetUrlHelper {

    /**
     * The parts of an asset that the choice reads.
     */
    interface MediaAssetExtension {
        val url: String?
        val density: MediaAsset.Density?
        val isAndroidPlatform: Boolean

        fun isImageType(): Boolean
    }

    fun getBestUrlToUse(assets: Collection<MediaAssetExtension?>?): String?

    fun getImageUrl(mediaResource: MediaResource?): String?

    fun getVideoUri(mediaResource: MediaResource): Uri
}
