/*
 * Supplies the checkout URL; TileWebUrlProvider falls back when it is blank.
 */
package com.pelsaza.core.web

interface CheckoutUrlProvider {
    fun getCheckoutUrl(): String
}
