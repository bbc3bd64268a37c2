/*
 * Maps a media resource's JSON, with its assets array and last-modified timestamp, onto
 * MediaResource.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.MediaResource

@Keep
data class MediaResourceResponse(
    override var uuid: String,
    @SerializedName("assets") var assetsArray: Array<MediaAssetResponse>,
    @SerializedName("last_modified_timestamp") override var lastModifiedTimestamp: Long
) : MediaResource {

    /**
     * asList wraps the array without copying, so edits to assetsArray show in this view.
     */
    override val assets: Collection<MediaAsset> get() = assetsArray.asList()
}
