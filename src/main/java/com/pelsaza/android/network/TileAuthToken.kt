/*
 * Immutable value holder for auth token fields, with data-class equality and copying.
 */
package com.pelsaza.android.network

data class TileAuthToken(
    val version: String,
    val userUuid: String,
    val userRole: Int,
    val expirationTimestamp: Long,
    val opaque: String
)
