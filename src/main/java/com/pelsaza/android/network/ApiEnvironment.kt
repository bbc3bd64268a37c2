/*
 * Immutable bundle of one API environment's values, with one field for each ApiEndpointRepository
 * getter.
 */
package com.pelsaza.android.network

data class ApiEnvironment(
    val apiName: String,
    val apiBase: String,
    val locationUpdatesBase: String,
    val eventsBase: String,
    val locationUpdatesPort: String,
    val dttUpdatesPort: String,
    val apiKey: String,
    val appId: String,
    val brazeApiKey: String,
    val brazeCustomEndpoint: String,
    val addressDoctorAccountId: String,
    val addressDoctorAccountPw: String
)
