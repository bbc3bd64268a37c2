/*
 * Runs one of several unrelated operations chosen by an integer code, casting the two untyped
 * arguments to whatever that branch expects. Code 2 builds a deferred location-history sync over a
 * trailing time window. Codes 3 to 17 forward an entity or list to an ObjectBox db helper. Code 18
 * sends a client registration request whose header fields include a signature header. Each call
 * runs the chosen branch once and returns its result, and any other code yields null.
 */
package app.misc

import app.tile.locationsync.LocationHistoryFetcher
import com.pelsaza.android.data.objectbox.db.ObjectBoxActivationInstructionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCapabilityDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxCoverageLevelDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxDiagnosticDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaAssetDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxMediaResourceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationButtonDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDataDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationContentDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationIconDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxNotificationPostActionDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileDeviceDb
import com.pelsaza.android.data.objectbox.db.ObjectBoxTileLocationDb
import com.pelsaza.android.data.objectbox.table.ObjectBoxTileDevice
import com.pelsaza.android.data.table.Capability
import com.pelsaza.android.data.table.LocalTileLocation
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.MediaResource
import com.pelsaza.android.data.table.NotificationContent
import com.pelsaza.android.data.table.NotificationContentData
import com.pelsaza.android.data.table.NotificationIcon
import com.pelsaza.android.data.table.NotificationPostAction
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.responsibilities.ClientRegistrationData
import com.pelsaza.auth.TileAuthClientImpl
import com.garnoto.tile.locationhistory.LocationHistoryManager
import io.reactivex.internal.operators.completable.CompletableDefer
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * switchField fixes the branch for the object's whole life, and argument and argument1 must hold
 * what that branch casts them to. A mismatched pair fails with ClassCastException only when call()
 * runs.
 */
class DelegatingCallable(private var switchField: Int, private var argument: Any?, private var argument1: Any?) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (switchField) {
            2 -> {
                val manager = this.argument as LocationHistoryManager
                val tileId = this.argument1 as String
                // end comes from the manager's tileClock rather than the system clock, so the
                // window follows whatever time that clock reports.
                val end = manager.tileClock.currentTimeMillis()
                // Sync window covers the last 30 days
                val start = end - 2592000000L
                Timber.d("[tid=$tileId] Location History sync v1: start=$start end=$end")
                val fetcher = LocationHistoryFetcher(manager, tileId, start, end)
                // Wrapping the fetcher in CompletableDefer means nothing is fetched inside call().
                // RxJava invokes the fetcher as a Callable each time the returned Completable is
                // subscribed, always with the start and end captured here.
                return CompletableDefer(fetcher)
            }
            3 -> {
                // Branches 3 to 17 forward to the ObjectBox db helpers. Argument order differs
                // (list or db first, entity or db second), so each pair must match its helper's
                // parameters. Each helper is the db's own entry point that runs the same write in
                // its transaction.
                return (this.argument1 as ObjectBoxActivationInstructionDb).createOrGet(this.argument as List<Nothing>)
            }
            // Branch 4 reads the db from argument and the entity from argument1, the reverse of
            // branch 3, so swapping them at construction throws ClassCastException.
            4 -> {
                return (this.argument as ObjectBoxCapabilityDb).createOrGet(this.argument1 as Capability)
            }
            5 -> {
                return (this.argument1 as ObjectBoxCoverageLevelDb).createOrUpdate(this.argument as List<Nothing>)
            }
            6 -> {
                return (this.argument1 as ObjectBoxDiagnosticDb).recordDiagnosticsUploaded(this.argument as List<Nothing>)
            }
            7 -> {
                return (this.argument as ObjectBoxMediaAssetDb).createOrUpdate(this.argument1 as MediaAsset)
            }
            8 -> {
                return (this.argument as ObjectBoxMediaResourceDb).createOrUpdate(this.argument1 as MediaResource)
            }
            9 -> {
                return (this.argument1 as ObjectBoxNotificationButtonDb).createOrUpdate(this.argument as List<Nothing>)
            }
            10 -> {
                return (this.argument as ObjectBoxNotificationContentDataDb).createOrUpdate(this.argument1 as NotificationContentData)
            }
            11 -> {
                return (this.argument as ObjectBoxNotificationContentDb).createOrUpdate(this.argument1 as NotificationContent)
            }
            12 -> {
                return (this.argument as ObjectBoxNotificationIconDb).createOrUpdate(this.argument1 as NotificationIcon)
            }
            13 -> {
                return (this.argument as ObjectBoxNotificationPostActionDb).createOrUpdate(this.argument1 as NotificationPostAction)
            }
            14 -> {
                // Codes 14 and 16 both put the db in argument. They differ only in whether
                // argument1 is an ObjectBoxTileDevice or a TileDevice, and that type picks the
                // updateOrCreate overload.
                return (this.argument as ObjectBoxTileDeviceDb).updateOrCreate(this.argument1 as ObjectBoxTileDevice)
            }
            15 -> {
                // The list is copied into an array and spread as varargs, so an empty list calls
                // updateOrCreate with no devices.
                return (this.argument1 as ObjectBoxTileDeviceDb).updateOrCreate(*(this.argument as List<TileDevice>).toTypedArray())
            }
            16 -> {
                return (this.argument as ObjectBoxTileDeviceDb).updateOrCreate(this.argument1 as TileDevice)
            }
            17 -> {
                // A single location is wrapped in a one-element list so it can go through the
                // list-based addTileLocations.
                return (this.argument as ObjectBoxTileLocationDb).addTileLocations(listOf(this.argument1 as LocalTileLocation))
            }
            18 -> {
                val authClient = this.argument as TileAuthClientImpl
                val registrationData = this.argument1 as ClientRegistrationData
                // This one client UUID is used in the URL path, passed to the header builder and
                // passed to the endpoint, so all three refer to the same client.
                val clientUuid = authClient.clientUuidProvider.getClientUuid()
                val registerClientApi = authClient.registerClientApi
                val networkDelegate = registerClientApi.networkDelegate
                // For a base URL B and UUID U the request URL is B/clients/U, and this exact
                // string goes into getRequiredHeaderFields together with the current tileClock
                // time.
                val url = String.format("%s/clients/%s", networkDelegate.getBaseUrl(), clientUuid)
                val fields = networkDelegate.getRequiredHeaderFields(registerClientApi.tileClock.currentTimeMillis(), url, clientUuid)
                val endpoint = registerClientApi.putClientEndpoint.value
                val clientUuidHeader = fields.clientUuidHeader
                val timestampHeader = fields.timestampHeader
                // Whatever registerClient returns is passed back unchanged as the result of
                // call().
                return endpoint.registerClient(clientUuid, clientUuidHeader, timestampHeader, fields.signatureHeader, timestampHeader,
                    registrationData.appId, registrationData.appVersion, registrationData.osName, registrationData.osVersion,
                    registrationData.deviceModel, registrationData.locale, registrationData.userUuid,
                    registrationData.registrationTime, registrationData.betaOption)
            }
        }
        // Codes with no branch, such as 0, 1 or 19, reach this line and return null without
        // touching either argument.
        return null
    }
}
