/*
 * Lists the control and two variant purchase options, each with a string value.
 */
package com.garnoto.tile.premium

enum class PurchaseVariant(val value: String) {
    CONTROL("control"),
    VARIANT_A("variant_a"),
    VARIANT_B("variant_b")
}
