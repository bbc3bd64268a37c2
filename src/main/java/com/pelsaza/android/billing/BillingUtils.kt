package com.pelsaza.android.billing

import com.android.billingclient.api.BillingResult

/**
 * Renders a BillingResult as one string holding its response code and debug message.
 */
fun BillingResult.toDebugString() = "BillingResult=$responseCode $debugMessage"
