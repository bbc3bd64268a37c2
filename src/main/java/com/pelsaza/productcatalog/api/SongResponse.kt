/*
 * Gson-bound song record implementing Song, pairing an id and name with two media assets read from
 * the fw_asset and audio_asset keys.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Song

@Keep
data class SongResponse(
    override var id: Int,
    override var name: String,
    @SerializedName("fw_asset") override var fwAsset: MediaAssetResponse,
    @SerializedName("audio_asset") override var audioAsset: MediaAssetResponse
) : Song
