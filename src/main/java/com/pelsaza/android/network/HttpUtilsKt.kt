/*
 * Rebuilds an HttpUrl with its username and password set empty.
 */
package com.pelsaza.android.network

import okhttp3.HttpUrl

fun HttpUrl.removeCredentials(): HttpUrl {
    return newBuilder()
        .username("")
        .password("")
        .build()
}
