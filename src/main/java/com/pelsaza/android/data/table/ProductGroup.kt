/*
 * Describes a group of products with activation and troubleshooting instructions, portfolio assets
 * and display text. Its helpers read post-activation instructions from the portfolio with a
 * caller-supplied fallback. They also choose partner wording or standard wording depending on
 * tileManufactured.
 */
package com.pelsaza.android.data.table

import android.text.TextUtils

interface ProductGroup {
    val index: Int
    val lastModifiedTimestamp: Long
    val code: String
    val preActivationInstructions: List<ActivationInstruction>
    val troubleshootTips: List<ActivationInstruction>
    val archetypeGroupIds: List<Long>
    val portfolio: PortfolioResources?
    val displayName: String?
    val description: String?
    val upsellDescription: String?
    val upsellProductGroupCode: String?
    val uiVisible: Boolean?
    val minAppVersion: String?
    val tileManufactured: Boolean
    val productCodes: List<String>
    val nickname: String?

    fun getInstruction(instruction: String?, defaultString: String): String =
            instruction?.takeUnless { TextUtils.isEmpty(it) } ?: defaultString

    fun getPreFindInstruction(defaultString: String) =
            getInstruction(portfolio?.postActivationPreFindInstruction, defaultString)

    fun getReverseRingInstruction(defaultString: String) =
            getInstruction(portfolio?.postActivationReverseRingInstruction, defaultString)

    fun getPostFindInstruction(defaultString: String) =
            getInstruction(portfolio?.postActivationPostFindInstruction, defaultString)

    /**
     * When tileManufactured is false, displayName fills partnerString's format slot; for example,
     * "Ring your %s" with "Watch" gives "Ring your Watch". A null displayName is formatted as
     * "null".
     */
    fun getTextAccordingToProduct(tileString: String, partnerString: String): String =
            if (!tileManufactured) String.format(partnerString, displayName) else tileString

}
