/*
 * Gathers Bluetooth, GPS location, notification, power-saver and auto-fix settings, plus two
 * helper-reported permission states, into a PermissionsData and uploads it as a signed, blocking
 * PUT. execute reads every private getter once at call time. It then signs a URL string with the
 * clock's current time and the client uuid, and calls MetadataEndpoint through the S3 service. The
 * caller receives the upload error or null, and PermissionLoggingJob maps these to retry or
 * success.
 */
package com.garnoto.tile.permissions

import android.location.LocationManager
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import com.garnoto.tile.ble.BleAccessHelper
import com.garnoto.tile.managers.NotificationInfoManager
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.sharedprefs.PersistenceManager
import com.pelsaza.core.permissions.bluetooth.AnalyticsBluetoothPermissionHelper
import com.pelsaza.core.permissions.location.AnalyticsLocationPermissionHelper

class PermissionsLogger(
    val metadataApi: MetadataApi,
    persistenceManager: PersistenceManager,
    val bleAccessHelper: BleAccessHelper,
    val analyticsBluetoothPermissionHelper: AnalyticsBluetoothPermissionHelper,
    val analyticsLocationPermissionHelper: AnalyticsLocationPermissionHelper,
    val notificationInfoManager: NotificationInfoManager,
    val powerManager: PowerManager,
    val locationManager: LocationManager?
) {
    /**
     * The PersistenceManager is kept only through its PersistenceDelegate view, which supplies the
     * client uuid and the auto-fix flag.
     */
    private val persistenceDelegate: PersistenceDelegate = persistenceManager

    /**
     * Uploads the current permission states as client metadata.
     * Returns the upload error, or null on success.
     */
    fun execute(): Throwable? {

        // Each argument is a getter, so these values show the device state at the moment execute
        // runs, not when the logger was built.
        val permissionsData = PermissionsData(
            bluetooth = bluetooth,
            bluetoothPermission = bluetoothPermission,
            location = location,
            locationPermission = locationPermission,
            pushNotifications = pushNotifications,
            powerSaver = powerSaver,
            activityRecognition = activityRecognition,
            autoFixBluetooth = autoFixBluetooth
        )

        val clientId = persistenceDelegate.clientUuid

        val network = metadataApi.networkDelegate
        // This string is only an input to signing. For app version A and client B it becomes
        // "A/clients/B/metadata", while the real request path comes from the endpoint's @PUT
        // template.
        val url = String.format("%s/clients/%s/metadata", network.getAppVersion(), clientId)
        // The timestamp and signature produced here must go into the request headers unchanged,
        // since they were computed for this exact time, url and client.
        val headerFields = network.createHeaderFields(
            metadataApi.tileClock.currentTimeMillis(),
            url,
            clientId
        )

        // The same client uuid serves as both the path id and the uuid header. blockingGet holds
        // the calling thread until the Completable ends, then returns its error or null.
        return network
            .getS3Service(MetadataEndpoint::class.java)
            .putClientMetadata(
                clientId,
                clientId,
                headerFields.timestamp,
                headerFields.signature,
                permissionsData
            )
            .blockingGet()
    }

    companion object {

        /**
         * Only true maps to "on"; both false and null give "off".
         */
        fun Boolean?.toOnOffString(): String {

            return if (this == true) "on"
            else "off"
        }
    }

    private val bluetooth: String
        get() {

            val bluetoothOn = bleAccessHelper.bluetoothAdapterHelper.isBluetoothEnabled()

            return bluetoothOn.toOnOffString()
        }

    private val bluetoothPermission: String
        get() = analyticsBluetoothPermissionHelper.getBluetoothPermissionState()

    private val location: String
        get() {

            // A missing LocationManager yields null, which is reported as "off". Only the GPS
            // provider is checked, so network-based location alone still counts as "off".
            val locationOn = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER)

            return locationOn.toOnOffString()
        }

    private val locationPermission: String
        get() = analyticsLocationPermissionHelper.getLocationPermissionState()

    private val pushNotifications: String
        get() {

            // This checks notifications at the app level, using the context held by
            // NotificationInfoManager.
            val notificationsEnabled =
                NotificationManagerCompat.from(notificationInfoManager.context).areNotificationsEnabled()

            return notificationsEnabled.toOnOffString()
        }

    private val powerSaver: String
        get() {

            val powerSaverOn = powerManager.isPowerSaveMode

            return powerSaverOn.toOnOffString()
        }

    private val activityRecognition: String
        get() {

            // Activity recognition is always reported as off.
            val activityRecognitionOn = false

            return activityRecognitionOn.toOnOffString()
        }

    private val autoFixBluetooth: String
        get() {

            // This reports the stored auto-fix preference, not whether Bluetooth is actually on.
            val autoFixBluetoothOn = persistenceDelegate.shouldAutoFixBluetooth

            return autoFixBluetoothOn.toOnOffString()
        }
}
