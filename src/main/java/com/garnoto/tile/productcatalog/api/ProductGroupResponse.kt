/*
 * Maps one product group from JSON onto the ProductGroup interface and exposes its nullable arrays
 * as lists. A missing array yields an empty list. The instruction and tip getters set each
 * element's order to its array position on every read.
 */
package com.garnoto.tile.productcatalog.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.ProductGroup

@Keep
data class ProductGroupResponse (
    override var code: String,
    var products: Array<String>?,
    @SerializedName("display_name")
    override var displayName: String?,
    override var nickname: String?,
    @SerializedName("archetype_groups")
    var archetypeGroups: LongArray?,
    @SerializedName("portfolio_resources")
    override var portfolio: PortfolioResourcesResponse?,
    override var description: String?,
    @SerializedName("tile_manufactured")
    override var tileManufactured: Boolean,
    @SerializedName("last_modified_timestamp")
    override var lastModifiedTimestamp: Long,
    override var index: Int,
    @SerializedName("pre_activation_instructions")
    var preActivationInstructionArray: Array<PreActivationInstructionResponse>?,
    @SerializedName("troubleshoot_tips")
    var troubleshootTipArray: Array<TroubleshootTipResponse>?,
    @SerializedName("min_app_version")
    override var minAppVersion: String?,
    @SerializedName("ui_visible")
    override var uiVisible: Boolean?,
    @SerializedName("upsell_description")
    override var upsellDescription: String?,
    @SerializedName("upsell_product_group_code")
    override var upsellProductGroupCode: String?
) : ProductGroup {
    override val archetypeGroupIds: List<Long> get() {
        // asList gives a boxed view backed by the LongArray rather than a copy.
        return archetypeGroups?.asList() ?: emptyList()
    }

    override val preActivationInstructions: List<PreActivationInstructionResponse> get() {
        // A null array returns an empty list early, so callers never see null.
        val instructionsArray = preActivationInstructionArray ?: return emptyList()

        return MutableList(instructionsArray.size) {
            // apply changes the shared element in place, so the array's objects change too; for
            // example, the third instruction gets order 2.
            instructionsArray[it].apply { order = it }
        }

    }

    override val productCodes: List<String> get() {
        // A missing products key yields an empty list, not null.
        return products?.asList() ?: emptyList()
    }

    override val troubleshootTips: List<TroubleshootTipResponse> get() {
        val tipsArray = troubleshootTipArray ?: return emptyList()
        return MutableList(tipsArray.size) {
            // The tips follow the same rule as the instructions: index 0 gets order 0, and each
            // later tip gets the next number.
            tipsArray[it].apply { order = it }
        }
    }
}
