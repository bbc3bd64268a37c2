package com.pelsaza.android.data.table

/**
 * Where a subscription was bought. isWebPaymentProvider and isIOSPaymentProvider group them.
 */
enum class SubscriptionPaymentProvider {
    UNKNOWN,
    GOOGLE_PLAY,
    STRIPE,
    CHARGEBEE,
    APPLE_ITUNES,
    APPLE_SANDBOX
}
