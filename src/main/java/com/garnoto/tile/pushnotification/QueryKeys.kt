package com.garnoto.tile.pushnotification

/**
 * Reordering entries changes their ordinals, which matters if ordinals are stored.
 */
enum class QueryKeys {
    ACTION,
    SCREEN,
    TILEID,
    ID,
    PHONE,
    EMAIL,
    SOURCE,
    BRAND_CODE, // Query key to get the product brand code
    PRODUCT_GROUP_CODE // Query key to get the product group code
}
