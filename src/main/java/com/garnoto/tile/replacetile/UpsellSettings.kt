package com.garnoto.tile.replacetile

/**
 * What the replace-Tile screen shows to upsell another product: the upsell product's name, the
 * call to action, and two images. EMPTY shows no upsell.
 */
data class UpsellSettings(
    val title: String,
    val body: String,
    val firstImage: String?,
    val secondImage: String?,
    val shouldShowUpsell: Boolean = false,
) {
    val hasImages: Boolean
        get() = !firstImage.isNullOrEmpty() && !secondImage.isNullOrEmpty()

    companion object {
        val EMPTY = UpsellSettings("", "", null, null, shouldShowUpsell = false)
    }
}
