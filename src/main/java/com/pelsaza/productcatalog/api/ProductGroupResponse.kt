/*
 * Holds one product group as Gson reads it from JSON, mapping snake_case keys onto the
 * ProductGroup interface. Nullable arrays from the payload are exposed as lists through getters,
 * with a null array giving an empty list. The instruction and tip getters also write each entry's
 * array position into that entry's order field on every read.
 */
package com.pelsaza.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ProductGroup

/**
 * Keeps the class from being stripped by code shrinking, since Gson builds it by reflection.
 */
@Keep
@Suppress("ArrayInDataClass")
data class ProductGroupResponse(
    override var code: String,
    var products: Array<String>?,
    @SerializedName("display_name") override var displayName: String?,
    override var nickname: String?,
    @SerializedName("archetype_groups") var archetypeGroups: LongArray?,
    @SerializedName("portfolio_resources") override var portfolio: PortfolioResourcesResponse?,
    override var description: String?,
    @SerializedName("tile_manufactured") override var tileManufactured: Boolean,
    @SerializedName("last_modified_timestamp") override var lastModifiedTimestamp: Long,
    override var index: Int,
    @SerializedName("pre_activation_instructions") var preActivationInstructionArray: Array<PreActivationInstructionResponse>?,
    @SerializedName("troubleshoot_tips") var troubleshootTipArray: Array<TroubleshootTipResponse>?,
    @SerializedName("min_app_version") override var minAppVersion: String?,
    @SerializedName("ui_visible") override var uiVisible: Boolean,
    @SerializedName("upsell_description") override val upsellDescription: String?,
    @SerializedName("upsell_marketing_product_group_code") override val upsellProductGroupCode: String?
) : ProductGroup {

    /**
     * asList wraps the array rather than copying it, so later changes to products show through.
     */
    override val productCodes: List<String>
        get() = products?.asList() ?: emptyList()

    override val archetypeGroupIds: List<Long>
        get() = archetypeGroups?.asList() ?: emptyList()

    // Each entry gets its position in the array as its order.
    override val preActivationInstructions: List<PreActivationInstructionResponse>
        get() = preActivationInstructionArray?.mapIndexed { index, response ->
            response.order = index
            // This changes the stored response objects themselves, so the order also holds
            // wherever else they are referenced.
            response
        } ?: emptyList()

    /**
     * Three tips come back with orders 0, 1 and 2; reading again sets the same values.
     */
    override val troubleshootTips: List<TroubleshootTipResponse>
        get() = troubleshootTipArray?.mapIndexed { index, response ->
            response.order = index
            response
        } ?: emptyList()
}
