package com.pelsaza.brinotia

import java.util.concurrent.TimeUnit

/**
 * All values are fixed. A scan lasts 600 seconds (10 × 60), and after endFeature the status stays
 * active for another 900 seconds (15 × 60).
 */
class ScanSecureFeaturesImpl(
    private val scanSecureDebugFeatures: ScanSecureDebugFeatures,
) : ScanSecureFeatures {

    /**
     * The scan duration time
     */
    val scanDurationSeconds: Long = TimeUnit.MINUTES.toSeconds(10)

    /**
     * Number of workers
     */
    val workerCount: Int = 6

    /**
     * Poll interval in seconds
     */
    val pollIntervalSeconds: Long = 10

    /**
     * Delay in seconds
     */
    val delaySeconds: Long = 20

    /**
     * Locations are taken with an accuracy of at most this many meters.
     */
    val maxAccuracyMeters: Float = 100f

    /**
     * Retry interval in seconds
     */
    val retrySeconds: Long = 10

    /**
     * After the scan is complete the feature status of the manager should still appear active
     * for this long.
     *
     * Default value: 15 minutes
     */
    val featureExtensionSeconds: Long = TimeUnit.MINUTES.toSeconds(15)

}
