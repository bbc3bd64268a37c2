/*
 * Billing interval of a subscription: unknown, annual or monthly.
 */
package com.garnoto.tile.subscription

enum class SubscriptionPeriod {
    UNKNOWN,
    ANNUAL,
    MONTHLY
}
