/*
 * Exposes the fully qualified Java class name of BillingClientWrapper as a top-level value.
 */
package com.pelsaza.android.billing

val billingClientWrapperName: String = BillingClientWrapper::class.java.name
