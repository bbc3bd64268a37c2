package com.pelsaza.android.ble.advertise

/**
 * Each callback is optional, and passing null skips only that notification.
 */
interface AdvertiseClient {

    /**
     * Start BLE advertising the passed in [privateId].
     *
     * There is no check for a pre-existing in-progress BLE scan.
     */
    fun advertiseHoneypotPrivateIdV2(
        privateId: String,
        durationMillis: Long,
        onStartSuccess: (() -> Unit)? = null,
        onStartFailure: (() -> Unit)? = null,
        onStop: (() -> Unit)? = null
    )
}
