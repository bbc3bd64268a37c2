/*
 * Coordinates the tile lifecycle: adding Tiles with or without an authentication handshake,
 * finalizing pending activations, deactivating, sharing and editing attributes, and keeping a
 * phone-as-tile entry backed by generated phone tile uuids. BLE-facing calls such as updateTile,
 * addTileWithImage and addTileWithKeys store the activation id, firmware, name and listener in
 * fields that later server callbacks read. Server calls go through tilesApi. Successful responses
 * are written to tileDb, groupDb and userNodeRelationDb by saveTileEntry, and nodeCache answers
 * the read queries. The add, deactivate, finalize and firmware update calls retry by recursing
 * with a smaller count, and per-key in-flight flags or id sets stop duplicate concurrent requests.
 * Lifecycle hooks register the scan listener, schedule syncing, assign home list order and
 * subscribe to pending tile ids while the app is in the foreground.
 */
package com.garnoto.tile.tiles

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import com.garnoto.tile.R
import com.garnoto.tile.activation.TileActivationListener
import com.garnoto.tile.api.AccountApi
import com.garnoto.tile.api.TileResourceEntry
import com.garnoto.tile.applifecycle.AppLifecycleObject
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.TileSeenListener
import com.garnoto.tile.ble.TileSeenListeners
import com.garnoto.tile.connectionHistory.TileConnectionChangedListeners
import com.garnoto.tile.endpoints.DeleteTileAttributesEndpoint
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint
import com.garnoto.tile.endpoints.PutTileResourceEndpoint
import com.garnoto.tile.jobmanager.JobConfig
import com.garnoto.tile.jobmanager.JobLifetime
import com.garnoto.tile.leftbehind.common.SmartAlertRepository
import com.garnoto.tile.network.AddTileListener
import com.garnoto.tile.network.ShareCallListener
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.network.TileCallbackAsync
import com.garnoto.tile.network.TileResponse
import com.garnoto.tile.remotering.RemoteRingSubscriptionManager
import com.garnoto.tile.responsibilities.TileAppDelegate
import com.garnoto.tile.tiledevice.TileDeviceCache
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.tiles.truewireless.NodeRepository
import com.garnoto.tile.tiles.truewireless.NodeShareHelper
import com.garnoto.tile.tiles.truewireless.TrueWirelessPersistor
import com.garnoto.tile.utils.LogUtils
import com.garnoto.tile.utils.NetworkUtils
import com.pelsaza.android.ble.scan.PrivateIdScanResult
import com.pelsaza.android.data.db.GroupDb
import com.pelsaza.android.data.db.TileDb
import com.pelsaza.android.data.db.TileDeviceDb
import com.pelsaza.android.data.db.TileLocationDb
import com.pelsaza.android.data.db.UserNodeRelationDb
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileDevice
import com.pelsaza.android.network.GenericCallListener
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.GeneralUtils
import com.pelsaza.utils.common.CryptoUtils
import dagger.Lazy
import app.runnables.GenericCallRunnable
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedList
import java.util.WeakHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.max
import timber.log.Timber

