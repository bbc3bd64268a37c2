/*
 * Turns a pending job's required network request back into the closest JobInfo network type
 * constant. Returns null when no job with that id is pending.
 */
package com.garnoto.tile.utils

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.net.NetworkCapabilities

/**
 * Helpful class or utility functions to ease integration with the Android JobScheduler
 */
class JobSchedulerUtils(val jobScheduler: JobScheduler) {

    fun getPendingJobNetworkType(jobId: Int): Int?  {
        val pendingJob = jobScheduler.getPendingJob(jobId) ?: return null
        val requiredNetworkType = pendingJob.requiredNetwork
        // The checks run in order and the first match wins. A request with both NOT_METERED and
        // NOT_ROAMING reports NETWORK_TYPE_UNMETERED. A job with no required network reports
        // NETWORK_TYPE_NONE.
        return when {
            requiredNetworkType == null -> JobInfo.NETWORK_TYPE_NONE
            requiredNetworkType.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) -> JobInfo.NETWORK_TYPE_UNMETERED
            requiredNetworkType.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING) -> JobInfo.NETWORK_TYPE_NOT_ROAMING
            requiredNetworkType.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> JobInfo.NETWORK_TYPE_CELLULAR
            else -> JobInfo.NETWORK_TYPE_ANY
        }
    }
}
