package com.bratavia.berbixverify

import java.util.Locale

/**
 * Settings for one verification flow. customerUid is the client token that the session request
 * sends; baseUrl, when null, leaves the public API host in use; locale, when set, overrides the
 * device locale in the Accept-Language header.
 */
data class BrataviaConfiguration(
    val customerUid: String?,
    val baseUrl: String? = null,
    val locale: Locale? = null
)
