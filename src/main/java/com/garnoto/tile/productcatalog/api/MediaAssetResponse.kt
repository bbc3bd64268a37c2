/*
 * Describes one catalog media file as a MediaAsset, with its density, platform checks and image
 * check computed from raw JSON strings on each read.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MediaAsset

@Keep
data class MediaAssetResponse(
    override var uuid: String,
    override var contentType: String,
    override var url: String?,
    override var width: Long,
    override var height: Long,
    @SerializedName("density") var densityString: String?,
    @SerializedName("aspect_ratio") override var aspectRatio: String?,
    override var platform: String?
) : MediaAsset {
    /**
     * Recomputed on every read, so changing densityString also changes this value.
     */
    override val density: MediaAsset.Density? get() = MediaAsset.Density.from(densityString)

    /**
     * Case-insensitive, so ANDROID also matches; a null platform gives false.
     */
    override val isAndroidPlatform: Boolean get() = "android".equals(platform, true)

    override fun isImageType(): Boolean = contentType.startsWith("image")

    override val isIosPlatform: Boolean get() = "ios".equals(platform, true)
}
