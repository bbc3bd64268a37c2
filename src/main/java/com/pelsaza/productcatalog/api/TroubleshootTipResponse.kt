/*
 * Gson-bound troubleshooting tip exposed as an ActivationInstruction, with instruction, image and
 * Android link read from troubleshoot-prefixed JSON keys; order defaults to 0 when built from
 * Kotlin without it.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ActivationInstruction

@Keep
data class TroubleshootTipResponse(
    @SerializedName("troubleshoot_tip_instruction") override var instruction: String,
    @SerializedName("troubleshoot_tip_image") override var image: MediaResourceResponse,
    @SerializedName("troubleshoot_link_android") override var link: String?,
    override var order: Int = 0
) : ActivationInstruction
