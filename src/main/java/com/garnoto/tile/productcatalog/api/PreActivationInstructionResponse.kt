/*
 * Gson model of one pre-activation step, passing its text, media, optional Android link and order
 * to the ActivationInstruction interface.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ActivationInstruction

/**
 * Only link is declared nullable.
 */
@Keep
data class PreActivationInstructionResponse(

    @SerializedName("pre_activation_instruction")
    override var instruction: String,

    @SerializedName("pre_activation_instruction_media")
    override var image: MediaResourceResponse,

    @SerializedName("pre_activation_link_android")
    override var link: String?,

    override var order: Int,

    ) : ActivationInstruction
