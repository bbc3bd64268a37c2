/*
 * Request body that carries one opt-out value as a string.
 */
package com.garnoto.tile.replacements.net

import androidx.annotation.Keep

@Keep
data class ShippingAddressOptOutData(
    val shippingAddressOptOut: String
)
