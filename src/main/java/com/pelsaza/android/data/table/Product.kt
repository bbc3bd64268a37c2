/*
 * Describes a product by its code, with optional display text, regulatory identifiers, song ids,
 * portfolio assets and a capability list. The nested Capability enum decides support per product:
 * IS_ULTRA_WIDE_BAND is derived from the product code, while every other constant returns its
 * fixed default.
 */
package com.pelsaza.android.data.table

interface Product {
    val code: String
    val archetypeGroups: List<Long>?
    val displayName: String?
    val productFriendlyName: String?
    val lastModifiedTimestamp: Long
    val songIds: List<Int>?
    val fcc: String?
    val ic: String?
    val ncc_taiwan: String?
    val description: String?
    val hardware_model: String?
    val portfolio: PortfolioResources?
    val capabilities: List<com.pelsaza.android.data.table.Capability>

    enum class Capability(val defaultValue: Boolean) {
        CAN_DOUBLE_TAP(false),
        CAN_PROGRAM_SONGS(false),
        DISASSOCIATE_UX_ENABLED(false),
        REPLACE_UX_ENABLED(false),
        SHOW_MED_VOLUME(false),
        IS_RINGABLE(true),
        CAN_RECHARGE_PRODUCT(false),
        CAN_SHARE_PRODUCT(true),
        CAN_TRANSFER_PRODUCT(true),
        SHOW_POWER_TIP(false),
        SHOW_ACTIVATION_EDUCATION_SCREEN(false),
        DOUBLE_TAP_SUPPRESSED_BY_DEFAULT(false),
        OWNER_CONTACT_SUPPORTED(false),
        IS_ULTRA_WIDE_BAND(false),
        MUTUALLY_EXCLUSIVE_MINOR_LINES(false);

        // Ultra-wide-band support is a case-sensitive substring match of the code against
        // ULTRA_WIDE_BAND_PRODUCT_CODES. For example, "ARMANI_2" matches but "armani" does not,
        // and a null product or code gives false. Other constants ignore the product argument.
        fun isCapabilitySupported(product: Product?): Boolean {
            return when (this) {
                IS_ULTRA_WIDE_BAND -> {
                    product?.code?.let { code ->
                        ULTRA_WIDE_BAND_PRODUCT_CODES.any { code.contains(it, false) }
                    } ?: false
                }
                else -> defaultValue
            }
        }
    }
}
