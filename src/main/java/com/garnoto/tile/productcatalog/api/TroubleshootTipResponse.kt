/*
 * Holds one troubleshooting tip parsed from JSON and exposes it as an ActivationInstruction. Only
 * the Android link is nullable.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ActivationInstruction

@Keep
data class TroubleshootTipResponse(
    @SerializedName("troubleshoot_tip_instruction")
    override var instruction: String,
    @SerializedName("troubleshoot_tip_image")
    override var image: MediaResourceResponse,
    @SerializedName("troubleshoot_link_android")
    override var link: String?,
    override var order: Int = 0
) : ActivationInstruction
