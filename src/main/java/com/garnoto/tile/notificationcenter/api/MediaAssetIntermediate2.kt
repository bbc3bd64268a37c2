/*
 * Holds one media asset as parsed from the notifications API. It maps snake_case keys to
 * properties and gives defaults for content type, width and height, then derives the uuid, the
 * platform flags and the image check from those fields.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.MediaAsset

@JsonClass(generateAdapter = true)
@Keep
data class MediaAssetIntermediate2(
    @Json(name = "content_type")
    override val contentType: String = "",
    override val url: String?,
    override val width: Long = 0,
    override val density: MediaAsset.Density?,
    override val height: Long = 0,
    @Json(name = "aspect_ratio")
    override val aspectRatio: String?,
    override val platform: String?
) : MediaAsset {
    /**
     * A null url hashes to 0, giving "0", and assets with equal urls share a uuid.
     */
    override val uuid: String
        get() = url.hashCode().toString()

    override val isAndroidPlatform: Boolean get() = "android".equals(platform, true)

    /**
     * Case-sensitive prefix test: "image/png" passes, "Image/png" does not.
     */
    override fun isImageType(): Boolean = contentType.startsWith("image")

    override val isIosPlatform: Boolean get() = "ios".equals(platform, true)
}
