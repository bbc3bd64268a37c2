/*
 * Exception that carries a BillingResult and appends its response code and debug message to the
 * message.
 */
package com.pelsaza.android.billing

import com.android.billingclient.api.BillingResult

@Suppress("unused")
class BillingException(
    val billingResult: BillingResult,
    message: String
) : Exception("$message: BillingResult=${billingResult.responseCode} ${billingResult.debugMessage}")
