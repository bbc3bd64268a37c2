package com.pelsaza.android.data.table

import com.google.gson.annotations.SerializedName

/**
 * One rendition (image, video, ...) of a MediaResource.
 */
interface MediaAsset : MediaAssetUrlHelper.MediaAssetExtension {
    val uuid: String
    val contentType: String
    override val url: String?
    val width: Long
    override val density: Density?
    val height: Long
    val aspectRatio: String?
    val platform: String?
    override val isAndroidPlatform: Boolean
    val isIosPlatform: Boolean

    override fun isImageType(): Boolean

    /**
     * Gson reads the lowercase names, for example "xhdpi". densityVal is the dots-per-inch value.
     */
    enum class Density(val densityVal: Int) {
        @SerializedName("ldpi") LDPI(120),
        @SerializedName("mdpi") MDPI(160),
        @SerializedName("hdpi") HDPI(240),
        @SerializedName("xhdpi") XHDPI(320),
        @SerializedName("xxhdpi") XXHDPI(480),
        @SerializedName("xxxhdpi") XXXHDPI(640);

        companion object {
            /**
             * Case-insensitive match on the name; null or unknown strings give null.
             */
            @JvmStatic
            fun from(string: String?): Density? {
                return values().find { it.name.equals(string, ignoreCase = true) }
            }
        }
    }
}
