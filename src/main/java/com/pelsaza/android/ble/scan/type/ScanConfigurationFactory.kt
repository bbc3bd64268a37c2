/*
 * Builds and caches one ScanConfiguration per scan profile and maps each ScanType to one of them
 * through configurationFor, the only public entry point. Each profile pairs settings from
 * createScanSettings with service-UUID filters from createFilter and a fixed priority number.
 * Profiles are lazy, so each is built on first request and then reused for the factory's lifetime.
 */
package com.pelsaza.android.ble.scan.type

import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanSettings
import android.os.ParcelUuid
import com.pelsaza.android.ble.scan.BluetoothScanFeatures
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.utils.BluetoothConstants
import java.util.UUID
import timber.log.Timber

/**
 * Creates the configuration for a BLE scan. These values will be determined
 * by the {@link ScanType} of this scan request
 */
class ScanConfigurationFactory(
    private val bluetoothScanFeatures: BluetoothScanFeatures
) {
    /**
     * Low-latency mode, two filters, priority 2; VoiceAssistant also maps here, so both types
     * share this one instance.
     */
    private val foregroundConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_LOW_LATENCY)
        ScanConfiguration(
            settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_DISCOVERY),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE)
            ),
            2
        )
    }

    /**
     * Same two filters as the foreground profile, but in balanced mode and with priority 1.
     */
    private val locationUpdateConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_BALANCED)
        ScanConfiguration(
            settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_DISCOVERY),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE)
            ),
            1
        )
    }

    /**
     * Built with the same values as the foreground profile, yet kept as a separate instance.
     */
    private val smartAlertsConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_LOW_LATENCY)
        ScanConfiguration(
            settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_DISCOVERY),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE)
            ),
            2
        )
    }

    /**
     * Balanced mode like location updates, but with priority 3.
     */
    private val bleCheckConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_BALANCED)
        ScanConfiguration(
            settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_DISCOVERY),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE)
            ),
            3
        )
    }

    /**
     * Uses the activation UUID in place of the discovery filter; otherwise a low-latency profile
     * with priority 3.
     */
    private val activationConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_LOW_LATENCY)
        ScanConfiguration(
            settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_ACTIVATION),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE)
            ),
            3
        )
    }

    /**
     * The only profile with three filters; Android reports a result when any one of the filters
     * matches.
     */
    private val scanAndSecureConfig: ScanConfiguration by lazy {
        val settings = createScanSettings(ScanSettings.SCAN_MODE_LOW_LATENCY)
        ScanConfiguration(settings,
            listOf(
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_DISCOVERY),
                createFilter(BluetoothConstants.UUID_TO_FILTER_WITH_FOR_BOSE),
                createFilter(BluetoothConstants.JIOBIT_BASE_ADDRESS)
            ),
            3)
    }

    /**
     * The branches are checked in order and the first match wins; any unlisted ScanType logs a
     * warning and yields null, so callers must handle a missing configuration.
     */
    fun configurationFor(scanType: ScanType): ScanConfiguration? {
        return when {
            scanType == ScanType.Activation -> activationConfig
            scanType == ScanType.Foreground -> foregroundConfig
            scanType == ScanType.ScanAndSecure -> scanAndSecureConfig
            scanType == ScanType.SmartAlerts -> smartAlertsConfig
            scanType == ScanType.VoiceAssistant -> foregroundConfig
            scanType == ScanType.LocationUpdate -> locationUpdateConfig
            scanType == ScanType.BleCheck -> bleCheckConfig
            else -> {
                Timber.w("No Scan Configuration for $scanType")
                null
            }
        }
    }

    /**
     * Create scan settings
     *
     * @param scanMode to use. {@link ScanSettings#SCAN_MODE_LOW_LATENCY}
     *
     *                 (or) {@link ScanSettings#SCAN_MODE_BALANCED}
     * @return the scan settings
     */
    private fun createScanSettings(scanMode: Int): ScanSettings {
        // Read when a profile is first built; because the profiles are lazy, a later timeout
        // change does not reach a profile that is already built.
        val timeoutMillis = bluetoothScanFeatures.getTimeoutMillis()
        val builder = ScanSettings.Builder().apply {
            setScanMode(scanMode)
            // Sticky matching needs a stronger signal and repeated sightings before the hardware
            // reports a device.
            setMatchMode(ScanSettings.MATCH_MODE_STICKY)
            // A zero timeout keeps the default report delay, so results arrive one by one; any
            // other value turns on batching, e.g. 5000 delivers batched results about every 5 s.
            if (timeoutMillis != 0L) {
                setNumOfMatches(ScanSettings.MATCH_NUM_MAX_ADVERTISEMENT)
                setReportDelay(bluetoothScanFeatures.getTimeoutMillis())
            }
        }
        return builder.build()
    }

    /**
     * Create a scan filter based on a service UUID
     *
     * @see android.bluetooth.le.ScanFilter.Builder.setServiceUuid
     *
     * @param filterUUID for this filter
     * @return the scan filter
     */
    private fun createFilter(filterUUID: UUID): ScanFilter {
        // Converts the UUID to a ParcelUuid through its string form; the filter matches only on
        // the advertised service UUID.
        return ScanFilter.Builder()
            .setServiceUuid(ParcelUuid.fromString(filterUUID.toString()))
            .build()
    }
}
