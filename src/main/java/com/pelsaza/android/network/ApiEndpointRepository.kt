/*
 * Supplies per-environment network values (base URLs, ports, app id, API name, third-party keys
 * and credentials), and setEnvironment switches which environment they are read from.
 */
package com.pelsaza.android.network

interface ApiEndpointRepository {

    fun getAppId(): String

    fun getApiBase(): String

    fun getEventsBase(): String

    fun getLocationUpdatesBase(): String

    fun setEnvironment(apiEnvironment: ApiEnvironment)

    fun getApiKey(): String

    fun getDttUpdatesPort(): String

    fun getBrazeApiKey(): String

    fun getBrazeCustomEndpoint(): String

    fun getAddressDoctorAccountId(): String

    fun getAddressDoctorAccountPw(): String

    fun getLocationUpdatesPort(): String

    fun getApiName(): String
}
