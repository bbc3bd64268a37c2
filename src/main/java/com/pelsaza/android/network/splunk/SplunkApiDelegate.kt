/*
 * Interface for supplying an endpoint, API key and environment name as strings.
 */
package com.pelsaza.android.network.splunk

interface SplunkApiDelegate {
    fun getEndpoint(): String
    fun getApiKey(): String
    fun getEnvironment(): String
}
