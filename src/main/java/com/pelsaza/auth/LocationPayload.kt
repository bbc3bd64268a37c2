package com.pelsaza.auth

/** A simple, un-encrypted location. */
@Suppress("ArrayInDataClass")
data class LocationPayload(val latitude: Float, val longitude: Float)
