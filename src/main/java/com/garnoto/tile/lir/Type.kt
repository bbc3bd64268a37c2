/*
 * A plain enum of four constants carrying no data or behavior.
 */
package com.garnoto.tile.lir

enum class Type {
    URB,
    NON_URB,
    PARTNER_CHARGEABLE,
    PARTNER_NON_CHARGEABLE
}
