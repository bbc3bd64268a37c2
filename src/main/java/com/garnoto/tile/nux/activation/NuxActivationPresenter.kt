/*
 * Runs device activation in the new-user flow, one device at a time. It starts and stops the
 * activation scan, takes the activation connection's callbacks, asks the server which product the
 * device is, and then adds the device to the account. State for the activation in progress
 * (activatingTileData, productGroup, productCode, isPartOfAssembly) is shared across these
 * callbacks, and reset clears it. Two delayed tasks, authPendingTimeout and authenticatedTimeout,
 * wait 30 seconds on handler. They are removed whenever a later step, a disconnect, a failure or
 * reset makes them stale. Step changes are posted to handler as tasks, and both views are optional
 * and only reached through safe calls.
 */
package com.garnoto.tile.nux.activation

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import com.garnoto.tile.R
import com.garnoto.tile.activation.ActivatingTileData
import com.garnoto.tile.activation.TileActivationListener
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate
import com.garnoto.tile.async.Async
import com.garnoto.tile.ble.TileBleClient
import com.garnoto.tile.ble.scan.ScanManager
import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate
import com.garnoto.tile.connect.AlreadyActivatedDeviceFoundWhenActivatingListener
import com.garnoto.tile.network.AddTileListener
import com.garnoto.tile.network.TileCallback
import com.garnoto.tile.nux.activation.turnkey.TurnKeyScanningForDeviceView
import com.garnoto.tile.nux.activation.turnkey.VerifyDeviceView
import com.garnoto.tile.productcatalog.DefaultAssetManager
import com.garnoto.tile.replacements.BatteryRecoveryManager
import com.garnoto.tile.tiles.TilesApi
import com.garnoto.tile.tiles.TilesDelegate
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.utils.GeneralUtils
import com.garnoto.tile.utils.NetworkUtils
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.garnoto.tile.utils.imageloader.ImageRequester
import com.pelsaza.android.ble.scan.ScanType
import com.pelsaza.android.ble.scan.scanner.ScanStopReason
import com.pelsaza.android.data.db.AssemblyDb
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.ProductGroup
import com.pelsaza.productcatalog.ProductCatalog
import com.pelsaza.productcatalog.api.GetProductEndpoint
import com.pelsaza.utils.TileBundle
import com.pelsaza.utils.common.FileUtils
import kotlin.jvm.internal.Ref
import timber.log.Timber
import java.io.File
import java.util.concurrent.Executor
import app.nux.activation.NuxActivationProductTask
import app.nux.activation.NuxActivationStepTask
import adapters.CallbackAdapter
import adapters.MixedTaskRunnable
import app.room.tracking.SwitchRunnable
import dalleVan.ActivationTaskRunnable

