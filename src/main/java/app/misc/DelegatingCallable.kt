package app.misc

import app.tile.locationsync.LocationHistoryFetcher
import com.facebook.internal.LockOnGetVariable
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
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
import io.objectbox.tree.Tree
import io.reactivex.internal.operators.completable.CompletableDefer
import timber.log.Timber
import java.util.concurrent.Callable

/**
 * One Callable for many tasks. switchField picks the branch, and argument and argument1 must have
 * the types that branch casts to, or call throws ClassCastException.
 */
class DelegatingCallable(private var switchField: Int, private var argument: Any?, private var argument1: Any?) : Callable<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun call(): Any? {
        when (switchField) {
            0 -> {
                val lock = this.argument as LockOnGetVariable<Any?>
                val callable = this.argument1 as Callable<*>
                // The latch is read before the callable runs. It is counted down in finally, so
                // waiters are released even if the callable throws. The result is stored only when
                // the call succeeds.
                val latch2 = lock.b
                try {
                    lock.a = callable.call()
                } finally {
                    if (latch2 != null) {
                        latch2.countDown()
                    }
                }
                return null
            }
            1 -> {
                val cacheClient = this.argument as ConfigCacheClient
                val container = this.argument1 as ConfigContainer
                val storageClient = cacheClient.b
                // Writes are serialized on the storage client so concurrent saves cannot
                // interleave in the same file.
                synchronized(storageClient) {
                    // Mode 0 (MODE_PRIVATE) replaces the file's previous contents instead of
                    // appending.
                    val stream = storageClient.a.openFileOutput(storageClient.b, 0)
                    try {
                        // The container is persisted as its string form, encoded as UTF-8.
                        stream.write(container.toString().toByteArray(charset("UTF-8")))
                    } finally {
                        // The stream is closed even when the write throws.
                        stream.close()
                    }
                }
                return null
            }
            2 -> {
                val manager = this.argument as LocationHistoryManager
                val tileId = this.argument1 as String
                val end = manager.tileClock.currentTimeMillis()
                // Sync window covers the last 30 days
                val start = end - 2592000000L
                Timber.d("[tid=$tileId] Location History sync v1: start=$start end=$end")
                val fetcher = LocationHistoryFetcher(manager, tileId, start, end)
                // Completable.defer does nothing until subscribed, so the fetch starts only on
                // subscription, not when call returns.
                return CompletableDefer(fetcher)
            }
            3 -> {
                // Branches 3 to 17 forward to the ObjectBox db helpers. Argument order differs
                // (list or db first, entity or db second), so each pair must match its helper's
                // parameters.
                return ObjectBoxActivationInstructionDb.replaceAllActivationInstructionsInTransaction(this.argument as List<Nothing>, this.argument1 as ObjectBoxActivationInstructionDb)
            }
            4 -> {
                return ObjectBoxCapabilityDb.createOrUpdateInTx(this.argument as ObjectBoxCapabilityDb, this.argument1 as Capability)
            }
            5 -> {
                return ObjectBoxCoverageLevelDb.storeCoverageLevels(this.argument as List<Nothing>, this.argument1 as ObjectBoxCoverageLevelDb)
            }
            6 -> {
                return ObjectBoxDiagnosticDb.markRecordsUploaded(this.argument as List<Nothing>, this.argument1 as ObjectBoxDiagnosticDb)
            }
            7 -> {
                return ObjectBoxMediaAssetDb.updateMediaAssetInTx(this.argument as ObjectBoxMediaAssetDb, this.argument1 as MediaAsset)
            }
            8 -> {
                return ObjectBoxMediaResourceDb.updateMediaResourceInTx(this.argument as ObjectBoxMediaResourceDb, this.argument1 as MediaResource)
            }
            9 -> {
                return ObjectBoxNotificationButtonDb.storeNotificationButtons(this.argument as List<Nothing>, this.argument1 as ObjectBoxNotificationButtonDb)
            }
            10 -> {
                return ObjectBoxNotificationContentDataDb.insertNotificationContentData(this.argument as ObjectBoxNotificationContentDataDb, this.argument1 as NotificationContentData)
            }
            11 -> {
                return ObjectBoxNotificationContentDb.createOrUpdate(this.argument as ObjectBoxNotificationContentDb, this.argument1 as NotificationContent)
            }
            12 -> {
                return ObjectBoxNotificationIconDb.insertNotificationIcon(this.argument as ObjectBoxNotificationIconDb, this.argument1 as NotificationIcon)
            }
            13 -> {
                return ObjectBoxNotificationPostActionDb.insertNotificationPostAction(this.argument as ObjectBoxNotificationPostActionDb, this.argument1 as NotificationPostAction)
            }
            14 -> {
                return ObjectBoxTileDeviceDb.saveObjectBoxTileDevice(this.argument as ObjectBoxTileDeviceDb, this.argument1 as ObjectBoxTileDevice)
            }
            15 -> {
                return ObjectBoxTileDeviceDb.saveTileDevices(this.argument as List<Nothing>, this.argument1 as ObjectBoxTileDeviceDb)
            }
            16 -> {
                return ObjectBoxTileDeviceDb.saveTileDevice(this.argument as ObjectBoxTileDeviceDb, this.argument1 as TileDevice)
            }
            17 -> {
                return ObjectBoxTileLocationDb.saveTileLocation(this.argument as ObjectBoxTileLocationDb, this.argument1 as LocalTileLocation)
            }
            18 -> {
                val authClient = this.argument as TileAuthClientImpl
                val registrationData = this.argument1 as ClientRegistrationData
                val clientUuid = authClient.clientUuidProvider.getClientUuid()
                val registerClientApi = authClient.registerClientApi
                val networkDelegate = registerClientApi.networkDelegate
                // The client UUID is both the last path segment and an input to the header fields,
                // so the URL built here must be the one the fields are computed for.
                val url = String.format("%s/clients/%s", networkDelegate.getBaseUrl(), clientUuid)
                // The timestamp comes from the same tile clock used elsewhere, taken at call time.
                val fields = networkDelegate.getRequiredHeaderFields(registerClientApi.tileClock.currentTimeMillis(), url, clientUuid)
                val endpoint = registerClientApi.putClientEndpoint.value
                val clientUuidHeader = fields.clientUuidHeader
                val timestampHeader = fields.timestampHeader
                // timestampHeader fills two parameters of registerClient.
                return endpoint.registerClient(clientUuid, clientUuidHeader, timestampHeader, fields.signatureHeader, timestampHeader,
                    registrationData.appId, registrationData.appVersion, registrationData.osName, registrationData.osVersion,
                    registrationData.deviceModel, registrationData.locale, registrationData.userUuid,
                    registrationData.registrationTime, registrationData.betaOption)
            }
            else -> {
                // Every other switchField value, including negatives, falls through to this Tree
                // call.
                return Tree.a(this.argument as Tree, this.argument1 as Callable<*>)
            }
        }
    }
}
