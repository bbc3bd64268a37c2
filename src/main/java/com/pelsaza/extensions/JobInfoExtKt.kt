/*
 * Reports a JobInfo's required network as a NETWORK_TYPE constant, deriving it from the required
 * network's capabilities on API 28 and later.
 */
package com.pelsaza.extensions

import android.app.job.JobInfo
import android.net.NetworkCapabilities
import android.os.Build

/**
 * Returns the JobInfo constant for the needed Network Type
 */
val JobInfo.jobNetworkType: Int?
    get() {
        // From P on, the type is read from requiredNetwork, with its capabilities checked in
        // priority order.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val requiredNetwork = requiredNetwork
            when {
                requiredNetwork == null -> JobInfo.NETWORK_TYPE_NONE
                // Unmetered wins over not-roaming, so a request with both capabilities maps to
                // NETWORK_TYPE_UNMETERED.
                requiredNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> JobInfo.NETWORK_TYPE_UNMETERED
                requiredNetwork.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) -> JobInfo.NETWORK_TYPE_NOT_ROAMING
                requiredNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> JobInfo.NETWORK_TYPE_CELLULAR
                else -> JobInfo.NETWORK_TYPE_ANY
            }
        } else {
            // Older releases expose the stored constant directly.
            this.networkType
        }
    }
