package com.pelsaza.android.ble.scan.scanner

/**
 * Describes the reason for scan failure.
 *
 * Most values correspond to [ScanCallback] error codes.
 */
enum class ScanFailureReason {
    /**
     * The Bluetooth adapter is disabled.
     */
    ADAPTER_OFF,

    /**
     * The Location service was disabled.
     */
    LOCATION_OFF,

    /**
     * The adapter scanner returned null.
     */
    SCANNER_NULL,

    /**
     * The operation was interrupted due to another one being executed.
     */
    SCAN_INTERRUPTED_OVERRIDDEN,

    /**
     * The scan operation failed in the operation queue.
     */
    SCAN_FAILED_IN_QUEUE,

    /**
     * The Bluetooth scanner threw an exception.
     */
    BLUETOOTH_SCANNER_EXCEPTION,

    /**
     * Fails to start scan as BLE scan has already started.
     */
    SCAN_FAILED_ALREADY_STARTED,

    /**
     * Fails to start scan due an internal error.
     */
    SCAN_FAILED_INTERNAL_ERROR,

    /**
     * Fails to start power optimized scan as this feature is not supported.
     */
    SCAN_FAILED_FEATURE_UNSUPPORTED,

    /**
     * Fails to start scan as application tries to scan too frequently.
     */
    SCAN_FAILED_SCANNING_TOO_FREQUENTLY,

    /**
     * Fails to start scan as an app cannot be registered.
     */
    SCAN_FAILED_APPLICATION_REGISTRATION_FAILED,
}