class NuxActivationPresenter(
        private val context: Context,
        private val tilesApi: TilesApi,
        val productCatalog: ProductCatalog,
        val tilesDelegate: TilesDelegate,
        private val nodeCache: NodeCache,
        val tileBleClient: TileBleClient,
        private val activateTileBleConnectionDelegate: ActivateTileBleConnectionDelegate,
        private val scanManager: ScanManager,
        val handler: Handler,
        val tileEventAnalyticsDelegate: TileEventAnalyticsDelegate,
        val workExecutor: Executor,
        val trueWirelessAssemblyHelper: TrueWirelessAssemblyHelper,
        val assemblyDb: AssemblyDb,
        private val batteryRecoveryManager: BatteryRecoveryManager,
        val defaultAssetManager: DefaultAssetManager,
        val imageBackend: ImageBackend
) : TileActivationListener, AlreadyActivatedDeviceFoundWhenActivatingListener {

    /**
     * Screen shown while scanning; it may be null, and every call on it is a safe call, so with no
     * screen attached those calls are skipped.
     */
    var scanningView: TurnKeyScanningForDeviceView? = null

    /**
     * Cleared by reset; showBitmapIssueError is the only place here that calls it.
     */
    var verifyView: VerifyDeviceView? = null

    /**
     * Set only by sendTileInfoToServer once the network check passes, and cleared by reset.
     * Success, failure and analytics paths read it and must cope with null.
     */
    var activatingTileData: ActivatingTileData? = null

    var productGroup: ProductGroup? = null

    var productCode: String? = null

    /**
     * Must be assigned before onAlreadyActivatedAccepted runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var selectedProductGroupCodes: Array<String>

    /**
     * Becomes true in onActivationSuccess when the assembly lookup returns a pair whose second
     * element is non-null; only reset sets it back to false.
     */
    var isPartOfAssembly = false

    /**
     * Passed to every addTileWithImage call in launchActivationScreen, so every add reports back
     * to the handlers below.
     */
    private val addTileListener: AddTileListener = AddTileListenerImpl()

    /**
     * Armed by onAuthPending. Keeping one instance lets handler.removeCallbacks find and cancel
     * it; a fresh instance would never be removed.
     */
    val authPendingTimeout = NuxActivationStepTask(this, 1)

    /**
     * Armed by onAuthenticated and removed on success, disconnect, a cancelled or duplicate add,
     * and reset.
     */
    val authenticatedTimeout = NuxActivationStepTask(this, 2)

    /**
     * Without network no server call is made: a step task is posted, the failure is logged and BLE
     * connections are reset. activatingTileData keeps whatever value it had before.
     */
    override fun sendTileInfoToServer(macAddress: String, clientUuid: String?, tileUuid: String, hardwareVersion: String?, modelNumber: String?, firmwareVersion: String?) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            val runnable = NuxActivationStepTask(this, 5)
            handler.post(runnable)
            tileEventAnalyticsDelegate.logTileInfoSent(macAddress, clientUuid, "network_unreachable", false)
            val bundle = TileBundle()
            bundle.put("error", "network_unreachable")
            tileBleClient.resetBleConnections()
            return
        }

        // Stored before the server call, so the callbacks and later activation events log against
        // the same device.
        activatingTileData = ActivatingTileData(macAddress, clientUuid, tileUuid, firmwareVersion, modelNumber, hardwareVersion)
        Timber.i("[tid=$tileUuid] tile info sent to server: firmwareVersion=$firmwareVersion modelNumber=$modelNumber hardwareVersion=$hardwareVersion")
        tileEventAnalyticsDelegate.logTileInfoSent(macAddress, clientUuid, null, true)
        // A response with a result is handed to background work. A null result, a failure code or
        // an error each log a product code error, show it on the scanning screen and drop the BLE
        // connection.
        tilesApi.checkModelFromTileUuid(tileUuid, firmwareVersion, modelNumber, hardwareVersion, object : TileCallback<GetProductEndpoint.GetProductResourceResponse> {

            override fun onSuccess(code: Int, responseBody: GetProductEndpoint.GetProductResourceResponse) {
                val productResource = responseBody.result
                if (productResource == null) {
                    tileEventAnalyticsDelegate.logProductCodeError(null, macAddress, tileUuid, clientUuid, firmwareVersion, "No Product Code")
                    stopActivatingAndDisconnect()
                    scanningView?.showProductCodeError()
                } else {
                    // The response, this presenter and the device ids go into the runnable, which
                    // runs on workExecutor rather than the callback's thread.
                    val task: Runnable = ActivationTaskRunnable(responseBody, this@NuxActivationPresenter, macAddress, tileUuid, clientUuid, firmwareVersion, 1)
                    workExecutor.execute(task)
                }
            }

            override fun onFailure(code: Int, failureMessage: String) {
                reportFailure(failureMessage)
            }

            override fun onError(errorMessage: String) {
                reportFailure(errorMessage)
            }

            // Shared by onFailure and onError so both end the same way; the server message only
            // reaches the analytics log.
            private fun reportFailure(message: String) {
                val bundle = TileBundle()
                tileEventAnalyticsDelegate.logProductCodeError(null, macAddress, tileUuid, clientUuid, firmwareVersion, message)
                bundle.put("error", "server_error")
                scanningView?.showProductCodeError()
                stopActivatingAndDisconnect()
            }
        })
    }

    /**
     * Analytics run only when activatingTileData is set. The authenticated timeout is removed and
     * the activation scan stopped first, so no timeout fires over the success step.
     */
    override fun onActivationSuccess(activationTileUuid: String, batteryRecoveryId: String?) {
        Timber.i("[tid=$activationTileUuid] activation success! tile UUID $activationTileUuid")
        activatingTileData?.let {
            tileEventAnalyticsDelegate.logActivationSuccess(activationTileUuid, it.firmwareVersion, productGroup?.code)
            tileEventAnalyticsDelegate.logActivationResult(it, productGroup?.code, null)
        }
        handler.removeCallbacks(authenticatedTimeout)
        scanManager.stopScanImmediately(ScanType.Activation, ScanStopReason.ScanComplete)
        scanManager.cleanupConnectionIfEphemeralDevice()
        // The assembly lookup only ever sets isPartOfAssembly to true here; a device outside an
        // assembly leaves the earlier value in place.
        val activeTilePair = trueWirelessAssemblyHelper.findAssemblyForTile(activationTileUuid)
        if (activeTilePair?.second != null) {
            Timber.d("[tid=$activationTileUuid] Tile is part of an assembly!")
            isPartOfAssembly = true
        }

        // The product task is posted only when activatingTileData is non-null; without it no
        // further step is shown for this success.
        val detailRunnable = activatingTileData?.let {
            NuxActivationProductTask(this, activationTileUuid, 1)
        }

        detailRunnable?.let {
            handler.post(it)
        }

        // A battery recovery event is recorded only when the activation supplied an id.
        batteryRecoveryId?.let {
            batteryRecoveryManager.recordEvent(batteryRecoveryId, BatteryRecoveryData.Event.NONURB_REPLACED)
        }
    }

    /**
     * The device reports its id and versions once the activation connection has read them
     * (TilesManager.updateTile): they go to the server's product check. The client uuid is not
     * among them.
     */
    override fun onActivationTileConnected(macAddress: String, hardwareVersion: String?, tileId: String, model: String?, appVersion: String?, firmwareVersion: String?) {
        sendTileInfoToServer(macAddress, null, tileId, hardwareVersion, model, firmwareVersion)
    }

    /**
     * Starts the activation scan for the scanning screen: BLE goes into activation mode (the
     * activation connection listens for activation advertisements) and the scan runs with the
     * activation filter. onActivationSuccess and stopScanning end it.
     */
    fun startScanning() {
        activateTileBleConnectionDelegate.setActivationPresenter(this)
        scanManager.bleControlDelegate.setBleActive(true)
        scanManager.scanClient.startScan(ScanType.Activation, null)
    }

    /** The scanning screen is gone: activation mode and the activation scan end. */
    fun stopScanning() {
        activateTileBleConnectionDelegate.setActivationPresenter(null)
        scanManager.bleControlDelegate.setBleActive(false)
        scanManager.stopScanImmediately(ScanType.Activation, ScanStopReason.ScanComplete)
    }

    override fun onAlreadyActivatedDismissed() {
        scanningView?.resumeScanning()
    }

    override fun onTileDisconnected(runSuccessActions: Boolean) {
        Timber.i("tile disconnected")
        // Both timeouts are removed so neither fires after the tile has disconnected
        handler.removeCallbacks(authenticatedTimeout)
        handler.removeCallbacks(authPendingTimeout)
        // runSuccessActions is passed through unchanged to the posted task.
        handler.post(MixedTaskRunnable(runSuccessActions, 3, this))
    }

    override fun onAuthPending() {
        Timber.i("auth pending")
        val data = activatingTileData
        tileEventAnalyticsDelegate.logAuthPending(productCode, data?.macAddress, data?.tileUuid, data?.clientUuid, data?.firmwareVersion)
        // Each auth step removes both timeouts before arming its own, so at most one is pending.
        // Entering a step again restarts its 30-second wait.
        handler.removeCallbacks(authenticatedTimeout)
        handler.removeCallbacks(authPendingTimeout)
        handler.postDelayed(authPendingTimeout, 30000L)
        val stepTaskRunnable = NuxActivationStepTask(this, 4)
        handler.post(stepTaskRunnable)
    }

    /**
     * The failure is logged against whatever device data and product group are stored, either of
     * which may be null, before BLE is reset and the step task is posted.
     */
    override fun onActivationNetworkError() {
        Timber.i("[tid=${activatingTileData?.tileUuid}] failed to activate because of the network")
        tileEventAnalyticsDelegate.logActivationResult(activatingTileData, productGroup?.code, "server_error")
        tileBleClient.resetBleConnections()
        val runnable = NuxActivationStepTask(this, 0)
        handler.post(runnable)
    }

    override fun onConnectionStarted() {
        Timber.i("connection started...")
        scanningView?.hideScanning()
        scanningView?.showConnecting()
    }

    /**
     * Only the first assembly product code for the selected groups is used; with none, nothing is
     * posted.
     */
    override fun onAlreadyActivatedAccepted() {
        Timber.i("no device found")
        val assemblyName = trueWirelessAssemblyHelper.getAssemblyProductCodes(selectedProductGroupCodes).firstOrNull()
        assemblyName?.let {
            val detailRunnable = NuxActivationProductTask(this, it, 0)
            handler.post(detailRunnable)
        }
    }

    override fun onAuthenticated() {
        Timber.i("authenticated")
        handler.removeCallbacks(authPendingTimeout)
        handler.removeCallbacks(authenticatedTimeout)
        handler.postDelayed(authenticatedTimeout, 30000L)
        val stepTaskRunnable = NuxActivationStepTask(this, 6)
        handler.post(stepTaskRunnable)
    }

    /**
     * Works out the name for the new device and starts adding it to the account. The name falls
     * back from the product's display name, to the product group's display name, to "Original".
     * For a single-archetype product, the group nickname wins when present. Example: no product
     * and no productGroup gives "Original".
     */
    fun launchActivationScreen(productCode: String?) {
        val product = productCatalog.getProduct(productCode)
        val isSingleArchetype = productCatalog.isSingleArchetypeProduct(product)
        var productDesc = product?.displayName
        if (productDesc == null) {
            productDesc = productGroup?.displayName
        }
        if (productDesc == null) {
            productDesc = "Original"
        }
        var displayName =
                if (isSingleArchetype) {
                    productCatalog.getProductGroupByProductCode(productCode)?.nickname
                            ?: productDesc
                } else {
                    productDesc
                }

        // With no current user uuid, the device is added under a default name built from
        // displayName and the visible tiles' names. Otherwise the node found by that uuid supplies
        // the name and, when it has an image URL, the image; if no node is found, nothing is
        // added.
        val currentUserUUid = tilesDelegate.getCurrentUserUuid()
        if (currentUserUUid == null) {
            // An empty display name skips the default-name step and is passed on as is.
            if (displayName.isNotEmpty()) {
                val tiles = nodeCache.getVisibleTiles()
                val defaultName = com.pelsaza.utils.GeneralUtils.getTileNames(tiles)
                displayName = com.pelsaza.utils.GeneralUtils.getDefaultTileName(displayName, defaultName)
            }
            tilesDelegate.addTileWithImage(displayName, null, addTileListener)
        } else {
            nodeCache.getTileById(tilesDelegate.getCurrentUserUuid())?.let { tile ->
                if (tile.imageUrl != null) {
                    // The holder lets the image callback swap in the file returned from the
                    // background step.
                    val path = Ref.ObjectRef<File?>()
                    path.element = FileUtils.createTempImageFile(context)
                    val imageTarget = object : ImageRequester.Target {
                        override fun onResult(bitmap: Bitmap?, dataSource: ImageRequester.DataSource) {
                            @Suppress("UNCHECKED_CAST")
                            val async = Async(CallbackAdapter(13, bitmap, path) as Async.DoInBg<Pair<Boolean, File?>>)

                            val onResultAction: Async.AfterInUi<Pair<Boolean, File?>> = object : Async.AfterInUi<Pair<Boolean, File?>> {
                                override fun onResult(result: Pair<Boolean, File?>) {
                                    val isCreateSuccessful = result.first
                                    path.element = result.second
                                    // On failure the device is not added; the user gets a toast
                                    // and the bitmap error path.
                                    if (isCreateSuccessful) {
                                        val productName = tile.name
                                        tilesDelegate.addTileWithImage(productName, path.element, addTileListener)
                                    } else {
                                        scanningView?.showToast(R.string.replace_tile_fail)
                                        showBitmapIssueError()
                                    }
                                }
                            }
                            async.afterInUi = onResultAction
                            async.execute(async.executor)
                        }

                        override fun onStart() {}

                        // A failed image load ends the same way as a failed image write above.
                        override fun onError() {
                            scanningView?.showToast(R.string.replace_tile_fail)
                            showBitmapIssueError()
                        }
                    }
                    // The image request starts from a task posted to handler, and imageTarget
                    // receives its result.
                    handler.post(SwitchRunnable(this, tile, imageTarget, 22))
                } else {
                    tilesDelegate.addTileWithImage(tile.name, null, addTileListener)
                }
            }
        }
        // Shown on every path right away, before the add or the image work has finished.
        scanningView?.showActivationScreen(productCode, displayName)
    }

    /**
     * Logs the bitmap failure and tells both views, either of which may be absent.
     */
    fun showBitmapIssueError() {
        tileEventAnalyticsDelegate.logActivationResult(activatingTileData, productGroup?.code, "bitmap_issue")
        scanningView?.showImageError()
        verifyView?.showBitmapError()
    }

    /**
     * Receives the outcome of addTileWithImage. A cancelled add removes only the authenticated
     * timeout, while an already-associated device removes both; both outcomes reset BLE and hide
     * progress.
     */
    private inner class AddTileListenerImpl : AddTileListener {
        override fun onTileAdded() {
            Timber.i("AddTileListener success callback called")
        }

        override fun onTileAddCancelled() {
            Timber.e("AddTileListener failure callback called")
            tileBleClient.resetBleConnections()
            handler.removeCallbacks(authenticatedTimeout)
            scanningView?.showAddTileError()
            scanningView?.hideProgress()
        }

        override fun onTileAlreadyAssociated() {
            Timber.e("AddTileListener onTileAlreadyAssociated callback called")
            handler.removeCallbacks(authenticatedTimeout)
            handler.removeCallbacks(authPendingTimeout)
            tileEventAnalyticsDelegate.logActivationResult(activatingTileData, productCode, "already_associated")
            tileBleClient.resetBleConnections()
            scanningView?.hideProgress()
            scanningView?.showAlreadyAssociated()
        }
    }

    /**
     * Clears the state of the activation that just ended (its tile data, product and pending
     * timeouts), so a next activation starts clean.
     */
    fun reset() {
        handler.removeCallbacks(authPendingTimeout)
        handler.removeCallbacks(authenticatedTimeout)
        activatingTileData = null
        productGroup = null
        productCode = null
        isPartOfAssembly = false
        // scanningView is not cleared, so the scanning screen stays attached for the next
        // activation.
        verifyView = null
    }

    /**
     * Only drops BLE connections; the stored activation state stays until reset.
     */
    fun stopActivatingAndDisconnect() {
        Timber.i("stopActivatingAndDisconnect")
        tileBleClient.resetBleConnections()
    }
}
