/*
 * Channels a subscription can be paid through; STRIPE and CHARGEBEE count as web providers.
 */
package com.garnoto.tile.subscription

enum class SubscriptionPaymentProvider {
    UNKNOWN,
    GOOGLE_PLAY,
    STRIPE,
    CHARGEBEE,
    APPLE_ITUNES
}
