/*
 * Gson-mapped media resource that exposes its deserialized asset array as a collection through the
 * MediaResource interface.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.MediaResource

@Keep
data class MediaResourceResponse(
    override var uuid: String,
    @SerializedName("assets")
    var assetsArray: Array<MediaAssetResponse>,
    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long
) : MediaResource {

    override val assets: Collection<MediaAsset>
        get() = assetsArray.asList()
}
