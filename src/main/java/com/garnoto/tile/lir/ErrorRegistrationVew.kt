/*
 * Four constants naming registration entries: category, brand, description and price.
 */
package com.garnoto.tile.lir

enum class ErrorRegistrationVew {
    CATEGORY, BRAND, DESCRIPTION, PRICE
}
