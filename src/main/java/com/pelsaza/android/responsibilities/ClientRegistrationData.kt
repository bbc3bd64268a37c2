/*
 * Carries app, OS, device, locale and push-token details as one immutable value, and only
 * deviceName may be null.
 */
package com.pelsaza.android.responsibilities

data class ClientRegistrationData(
    val appId: String,
    val appVersion: String,
    val osName: String,
    val osRelease: String,
    val model: String,
    val deviceName: String?,
    val pushNotificationToken: String,
    val locale: String,
    val isBetaApp: Boolean
)