class TilesManager(
    private val context: Context,
    private val authenticationDelegate: AuthenticationDelegate,
    val persistenceDelegate: PersistenceDelegate,
    val tilesApi: TilesApi,
    private val tileClock: TileClock,
    private val remoteRingSubscriptionManagerLazy: Lazy<RemoteRingSubscriptionManager>,
    private val tileAppDelegate: TileAppDelegate,
    private val accountApi: AccountApi,
    private val tileConnectionChangedListeners: TileConnectionChangedListeners,
    private val tileBleClient: TileBleClient,
    private val smartAlertRepository: SmartAlertRepository,
    val tilesListeners: TilesListeners,
    private val tileLocationDb: TileLocationDb,
    private val tileDeviceDb: TileDeviceDb,
    private val workExecutor: Executor,
    val uiHandler: Handler,
    private val tileSyncJobScheduler: TileSyncJob.Scheduler,
    private val nodeCache: NodeCache,
    val tileDb: TileDb,
    private val groupDb: GroupDb,
    private val userNodeRelationDb: UserNodeRelationDb,
    private val nodeRepositoryLazy: Lazy<NodeRepository>,
    private val ringTileDelegateLazy: Lazy<TileRingDelegate>,
    private val tileSeenListeners: TileSeenListeners,
    private val tileDeviceCache: TileDeviceCache,
    private val trueWirelessPersistor: TrueWirelessPersistor,
    nodeShareHelper: NodeShareHelper
) : TilesDelegate, AppLifecycleObject {

    /**
     * Id of the Tile in activation mode. updateTile, addTileWithKeys and a successful auth add set
     * it. addTileWithImage, addTileAuthImpl, updateUserTileShare and setUserTilesSynced read it.
     */
    private var activationTileId: String? = null
    /**
     * Set only by startTileRing and cleared by a successful updateUserTileShare. The add calls
     * pass it on as an argument.
     */
    private var activationTileType: String? = null
    /**
     * Selects the add path in addTileWithImage. When true, the BLE auth handshake starts and
     * resumes in addTileWithKeys. When false, a no-auth add is posted at once.
     */
    private var activationTileIsNew: Boolean = false
    /**
     * Recorded by updateTile and passed on by addTileWithImage to the no-auth add.
     */
    private var activationFirmwareVersion: String? = null

    // true while we are in active mode
    private var activationTileConnected: Boolean = false

    // if we are in the middle of an add, this stores the new tile name
    private var pendingTileName: String? = null
    /**
     * Held weakly while the handshake runs. If the referent is collected before addTileWithKeys,
     * the auth add runs with a null listener: nothing is reported, and the only save is the
     * executor save in applyAuthResponse.
     */
    private var addTileListenerRef: WeakReference<AddTileListener>? = null

    // tile ids whose activation is currently being finalized
    private val pendingTileIds = Collections.synchronizedSet(HashSet<String>())

    /**
     * Orders home nodes when onAppStart assigns their first ui indices.
     */
    private val homeListComparator = HomeListComparator()

    // listeners are held weakly so that registered listeners can be garbage collected
    private val activationListeners = Collections.newSetFromMap(WeakHashMap<TileActivationListener, Boolean>())

    /**
     * Names the three phone tile uuid slots in persistenceDelegate. GeneratePhoneTileUuidCallback
     * writes the slot that matches its type.
     */
    enum class PhoneTileUuidType {
        MIGRATORY,
        DEPRECATED,
        CURRENT
    }
    /**
     * One flag per type, all created in init, so the !! lookups below cannot fail.
     * compareAndSet(false, true) lets only one generate request per type run at a time, and every
     * outcome of the matching listener sets the flag back to false.
     */
    private val phoneTileUuidInFlight = HashMap<PhoneTileUuidType, AtomicBoolean>()

    /**
     * Last non-root group id seen in an auth response, sent with each addTileAuth request.
     * removeTile also overwrites it and syncTiles clears it.
     */
    private var groupId: String? = null

    /**
     * Advertising interval by tile id. getTileAdvInterval reads a missing id as -1.
     */
    private val tileValues = HashMap<String, Int>()
    /**
     * Active custom song by tile id, from the song map the Tile reports; an unknown id reads as -1.
     */
    private val customSongIds = java.util.concurrent.ConcurrentHashMap<String, Int>()
    /**
     * Keys of adds now in flight. A second add with the same key is cancelled at once.
     * addTileAuthImpl keys by modelCode and addTileNoAuthImpl by tileImageUrl, and a null key
     * skips this check. A key is removed on success or before each retry.
     */
    private val addingTileIds = HashSet<String>()

    /**
     * Finalizes activation for scanned Tiles that the cache still marks PENDING.
     * finalizeTileActivation drops ids already in progress, so repeated sightings in later batches
     * do not start parallel requests.
     */
    private val tileSeenListener: TileSeenListener = object : TileSeenListener {
        override fun onTilesBatch(tiles: ArrayList<*>) {
            for (scanResult in tiles as ArrayList<PrivateIdScanResult>) {
                // Results with no tile id or whose node is not pending are skipped; the rest of
                // the batch is still examined.
                val tileId = scanResult.tileId ?: continue
                val tile = getCachedTileById(tileId)
                if (!(tile != null && Node.Status.PENDING == tile.status)) {
                    continue
                }
                finalizeTileActivation(tileId)
            }
        }
    }

    /**
     * Holds the pending-id subscription made in onAppForeground. onAppBackground clears it, so
     * pending ids are finalized from that stream only while the app is in the foreground.
     */
    private val disposables = CompositeDisposable()

    init {
        for (type in PhoneTileUuidType.values()) {
            phoneTileUuidInFlight[type] = AtomicBoolean(false)
        }
    }

    /**
     * The entry is saved on workExecutor, so the save may still be running when the caller
     * continues. A group whose id differs from the root group id becomes groupId for later
     * addTileAuth requests.
     */
    private fun applyAuthResponse(response: PostAuthTilesResourceEndpoint.Response) {
        val result = response.result
        workExecutor.execute { saveTileEntry(result) }
        val group = result.group
        if (group != null && group.id != trueWirelessPersistor.getRootGroupId()) {
            groupId = group.id
        }
    }

    /**
     * Makes sure the phone is registered as a Tile. It migrates stored uuids, generates a CURRENT
     * uuid when none is stored, and adds the phone once the user's tile list has been seen and the
     * cache has no tile with the phone's uuid. The wrapping genericCallListener sets fmpEnabled
     * and hasPhoneBeenAddedOnce only when that add succeeds.
     */
    override fun addGenericCallListener(listener: GenericCallListener) {
        val genericCallListener = object : GenericCallListener {
            override fun onSuccess() {
                persistenceDelegate.fmpEnabled = true
                persistenceDelegate.hasPhoneBeenAddedOnce = true
                listener.onSuccess()
            }

            override fun onComplete() {
                listener.onComplete()
            }

            override fun onError() {
                listener.onError()
            }
        }

        // Migration runs first so that a stored migratory uuid can fill the current slot and make
        // generation unnecessary.
        migratePhoneUuids()
        if (TextUtils.isEmpty(persistenceDelegate.phoneTileUuid)) {
            val inFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.CURRENT]!!
            // When a CURRENT request is already in flight, this call does not wait for it. It
            // falls through to the check below with whatever uuid is stored now.
            if (inFlightUuidRequest.compareAndSet(false, true)) {
                val currentName = authenticationDelegate.userName

                tilesApi.generatePhoneTileUuid(currentName, GeneratePhoneTileUuidCallback(
                        PhoneTileUuidType.CURRENT,
                        this,
                        object : GenericCallListener {
                            override fun onSuccess() {
                                val currentInFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.CURRENT]!!
                                currentInFlightUuidRequest.set(false)
                                // After generation the phone is added only if the tiles response
                                // has been seen and no cached tile has the new uuid. Otherwise
                                // remote ring subscriptions are refreshed and the original
                                // listener succeeds, without the fmpEnabled flags being set.
                                if (persistenceDelegate.hasSeenUserTilesResponse &&
                                        nodeCache.getTileById(persistenceDelegate.phoneTileUuid) == null) {
                                    addPhoneAsTile(genericCallListener)
                                } else {
                                    remoteRingSubscriptionManagerLazy.get().subscribeToTiles()
                                    listener.onSuccess()
                                }
                            }

                            override fun onComplete() {
                                val currentInFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.CURRENT]!!
                                currentInFlightUuidRequest.set(false)
                                listener.onComplete()
                            }

                            override fun onError() {
                                val currentInFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.CURRENT]!!
                                currentInFlightUuidRequest.set(false)
                                listener.onError()
                            }
                        }))
                // The return keeps the add-or-succeed check below from running a second time
                // alongside the callback.
                return
            }
        }

        // Same choice as in the success callback, for the case where a uuid was already stored or
        // a request was in flight. This path does not refresh remote ring subscriptions.
        if (persistenceDelegate.hasSeenUserTilesResponse &&
                nodeCache.getTileById(persistenceDelegate.phoneTileUuid) == null) {
            addPhoneAsTile(genericCallListener)
        } else {
            listener.onSuccess()
        }
    }

    /**
     * Registers the phone through the no-auth add with three retries, status PHONE and "1.0" as
     * the tileUuid argument. The image url is null, so there is no addingTileIds check. Because
     * the status is not TILE, finalization must also succeed. Cancellation and a 409 both end the
     * caller with onComplete.
     */
    private fun addPhoneAsTile(listener: GenericCallListener) {
        val name = tileAppDelegate.packageName ?: context.getString(R.string.default_phone_tile_name)

        addTileNoAuthImpl(persistenceDelegate.phoneTileUuid, name, null, "1.0", null,
            "PHONE", null, object : AddTileListener {
                override fun onTileAdded() {
                    listener.onSuccess()
                }

                override fun onTileAddCancelled() {
                    listener.onComplete()
                }

                override fun onTileAddStarted() {
                    listener.onComplete()
                }
            }, 3)
    }

    /**
     * Deactivates the stored phone uuid with three retries and clears fmpEnabled on success. With
     * no stored uuid nothing is sent and the listener is never called.
     */
    fun removePhoneAsTile(listener: GenericCallListener) {
        if (!TextUtils.isEmpty(persistenceDelegate.phoneTileUuid)) {
            val phoneTileUuid = persistenceDelegate.phoneTileUuid
            deactivateTileImpl(3, object : GenericCallListener {
                override fun onSuccess() {
                    persistenceDelegate.fmpEnabled = false
                    listener.onSuccess()
                }

                override fun onComplete() {
                    listener.onComplete()
                }

                override fun onError() {
                    listener.onError()
                }
            }, phoneTileUuid)
        }
    }

    override fun getTileNickname(id: String?): String? {
        val tileId = findTileId(id, false)
        if (tileId != null) {
            return tileId
        }
        return null
    }

    /**
     * Posts an authenticated add carrying the handshake values randA, randT and sresT. It then
     * finishes BLE authentication with an sres computed from the auth key the server returns.
     * modelCode is the dedupe key in addingTileIds. Retries count down by recursion, and a 409
     * reports onTileAddStarted and stops.
     */
    private fun addTileAuthImpl(
        tileId: String,
        tileName: String?,
        randA: ByteArray,
        randT: ByteArray,
        sresT: ByteArray,
        tileUuid: String?,
        tileImageUrl: String?,
        tileStatus: String?,
        modelCode: String?,
        listener: AddTileListener?,
        retries: Int,
        macAddress: String
    ) {

        if (modelCode != null) {
            if (addingTileIds.contains(modelCode)) {
                listener?.onTileAddCancelled()
                return
            }
            addingTileIds.add(modelCode)
        }
        val callback = object : TileCallback<PostAuthTilesResourceEndpoint.Response> {
            override fun onSuccess(code: Int, response: PostAuthTilesResourceEndpoint.Response) {
                (response as PostAuthTilesResourceEndpoint.Response).let {
                    applyAuthResponse(it)
                    if (null != modelCode) {
                        addingTileIds.remove(modelCode)
                    }

                    val result = it.result
                    // shouldWrite is true when the server returned a different uuid from the one
                    // in activation. The device row is then moved to the new id by MAC address,
                    // and the local comparison with sresT is skipped.
                    val shouldWrite = activationTileId != result.tile_uuid
                    if (shouldWrite) {
                        val newTileId = result.tile_uuid
                        activationTileId = newTileId
                        // A response without tile_uuid throws here.
                        requireNotNull(newTileId)
                        tileDeviceDb.hotSwap(macAddress, newTileId)
                    }
                    val authKey = result.auth_key
                    if (!GeneralUtils.isEmpty(authKey)) {
                        val keyBytes = Base64.decode(authKey, Base64.DEFAULT)
                        // computeSres yields a pair. The first value goes to finishAuthentication,
                        // and the second is compared with the sresT the Tile sent. When the uuid
                        // is unchanged, a mismatch gives null and the add is cancelled.
                        val sresResult = if (shouldWrite) {
                            CryptoUtils.computeSres(keyBytes, randA, randT).first
                        } else {
                            val sresCalc = CryptoUtils.computeSres(keyBytes, randA, randT)
                            if (Arrays.equals(sresT, sresCalc.second)) sresCalc.first else null
                        }

                        Timber.w("sresResult was=" + (sresResult != null))
                        if (sresResult != null) {
                            // With a listener, the entry is saved synchronously before
                            // onTileAdded, besides the executor save in applyAuthResponse.
                            // finishAuthentication runs whether or not there is a listener.
                            if (listener != null) {
                                saveTileEntry(it.result)
                                listener.onTileAdded()
                            }
                            // A response without firmware throws here.
                            tileBleClient.finishAuthentication(result.id, sresResult, authKey, result.firmware!!)
                        } else {
                            listener?.onTileAddCancelled()
                        }
                    } else {
                        listener?.onTileAddCancelled()
                    }
                }
            }

            override fun onFailure(code: Int, failureMessage: String) {
                retry(code)
            }

            override fun onError(errorMessage: String) {
                retry(500)
            }

            // onError is treated as code 500, so only a failure with code 409 reports
            // onTileAddStarted. Starting from 3, at most four requests run (3, 2, 1, 0), and then
            // onTileAddCancelled follows.
            private fun retry(errorCode: Int) {
                if (null != modelCode) {
                    addingTileIds.remove(modelCode)
                }
                if (errorCode == 409) {
                    listener?.onTileAddStarted()
                } else if (retries == 0) {
                    listener?.onTileAddCancelled()
                } else {
                    addTileAuthImpl(tileId, tileName, randA, randT, sresT, tileUuid, tileImageUrl, tileStatus,
                            modelCode, listener, retries - 1, macAddress)
                }
            }
        }
        // groupId is read when each attempt is sent, so a retry picks up any group stored in
        // between.
        tilesApi.addTileAuth(tileId, tileName, randA, randT, sresT, tileUuid, tileImageUrl, tileStatus, modelCode, groupId, callback)
    }

    /**
     * Runs the no-auth add with three retries.
     */
    private fun addTileWithRetries(
        tileId: String,
        tileName: String,
        file: File?,
        tileUuid: String?,
        tileImageUrl: String?,
        tileStatus: String?,
        modelCode: String?,
        listener: AddTileListener
    ) {
        addTileNoAuthImpl(tileId, tileName, file, tileUuid, tileImageUrl, tileStatus, modelCode, listener, 3)
    }

    /**
     * Ring state is cleared and connection listeners hear of the disconnect only for a Tile in the
     * cache. Tiles-refreshed listeners are notified in every case.
     */
    override fun removeTileLocally(tileId: String) {
        val tile = getCachedTileById(tileId)
        Timber.i("user tile disconnected=$tileId")

        if (tile == null) {
            Timber.d("Tile ($tileId) is null")
        } else {
            ringTileDelegateLazy.get().clearRingState(tileId)
            tileConnectionChangedListeners.getIterable().forEach {
                it.onTileDisconnected(tileId)
            }
        }
        notifyTilesChanged()
    }

    /**
     * Deactivates the tile on the server, retrying on failure.
     *
     * @param retries number of retries left
     * @param tileId  id of tile to deactivate
     */
    private fun deactivateTileImpl(retries: Int, listener: GenericCallListener, tileId: String) {
        // On success the caller hears onSuccess before the user tiles resync starts. When retries
        // run out the caller hears onComplete. onError is never called.
        val callback = object : TileCallback<PostAuthTilesResourceEndpoint.Response> {

            override fun onSuccess(code: Int, response: PostAuthTilesResourceEndpoint.Response) {
                listener.onSuccess()
                nodeCache.syncUserTiles2(null)
            }

            override fun onFailure(code: Int, failureMessage: String) {
                retry()
            }

            override fun onError(errorMessage: String) {
                retry()
            }

            private fun retry() {
                if (retries == 0) {
                    listener.onComplete()
                } else {
                    deactivateTileImpl(retries - 1, listener, tileId)
                }
            }
        }
        tilesApi.deactivateTile(tileId, callback)
    }

    override fun getCurrentUserUuid(): String? = activationTileType

    /**
     * Checks the in-memory cache first and falls back to the repository. A null id returns null
     * without any lookup.
     */
    override fun getTileById(tileId: String?): Tile? {
        if (tileId == null) return null
        val tile: Tile? = nodeCache.getTileById(tileId)
        if (tile != null) return tile

        return nodeRepositoryLazy.get().findTileById(tileId)
    }

    /**
     * Clears the current uuid when a deprecated uuid exists and differs from it. Then, if a
     * migratory uuid exists, it becomes current. Example: deprecated A, current B and migratory C
     * give current C. Deprecated A, current B and no migratory uuid leave current empty, which
     * makes addGenericCallListener generate a new one.
     */
    private fun migratePhoneUuids() {
        val deprecatedUuid = persistenceDelegate.deprecatedPhoneTileUuid
        val uuid = persistenceDelegate.phoneTileUuid
        val migratoryUuid = persistenceDelegate.migratoryPhoneTileUuid

        if (!TextUtils.isEmpty(deprecatedUuid) && (deprecatedUuid != uuid)) {
            persistenceDelegate.phoneTileUuid = ""
        }

        if (!TextUtils.isEmpty(migratoryUuid)) {
            persistenceDelegate.phoneTileUuid = migratoryUuid
        }
    }

    /**
     * Posts an add without handshake values, with tileImageUrl as the dedupe key. A TILE status
     * writes the activation value over BLE and reports onTileAdded at once. Any other status first
     * finalizes activation with three retries, and only a successful finalization reports
     * onTileAdded.
     */
    private fun addTileNoAuthImpl(
        tileId: String,
        tileName: String,
        file: File?,
        tileUuid: String?,
        tileImageUrl: String?,
        tileStatus: String?,
        modelCode: String?,
        listener: AddTileListener,
        retries: Int
    ) {
        if (tileImageUrl != null) {
            if (addingTileIds.contains(tileImageUrl)) {
                listener.onTileAddCancelled()
                return
            }
            addingTileIds.add(tileImageUrl)
        }
        val callback = object : TileCallback<PostAuthTilesResourceEndpoint.Response> {
            override fun onSuccess(code: Int, response: PostAuthTilesResourceEndpoint.Response) {
                (response as PostAuthTilesResourceEndpoint.Response).let {
                    applyAuthResponse(it)
                    if (null != tileImageUrl) {
                        addingTileIds.remove(tileImageUrl)
                    }
                    if ("TILE" == tileStatus) {
                        tileBleClient.writeActivationValue()
                        listener.onTileAdded()
                    } else {
                        finalizeTileActivationImpl(3, object : GenericCallListener {
                            override fun onSuccess() {
                                listener.onTileAdded()
                            }

                            override fun onComplete() {
                                listener.onTileAddCancelled()
                            }

                            override fun onError() {
                                listener.onTileAddCancelled()
                            }
                        }, tileId)
                    }
                }
            }

            override fun onFailure(code: Int, failureMessage: String) {
                retry(code)
            }

            override fun onError(errorMessage: String) {
                retry(500)
            }

            // Same retry rule as the auth add: a 409 reports onTileAddStarted, an exhausted count
            // cancels, and any other case recurses with one fewer retry.
            private fun retry(errorCode: Int) {
                if (null != tileImageUrl) {
                    addingTileIds.remove(tileImageUrl)
                }
                if (errorCode == 409) {
                    listener.onTileAddStarted()
                } else if (retries == 0) {
                    listener.onTileAddCancelled()
                } else {
                    addTileNoAuthImpl(tileId, tileName, file, tileUuid, tileImageUrl, tileStatus, modelCode, listener, retries - 1)
                }
            }
        }
        tilesApi.addTileNoAuth(tileId, tileName, file, tileUuid, tileImageUrl, tileStatus, modelCode, callback)
    }

    /**
     * Called when a Tile in activation mode connects. It stores the id, firmware and new flag for
     * the add that follows and marks the activation connection as up, which isTileRinging reports.
     */
    override fun updateTile(
        macAddress: String,
        hardwareVersion: String?,
        tileId: String?,
        model: String?,
        appVersion: String?,
        firmwareVersion: String?,
        newTile: Boolean
    ) {
        activationTileId = tileId
        activationFirmwareVersion = firmwareVersion
        activationTileIsNew = newTile
        activationTileConnected = true
        Timber.d("isActivationModeTileConnected TRUE")
        for (listener in activationListeners) {
            listener.onActivationTileConnected(macAddress, hardwareVersion, tileId, model, appVersion, firmwareVersion)
        }
    }

    override fun activateTile(macAddress: String) {
        for (listener in activationListeners) {
            listener.onAuthPending()
        }
    }

    override fun removeTileUuid(tileId: String) {
        addTileLocally("10:00:00:00:00:01", tileId, "")
    }

    /**
     * For a new Tile, the name and a weak listener are parked and the BLE handshake starts; the
     * add resumes in addTileWithKeys. Otherwise the no-auth add runs now, which needs updateTile
     * to have set activationTileId, since a null id throws at the !!.
     */
    override fun addTileWithImage(tileName: String, file: File?, addTileListener: AddTileListener) {
        if (activationTileIsNew) {
            pendingTileName = tileName
            addTileListenerRef = WeakReference(addTileListener)
            tileBleClient.doAuthActivationHandshake()
        } else {
            addTileWithRetries(activationTileId!!, tileName, file, activationFirmwareVersion,
                    activationTileType, "TILE", groupId, addTileListener)
        }
    }

    /**
     * Ends activation mode. Listeners hear of the disconnect and the activation Tile, if any, is
     * removed locally. activationTileId itself is kept.
     */
    override fun setUserTilesSynced(m2mConnected: Boolean) {
        activationTileConnected = false
        for (listener in activationListeners) {
            listener.onTileDisconnected(m2mConnected)
        }
        activationTileId?.let {
            removeTileLocally(it)
        }
    }

    /**
     * Failures and errors are posted to the UI thread. On success, user tiles are resynced and the
     * caller hears the outcome of that resync on the UI thread. Tiles-refreshed listeners are
     * notified right after the resync is started.
     */
    override fun shareTileWithUser(tileId: String, message: String, listener: ShareCallListener) {
        val callback = object : ShareTileCallback(listener) {
            override fun onFailure(code: Int, failureMessage: String) {
                uiHandler.post { listener.onFailure(code, failureMessage) }
            }

            override fun onError(errorMessage: String) {
                uiHandler.post { listener.onError(errorMessage) }
            }

            override fun onSuccess(messageResponse: TileResponse) {
                nodeCache.syncUserTiles2(object : GenericCallListener {
                    override fun onSuccess() {
                        uiHandler.post { listener.onSuccess() }
                    }

                    override fun onComplete() {
                        uiHandler.post { listener.onComplete() }
                    }

                    override fun onError() {
                        uiHandler.post { listener.onFailure() }
                    }
                })
                notifyTilesChanged()
            }
        }
        tilesApi.shareTile(tileId, message, callback)
    }

    override fun removeTile(tileId: String) {
        groupId = tileId
    }

    /**
     * Acts only when the tiles response has been seen, both the deprecated and migratory phone
     * uuids are stored, the user is not a guest and a node is cached for the deprecated uuid. If a
     * node for the migratory uuid is cached, the deprecated one is deactivated through loadTile.
     * Otherwise a PHONE tile is added under the migratory uuid, carrying the deprecated node's
     * name.
     */
    override fun clearTiles() {
        val deprecatedPhoneUuid = persistenceDelegate.deprecatedPhoneTileUuid
        val migratoryPhoneUuid = persistenceDelegate.migratoryPhoneTileUuid
        if (!persistenceDelegate.hasSeenUserTilesResponse ||
                TextUtils.isEmpty(deprecatedPhoneUuid) ||
                TextUtils.isEmpty(migratoryPhoneUuid)) return
        val deprecatedNode = getCachedTileById(deprecatedPhoneUuid)
        val migratoryNode = getCachedTileById(migratoryPhoneUuid)

        val guestUser = authenticationDelegate.isGuestUser
        if (guestUser || deprecatedNode == null) return
        if (migratoryNode != null) {
            loadTile(deprecatedNode.id, GenericCallListener.Stub())
        } else {
            addTileWithRetries(migratoryPhoneUuid, deprecatedNode.name, null, "1.0.0", deprecatedNode.id, "PHONE", null,
                    AddTileListener.Stub())
        }
    }

    override fun syncTiles() {
        groupId = null
    }

    override fun removeNuxActivationListener(presenter: TileActivationListener) {
        activationListeners.remove(presenter)
    }
    override fun isUserTilesSynced(): Boolean {
        for (tile in nodeCache.getVisibleTiles()) {
            if (tile.isTileType()) return true
        }
        return false
    }

    override fun isTileCacheEmpty(): Boolean {
        return !nodeCache.getHiddenNodes().isEmpty()
    }

    override fun getCustomSongId(tileUuid: String?): Int {
        return tileUuid?.let { customSongIds[it] } ?: -1
    }

    override fun setCustomSongId(tileUuid: String, songId: Int) {
        customSongIds[tileUuid] = songId
    }

    /**
     * Returns -1 for a tile with no recorded interval.
     */
    fun getTileAdvInterval(tileId: String): Int {
        return tileValues[tileId] ?: -1
    }

    /**
     * Listeners are refreshed on every write, including writes of an unchanged value.
     */
    override fun setTileAdvInterval(tileAdvInterval: Int, tileId: String) {
        tileValues[tileId] = tileAdvInterval
        notifyTilesChanged()
    }

    override fun setTileName(macAddress: String, tileId: String?) {
        for (listener in activationListeners) {
            listener.onActivationStarted()
        }
    }

    override fun getTileOwnerUuid(deviceId: String?): String? {
        return if (deviceId == null) null else findTileId(deviceId, true)
    }

    /**
     * Falls back to GEN2 when the cached tile is missing or its product code is blank.
     */
    override fun getTileStatus(tileId: String?): String {
        val tile = getCachedTileById(tileId)
        val productCode = tile?.productCode
        return if (productCode != null && productCode.isNotBlank()) {
            productCode
        } else {
            "GEN2"
        }
    }

    override fun addNuxActivationListener(presenter: TileActivationListener) {
        activationListeners.add(presenter)
    }

    /**
     * With no network the caller hears onError at once. An uncached tile or a server failure or
     * error ends with onComplete. On success, the save, the image file cleanup and the image
     * notification run on workExecutor, and the caller's result is then posted to the UI thread
     * through GenericCallRunnable.
     */
    override fun updateTileAttributes(tileId: String, nickname: String?, lostTileChecked: Boolean, listener: GenericCallListener) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        val tile: Tile? = getCachedTileById(tileId)
        if (tile == null) {
            listener.onComplete()
            return
        }
        val isShared = tile.visible
        val callback = object : EditTileCallback(this, null, tileId, listener) {
            override fun onSuccess(code: Int, messageResponse: PutTileResourceEndpoint.PutTileResourceResponse) {
                messageResponse as PutTileResourceEndpoint.PutTileResourceResponse
                workExecutor.execute {
                    // The entry is saved before listeners hear of the image change; the local
                    // image file is removed once the server answered.
                    saveTileEntry(messageResponse.result)
                    imageFile?.let { Timber.d("fileDeleted=${it.delete()}") }
                    tilesListeners.notifyTileImageChanged(tileId, messageResponse.result.image_url)
                    uiHandler.post(GenericCallRunnable(listener, 2))
                }
            }

            override fun onFailure(code: Int, failureMessage: String) {
                Timber.e(failureMessage)
                listener.onComplete()
            }

            override fun onError(errorMessage: String) {
                Timber.e(errorMessage)
                listener.onComplete()
            }
        }
        tilesApi.editTile(tileId, nickname, lostTileChecked, callback)
    }

    /**
     * Unlike updateTileAttributes, the success path saves inside the callback itself instead of on
     * workExecutor. Only the listener calls are posted to the UI thread, with a failure mapped to
     * onComplete and an error to onError.
     */
    override fun uploadTileImage(listener: GenericCallListener, file: File?, tileId: String, tileName: String?, groupNodeTypeId: String?) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        tilesApi.editTileAttributes(tileId, tileName, file, groupNodeTypeId, object : TileCallbackAsync<PutTileAttributesEndpoint.PutTileAttributesResponse> {
            override fun onFailure(code: Int, failureMessage: String) {
                uiHandler.post { listener.onComplete() }
            }

            override fun onError(errorMessage: String) {
                uiHandler.post { listener.onError() }
            }

            override fun onSuccess(messageResponse: PutTileAttributesEndpoint.PutTileAttributesResponse) {
                messageResponse as PutTileAttributesEndpoint.PutTileAttributesResponse
                saveTileEntry(messageResponse.result)
                tilesListeners.notifyTileEvent(tileId, messageResponse.result.image_url)
                uiHandler.post { listener.onSuccess() }
            }
        })
    }

    /**
     * Same flow as shareTileWithUser, except that a resync error reaches the caller as onError.
     */
    override fun unshareTile(nodeId: String, node: String?, listener: GenericCallListener) {
        val callback = object : TileCallbackAsync<TileResponse> {
            override fun onFailure(code: Int, failureMessage: String) {
                uiHandler.post { listener.onComplete() }
            }

            override fun onError(errorMessage: String) {
                uiHandler.post { listener.onError() }
            }

            override fun onSuccess(messageResponse: TileResponse) {
                nodeCache.syncUserTiles2(object : GenericCallListener {
                    override fun onSuccess() {
                        uiHandler.post { listener.onSuccess() }
                    }

                    override fun onComplete() {
                        uiHandler.post { listener.onComplete() }
                    }

                    override fun onError() {
                        uiHandler.post { listener.onError() }
                    }
                })
                notifyTilesChanged()
            }
        }
        tilesApi.unshareTile(nodeId, node, callback)
    }

    /**
     * Removal is local only: smart alerts, cached nodes and stored locations for the id are
     * dropped, and no server call is made here.
     */
    override fun deactivateTile(tileId: String) {
        val ids = listOf(tileId)

        for (id in ids) {
            smartAlertRepository.removeTileAlerts(id)
        }
        nodeCache.removeTiles(ids)
        tileLocationDb.deleteTileLocationsForTiles(ids)
    }

    /**
     * Deactivates the tile on the server with three retries.
     */
    override fun resetTile(tagTileId: String, listener: GenericCallListener) {
        deactivateTileImpl(3, listener, tagTileId)
    }

    override fun startTileRing(tileId: String?) {
        this.activationTileType = tileId
    }

    fun notifyTilesChanged() {
        tilesListeners.notifyTilesRefreshed()
    }

    /**
     * Second half of the handshake that addTileWithImage starts. Listeners hear onAuthenticated. A
     * differing id is only logged before it replaces activationTileId. The auth add then runs with
     * the parked name, the parked listener if it is still alive, and three retries.
     */
    override fun addTileWithKeys(tileId: String, randA: ByteArray, randT: ByteArray, sresT: ByteArray,
                                 tileUuid: String?, tileImageUrl: String?, tileStatus: String?, macAddress: String) {
        for (listener in activationListeners) {
            listener.onAuthenticated()
        }
        // Sanity check.
        if (!TextUtils.isEmpty(tileId) && tileId != activationTileId) {
            Timber.e("ERROR: Tile Id changed was: $activationTileId authDataReceived: $tileId")
        }
        activationTileId = tileId
        addTileAuthImpl(tileId, pendingTileName, randA, randT, sresT, tileUuid, tileImageUrl, tileStatus, activationTileType,
                if (null != addTileListenerRef) addTileListenerRef!!.get() else null, 3, macAddress)
    }

    override fun getNumTilesFor(productCode: String): Int =
        nodeCache.getVisibleTiles().count { it.productCode == productCode }

    /**
     * Returns the larger of the visible count and the persisted count. Example: 2 visible Tiles
     * and a persisted count of 5 give 5. refreshTileList resets the persisted count to 0.
     */
    override fun getNumUserTiles(): Int = max(nodeCache.getVisibleTiles().size, persistenceDelegate.numUserTiles)

    /**
     * Phone tiles and tag types do not count as user tiles.
     */
    override fun hasUserTiles(): Boolean {
        return nodeCache.getVisibleTiles().find {
            !it.isPhoneTileType() && !it.isTagType()
        } != null
    }

    /**
     * The entry is saved only on success. Every listener then hears either success with a null
     * type or failure.
     */
    override fun updateTileResource(tileId: String, success: Boolean, response: TileResourceEntry?) {
        if (success) {
            saveTileEntry(response)
        }
        for (listener in activationListeners) {
            if (success) {
                listener.onActivationSuccess(tileId, null)
            } else {
                listener.onActivationFailed()
            }
        }
    }

    /**
     * Finalizes activationTileId, not the tileId argument, with three retries, so a null
     * activationTileId throws at the call. On success it consumes activationTileType, shares the
     * given tileId locally and reports success with the consumed type. Every failure reports
     * onActivationFailed.
     */
    override fun updateUserTileShare(macAddress: String, tileId: String, isPrimaryMember: Boolean) {
        finalizeTileActivationImpl(3, object : GenericCallListener {
            override fun onSuccess() {
                val finishedTileType = activationTileType
                activationTileType = null
                shareTileLocally(macAddress, tileId)
                for (listener in activationListeners) {
                    listener.onActivationSuccess(activationTileId!!, finishedTileType)
                }
            }

            override fun onComplete() {
                for (listener in activationListeners) {
                    listener.onActivationFailed()
                }
            }

            override fun onError() {
                for (listener in activationListeners) {
                    listener.onActivationFailed()
                }
            }

        }, activationTileId!!)
    }

    /**
     * For a known node, it stores any firmware in the repository, tells connection listeners,
     * cancels ringing and refreshes. The firmware push below checks only the cache, so a node
     * known only to the repository gets the local update but no server update. Example: cached 1.2
     * and connected 1.3 send an update; equal versions or a null firmwareVersion send none.
     */
    override fun addTileLocally(macAddress: String, tileId: String, firmwareVersion: String?) {
        val node = getTileById(tileId)
        if (node != null) {
            val tileName = node.name
            Timber.i("DISCOVERED OWNED TILE: uuid, tile_uuid: ${macAddress.replace(":", "-")}, $tileId, $tileName, ${LogUtils.format(Date())}")
            if (firmwareVersion != null) {
                nodeRepositoryLazy.get().setFirmwareVersion(tileId, firmwareVersion)
            }

            tileConnectionChangedListeners.getIterable().forEach {
                it.onTileConnected(tileId)
            }
            ringTileDelegateLazy.get().onRingCancelled(tileId)
            notifyTilesChanged()
        }
        val tile = getCachedTileById(tileId)
        // A known new firmware version is sent when the cached one is empty or differs, with 3
        // retries through UpdateTileFwVersionCallback.
        if (tile != null && firmwareVersion != null && (tile.firmwareVersion.isNullOrEmpty() || tile.firmwareVersion != firmwareVersion)) {
            Timber.i("[mac=$macAddress tid=$tileId] Update to fw=$firmwareVersion")
            val callback = UpdateTileFwVersionCallback(tileId, firmwareVersion, this, 3)
            tilesApi.updateTileFwVersion(tileId, firmwareVersion, callback)
        }

        // Tiles listed as pending disassociation get sendTmdCommand on every connection, whether
        // or not their node was found above.
        if (nodeCache.getPendingDisassociatedTileIds().contains(tileId)) {
            tileBleClient.sendTmdCommand(tileId)
        }
    }

    /**
     * Until a new tiles response sets the flag again, the phone-add checks in
     * addGenericCallListener and clearTiles do nothing.
     */
    override fun refreshTileList() {
        persistenceDelegate.hasSeenUserTilesResponse = false
        persistenceDelegate.numUserTiles = 0
    }

    override fun isTileRinging(): Boolean = activationTileConnected

    /**
     * Looks the node up in the repository. ACTIVATED only refreshes listeners and PENDING starts
     * finalization. Any other status, or an unknown node, does nothing.
     */
    override fun shareTileLocally(macAddress: String, tileId: String) {
        if (TextUtils.isEmpty(macAddress) || TextUtils.isEmpty(tileId)) {
            Timber.w("TRIED TO ADD NULL TILEUUID or address")
            return
        }

        val node : Node? = nodeRepositoryLazy.get().findTile(tileId)
        if (node == null) return
        val nodeState = node.status
        if (Node.Status.ACTIVATED == nodeState) {
            notifyTilesChanged()
        } else if (Node.Status.PENDING == nodeState) {
            finalizeTileActivation(tileId)
        }
    }

    /**
     * pendingTileIds.add returns false for an id already in progress, so scan batches, the
     * foreground stream and shareTileLocally together start at most one request per id. The id is
     * released on every outcome, and a success also resyncs nodes.
     */
    private fun finalizeTileActivation(tileId: String) {
        if (!pendingTileIds.add(tileId)) return
        finalizeTileActivationImpl(3, object : GenericCallListener {
            override fun onSuccess() {
                pendingTileIds.remove(tileId)
                nodeRepositoryLazy.get().syncNodes(null)
            }

            override fun onComplete() {
                pendingTileIds.remove(tileId)
            }

            override fun onError() {
                pendingTileIds.remove(tileId)
            }

        }, tileId)
    }

    override fun getTileFirmwareVersion(tileId: String): String? {
        return tileDeviceCache.findTileDevice(null, tileId)?.macAddress
    }

    /**
     * Sends the first parent id of the locally stored tile, or null, and looks it up again on each
     * attempt. Success saves the returned entry before notifying. Exhausted retries end with
     * onComplete, and onError is never called.
     */
    private fun finalizeTileActivationImpl(
        retries: Int,
        listener: GenericCallListener,
        pendingTileId: String
    ) {
        val callback = object : TileCallbackAsync<PostAuthTilesResourceEndpoint.Response> {
            override fun onSuccess(messageResponse: PostAuthTilesResourceEndpoint.Response) {
                messageResponse as PostAuthTilesResourceEndpoint.Response
                saveTileEntry(messageResponse.result)
                listener.onSuccess()
            }

            override fun onFailure(code: Int, failureMessage: String) {
                retry()
            }

            override fun onError(errorMessage: String) {
                retry()
            }

            private fun retry() {
                if (retries == 0) {
                    listener.onComplete()
                } else {
                    finalizeTileActivationImpl(retries - 1, listener, pendingTileId)
                }
            }
        }

        val pendingTile = tileDb.getTileById(pendingTileId)
        val parentId = pendingTile?.parentIds?.firstOrNull()
        tilesApi.finalizeTileActivation(pendingTileId, parentId, callback)
    }

    /**
     * Writes the tile, then its group and its user-node relations when they are present. A null
     * entry is ignored. The relations map's values are collected into a set before saving, which
     * drops duplicates.
     */
    fun saveTileEntry(entry: TileResourceEntry?) {
        if (entry == null) return
        tileDb.saveTile(entry)
        val group = entry.group
        if (group != null) {
            groupDb.saveGroup(group)
        }
        val relations = entry.all_user_node_relationships
        if (relations != null) {
            userNodeRelationDb.saveRelations(relations.values.toSet())
        }
    }

    /**
     * Cache only, unlike getTileById, which falls back to the repository.
     */
    private fun getCachedTileById(id: String?): Tile? = nodeCache.getTileById(id)

    // Resolves the tile id of a known tile device, or null if the device or its node is unknown.
    private fun findTileId(deviceId: String?, includeAllNodes: Boolean): String? {
        if (deviceId == null) return null
        val tile: TileDevice?
        if (includeAllNodes) {
            // With includeAllNodes, the device is read from the database while the device cache
            // has not loaded, and any node type counts. Otherwise only the device cache and cached
            // tiles are consulted.
            tile = if (!tileDeviceCache.loaded) {
                tileDeviceDb.getTile(deviceId, "")
            } else {
                tileDeviceCache.findTileDevice(deviceId, null)
            }
            if (tile == null || nodeCache.findNodeById(tile.tileId) == null) {
                return null
            }
        } else {
            tile = tileDeviceCache.findTileDevice(deviceId, null)
            if (tile == null || nodeCache.getTileById(tile.tileId) == null) {
                return null
            }
        }
        return tile.tileId
    }

    /**
     * With no network the caller hears onError at once, and any server failure or error gives
     * onComplete. On success the entry is saved on workExecutor before the result is posted to the
     * UI thread.
     */
    override fun clearTileAttributes(
        tileId: String,
        attributesToClear: LinkedList<String>,
        listener: GenericCallListener
    ) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            listener.onError()
            return
        }
        val callback = object : TileCallback<DeleteTileAttributesEndpoint.DeleteTileAttributesResponse> {
            override fun onSuccess(code: Int, messageResponse: DeleteTileAttributesEndpoint.DeleteTileAttributesResponse) {
                messageResponse as DeleteTileAttributesEndpoint.DeleteTileAttributesResponse
                workExecutor.execute {
                    saveTileEntry(messageResponse.result)
                    // Listeners hear of the image only when "image" was among the removed attributes.
                    if (attributesToClear.contains("image")) {
                        tilesListeners.onTileImageUpdated(tileId, messageResponse.result.image_url)
                    }
                    uiHandler.post(GenericCallRunnable(listener, 1))
                }
            }

            override fun onFailure(code: Int, failureMessage: String) {
                listener.onComplete()
            }

            override fun onError(errorMessage: String) {
                listener.onComplete()
            }
        }
        tilesApi.clearTileAttributes(tileId, attributesToClear, callback)
    }

    /**
     * A Tile waiting for a reset is taken off the waiting list, and updateFw10AdvertisingInterval
     * is sent with fw, resyncing user tiles on success. For any other Tile a reset is noted with
     * the current clock time. Failures of either request are only logged or ignored.
     */
    override fun setTileFwVersion(fw: Int, tileId: String) {
        if (persistenceDelegate.tileUuidsWaitingForReset.contains(tileId)) {
            Timber.d("not noting reset, was waiting for reset")
            persistenceDelegate.removeTileUuidWaitingForReset(tileId)
            tilesApi.updateFw10AdvertisingInterval(tileId, fw, object : TileCallback<TileResponse> {
                override fun onSuccess(code: Int, messageResponse: TileResponse) {
                    nodeCache.syncUserTiles2(null)
                }

                override fun onFailure(code: Int, failureMessage: String) {
                }

                override fun onError(errorMessage: String) {
                }
            })
            return
        }
        tilesApi.noteTileReset(tileId, tileClock.currentTimeMillis(), object : TileCallback<TileResponse> {
            override fun onSuccess(code: Int, messageResponse: TileResponse) {
                Timber.d("nTR success")
            }

            override fun onFailure(code: Int, failureMessage: String) {
                Timber.d("nTR failure")
            }

            override fun onError(errorMessage: String) {
                Timber.d("nTR failure")
            }
        })
    }

    /**
     * Deactivates the given id on the server with three retries. When it is the current phone
     * uuid, fmpEnabled is cleared on success. clearTiles uses this to remove the deprecated phone
     * node.
     */
    override fun loadTile(phoneTileId: String, listener: GenericCallListener) {
        deactivateTileImpl(3, object : GenericCallListener {
            override fun onSuccess() {
                if (persistenceDelegate.phoneTileUuid == phoneTileId) {
                    persistenceDelegate.fmpEnabled = false
                }
                listener.onSuccess()
            }

            override fun onComplete() {
                listener.onComplete()
            }

            override fun onError() {
                listener.onError()
            }

        }, phoneTileId)
    }

    /**
     * Releasing every id lets a later trigger start finalization for them again, even while
     * earlier requests are still running.
     */
    override fun clearPending() {
        pendingTileName = null
        pendingTileIds.clear()
    }

    /**
     * Requests a DEPRECATED uuid from the deprecated client uuid and a MIGRATORY uuid from the
     * user name, each only when its slot is empty and no request of that type is in flight. Each
     * success runs migration before releasing its flag.
     */
    override fun cancelPendingRequests() {

        if (TextUtils.isEmpty(persistenceDelegate.deprecatedPhoneTileUuid)) {
            val inFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.DEPRECATED]!!
            if (inFlightUuidRequest.compareAndSet(false, true)) {
                val deprecatedUuid = authenticationDelegate.deprecatedClientUuid
                val genericCallListener = object : GenericCallListener {
                    override fun onSuccess() {
                        migratePhoneUuids()
                        phoneTileUuidInFlight[PhoneTileUuidType.DEPRECATED]!!.set(false)
                    }

                    override fun onComplete() {
                        phoneTileUuidInFlight[PhoneTileUuidType.DEPRECATED]!!.set(false)
                    }

                    override fun onError() {
                        phoneTileUuidInFlight[PhoneTileUuidType.DEPRECATED]!!.set(false)
                    }
                }
                tilesApi.generatePhoneTileUuid(deprecatedUuid, GeneratePhoneTileUuidCallback(
                        PhoneTileUuidType.DEPRECATED,
                        this,
                        genericCallListener))
            }
        }

        if (TextUtils.isEmpty(persistenceDelegate.migratoryPhoneTileUuid)) {
            val inFlightUuidRequest = phoneTileUuidInFlight[PhoneTileUuidType.MIGRATORY]!!
            if (inFlightUuidRequest.compareAndSet(false, true)) {
                val currentName = authenticationDelegate.userName
                val genericCallListener = object : GenericCallListener {
                    override fun onSuccess() {
                        migratePhoneUuids()
                        phoneTileUuidInFlight[PhoneTileUuidType.MIGRATORY]!!.set(false)
                    }

                    override fun onComplete() {
                        phoneTileUuidInFlight[PhoneTileUuidType.MIGRATORY]!!.set(false)
                    }

                    override fun onError() {
                        phoneTileUuidInFlight[PhoneTileUuidType.MIGRATORY]!!.set(false)
                    }
                }
                tilesApi.generatePhoneTileUuid(currentName, GeneratePhoneTileUuidCallback(
                        PhoneTileUuidType.MIGRATORY,
                        this,
                        genericCallListener))
            }
        }

        // This does not wait for the requests above. It migrates with whatever is stored now, and
        // their success callbacks migrate again.
        migratePhoneUuids()
    }

    /**
     * Registers the scan listener that finalizes pending Tiles seen in BLE batches.
     */
    override fun onAppInitialize() {
        tileSeenListeners.registerListener(tileSeenListener)
    }

    override fun onAppStart() {
        tileSyncJobScheduler.scheduleTileSyncJob()

        // Assign ui indices in list order when none has been set yet.
        if (nodeCache.getHomeNodes()
                .none { it.uiIndex != 0 }) {
            // Runs only when every home node still has uiIndex 0. Example: three such nodes are
            // sorted by homeListComparator, get 0, 1 and 2, and each index is written back to the
            // cache.
            val tiles = ArrayList(nodeCache.getHomeNodes())
            Collections.sort(tiles, homeListComparator)
            for (index in tiles.indices) {
                tiles[index].uiIndex = index
            }
            for (tile in tiles) {
                nodeCache.setUiIndex(tile.id, tile.uiIndex)
            }
        }
    }

    override fun onAppBackground() {
        disposables.clear()
    }

    /**
     * Each emitted list of pending ids is flattened into single ids, and each id goes to
     * finalizeTileActivation, whose guard drops ids still in progress.
     */
    override fun onAppForeground() {
        val pending = nodeRepositoryLazy.get().observePendingTileIds()
                .flatMapIterable { ListToIterable(it) }
        disposables.add(pending.subscribe { pendingTileId: String ->
            Timber.d("Finalizing activation for tid=$pendingTileId")
            finalizeTileActivation(pendingTileId)
        })
    }
}
