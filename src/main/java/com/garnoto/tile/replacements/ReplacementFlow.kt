package com.garnoto.tile.replacements

/**
 * Which replacement screen ReplacementStartFragment opens. Passed in the "flow" argument; an enum,
 * so it travels as a Serializable.
 */
enum class ReplacementFlow {
    None,
    ShippingAddress,
    BatteryReplacement,
    ReplaceBatteryWithUpsell
}
