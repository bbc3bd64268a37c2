/*
 * Holds one song parsed from JSON: its id, its name, and its firmware and audio assets, exposed
 * through the Song interface.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.Song

@Keep
data class SongResponse(
    override var id: Int,
    override var name: String,
    @SerializedName("fw_asset")
    override var fwAsset: MediaAssetResponse,
    @SerializedName("audio_asset")
    override var audioAsset: MediaAssetResponse
) : Song
