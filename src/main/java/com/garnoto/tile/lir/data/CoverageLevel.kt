/*
 * Two coverage tiers: base, or the current premium subscription.
 */
package com.garnoto.tile.lir.data

enum class CoverageLevel {
    BASE,
    CURRENT_PREMIUM_SUBSCRIPTION
}
