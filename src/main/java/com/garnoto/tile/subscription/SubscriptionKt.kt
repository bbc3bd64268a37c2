/*
 * STRIPE and CHARGEBEE count as web payment providers; every other value, including null, gives
 * false.
 */
package com.garnoto.tile.subscription

fun isWebPaymentProvider(provider: SubscriptionPaymentProvider?): Boolean {
    return when (provider) {
        SubscriptionPaymentProvider.STRIPE,
        SubscriptionPaymentProvider.CHARGEBEE -> true
        else -> false
    }
}
