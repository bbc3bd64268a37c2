package com.garnoto.tile.helpers

import android.content.Context
import android.net.Uri
import com.garnoto.tile.managers.FileCachingManager
import com.garnoto.tile.responsibilities.FileCachingDelegate
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.data.table.MediaResource
import java.util.Locale
import kotlin.math.abs

/**
 * Helper for MediaAsset that helps choose which asset extension to use. Determines the correct
 * extension to use based on user device, display density, and desired content type.
 */
class MediaAssetUrlHelperImpl(
        private val context: Context,
        fileCachingManager: FileCachingManager
) : MediaAssetUrlHelper {

    private val fileCachingDelegate: FileCachingDelegate = fileCachingManager


    /**
     * Determines the correct MediaAssetExtension url to return based on image type, desired density vs user's device, and
     * registered platform.
     *
     * @param assets List of MediaAssetExtensions to filter full list for most accurate
     * @return url of returned MediaAssetExtension
     */
    override fun getBestUrlToUse(
            assets: Collection<MediaAssetUrlHelper.MediaAssetExtension?>?
    ): String? {
        if (assets == null) {
            return null
        }
        var bestUrl: String? = null
        var unknownDensityUrl: String? = null
        val metrics = context.resources.displayMetrics
        // Picks the Android asset with the smallest density at or above the screen's. For example,
        // a 420 dpi screen with 320, 480 and 640 assets picks 480 (gap 60). A lower-density asset
        // is never picked here.
        var desiredDensity = Int.MAX_VALUE
        for (asset in assets) {
            if (asset?.isImageType() == true) {
                if (asset.density != null && asset.isAndroidPlatform) {
                    val density: Int = asset.density!!.densityVal
                    val candidateDesiredDensity: Int = density - metrics.densityDpi
                    // The strict comparison keeps the first asset when two have the same gap.
                    if (candidateDesiredDensity >= 0 && (desiredDensity > candidateDesiredDensity)) {
                        desiredDensity = candidateDesiredDensity
                        bestUrl = asset.url
                    }
                }
                // This is overwritten by every image asset, so the fallback is the last image
                // asset in iteration order, whatever its platform or density.
                unknownDensityUrl = asset.url
            }
        }
        return bestUrl ?: unknownDensityUrl
    }

    /**
     * Returns the best image url for this node to be used for UI display purposes.  This will return
     * whatever url we believe will give the best quality image for this context.
     *
     * @return the url string of the best tile image
     */
    override fun getImageUrl(
            mediaResource: MediaResource?
    ): String? {
        if (mediaResource == null) {
            return null
        }
        var bestUrl: String? = null
        var unknownDensityUrl: String? = null
        val metrics = context.resources.displayMetrics
        var desiredDensity = Int.MAX_VALUE
        for (asset in mediaResource.assets) {
            // Same selection as getBestUrlToUse, but it matches on the raw content type and
            // platform strings.
            if (asset.contentType != null && asset.contentType.contains("image")) {
                if (asset.density != null && asset.platform != null && asset.platform!!.lowercase(Locale.getDefault()).contains("android")) {
                    val density: Int = asset.density!!.densityVal
                    val candidateDesiredDensity: Int = density - metrics.densityDpi
                    if (candidateDesiredDensity >= 0 && (desiredDensity > candidateDesiredDensity)) {
                        desiredDensity = candidateDesiredDensity
                        bestUrl = asset.url
                    }
                }
                unknownDensityUrl = asset.url
            }
        }
        // Equivalent to bestUrl ?: unknownDensityUrl.
        return if (unknownDensityUrl == null && bestUrl == null) {
            null
        } else bestUrl ?: unknownDensityUrl
    }

    /**
     * @return uri to access render video for a given MediaResource
     */
    override fun getVideoUri(mediaResource: MediaResource): Uri {
        // A cached file that still exists is served locally. Otherwise the remote URL is returned
        // and caching is requested.
        val cachedFile = fileCachingDelegate.getCachedFile(mediaResource.uuid)
        return if (cachedFile != null && cachedFile.exists()) {
            Uri.fromFile(cachedFile)
        } else {
            var destUrl = ""
            for (mediaAsset in mediaResource.assets) {
                // destUrl ends up as the last video asset seen, unless an Android asset matching
                // the screen is found first.
                if (!mediaAsset.contentType.contains("video")) continue
                destUrl = mediaAsset.url.orEmpty()
                if (mediaAsset.platform != null && mediaAsset.platform!!.lowercase(Locale.getDefault())
                                .contains("android")
                ) {
                    val desiredAspectRatio = mediaAsset.aspectRatio
                    val metrics = context.resources.displayMetrics
                    val actualAspectRatio = metrics.widthPixels.toFloat() / metrics.heightPixels
                    // 0.6 is the 3:5 ratio, 0.5625 the 9:16 ratio
                    if (abs(actualAspectRatio - 0.6f) < abs(actualAspectRatio - 0.5625f) && desiredAspectRatio == "3:5" ||
                            abs(actualAspectRatio - 0.6f) >= abs(actualAspectRatio - 0.5625f) && "9:16" == desiredAspectRatio
                    ) {
                        destUrl = mediaAsset.url.orEmpty()
                        break
                    }
                }
            }
            val fileAsUrl = Uri.parse(destUrl)
            // Caching starts only when no cache entry exists. This call still returns the remote
            // URI.
            if (fileCachingDelegate.getCachedFile(mediaResource.uuid) == null) {
                fileCachingDelegate.cacheFile(mediaResource.uuid, destUrl,
                        object : FileCachingDelegate.CachingListener {})
            }
            return fileAsUrl
        }
    }
}
