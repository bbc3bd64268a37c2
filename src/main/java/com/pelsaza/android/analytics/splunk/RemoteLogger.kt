/*
 * Contract for a sink that receives finished RemoteLogEvent objects.
 */
package com.pelsaza.android.analytics.splunk

interface RemoteLogger {
    fun log(remoteLogEvent: RemoteLogEvent)
}
