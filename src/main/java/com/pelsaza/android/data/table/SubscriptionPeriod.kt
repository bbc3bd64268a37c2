/*
 * Lists the billing periods a subscription can have, plus an UNKNOWN value.
 */
package com.pelsaza.android.data.table

enum class SubscriptionPeriod {
    UNKNOWN,
    ANNUAL,
    MONTHLY
}
