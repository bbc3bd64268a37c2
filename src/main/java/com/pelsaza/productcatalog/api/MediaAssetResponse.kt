/*
 * Gson-mapped media asset that fulfils the MediaAsset contract, deriving its image check, platform
 * flags and density from raw JSON strings each time they are read.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MediaAsset

@Keep
data class MediaAssetResponse(
    override var uuid: String,
    @SerializedName("content_type")
    override var contentType: String,
    override var url: String?,
    override var width: Long,
    override var height: Long,
    @SerializedName("density")
    var densityString: String?,
    @SerializedName("aspect_ratio")
    override var aspectRatio: String?,
    override var platform: String?
) : MediaAsset {
    override fun isImageType(): Boolean {
        // A case-sensitive prefix check, so "image/png" and "image/jpeg" both count as images.
        return contentType.startsWith("image")
    }

    override val isAndroidPlatform: Boolean
        get() = "android".equals(platform, ignoreCase = true)

    override val isIosPlatform: Boolean
        get() = "ios".equals(platform, ignoreCase = true)

    override val density: MediaAsset.Density?
        get() = MediaAsset.Density.from(densityString)
}
