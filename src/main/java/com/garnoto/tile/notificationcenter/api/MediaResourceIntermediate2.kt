/*
 * Groups parsed media assets with a last-modified timestamp, which defaults to 0 when the key is
 * absent.
 */
package com.garnoto.tile.notificationcenter.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.pelsaza.android.data.table.MediaResource

@JsonClass(generateAdapter = true)
@Keep
data class MediaResourceIntermediate2(
    @Json(name = "last_modified_timestamp") override val lastModifiedTimestamp: Long = 0,
    override val assets: Collection<MediaAssetIntermediate2>
) : MediaResource {
    /**
     * Computed on each read from the assets collection's hash code rather than stored.
     */
    override val uuid: String
        get() = assets.hashCode().toString()
}
